/*
 * Fills the pantry, then opens recipes through Receta, which starts Recetario. Checks that
 * Recetario marks each recipe by whether it can be cooked, and that tapping one sends it back to
 * Receta for display.
 */
package com.example.despelc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;

public class RecetasTest extends ConServicio {

	@Test
	public void recetasMarksWhatCanBeCookedAndShowsTheChosenOne() {
		// huevos is saved twice, but the ingredient list that the service sends keeps each name
		// only once.
		for (String ingrediente : new String[] { "huevos", "patatas", "cebolla", "pollo", "huevos" })
			MainActivity.almacen.guardarAlimento(ingrediente, 1, "comidas", "01/01/2027");

		main.findViewById(R.id.actualizar).performClick();
		Receta receta = abrir(main, Receta.class);
		Recetario recetario = abrir(receta, Recetario.class);
		ListAdapter lista = recetario.getListAdapter();
		View tortilla = lista.getView(0, null, null);
		assertEquals("Tortilla de patatas", texto(tortilla, R.id.tituloReceta));
		assertEquals(R.drawable.ok, icono(tortilla, R.id.iconoReceta));
		View pollo = lista.getView(1, null, null);
		assertEquals("Pollo con tomate", texto(pollo, R.id.tituloReceta));
		// Pollo con tomate is marked cancelar even though pollo is stored.
		assertEquals(R.drawable.cancelar, icono(pollo, R.id.iconoReceta));

		shadowOf(recetario.getListView()).performItemClick(0);
		devolver(receta, recetario);
		View pantalla = receta.getWindow().getDecorView();
		assertEquals("Tortilla de patatas", texto(pantalla, R.id.nombreReceta));
		// The ingredients come back joined by spaces, and each step comes back as a "-" line
		// ending in a newline.
		assertEquals("huevos patatas cebolla", texto(pantalla, R.id.ingredientesRecetas));
		assertEquals("-Pelar y cortar las patatas y la cebolla\n-Freirlas a fuego lento\n"
				+ "-Batir los huevos y mezclarlo todo\n-Cuajar la tortilla por los dos lados\n",
				texto(pantalla, R.id.pasosReceta));
	}
}
