/*
 * Home screen: its four buttons open the recipe, stock, add and delete screens. onCreate creates
 * the shared Almacen, and the results returned by Posibilidades (request 24) and Borrar (request
 * 26) are applied to it.
 */
package com.example.despelc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity {
	/**
	 * Static, so other screens can reach the same store; it is null until onCreate runs and is
	 * replaced, with this activity's Context for Toasts, each time MainActivity is created.
	 */
	public static Almacen almacen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button botonActualizar = (Button) findViewById(R.id.actualizar);
		Button botonAgregar = (Button) findViewById(R.id.agregar);
		Button botonConsultar = (Button) findViewById(R.id.consultar);
		Button botonBorrar = (Button) findViewById(R.id.borrar);
		Log.i("declaramos los botones", "declarados");

		// Go by the targets, not the names: actualizar opens Receta, consultar opens Reservas,
		// agregar opens Posibilidades and borrar opens Borrar.
		botonActualizar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarRecetario(null);
			}
		});
		botonBorrar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarBorrado(null);
			}
		});
		botonAgregar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarAgregar(null);
			}
		});
		botonConsultar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarActualizacion(null);
			}
		});

		almacen = new AlmacenSW_PHP_AsyncTask(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void lanzarActualizacion(View view) {
		Intent i = new Intent(this, Reservas.class);
		startActivity(i);
	}

	public void lanzarAgregar(View view) {
		Intent i = new Intent(this, Posibilidades.class);
		startActivityForResult(i, 24);

	}

	public void lanzarBorrado(View view) {
		Intent i = new Intent(this, Borrar.class);
		startActivityForResult(i, 26);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 24 && resultCode == RESULT_OK) {
			String nombre = data.getExtras().getString("nombre");
			// cantidad arrives as text; parseInt throws NumberFormatException on empty or
			// non-numeric text and nothing catches it here.
			int cantidad = Integer.parseInt(data.getExtras().getString(
					"cantidad"));
			String icono = data.getExtras().getString("icono");
			String fecha = data.getExtras().getString("fecha");
			almacen.guardarAlimento(nombre, cantidad, icono, fecha);

		}
		// The "tipo" values match those set in Borrar: "borrado" deletes and "modificar" sends the
		// new cant; any other value does nothing. The Toast is shown as soon as the task starts,
		// before the server replies.
		if (requestCode == 26 && resultCode == RESULT_OK) {
			String aux=data.getExtras().getString("tipo");
			if(aux.equals("borrado")){
			almacen.borrarBibere(data.getExtras().getString("id"));
			Toast.makeText(this, "Alimento eliminado", Toast.LENGTH_LONG)
					.show();
			}else
				if(aux.equals("modificar")){
					almacen.modificarBibere(data.getExtras().getString("id"),data.getExtras().getString("cant"));
					Toast.makeText(this, "Alimento eliminado", Toast.LENGTH_LONG)
					.show();
					}
		}

	}

	public void lanzarRecetario(View view) {
		Intent i = new Intent(this, Receta.class);
		startActivity(i);

	}
}
