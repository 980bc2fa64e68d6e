package com.example.despelc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * List of recipes that returns the tapped one to its caller.
 */
public class Recetario extends ListActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recetario);

	
		// Rows come from MainActivity.almacen, which must be ready before this activity starts.
		setListAdapter(new MiAdaptador2(this, MainActivity.almacen.listaRecetas(25), MainActivity.almacen.listaIngredientes(25)));
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Obtenemos del adaptador el elemento de la lista en el que se pulsó:
		Object o = this.getListAdapter().getItem(position);

		// Entries must hold three "/t"-separated parts: name, ingredients and steps. Fewer parts
		// throw here.
		String[] aux = o.toString().split("/t");

		// Devolvemos los datos de la receta pulsada como resultado:
		Intent i = new Intent();
		
		// Keys must match what Receta reads.
		i.putExtra("nombreReceta", aux[0]);
		i.putExtra("ingredientes", aux[1]);
		i.putExtra("pasos", aux[2]);

		setResult(RESULT_OK, i);
		finish();
	}
}
