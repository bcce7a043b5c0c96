// Stand-in for an OAuth2 sign-in service (token and introspection endpoints), not a rebuild of one: a plain JDK HttpServer on 127.0.0.1 that the oauth2 module's providers can talk to.
package org.ballerinalang.stdlib.oauth2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves, on 127.0.0.1 and the port given (0: a free one):
 * <ul>
 * <li>{@code POST /token} (form): {@code grant_type} {@code client_credentials} (the client must
 * sign in), {@code password} ({@code username}, {@code password} of a user) or
 * {@code refresh_token} ({@code refresh_token} of an earlier answer, good once); a client that
 * signs in must sign in rightly.
 * The client signs in by Basic auth or by {@code client_id}/{@code client_secret} in the form. It
 * answers {@code {"access_token", "token_type", "expires_in", "refresh_token", "scope"?}}, or 401
 * {@code invalid_client} / 400 {@code invalid_grant} / 400 {@code unsupported_grant_type}.</li>
 * <li>{@code POST /introspect} (form {@code token}): {@code {"active": true, "username"?, "scope"?,
 * "client_id", "exp"}} for a token it issued that has not expired, else {@code {"active": false}}.</li>
 * </ul>
 * Every form it received is kept, in order, in {@link #requests()}.
 *
 * <pre>java -cp 'target/classes:target/lib/*' org.ballerinalang.stdlib.oauth2.TokenServer PORT [client:secret|user=password]...</pre>
 */
public class TokenServer {

    private final HttpServer server;
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> refreshTokens = new ConcurrentHashMap<>();
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private volatile long expiresIn = 3600;

    public TokenServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/token", exchange -> handle(exchange, true));
        server.createContext("/introspect", exchange -> handle(exchange, false));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        TokenServer server = new TokenServer(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            if (args[i].contains("=")) {
                server.user(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
            } else {
                server.client(args[i].substring(0, args[i].indexOf(':')), args[i].substring(args[i].indexOf(':') + 1));
            }
        }
        System.out.println("token server on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public TokenServer client(String id, String secret) {
        clients.put(id, secret);
        return this;
    }

    public TokenServer user(String name, String password) {
        users.put(name, password);
        return this;
    }

    /** A refresh token issued before, to the user (null: to no user). */
    public TokenServer refreshToken(String token, String username) {
        Map<String, Object> grant = new LinkedHashMap<>();
        if (username != null) {
            grant.put("username", username);
        }
        refreshTokens.put(token, grant);
        return this;
    }

    /** The lifetime, in seconds, of the access tokens issued from now on. */
    public TokenServer expiresIn(long seconds) {
        expiresIn = seconds;
        return this;
    }

    public List<Map<String, String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean token) throws IOException {
        try (exchange) {
            Map<String, String> form = form(exchange.getRequestBody());
            requests.add(form);
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, Map.of("error", "invalid_request"));
            } else if (token) {
                token(exchange, form);
            } else {
                introspect(exchange, form);
            }
        }
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String[] client = client(exchange, form);
        boolean clientSignedIn = client != null && client[1].equals(clients.get(client[0]));
        String grantType = String.valueOf(form.get("grant_type"));
        if (client != null && !clientSignedIn || client == null && "client_credentials".equals(grantType)) {
            answer(exchange, 401, Map.of("error", "invalid_client"));
            return;
        }
        String username = null;
        switch (grantType) {
            case "client_credentials":
                break;
            case "password":
                username = form.get("username");
                if (username == null || !String.valueOf(form.get("password")).equals(users.get(username))) {
                    answer(exchange, 400, Map.of("error", "invalid_grant"));
                    return;
                }
                break;
            case "refresh_token":
                // A refresh token used here is not matched against the client that signs in, and
                // the new token gets a scope only if the form sends one. OAuth2 instead ties a
                // refresh token to the client it was issued to, and keeps the earlier scope when
                // none is asked for.
                Map<String, Object> grant = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (grant == null) {
                    answer(exchange, 400, Map.of("error", "invalid_grant"));
                    return;
                }
                username = (String) grant.get("username");
                break;
            default:
                answer(exchange, 400, Map.of("error", "unsupported_grant_type"));
                return;
        }
        Map<String, Object> issued = new LinkedHashMap<>();
        issued.put("client_id", client == null ? "" : client[0]);
        if (username != null) {
            issued.put("username", username);
        }
        if (form.containsKey("scope")) {
            issued.put("scope", form.get("scope"));
        }
        issued.put("exp", System.currentTimeMillis() / 1000 + expiresIn);
        String accessToken = newToken();
        String refreshToken = newToken();
        accessTokens.put(accessToken, issued);
        refreshTokens.put(refreshToken, issued);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", accessToken);
        body.put("token_type", "Bearer");
        body.put("expires_in", expiresIn);
        body.put("refresh_token", refreshToken);
        if (issued.containsKey("scope")) {
            body.put("scope", issued.get("scope"));
        }
        answer(exchange, 200, body);
    }

    /**
     * Any caller may introspect here with no sign-in. OAuth2 introspection requires the caller to
     * be authorized before it answers.
     */
    private void introspect(HttpExchange exchange, Map<String, String> form) throws IOException {
        Map<String, Object> issued = accessTokens.get(String.valueOf(form.get("token")));
        if (issued == null || (Long) issued.get("exp") <= System.currentTimeMillis() / 1000) {
            answer(exchange, 200, Map.of("active", false));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("active", true);
        body.putAll(issued);
        answer(exchange, 200, body);
    }

    /** [id, secret] from the Basic Authorization header or the form, or null. */
    private static String[] client(HttpExchange exchange, Map<String, String> form) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Basic ")) {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                    StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return colon < 0 ? new String[]{decoded, ""}
                    : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
        }
        if (form.containsKey("client_id")) {
            return new String[]{form.get("client_id"), String.valueOf(form.get("client_secret"))};
        }
        return null;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int status, Map<String, ?> body) throws IOException {
        byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(Map<String, ?> body) {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, ?> entry : body.entrySet()) {
            if (text.length() > 1) {
                text.append(',');
            }
            text.append('"').append(entry.getKey()).append("\":");
            Object value = entry.getValue();
            if (value instanceof String) {
                text.append('"').append(((String) value).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            } else {
                text.append(value);
            }
        }
        return text.append('}').toString();
    }
}
