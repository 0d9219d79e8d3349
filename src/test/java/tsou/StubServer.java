package tsou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import tsou.lib.config.TsouConfig;

/**
 * Starts the stub data server (stubs/server.py) once for the whole test run, on a port of its
 * own, and runs the main looper while the app waits for it.
 */
public class StubServer {

	/** Starts the server unless it runs already, and points the app at it. */
	public static void start() throws Exception {
		// A system property is shared by every class loader in the JVM, unlike a static field
		// here, so the server starts only once per run.
		if (System.getProperty("tsou.test.server") == null) {
			int port;
			// Port 0 lets the system choose a free port. The socket is closed so that the server
			// can bind that port.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			final Process server = new ProcessBuilder("python3", "stubs/server.py", "stubs/data.json", String.valueOf(port))
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// Kills the server when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			// Waits for the server's first line of output before any request is sent. Stderr is
			// discarded, so only stdout can block here.
			new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			System.setProperty("tsou.test.server", "http://127.0.0.1:" + port);
		}
		// Set on every call, since a test may have pointed the field elsewhere.
		TsouConfig.SERVER = System.getProperty("tsou.test.server");
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Runs the tasks that background loads have posted to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// Gives the worker threads time to progress between checks.
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for the data server's answer");
	}
}
