/*
 * Stand-in for the anti-counterfeit verification server, which cannot be had here. A small working server
 * on this machine's loopback: it keeps the table of codes from codes.txt (code|serial|production date),
 * answers GET /api/QRverify/GetQRcode?bianma=<code> as the app reads it, and marks a code checked:
 *   unknown code                 -> 0
 *   first lookup of a known code -> 1serial|production|activation   (activation = the day of that lookup)
 *   later lookups                -> 2serial|production|activation
 * Start: java stubs/fangwei-server/fangweiserver/FangweiServer.java [port]; point the app's "fangweiurl"
 * setting at the address it prints.
 */
package fangweiserver;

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
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class FangweiServer {
    private final Map<String, String[]> codes = new HashMap<>();    // code -> serial, production, activation
    private final HttpServer server;

    public FangweiServer(Path table, int port) throws IOException {
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\|");
            if (f.length == 3) {
                codes.put(f[0], new String[]{f[1], f[2], null});
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/QRverify/GetQRcode", this::getQRcode);
        server.start();
    }

    /** The base address the app's "fangweiurl" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/QRverify/";
    }

    public void stop() {
        server.stop(0);
    }

    synchronized String chaxun(String bianma) {
        String[] code = codes.get(bianma);
        if (code == null) {
            return "0";
        }
        String zhuangtai = code[2] == null ? "1" : "2";
        if (code[2] == null) {
            code[2] = LocalDate.now().toString();
        }
        return zhuangtai + code[0] + "|" + code[1] + "|" + code[2];
    }

    private void getQRcode(HttpExchange exchange) throws IOException {
        String bianma = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String p : (query == null ? "" : query).split("&")) {
            if (p.startsWith("bianma=")) {
                bianma = URLDecoder.decode(p.substring(7), StandardCharsets.UTF_8);
            }
        }
        byte[] body = chaxun(bianma).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FangweiServer server = new FangweiServer(Paths.get("stubs/fangwei-server/codes.txt"), port);
        System.out.println("Verification server stand-in at " + server.url());
    }
}
