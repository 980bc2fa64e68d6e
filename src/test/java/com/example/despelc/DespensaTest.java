/*
 * Checks the pantry screens end to end against the in-memory service from ConServicio. Items are
 * saved through MainActivity.almacen or the add form, then read back by pressing consultar and
 * checking each Reservas row. The delete path goes from Borrar through ReservasParaBorrar and
 * back, and devolver carries each result to the screen that asked for it.
 */
package com.example.despelc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.junit.Test;

public class DespensaTest extends ConServicio {

	/**
	 * Opens Reservas from MainActivity and returns its adapter; the service lists items in the
	 * order they were saved.
	 */
	private ListAdapter consultar() {
		main.findViewById(R.id.consultar).performClick();
		return abrir(main, Reservas.class).getListAdapter();
	}

	/**
	 * Checks the name, quantity and date texts of one row, and the resource id that its icon was
	 * created from.
	 */
	private static void assertFila(View fila, String nombre, String cantidad, String fecha, int icono) {
		assertEquals(nombre, texto(fila, R.id.tituloReceta));
		assertEquals(cantidad, texto(fila, R.id.numeroBibere));
		assertEquals(fecha, texto(fila, R.id.fecha));
		assertEquals(icono, icono(fila, R.id.iconoReceta));
	}

	@Test
	public void consultarListsEveryStoredItem() {
		MainActivity.almacen.guardarAlimento("leche", 2, "leche", "01/01/2027");
		MainActivity.almacen.guardarAlimento("chuletas", 4, "filites", "03/01/2027");

		ListAdapter lista = consultar();
		assertEquals(2, lista.getCount());
		assertFila(lista.getView(0, null, null), "leche", "2", "01/01/2027", R.drawable.leche);
		// The stored icon name "filites" shows as R.drawable.filetes.
		assertFila(lista.getView(1, null, null), "chuletas", "4", "03/01/2027", R.drawable.filetes);
	}

	@Test
	public void agregarStoresTheItemWithTheChosenIcon() {
		main.findViewById(R.id.agregar).performClick();
		Posibilidades formulario = abrir(main, Posibilidades.class);
		formulario.findViewById(R.id.imageView1).performClick();
		Contenedor iconos = abrir(formulario, Contenedor.class);
		// Tapping cerezas makes Contenedor finish with a result that the form shows as
		// R.drawable.fruta.
		iconos.findViewById(R.id.cerezas).performClick();
		devolver(formulario, iconos);
		assertEquals(R.drawable.fruta, icono(formulario.getWindow().getDecorView(), R.id.imageView1));

		((EditText) formulario.findViewById(R.id.nuevoNumero)).setText("cerezas");
		((EditText) formulario.findViewById(R.id.editText2)).setText("3");
		((EditText) formulario.findViewById(R.id.editText3)).setText("20/06/2027");
		// In Posibilidades, the button with id borrar submits the form, which then finishes with a
		// result for main.
		formulario.findViewById(R.id.borrar).performClick();
		devolver(main, formulario);

		ListAdapter lista = consultar();
		assertEquals(1, lista.getCount());
		assertFila(lista.getView(0, null, null), "cerezas", "3", "20/06/2027", R.drawable.fruta);
	}

	@Test
	public void agregarWithoutChoosingKeepsTheDefaultIcon() {
		main.findViewById(R.id.agregar).performClick();
		Posibilidades formulario = abrir(main, Posibilidades.class);
		((EditText) formulario.findViewById(R.id.nuevoNumero)).setText("lentejas");
		((EditText) formulario.findViewById(R.id.editText2)).setText("1");
		((EditText) formulario.findViewById(R.id.editText3)).setText("01/02/2027");
		formulario.findViewById(R.id.borrar).performClick();
		devolver(main, formulario);

		// With no icon chosen, the row shows R.drawable.comidas.
		assertFila(consultar().getView(0, null, null), "lentejas", "1", "01/02/2027", R.drawable.comidas);
	}

	// Picks huevos in Borrar through ReservasParaBorrar, sets the new quantity and submits.
	private void borrarHuevos(String nuevaCantidad) {
		MainActivity.almacen.guardarAlimento("leche", 2, "leche", "01/01/2027");
		MainActivity.almacen.guardarAlimento("huevos", 12, "huevos", "05/01/2027");
		main.findViewById(R.id.borrar).performClick();
		Borrar borrar = abrir(main, Borrar.class);
		// The delete button stays disabled until an item is picked.
		assertFalse(borrar.findViewById(R.id.borrarBibere).isEnabled());
		borrar.findViewById(R.id.button1).performClick();
		ReservasParaBorrar reservas = abrir(borrar, ReservasParaBorrar.class);
		// Row 1 is huevos, because it was saved after leche.
		shadowOf(reservas.getListView()).performItemClick(1);
		devolver(borrar, reservas);

		View pantalla = borrar.getWindow().getDecorView();
		assertEquals("huevos", texto(pantalla, R.id.nombreBibere));
		assertEquals("12", texto(pantalla, R.id.numeroBibere));
		assertEquals("05/01/2027", texto(pantalla, R.id.fechaBibere));
		assertTrue(borrar.findViewById(R.id.borrarBibere).isEnabled());
		((EditText) borrar.findViewById(R.id.nuevoNumero)).setText(nuevaCantidad);
		borrar.findViewById(R.id.borrarBibere).performClick();
		devolver(main, borrar);
	}

	@Test
	public void borrarWithoutQuantityDeletesTheItem() {
		// An empty quantity removes huevos, leaving only leche.
		borrarHuevos("");
		ListAdapter lista = consultar();
		assertEquals(1, lista.getCount());
		assertFila(lista.getView(0, null, null), "leche", "2", "01/01/2027", R.drawable.leche);
	}

	@Test
	public void borrarWithQuantityChangesIt() {
		// A quantity of 6 changes huevos in place, so it keeps row 1, its date and its icon.
		borrarHuevos("6");
		ListAdapter lista = consultar();
		assertEquals(2, lista.getCount());
		assertFila(lista.getView(1, null, null), "huevos", "6", "05/01/2027", R.drawable.huevos);
	}

	@Test
	public void consultarShowsNothingWhenTheServiceIsDown() {
		// Once stopped before consultar, the service answers nothing, and the list comes back
		// empty rather than failing.
		servicio.parar();
		assertEquals(0, consultar().getCount());
	}
}
