/*
 * Implements Almacen by calling PHP scripts over HTTP GET, with each operation run in its own
 * AsyncTask subclass. The three list methods start a task and block the calling thread for up to 4
 * seconds on get(). On timeout, cancellation or any other error they show a Toast and return an
 * empty Vector. The save, delete and modify methods only start their task and return at once. Each
 * task builds its URL from its parameters, reads the response line by line and logs failures
 * instead of throwing. Only the save task cancels itself on failure, which shows a Toast through
 * onCancelled.
 */
package com.example.despelc;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AlmacenSW_PHP_AsyncTask implements Almacen{
	/**
	 * Context used for every Toast, both in the public methods and in TareaGuardar.onCancelled.
	 */
	private Context contexto;
	public AlmacenSW_PHP_AsyncTask(Context contexto){
		this.contexto=contexto;
	}
	// Codifica un valor para usarlo como parámetro de la URL
	private static String codificar(String valor) throws UnsupportedEncodingException {
		// A null value becomes the text "null" before encoding; spaces turn into '+', so "pan y
		// leche" is sent as "pan+y+leche".
		return URLEncoder.encode(String.valueOf(valor), "UTF-8");
	}
	/**
	 * An empty result can mean no rows or a failed call; the caller cannot tell the two apart.
	 */
	public Vector<String> listaAlimentos(int cantidad) {
		try {

			TareaLista tarea = new TareaLista();
			tarea.execute(cantidad);
			// get() throws TimeoutException when doInBackground has not finished within 4 seconds;
			// the task itself keeps running.
			return tarea.get(4, TimeUnit.SECONDS); // Tiempo máx.
		} catch (TimeoutException e) {
			Toast.makeText(this.contexto, "Tiempo excedido al conectar", Toast.LENGTH_LONG).show();
		} catch (CancellationException e) {
			Toast.makeText(this.contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this.contexto, "Error con tarea asíncrona", Toast.LENGTH_LONG).show();
		}
		// Reached only after one of the catches above.
		return new Vector<String>();

	}
	/**
	 * Fire-and-forget: server failures show up later through TareaGuardar.onCancelled, not in
	 * these catches.
	 */
	public void guardarAlimento(String nombre, int cantidad,String icono, String fecha) {
		try {
			TareaGuardar tarea = new TareaGuardar();
			// The argument order must match cadenas[0..3] in TareaGuardar: name, quantity as text,
			// icon, date.
			tarea.execute(nombre, String.valueOf(cantidad), icono, fecha);

		} catch (CancellationException e) {
			Toast.makeText(this.contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this.contexto, "Error con tarea asíncrona", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Returns as soon as the task is queued; the server's answer is only logged.
	 */
	public void borrarBibere(String id) {
		try {
			TareaBorrar tarea = new TareaBorrar();
			tarea.execute(id);

		} catch (CancellationException e) {
			Toast.makeText(this.contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this.contexto, "Error con tarea asíncrona", Toast.LENGTH_LONG).show();
		}

	}
	public void modificarBibere(String id,String cant) {
		try {
			TareaModificar tarea = new TareaModificar();
			// id and cant map to cadenas[0] and cadenas[1] in TareaModificar.
			tarea.execute(id,cant);

		} catch (CancellationException e) {
			Toast.makeText(this.contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this.contexto, "Error con tarea asíncrona", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Sends an id and a new quantity; a first response line other than "OK" is only logged, and
	 * the user is not told.
	 */
	private class TareaModificar extends AsyncTask<String, Void, Void>{
		protected Void doInBackground(String... cadenas){
			HttpURLConnection conexion = null;
			try{
				// With id "7" and cant "3" the request is modificar.php?id=7&cant=3.
				URL url = new URL("http://despensa.example/Deselc/modificar.php?id=" + codificar(cadenas[0])+"&cant="+codificar(cadenas[1]));
				Log.i("URL definitiva",url.toString());
				conexion = (HttpURLConnection)url.openConnection();
				if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK){
					BufferedReader in = new BufferedReader(
							new InputStreamReader(conexion.getInputStream()));
					String linea = in.readLine();
					in.close();
					// An empty body leaves linea null, so equals throws a NullPointerException
					// that the catch below logs.
					if (!linea.equals("OK"))
						Log.e("DesPelc", "Error en servicio Web nueva");
				} else
					Log.e("DesPelc", conexion.getResponseMessage());
			} catch (Exception e) {
				Log.e("DesPelc", e.getMessage(), e);
			} finally {
				// conexion is still null if building the URL or opening the connection failed.
				if (conexion != null)
					conexion.disconnect();
			}
			return null;
		}
	}
	/**
	 * Same protocol as TareaModificar, with only the id.
	 */
	private class TareaBorrar extends AsyncTask<String, Void, Void> {
		protected Void doInBackground(String... cadenas) {
			HttpURLConnection conexion = null;
			try {
				URL url = new URL(
						"http://despensa.example/Deselc/borrar.php?id=" + codificar(cadenas[0]));
				Log.i("URL definitiva",url.toString());
				conexion = (HttpURLConnection) url
						.openConnection();

				if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK) {

					BufferedReader in = new BufferedReader(
							new InputStreamReader(conexion.getInputStream()));
					String linea = in.readLine();
					in.close();

					if (!linea.equals("OK"))
						Log.e("DesPelc", "Error en servicio Web nueva");
				} else {
					Log.e("DesPelc", conexion.getResponseMessage());
				}
			} catch (Exception e) {
				Log.e("DesPelc", e.getMessage(), e);
			} finally {
				if (conexion != null)
					conexion.disconnect();
			}
			return null;
		}
	}

	/**
	 * If the status is not 200, the first line is not "OK", or an exception occurs, the task calls
	 * cancel(false). onPostExecute is then skipped and onCancelled runs on the UI thread.
	 */
	private class TareaGuardar extends AsyncTask<String, Void, Void> {
		protected Void doInBackground(String... cadenas) {
			HttpURLConnection conexion = null;
			try {
				// With name "leche" and quantity "2" the query starts
				// nueva.php?nombre=leche&cantidad=2, followed by the encoded icon and date.
				URL url = new URL(
						"http://despensa.example/Deselc/nueva.php?nombre="+codificar(cadenas[0])+"&cantidad="
								+codificar(cadenas[1])+"&icono="+codificar(cadenas[2])+"&fecha="+codificar(cadenas[3]));
				Log.i("URL definitiva",url.toString());
				conexion = (HttpURLConnection) url
						.openConnection();

				if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK) {

					BufferedReader in = new BufferedReader(
							new InputStreamReader(conexion.getInputStream()));
					String linea = in.readLine();
					in.close();

					if (!linea.equals("OK")) {
						Log.e("DesPelc", "Error en servicio Web nueva");
						// cancel(false) does not interrupt the thread; it marks the task so that
						// onCancelled runs after doInBackground returns.
						cancel(false);
					}
				} else {
					Log.e("DesPelc", conexion.getResponseMessage());
					cancel(false);
				}
			} catch (Exception e) {
				Log.e("DesPelc", e.getMessage(), e);
				cancel(false);
			} finally {
				if (conexion != null)
					conexion.disconnect();
			}
			return null;
		}

		// Una tarea cancelada no guardó el alimento: se avisa al usuario
		protected void onCancelled() {
			Toast.makeText(contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		}
	}

	public Vector<String> listaRecetas(int cantidad){
		try {
			TareaListaReceta tarea = new TareaListaReceta();
			tarea.execute(cantidad);
			return tarea.get(4, TimeUnit.SECONDS); // Tiempo máx.
		} catch (TimeoutException e) {
			Toast.makeText(this.contexto, "Tiempo excedido al conectar", Toast.LENGTH_LONG).show();
		} catch (CancellationException e) {
			Toast.makeText(this.contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this.contexto, "Error con tarea asíncrona", Toast.LENGTH_LONG).show();
		}
		return new Vector<String>();
	}
	/**
	 * Reads one recipe per response line.
	 */
	private class TareaListaReceta extends
			AsyncTask<Integer, Void, Vector<String>> {
		protected Vector<String> doInBackground(Integer... cantidad) {
			Vector<String> result = new Vector<String>();
			try {
				URL url = new URL(
						"http://despensa.example/Deselc/listarRecetas.php"+"?max=" + cantidad[0]);
				HttpURLConnection conexion = (HttpURLConnection) url
						.openConnection();

				if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK) {

					BufferedReader in = new BufferedReader(
							new InputStreamReader(conexion.getInputStream()));

					String linea = in.readLine();
					// Reading stops at the end of the stream or at the first empty line, so any
					// lines after a blank line are dropped.
					while (linea != null && !linea.equals("")) {
						Log.i("Linea leuda",linea);
						// Only the exact text "seacabo " with its trailing space is skipped, and
						// reading goes on after it.
						if(!linea.equals("seacabo ")){
						result.add(linea);
					}
						linea = in.readLine();
					}
					in.close();
				} else {
					Log.e("DesPelc", conexion.getResponseMessage());
				}
			} catch (Exception e) {
				Log.e("DesPelc", e.getMessage(), e);
			}
			// Lines are added as they arrive, so an error partway through returns the lines read
			// so far.
			return result;

		}
	}
	public Vector<String> listaIngredientes(int cantidad) {
		try {

			TareaIngredientes tarea = new TareaIngredientes();
			tarea.execute(cantidad);
			return tarea.get(4, TimeUnit.SECONDS); // Tiempo máx.

		} catch (TimeoutException e) {
			Toast.makeText(this.contexto, "Tiempo excedido al conectar", Toast.LENGTH_LONG).show();
		} catch (CancellationException e) {
			Toast.makeText(this.contexto, "Error al conectar con servidor", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this.contexto, "Error con tarea asíncrona", Toast.LENGTH_LONG).show();
		}
		return new Vector<String>();
	}

	/**
	 * Unlike TareaListaReceta, it adds every non-empty line without filtering.
	 */
	private class TareaIngredientes extends
			AsyncTask<Integer, Void, Vector<String>> {
		protected Vector<String> doInBackground(Integer... cantidad) {
			Vector<String> result = new Vector<String>();
			try {
				URL url = new URL(
						"http://despensa.example/Deselc/listarIngredientes.php"+"?max="
								+ cantidad[0]);
				HttpURLConnection conexion = (HttpURLConnection) url
						.openConnection();
				if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader in = new BufferedReader(
							new InputStreamReader(conexion.getInputStream()));
					String linea = in.readLine();
					while (linea != null && !linea.equals("")) {					
							result.add(linea);
							linea = in.readLine();
					}
					in.close();
				} else {
					Log.e("DesPelc", conexion.getResponseMessage());
				}
			} catch (Exception e) {
				Log.e("DesPelc", e.getMessage(), e);
			}
			return result;

		}
	}

	/**
	 * Same reading loop as TareaIngredientes, against lista.php.
	 */
	private class TareaLista extends AsyncTask<Integer, Void, Vector<String>> {
		protected Vector<String> doInBackground(Integer... cantidad) {
			Vector<String> result = new Vector<String>();
			try {
				URL url = new URL(
						"http://despensa.example/Deselc/lista.php"+"?max=" + cantidad[0]);
				HttpURLConnection conexion = (HttpURLConnection) url
						.openConnection();

				if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK) {

					BufferedReader in = new BufferedReader(
							new InputStreamReader(conexion.getInputStream()));
					String linea = in.readLine();
					while (linea != null && !linea.equals("")) {						
							result.add(linea);
							linea = in.readLine();									
					}
					in.close();
				} else {
					Log.e("DesPelc", conexion.getResponseMessage());
				}
			} catch (Exception e) {
				Log.e("DesPelc", e.getMessage(), e);
			}
			return result;

		}
	}

}
