/*
 * Stand-in for the app's HTTP API (stubs/): a JDK HttpServer on 127.0.0.1 with an in-memory store
 * seeded from backend/seed.json (what an operator would enter: categories, banners, help pages,
 * banks, the entrusted-matter list, lawyers, a client, articles, videos) and backend/regions.json
 * (the district lists a map web API serves). Every endpoint computes its reply from the store and
 * saves what it is sent. Replies are {"code":1,"msg":"ok","data":...}; a refusal is {"code":0,
 * "msg":...} with the message the app shows. SMS codes go to the log and to lastCode().
 *
 * reset() brings the store back to the seed (tests call it before each test class).
 *
 * Adding an area: write a class with a static register(Backend, Store) that calls
 * on(path, needsLogin, handler) for each of its paths, and call it from reset() below.
 */
package com.garriro.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Backend {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply sent as it is, not wrapped in the {code, msg, data} envelope. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Raw text(int status, String type, String text) {
            return new Raw(status, type + ";charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> login = new HashMap<>();
    private final HttpServer server;
    private Store store;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        reset();
        server.createContext("/", this::serve);
    }

    /** Back to the seed: everything saved since is dropped (tokens too). */
    public synchronized void reset() {
        Store fresh = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AccountApi.register(this, fresh);
        ContentApi.register(this, fresh);
        OrderApi.register(this, fresh);
        MeApi.register(this, fresh);
        Pages.register(this, fresh);
        store = fresh;
    }

    /** Starts a server on the port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to the phone for the type (1 register, 3 reset, 4 bind), or null. */
    public String lastCode(String phone, int type) {
        return store.sent.get(phone + "/" + type);
    }

    /** The user with this phone as users/user_info describes them, or null. */
    public JSONObject user(String phone) {
        synchronized (store) {
            JSONObject u = store.userByPhone(phone);
            return u == null ? null : MeApi.info(store, u);
        }
    }

    void on(String path, boolean needsLogin, Handler h) {
        routes.put(path, h);
        login.put(path, needsLogin);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String key = routes.containsKey(path) ? path : path.substring(0, path.indexOf('/') + 1);
        Object out;
        try {
            Req r = new Req(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            Handler h = routes.get(key);
            if (h == null) {
                out = Raw.text(404, "text/plain", "not found: " + path);
            } else {
                synchronized (store) {
                    Integer id = store.tokens.get(r.token);
                    r.user = id == null ? null : store.user(id);
                    Store.need(r.user != null || !login.get(key), "请先登录");
                    Object data = h.handle(r);
                    out = data instanceof Raw ? data : Store.o("code", 1, "msg", "ok", "data", data);
                }
            }
        } catch (Store.Fail f) {
            out = Store.o("code", 0, "msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = Raw.text(500, "text/plain", String.valueOf(e));
        }
        Raw raw = out instanceof Raw ? (Raw) out : Raw.text(200, "application/json",
                JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }
}
