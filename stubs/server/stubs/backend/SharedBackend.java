package stubs.backend;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The backend replacement of a test or of the start command: started on first use on a free port of
 * 127.0.0.1, with the app's setting prilero.backend pointing every base URL at it.
 */
public final class SharedBackend {
    private static BackendServer server;

    private SharedBackend() {
    }

    /** Stops the server and starts a new one from the seed, so that a test doesn't see another's changes. */
    public static synchronized BackendServer renew() {
        if (server != null) server.stop();
        server = null;
        return get();
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            BackendServer started = new BackendServer();
            try {
                started.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("prilero.backend", "http://127.0.0.1:" + started.port());
            server = started;
        }
        return server;
    }
}
