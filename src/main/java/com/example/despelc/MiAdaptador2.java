/*
 * Shows a recipe list in which each row gets the recipe name and an icon telling whether every
 * ingredient of the recipe is among the available ones. Each recipe string is split on the literal
 * "/t" into name, ingredient list and further parts. getView counts the recipe's non-empty
 * ingredients, counts how many match entries of the ingredients Vector, and shows ok when the two
 * counts are equal, otherwise cancelar.
 */
package com.example.despelc;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class MiAdaptador2 extends BaseAdapter {
	private final Activity actividad;
	private final Vector<String> lista;
	private final Vector<String> listaIngredientes;

	/**
	 * These counters are fields, but getView sets both to zero at its start, so each row is
	 * counted from scratch.
	 */
	private int acumulador;
	private int contadorSec;
	private boolean res;

	public MiAdaptador2(Activity actividad, Vector<String> lista,
			Vector<String> listaIngredientes) {
		this.actividad = actividad;
		this.lista = lista;
		this.listaIngredientes = listaIngredientes;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		acumulador = 0;
		contadorSec = 0;
		View view = actividad.getLayoutInflater().inflate(
				R.layout.elemento_receta, null, true);
		ImageView icono = (ImageView) view.findViewById(R.id.iconoReceta);

		String[] datos = lista.elementAt(position).split("/t");
		int cont = listaIngredientes.size();
		// Example: an ingredient part "ajo  sal" splits into ajo, an empty token and sal, so
		// contadorSec is 2; if ajo and sal each appear once in the ingredients Vector, acumulador
		// is also 2 and the row shows ok.
		String[] comparar = datos[1].split(" ");
		// Contamos los ingredientes no vacíos de la receta
		for (int i = 0; i < comparar.length; i++) {
			if (comparar[i].equals("") == false)
				contadorSec++;
		}
		Log.i("ingredientesContador", String.valueOf(contadorSec));
		// Contamos cuántos de ellos están entre los ingredientes disponibles
		for (int i = 0; i < comparar.length; i++) {
			for (int j = 0; j < cont; j++) {
				if (comparar[i].equals(listaIngredientes.elementAt(j)))
					acumulador++;
			}
		}
		Log.i("acumulador", String.valueOf(acumulador));
		Log.i("Length", String.valueOf(comparar.length));
		if (acumulador == contadorSec)
			icono.setImageResource(R.drawable.ok);
		else
			icono.setImageResource(R.drawable.cancelar);

		TextView nombre = (TextView) view.findViewById(R.id.tituloReceta);
		if (datos.length != 0) {
			nombre.setText(datos[0]);
		}

		return view;
	}

	@Override
	public int getCount() {

		return lista.size();
	}

	@Override
	public Object getItem(int arg0) {

		return lista.elementAt(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
