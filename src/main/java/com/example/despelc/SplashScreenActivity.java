package com.example.despelc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows pantalla_inicio for SPLASH_SCREEN_DELAY milliseconds, then opens MainActivity.
 */
public class SplashScreenActivity extends Activity {
	/** Duration of wait **/
	private final static long SPLASH_SCREEN_DELAY = 3000;
	private Timer timer;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Forzamos el modo portrait y quitamos la barra de título
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature must run before setContentView or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pantalla_inicio);
		// Creamos una tarea temporizada: 
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Cuando pase el tiempo, lanza el intent de la actividad principal:
				Intent mainIntent = new Intent().setClass(
						SplashScreenActivity.this, MainActivity.class);
				// Runs on the Timer's background thread, not the UI thread; onDestroy cancels
				// the timer if the user leaves the splash screen first.
				startActivity(mainIntent);

				// Nos aseguramos de que esta actividad se acaba:
				finish();
			}
		};
		// Establecemos el tiempo que durará esta actividad
		timer = new Timer();
		// .. a un timer que nos avisara cuando acabe el temporizador con la
		// tarea task programada.
		timer.schedule(task, SPLASH_SCREEN_DELAY);
	}

	@Override
	protected void onDestroy() {
		// Paramos el temporizador y su hilo
		timer.cancel();
		super.onDestroy();
	}
}
