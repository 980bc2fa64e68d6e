package com.example.despelc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import despensa.ServicioDespensa;

/**
 * Runs each test against the stand-in of the web service, with MainActivity open as the app's menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ConServicio {
	protected ServicioDespensa servicio;
	protected MainActivity main;

	@Before
	public void arrancar() throws Exception {
		// Started before MainActivity is built, so the proxy properties are set before any request
		// it makes. The path is relative to the working directory.
		servicio = ServicioDespensa.arrancar(Paths.get("stubs/recetas.txt"));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void parar() {
		servicio.parar();
	}

	/** Builds, as Android would, the activity that desde started last, which must be a clase. */
	static <T extends Activity> T abrir(Activity desde, Class<T> clase) {
		// This takes the intent off the queue, so each started activity can be opened only once.
		// If nothing was started, getComponent fails on null.
		Intent intent = shadowOf(desde).getNextStartedActivity();
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	/** Hands the result that hijo finished with back to padre, which started it for result. */
	static void devolver(Activity padre, Activity hijo) {
		assertTrue(hijo.isFinishing());
		// The intent hijo was built from is the one padre started, which lets Robolectric match it
		// to padre's request code.
		shadowOf(padre).receiveResult(hijo.getIntent(), shadowOf(hijo).getResultCode(), shadowOf(hijo).getResultIntent());
	}

	static String texto(View vista, int id) {
		return ((TextView) vista.findViewById(id)).getText().toString();
	}

	static int icono(View vista, int id) {
		// Compares the resource id the drawable was created from, not the pixels.
		return shadowOf(((ImageView) vista.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
