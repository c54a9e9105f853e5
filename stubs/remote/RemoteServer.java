// Stand-in for the remote services the app calls, which can't be reached here: the vendor's key list
// (/app/list), the speech service's token (/oauth/2.0/token), recognition (/server_api) and synthesis
// (/text2audio), and the sound-effect files the asset lists name (/sound/...). One local HTTP server
// (JDK com.sun.net.httpserver) on a free loopback port; ApiService sends every request to it once
// start() has set ApiService.BASE_URL_PROPERTY. Synthesis runs Debian's espeak-ng, recognition Debian's
// pocketsphinx_continuous (English model), and the sound files come from the folder it is given.
package remote;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.net.ApiService;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class RemoteServer {
    /** espeak-ng variant and pitch for each voice (per) the app offers: female, male, uncle, young girl. */
    private static final Map<String, String[]> VOICES = Map.of(
            "0", new String[]{"f2", "50"}, "1", new String[]{"m3", "50"},
            "3", new String[]{"m7", "25"}, "4", new String[]{"f4", "90"});
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static volatile File sounds;
    /** type -> {key, secret}; client id -> secret; tokens issued. */
    private static final Map<String, String[]> keys = new ConcurrentHashMap<>();
    private static final Map<String, String> secrets = new ConcurrentHashMap<>();
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /**
     * Starts the server once, on a free loopback port, and points the app's network client at it; the
     * sound-effect files are served from soundFolder (if not null) from now on. Returns the base URL.
     */
    public static synchronized String start(File soundFolder) throws IOException {
        if (soundFolder != null) sounds = soundFolder;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", RemoteServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "remote-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(ApiService.BASE_URL_PROPERTY, base);
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/app/list")) {
                keyList(exchange, query.get("types"));
            } else if (path.equals("/oauth/2.0/token")) {
                token(exchange, query);
            } else if (path.equals("/server_api")) {
                recognize(exchange);
            } else if (path.equals("/text2audio")) {
                synthesize(exchange, query);
            } else if (path.startsWith("/sound/") && sounds != null && new File(sounds, path.substring(7)).isFile()) {
                send(exchange, 200, "audio/wav", Files.readAllBytes(new File(sounds, path.substring(7)).toPath()));
            } else {
                send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            json(exchange, 500, Map.of("err_no", 500, "err_msg", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    /** {code: 10000, data: [{type, key, secret}]}: one key pair per type asked for, issued on first ask. */
    private static void keyList(HttpExchange exchange, String types) throws IOException {
        List<Map<String, String>> data = new ArrayList<>();
        for (String type : types == null ? new String[0] : types.split(",")) {
            String[] pair = keys.computeIfAbsent(type, t -> {
                String key = UUID.randomUUID().toString().replace("-", "");
                String secret = UUID.randomUUID().toString().replace("-", "");
                secrets.put(key, secret);
                return new String[]{key, secret};
            });
            data.add(Map.of("type", type, "key", pair[0], "secret", pair[1]));
        }
        json(exchange, 200, Map.of("code", 10000, "data", data));
    }

    /** A client-credentials grant for an issued key pair gets {access_token}; any other is refused (401). */
    private static void token(HttpExchange exchange, Map<String, String> query) throws IOException {
        String secret = secrets.get(String.valueOf(query.get("client_id")));
        if (!"client_credentials".equals(query.get("grant_type")) || secret == null
                || !secret.equals(query.get("client_secret"))) {
            json(exchange, 401, Map.of("error", "invalid_client", "error_description", "unknown client id or secret"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        // Only the access token is returned, and in this stub it never expires. The real OAuth
        // endpoint's reply also gives the token's lifetime as expires_in.
        json(exchange, 200, Map.of("access_token", token));
    }

    /** The POSTed base64 PCM (rate, channel) goes to pocketsphinx; {err_no, err_msg, sn, result: [words]}. */
    private static void recognize(HttpExchange exchange) throws IOException, InterruptedException {
        JsonObject request = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                JsonObject.class);
        if (!tokens.contains(request.has("token") ? request.get("token").getAsString() : "")) {
            json(exchange, 401, Map.of("err_no", 401, "err_msg", "invalid token"));
            return;
        }
        // The speech is always taken as raw 16-bit PCM, and the request's format, cuid and dev_pid
        // fields are ignored, so pocketsphinx's English model hears it whatever language is asked
        // for. The real service reads the format and language fields.
        byte[] pcm = Base64.getDecoder().decode(request.get("speech").getAsString());
        File wav = File.createTempFile("speech", ".wav");
        try {
            Files.write(wav.toPath(), wav(pcm, request.get("rate").getAsInt(), request.get("channel").getAsInt()));
            String heard = run("pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null");
            String words = heard.trim().replaceAll("\\s+", " ");
            Map<String, Object> answer = new HashMap<>();
            answer.put("err_no", 0);
            answer.put("err_msg", "success");
            answer.put("sn", UUID.randomUUID().toString());
            answer.put("result", words.isEmpty() ? List.of() : List.of(words));
            json(exchange, 200, answer);
        } finally {
            wav.delete();
        }
    }

    /** The (twice URL-encoded) text tex spoken by espeak-ng in the voice per at the speed spd (1..15), as WAV. */
    private static void synthesize(HttpExchange exchange, Map<String, String> query) throws IOException, InterruptedException {
        if (!tokens.contains(String.valueOf(query.get("tok")))) {
            json(exchange, 401, Map.of("err_no", 401, "err_msg", "invalid token"));
            return;
        }
        String text = URLDecoder.decode(query.getOrDefault("tex", ""), StandardCharsets.UTF_8);
        String[] voice = VOICES.getOrDefault(query.get("per"), VOICES.get("0"));
        int speed = Integer.parseInt(query.getOrDefault("spd", "5"));
        String language = "zh".equals(query.get("lan")) ? "cmn" : query.getOrDefault("lan", "cmn");
        File wav = File.createTempFile("speech", ".wav");
        try {
            // Only tex, per, spd and lan are read here: vol, pit and aue are ignored and the reply
            // is always WAV. The real service answers with MP3 unless aue asks for another format.
            run("espeak-ng", "-v", language + "+" + voice[0], "-p", voice[1], "-s", String.valueOf(80 + 19 * speed),
                    "-w", wav.getPath(), text);
            send(exchange, 200, "audio/wav", Files.readAllBytes(wav.toPath()));
        } finally {
            wav.delete();
        }
    }

    /** 16-bit PCM with a RIFF/WAVE header. */
    private static byte[] wav(byte[] pcm, int rate, int channels) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /** Runs a program; its standard output, or an IOException when it fails. */
    private static String run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(cmd[0] + " exited with " + p.exitValue());
        return out;
    }

    /** Query parameters, each decoded once. */
    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
