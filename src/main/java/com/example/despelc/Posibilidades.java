/*
 * Form for a new item: the user types a name, a quantity and a date and may pick an icon, and the
 * values go back to the calling activity as a result. Tapping the image opens Contenedor for a
 * result under request code 23, and onActivityResult takes its resultado string as the icon key
 * and shows the matching drawable. The submit button packs nombre, fecha, cantidad and icono into
 * an Intent, sets RESULT_OK and finishes, so the icon sent is the last one chosen, or comidas if
 * none was.
 */
package com.example.despelc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class Posibilidades extends Activity {
	private Activity actividad;
	private Button submit;
	/**
	 * Icon key sent with the result; it stays comidas unless a choice comes back from Contenedor.
	 */
	private String icon="comidas";
	private EditText nom;
	private EditText fec;
	private EditText cant;
	private ImageView imageView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_creacion);
		// The button with id borrar acts as submit here, and the ids map nuevoNumero to the name,
		// editText2 to the quantity and editText3 to the date.
		submit = (Button) findViewById(R.id.borrar);
		nom = (EditText) findViewById(R.id.nuevoNumero);
		cant = (EditText) findViewById(R.id.editText2);
		fec = (EditText) findViewById(R.id.editText3);
		imageView = (ImageView) findViewById(R.id.imageView1);
		
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarContenedor(null);
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit(null);
			}
		});
	}

	private void lanzarContenedor(View view) {
		Intent i = new Intent(this, Contenedor.class);
		// Request code 23 is the one onActivityResult checks before accepting an icon choice.
		startActivityForResult(i, 23);
	}

	// Pulsación del botón Submit.
	private void submit(View v) {
		Intent i = new Intent();
		i.putExtra("nombre", nom.getText().toString());
		Log.i("nombre", nom.getText().toString());
		i.putExtra("fecha", fec.getText().toString());
		Log.i("fecha", fec.getText().toString());
		i.putExtra("cantidad", cant.getText().toString());
		Log.i("cantidad", cant.getText().toString());
		i.putExtra("icono",icon);
		Log.i("icono",icon);
		// The caller must read the keys nombre, fecha, cantidad and icono; the values are the raw
		// field text, and empty fields are sent as empty strings.
		setResult(RESULT_OK, i);
		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or any other request leaves both icon and the image unchanged. icon
		// takes the returned key even when no drawable below matches it, so the image then shows
		// uva while submit still sends the unmatched key.
		if (requestCode == 23 && resultCode == RESULT_OK) {
			String aux=data.getExtras().getString("resultado");
			icon=aux;
			if(aux.equals("berengena"))
				imageView.setImageResource(R.drawable.berengena);
			else if(aux.equals("cafe"))
				imageView.setImageResource(R.drawable.cafe);
			else if(aux.equals("cebolla"))
				imageView.setImageResource(R.drawable.cebolla);
			else if(aux.equals("cerbeza"))
				imageView.setImageResource(R.drawable.cerbeza);
			else if(aux.equals("comidas"))
				imageView.setImageResource(R.drawable.comidas);
			else if(aux.equals("especia"))
				imageView.setImageResource(R.drawable.especia);
			else if(aux.equals("filites"))
				imageView.setImageResource(R.drawable.filetes);
			else if(aux.equals("fruta"))
				imageView.setImageResource(R.drawable.fruta);
			else if(aux.equals("guisantes"))
				imageView.setImageResource(R.drawable.guisantes);
			else if(aux.equals("huevos"))
				imageView.setImageResource(R.drawable.huevos);
			else if(aux.equals("latilla"))
				imageView.setImageResource(R.drawable.latilla);
			else if(aux.equals("leche"))
				imageView.setImageResource(R.drawable.leche);
			else if(aux.equals("limones"))
				imageView.setImageResource(R.drawable.limones);
			else if(aux.equals("maiz"))
				imageView.setImageResource(R.drawable.maiz);
			else if(aux.equals("manzana"))
				imageView.setImageResource(R.drawable.manzana);
			else if(aux.equals("panaderia"))
				imageView.setImageResource(R.drawable.panaderia);
			else if(aux.equals("pera"))
				imageView.setImageResource(R.drawable.pera);
			else if(aux.equals("pescado"))
				imageView.setImageResource(R.drawable.pescado);
			else if(aux.equals("pizza"))
				imageView.setImageResource(R.drawable.pizza);
			else if(aux.equals("pollo"))
				imageView.setImageResource(R.drawable.pollo);
			else if(aux.equals("preparados"))
				imageView.setImageResource(R.drawable.preparados);
			else if(aux.equals("queso"))
				imageView.setImageResource(R.drawable.queso);
			else if(aux.equals("refrescos"))
				imageView.setImageResource(R.drawable.refrescos);
			else if(aux.equals("salchichas"))
				imageView.setImageResource(R.drawable.salchichas);
			else if(aux.equals("sopa"))
				imageView.setImageResource(R.drawable.sopa);
			else if(aux.equals("sopas"))
				imageView.setImageResource(R.drawable.sopas);
			else if(aux.equals("tomate"))
				imageView.setImageResource(R.drawable.tomate);
			else if(aux.equals("tuppers"))
				imageView.setImageResource(R.drawable.tuppers);
			else
				imageView.setImageResource(R.drawable.uva);

		}
	}

}
