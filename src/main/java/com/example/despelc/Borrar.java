/*
 * Lets the user pick a stored item through ReservasParaBorrar (request 25) and shows its fields.
 * It then returns to the caller a result Intent with "tipo" and "id", plus "cant" when the
 * quantity changes. onActivityResult fills identificador and enables submit.
 */
package com.example.despelc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Borrar extends Activity {
	/**
	 * Space-separated fields of the picked entry.
	 */
	private String aux[];
	private TextView nombre;
	private TextView numero;
	private TextView fecha;
	private String identificador;
	private Button submit;
	private EditText nuevoNum;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrar_biberes);
		Button elegir=(Button)findViewById(R.id.button1);
		submit=(Button)findViewById(R.id.borrarBibere);
		nombre=(TextView)findViewById(R.id.nombreBibere);
		numero=(TextView)findViewById(R.id.numeroBibere);
		fecha=(TextView)findViewById(R.id.fechaBibere);
		nuevoNum=(EditText)findViewById(R.id.nuevoNumero);
		elegir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarDespensa(null);
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lanzarBorrado(null);
			}
		});
	}
	public void lanzarDespensa(View view){
		Intent i = new Intent(this, ReservasParaBorrar.class);
		startActivityForResult(i,25);
	}
	public void lanzarBorrado(View view){
		Intent intent = new Intent();
		Log.i("NUmero de las narices",nuevoNum.getText().toString());
		// An empty field or "0" means delete; any other text, such as "3", asks to set the
		// quantity to that text.
		if(nuevoNum.getText().toString().equals("")||nuevoNum.getText().toString().equals("0")){
		intent.putExtra("tipo", "borrado");
		intent.putExtra("id", identificador);
		}else{
			intent.putExtra("tipo", "modificar");
			intent.putExtra("id", identificador);
			intent.putExtra("cant",nuevoNum.getText().toString());
		}
		setResult(RESULT_OK, intent);
		finish();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 25 && resultCode == RESULT_OK) {
			Log.i("nombre", "Funciona");
			// With tokens t0..t4, t0 is the name, t1 the quantity, t3 the date and t4 the id; t2
			// is ignored. Fewer than five tokens throws ArrayIndexOutOfBoundsException, and a name
			// containing a space shifts every field.
			aux=data.getExtras().getString("resultado").split(" ");
			nombre.setText(aux[0]);
			numero.setText(aux[1]);
			fecha.setText(aux[3]);
			identificador=aux[4];
			submit.setEnabled(true);
		}
		
	}

}
