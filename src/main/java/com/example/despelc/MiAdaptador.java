/*
 * Backs a list screen in which each row shows one stored item, built from a single space-separated
 * string per entry of the given Vector. getView inflates the row layout, splits that string, fills
 * the name, number and date text views, stores the fifth token as the name view's tag and picks an
 * icon drawable from the third token. getCount, getItem and getItemId read the same Vector by
 * position, so the rows follow whatever the Vector holds when the list asks for them.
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

public class MiAdaptador extends BaseAdapter {
	private final Activity actividad;
	/**
	 * The caller's Vector is held by reference, and each entry must hold at least five
	 * space-separated tokens: name, number, icon key, date and identifier.
	 */
	private final Vector<String> lista;

	public MiAdaptador(Activity actividad, Vector<String> lista) {
		this.actividad = actividad;
		this.lista = lista;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = actividad.getLayoutInflater().inflate(
				R.layout.elemento_lista, null, true);
		TextView alimento = (TextView) view.findViewById(R.id.tituloReceta);
		TextView numero = (TextView) view.findViewById(R.id.numeroBibere);
		TextView fecha = (TextView) view.findViewById(R.id.fecha);
		ImageView imageView = (ImageView) view.findViewById(R.id.iconoReceta);

		alimento.setText(lista.elementAt(position));
		// Splitting on one space gives index 0 name, 1 number, 2 icon key, 3 date and 4
		// identifier; for example "leche 2 leche lunes 7" shows leche, 2 and lunes and tags the
		// row with 7. An entry with fewer than five tokens throws ArrayIndexOutOfBoundsException,
		// and a name that itself contains a space shifts every later field by one.
		String[] datos = lista.elementAt(position).split(" ");

		alimento.setText(datos[0]);
		numero.setText(datos[1]);
		fecha.setText(datos[3]);
		
		Log.i("Identificador del producto", datos[4]);
		// Tagging the name view with the identifier lets it be read back from the row through
		// getTag without splitting the string again.
		alimento.setTag(datos[4]);
		
		// Exact, case-sensitive match of the icon key against known names; the key "filites"
		// selects the filetes drawable, and any key not listed here, including an empty one, falls
		// back to uva.
		if (datos[2].equals("berengena")) {
			imageView.setImageResource(R.drawable.berengena);
		} else if (datos[2].equals("cafe")) {
			imageView.setImageResource(R.drawable.cafe);
		} else if (datos[2].equals("cebolla")) {
			imageView.setImageResource(R.drawable.cebolla);
		} else if (datos[2].equals("cerbeza")) {
			imageView.setImageResource(R.drawable.cerbeza);
		} else if (datos[2].equals("comidas")) {
			imageView.setImageResource(R.drawable.comidas);
		} else if (datos[2].equals("especia")) {
			imageView.setImageResource(R.drawable.especia);
		} else if (datos[2].equals("filites")) {
			imageView.setImageResource(R.drawable.filetes);
		} else if (datos[2].equals("fruta")) {
			imageView.setImageResource(R.drawable.fruta);
		} else if (datos[2].equals("guisantes")) {
			imageView.setImageResource(R.drawable.guisantes);
		} else if (datos[2].equals("huevos")) {
			imageView.setImageResource(R.drawable.huevos);
		} else if (datos[2].equals("latilla")) {
			imageView.setImageResource(R.drawable.latilla);
		} else if (datos[2].equals("leche")) {
			imageView.setImageResource(R.drawable.leche);
		} else if (datos[2].equals("limones")) {
			imageView.setImageResource(R.drawable.limones);
		} else if (datos[2].equals("maiz")) {
			imageView.setImageResource(R.drawable.maiz);
		} else if (datos[2].equals("manzana")) {
			imageView.setImageResource(R.drawable.manzana);
		} else if (datos[2].equals("panaderia")) {
			imageView.setImageResource(R.drawable.panaderia);
		} else if (datos[2].equals("pera")) {
			imageView.setImageResource(R.drawable.pera);
		} else if (datos[2].equals("pescado")) {
			imageView.setImageResource(R.drawable.pescado);
		} else if (datos[2].equals("pizza")) {
			imageView.setImageResource(R.drawable.pizza);
		} else if (datos[2].equals("pollo")) {
			imageView.setImageResource(R.drawable.pollo);
		} else if (datos[2].equals("preparados")) {
			imageView.setImageResource(R.drawable.preparados);
		} else if (datos[2].equals("queso")) {
			imageView.setImageResource(R.drawable.queso);
		} else if (datos[2].equals("refrescos")) {
			imageView.setImageResource(R.drawable.refrescos);
		} else if (datos[2].equals("salchichas")) {
			imageView.setImageResource(R.drawable.salchichas);
		} else if (datos[2].equals("sopa")) {
			imageView.setImageResource(R.drawable.sopa);
		} else if (datos[2].equals("sopas")) {
			imageView.setImageResource(R.drawable.sopas);
		} else if (datos[2].equals("tomate")) {
			imageView.setImageResource(R.drawable.tomate);
		} else if (datos[2].equals("tuppers")) {
			imageView.setImageResource(R.drawable.tuppers);
		} else {
			imageView.setImageResource(R.drawable.uva);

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
		// The row position serves as the id, so an id refers to a different item once the Vector's
		// order or contents change.
		return position;
	}

}
