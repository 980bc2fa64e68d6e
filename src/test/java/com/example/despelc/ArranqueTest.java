/*
 * Checks start-up and navigation under Robolectric against the setup that ConServicio provides.
 * One test follows the launch intent to the splash screen and polls until the splash starts
 * MainActivity and finishes. The other opens the options menu and presses each MainActivity
 * button, using abrir to build every started screen in click order.
 */
package com.example.despelc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

public class ArranqueTest extends ConServicio {

	@Test
	public void launcherShowsSplashThenOpensMainActivity() throws Exception {
		Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.despelc");
		assertEquals(SplashScreenActivity.class.getName(), lanzador.getComponent().getClassName());
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, lanzador).setup().get();
		ViewGroup contenido = (ViewGroup) splash.findViewById(android.R.id.content);
		assertEquals("DesPelc", ((TextView) contenido.getChildAt(0)).getText().toString());
		// Right after setup the splash has started nothing yet, so the switch to MainActivity must
		// come later.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Polls every 100 ms for at most 10000 ms of real time, so the test cannot hang.
		long limite = System.currentTimeMillis() + 10000;
		while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < limite)
			Thread.sleep(100);
		// Unlike the peek in the loop, this call takes the intent off the queue.
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() {
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals("Ajustes", menu.findItem(R.id.action_settings).getTitle().toString());
		assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
		assertEquals("Recetas", ((Button) main.findViewById(R.id.actualizar)).getText().toString());

		// Each click queues one started intent, and abrir takes it before the next click, so every
		// screen is matched to its own button.
		main.findViewById(R.id.consultar).performClick();
		assertNotNull(abrir(main, Reservas.class).getListView());
		main.findViewById(R.id.agregar).performClick();
		assertNotNull(abrir(main, Posibilidades.class).findViewById(R.id.imageView1));
		main.findViewById(R.id.borrar).performClick();
		assertNotNull(abrir(main, Borrar.class).findViewById(R.id.borrarBibere));
		main.findViewById(R.id.actualizar).performClick();
		Receta receta = abrir(main, Receta.class);
		// Creating Receta already starts Recetario, so no further click is needed.
		assertEquals(Recetario.class.getName(), shadowOf(receta).getNextStartedActivity().getComponent().getClassName());
	}
}
