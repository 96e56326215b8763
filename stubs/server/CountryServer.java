// Stand-in for the country lookup service (http://ip-api.com/json), which no test or run may
// reach. A small HTTP server on 127.0.0.1 answers GET /json for the caller's address from the
// table file stubs/server/countries.txt (address prefix, country code, country), in ip-api's
// JSON form. start() points the System property country.base.url, which RemoteClient reads, at it.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class CountryServer {
    public static final Path TABLE = Paths.get("stubs", "server", "countries.txt");

    private final HttpServer http;
    private final List<String[]> table;
    private final String previousBaseUrl = System.getProperty("country.base.url");

    private CountryServer(HttpServer http, List<String[]> table) {
        this.http = http;
        this.table = table;
    }

    /** Starts the server on a free loopback port and sets country.base.url to it. */
    public static CountryServer start() throws IOException {
        List<String[]> table = new ArrayList<>();
        for (String line : Files.readAllLines(TABLE, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                table.add(line.split("\t"));
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CountryServer server = new CountryServer(http, table);
        http.createContext("/json", server::answer);
        http.start();
        System.setProperty("country.base.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return server;
    }

    /** Stops the server and gives country.base.url back its value from before start(). */
    public void stop() {
        http.stop(0);
        if (previousBaseUrl == null) {
            System.clearProperty("country.base.url");
        } else {
            System.setProperty("country.base.url", previousBaseUrl);
        }
    }

    /**
     * Answers from the table instead of locating the caller, as ip-api does. The longest matching
     * prefix wins: if a four-character and a six-character prefix both match, the six-character
     * row is used. No match gives a fail status.
     */
    private void answer(HttpExchange exchange) throws IOException {
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        String[] row = null;
        for (String[] candidate : table) {
            if (caller.startsWith(candidate[0]) && (row == null || candidate[0].length() > row[0].length())) {
                row = candidate;
            }
        }
        JsonObject json = new JsonObject();
        if (row == null) {
            json.addProperty("status", "fail");
            json.addProperty("message", "reserved range");
        } else {
            json.addProperty("status", "success");
            json.addProperty("country", row[2]);
            json.addProperty("countryCode", row[1]);
        }
        json.addProperty("query", caller);
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
