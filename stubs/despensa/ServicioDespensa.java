// Stand-in for the pantry's PHP web service at http://despensa.example/Deselc/, which is no part
// of this project: it keeps the pantry in memory, serves the recipes of a plain-text file, and
// answers as AlmacenSW_PHP_AsyncTask reads, one item a line, then an empty line.
package despensa;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServicioDespensa {
	private final HttpServer servidor;
	private final List<String> recetas = new ArrayList<String>();
	// Each item as nombre, cantidad, icono, fecha, id: the order that MiAdaptador reads.
	private final List<String[]> alimentos = new ArrayList<String[]>();
	private int siguienteId = 1;

	/**
	 * Starts the service on a free loopback port, reading one recipe a line
	 * ("nombre/tingredientes/tpasos") from recetas, and points this JVM's HTTP
	 * requests at it through the standard proxy properties.
	 */
	public static ServicioDespensa arrancar(Path recetas) throws IOException {
		ServicioDespensa servicio = new ServicioDespensa(recetas);
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(servicio.servidor.getAddress().getPort()));
		return servicio;
	}

	private ServicioDespensa(Path recetas) throws IOException {
		for (String linea : Files.readAllLines(recetas, StandardCharsets.UTF_8))
			if (!linea.trim().isEmpty())
				this.recetas.add(linea);
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		servidor.createContext("/Deselc/", this::atender);
		servidor.start();
	}

	public void parar() {
		servidor.stop(0);
	}

	private synchronized void atender(HttpExchange peticion) throws IOException {
		Map<String, String> p = parametros(peticion.getRequestURI().getRawQuery());
		List<String> lineas = new ArrayList<String>();
		switch (peticion.getRequestURI().getPath()) {
		case "/Deselc/lista.php":
			for (String[] alimento : alimentos)
				lineas.add(String.join(" ", alimento));
			break;
		case "/Deselc/listarIngredientes.php":
			Set<String> nombres = new LinkedHashSet<String>();
			for (String[] alimento : alimentos)
				nombres.add(alimento[0]);
			lineas.addAll(nombres);
			break;
		case "/Deselc/listarRecetas.php":
			lineas.addAll(recetas);
			break;
		case "/Deselc/nueva.php":
			alimentos.add(new String[] { p.get("nombre"), p.get("cantidad"), p.get("icono"), p.get("fecha"),
					String.valueOf(siguienteId++) });
			responder(peticion, "OK\n");
			return;
		case "/Deselc/borrar.php":
			alimentos.removeIf(alimento -> alimento[4].equals(p.get("id")));
			responder(peticion, "OK\n");
			return;
		case "/Deselc/modificar.php":
			for (String[] alimento : alimentos)
				if (alimento[4].equals(p.get("id")))
					alimento[1] = p.get("cant");
			responder(peticion, "OK\n");
			return;
		default:
			peticion.sendResponseHeaders(404, -1);
			peticion.close();
			return;
		}
		StringBuilder respuesta = new StringBuilder();
		for (String linea : lineas.subList(0, Math.min(lineas.size(), Integer.parseInt(p.get("max")))))
			respuesta.append(linea).append('\n');
		responder(peticion, respuesta.append('\n').toString());
	}

	private static void responder(HttpExchange peticion, String respuesta) throws IOException {
		byte[] cuerpo = respuesta.getBytes(StandardCharsets.UTF_8);
		peticion.sendResponseHeaders(200, cuerpo.length);
		try (OutputStream salida = peticion.getResponseBody()) {
			salida.write(cuerpo);
		}
	}

	private static Map<String, String> parametros(String query) {
		Map<String, String> p = new HashMap<String, String>();
		if (query != null)
			for (String par : query.split("&")) {
				String[] kv = par.split("=", 2);
				p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return p;
	}
}
