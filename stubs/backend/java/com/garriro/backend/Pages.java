package com.garriro.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;

import static com.garriro.backend.Store.o;

/**
 * What is served as it is: uploaded files, pictures (a plain colour per name, for seed pictures and
 * covers; img/qrcode_<id>.png is a QR code of the promotion link, the share page), the web pages the
 * app opens (agreements, help, articles, share) and the district lists of the map web API
 * (/ws/district/v1/getchildren?key=...&id=...).
 */
final class Pages {

    static void register(Backend b, Store s) {
        b.on("uploads/", false, r -> {
            Req.Upload f = s.files.get(r.path.substring("uploads/".length()));
            if (f == null) {
                return Backend.Raw.text(404, "text/plain", "no such file");
            }
            String type = URLConnection.guessContentTypeFromName(f.name);
            return new Backend.Raw(200, type == null ? "application/octet-stream" : type, f.bytes);
        });
        b.on("img/", false, r -> {
            BitMatrix qr = r.path.startsWith("img/qrcode_")
                    ? new QRCodeWriter().encode(s.url("h5/page?name=share"), BarcodeFormat.QR_CODE, 256, 256) : null;
            int size = qr == null ? 64 : qr.getWidth();
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((r.path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int i = 0; i < size * size; i++) {
                img.setRGB(i % size, i / size, qr == null ? rgb : qr.get(i % size, i / size) ? 0 : 0xffffff);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return new Backend.Raw(200, "image/png", out.toByteArray());
        });
        b.on("h5/page", false, r -> {
            JSONObject p = s.pages.getJSONObject(r.s("name"));
            return p == null ? Backend.Raw.text(404, "text/html", html("", "页面不存在"))
                    : Backend.Raw.text(200, "text/html", html(p.getString("title"), p.getString("body")));
        });
        b.on("h5/article", false, r -> {
            JSONObject a = ContentApi.article(s, r.i("id"));
            StringBuilder body = new StringBuilder("<p>" + esc(Store.display(s.user(a.getIntValue("user_id")))) + " "
                    + a.getString("create_time") + "</p><p>" + esc(a.getString("content")) + "</p>");
            for (Object img : a.containsKey("imgs") ? a.getJSONArray("imgs") : new JSONArray()) {
                body.append("<img style=\"width:100%\" src=\"").append(s.url((String) img)).append("\"/>");
            }
            return Backend.Raw.text(200, "text/html", html(esc(a.getString("title")), body.toString()));
        });
        b.on("h5/help", false, r -> {
            StringBuilder body = new StringBuilder();
            for (JSONObject group : s.help) {
                body.append("<h2>").append(group.getString("cat_name")).append("</h2>");
                for (Object x : group.getJSONArray("list")) {
                    JSONObject item = (JSONObject) x;
                    if (r.i("id") == item.getIntValue("id")) {
                        return Backend.Raw.text(200, "text/html", html(item.getString("post_title"), item.getString("body")));
                    }
                    body.append("<p><a href=\"").append(s.url("h5/help?id=" + item.getIntValue("id"))).append("\">")
                            .append(item.getString("post_title")).append("</a></p>");
                }
            }
            return Backend.Raw.text(r.i("id") == 0 ? 200 : 404, "text/html", html("帮助中心", body.toString()));
        });
        b.on("ws/district/v1/getchildren", false, r -> {
            JSONObject reply;
            JSONArray children = r.s("id").isEmpty() ? s.regions : children(s.regions, r.s("id"));
            if (r.s("key").isEmpty()) {
                reply = o("status", 311, "message", "key格式错误");
            } else if (children == null) {
                reply = o("status", 363, "message", "id不存在");
            } else {
                JSONArray level = new JSONArray();
                for (Object x : children) {
                    JSONObject c = (JSONObject) x;
                    level.add(o("id", c.getString("id"), "name", c.getString("name"), "fullname", c.getString("fullname")));
                }
                JSONArray result = new JSONArray();
                result.add(level);
                reply = o("status", 0, "message", "query ok", "result", result);
            }
            return Backend.Raw.text(200, "application/json", reply.toJSONString());
        });
    }

    /** The children of the region with this id (empty for the lowest level), or null when no region has it. */
    private static JSONArray children(JSONArray regions, String id) {
        for (Object x : regions) {
            JSONObject c = (JSONObject) x;
            JSONArray kids = c.containsKey("children") ? c.getJSONArray("children") : new JSONArray();
            JSONArray found = id.equals(c.getString("id")) ? kids : children(kids, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
