/*
 * Shows one recipe: on creation it opens Recetario for a result at once, then fills the name,
 * ingredients and steps views from the extras it returns.
 */
package com.example.despelc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Receta extends Activity{
	private String res="";
	private TextView nombre;
	private TextView ingredientes;
	private TextView pasos;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receta);
		nombre=(TextView)findViewById(R.id.nombreReceta);
		ingredientes=(TextView)findViewById(R.id.ingredientesRecetas);
		pasos=(TextView)findViewById(R.id.pasosReceta);
		lanzarRecetario(null);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 28 pairs with lanzarRecetario.
		if (requestCode == 28 && resultCode == RESULT_OK) {
			nombre.setText(data.getExtras().getString("nombreReceta"));
			ingredientes.setText(data.getExtras().getString("ingredientes"));
			// Steps are split on "-" and the text before the first dash is dropped, so
			// "-cortar-freir" becomes "-cortar\n-freir\n". Because res is a field, each accepted
			// result appends to the text already there.
			String[] pas=data.getExtras().getString("pasos").split("-");
			for(int i=1;i<pas.length;i++){
				res+="-"+pas[i]+"\n";	
			}
			pasos.setText(res);		
		}
	}
	
	public void lanzarRecetario(View view) {
		Intent i = new Intent(this, Recetario.class);
		startActivityForResult(i, 28);
	}

}
