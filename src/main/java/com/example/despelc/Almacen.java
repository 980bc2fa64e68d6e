package com.example.despelc;

import java.util.Vector;

public interface Almacen {
	public Vector<String> listaPuntuaciones(int cant);
	public void guardarPuntuacion(String nombre, int icono, String resto,String salta);
	public void borrarBibere(String id);
	public void modificarBibere(String id, String en);
	public Vector<String> listaRecetas(int cant);
	public Vector<String> listaIngredientes(int cant);
}
