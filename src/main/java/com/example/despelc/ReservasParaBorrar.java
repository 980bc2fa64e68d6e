package com.example.despelc;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

/**
 * List of the items in the pantry that returns the tapped one's whole line to Borrar.
 */
public class ReservasParaBorrar extends Reservas {

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent i = new Intent();
		// The tapped item's toString is what Borrar receives under the "resultado" key.
		i.putExtra("resultado", this.getListAdapter().getItem(position).toString());
		setResult(RESULT_OK, i);
		// Finishes right after setResult, so the caller gets RESULT_OK with that line.
		finish();
	}
}
