/*
 * Lists the pantry items that MainActivity.almacen.listaAlimentos(25) returns, in the recetario
 * layout, with MiAdaptador building each row.
 */
package com.example.despelc;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * List of the items in the pantry.
 */
public class Reservas extends ListActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recetario);
		setListAdapter(new MiAdaptador(this, MainActivity.almacen.listaAlimentos(25)));
	}
}
