/* Stand-in for the app's backend (stubs/server): not part of the app. A small working replacement of the
   servers the app calls, for tests and for running the app against 127.0.0.1: set
   app.network.ApiFactory.accessToken = backend.origin() and every server address of the app points here.
   It is okhttp's MockWebServer with a Dispatcher that routes each request (Router) to the route groups;
   the catalogue comes from the data file, everything the app sends is kept in State.

   Standalone:  mvn -q test-compile exec:java@server   (prints the origin, serves until stopped;
                -Dbackend.port=8080 for a fixed port)
   From a test: try (Backend b = Backend.start(Path.of("stubs/catalogue.json"))) { ... b.origin() ... } */
package backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Backend implements Closeable {
    public static final Path DEFAULT_DATA = Path.of("stubs", "catalogue.json");

    final Catalogue catalogue;
    final State state = new State();
    final Tokens tokens = new Tokens();
    final Media media = new Media();
    final Chat chat;
    private final Router router = new Router();
    private final MockWebServer server = new MockWebServer();
    private String origin;

    private Backend(Path data) throws IOException {
        catalogue = new Catalogue(data);
        chat = new Chat(this);
        AuthRoutes.register(router, this);
        CatalogueRoutes.register(router, this);
        UserRoutes.register(router, this);
        BillingRoutes.register(router, this);
        MiscRoutes.register(router, this);
        chat.register(router);
    }

    /** Starts on 127.0.0.1 on a free port. */
    public static Backend start(Path data) throws IOException {
        return start(data, 0);
    }

    public static Backend start(Path data, int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        Backend b = new Backend(data);
        b.server.setDispatcher(b.new Routes());
        b.server.start(InetAddress.getByName("127.0.0.1"), port);
        b.origin = "http://127.0.0.1:" + b.server.getPort() + "/";
        return b;
    }

    /** The origin the app's setting takes, ending in "/": http://127.0.0.1:PORT/ */
    public String origin() {
        return origin;
    }

    public int routeCount() {
        return router.size();
    }

    /** The last one-time code "sent by SMS" to this number (the server writes each to its log too). */
    public String lastCodeSentTo(String msisdn) {
        return state.lastCodeSentTo(msisdn);
    }

    /** What the app last registered for the device of the user with this number: "push" (its push token) or "adjust". */
    public String deviceOf(String kind, String msisdn) {
        State.User user = state.userByMsisdn(msisdn);
        JsonObject device = user == null ? null : state.device(kind + ":user:" + user.id);
        return device == null ? null : Json.str(device, "value");
    }

    @Override
    public void close() throws IOException {
        chat.closeAll();
        server.shutdown();
    }

    /** Writes a line to the server's log (standard output). */
    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest recorded) {
            try {
                server.takeRequest(0, TimeUnit.MILLISECONDS); // MockWebServer queues every request for tests to take: keep it empty
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                return router.dispatch(new Req(recorded, tokens, state));
            } catch (Exception e) {
                log("error on " + recorded.getRequestLine() + ": " + e);
                return Http.error(500, "SERVER_ERROR", String.valueOf(e.getMessage()));
            }
        }
    }

    /** Starts the server and serves until the process is stopped. Arguments: [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of(System.getProperty("backend.data", DEFAULT_DATA.toString()));
        Backend b = start(data, port);
        log("stand-in backend for the app, " + b.routeCount() + " routes, data " + data);
        log("origin " + b.origin() + "  (set app.network.ApiFactory.accessToken to it)");
        System.out.println(b.origin());
        CountDownLatch stop = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                b.close();
            } catch (IOException ignored) {
            }
            stop.countDown();
        }));
        stop.await();
    }
}
