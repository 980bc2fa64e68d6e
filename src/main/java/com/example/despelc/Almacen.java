/*
 * Storage contract: list foods, recipes or ingredients for a given count, save a food, and delete
 * or change an entry's quantity by id.
 */
package com.example.despelc;

import java.util.Vector;

public interface Almacen {
	public Vector<String> listaAlimentos(int cant);
	public void guardarAlimento(String nombre, int cantidad, String icono,String fecha);
	public void borrarBibere(String id);
	public void modificarBibere(String id, String cant);
	public Vector<String> listaRecetas(int cant);
	public Vector<String> listaIngredientes(int cant);
}
