// Stand-in for the remote API server (https://api.example/) and the OSS media bucket (https://media-bucket.example/).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;
import javax.imageio.ImageIO;

/**
 * Answers the app's endpoints (see com.melvozo.tool.common.VUrl) on 127.0.0.1, each reply computed
 * from the request. Every /api/ call but the key fetch needs the key in the "appkey" header.
 * Uploaded objects and the images it makes are served without a key.
 */
public class StubServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String HOST = "127.0.0.1";
    private static final String API = "/api/v1/";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String key = UUID.randomUUID().toString().replace("-", "");
    /** Uploads (by object key) and made images (files/N.png), served by GET. */
    private final Map<String, byte[]> store = new ConcurrentHashMap<>();
    /** Video result id to the stored upload that stands for the video. */
    private final Map<String, String> videos = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getKey() {
        return key;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stub server at http://" + HOST + ":" + s.getPort() + " (run the app with -Dapp.server=http://"
                + HOST + ":" + s.getPort() + ")");
        System.out.println("key: " + s.getKey());
    }

    private String base() {
        return "http://" + HOST + ":" + getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()), query(ex.getRequestURI().getRawQuery()), body);
            } else if ("PUT".equals(ex.getRequestMethod())) {
                putObject(ex, path, body);
            } else {
                String name = find(path);
                if (name == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, typeOf(name), store.get(name));
                }
            }
        } catch (Exception e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String op, Map<String, String> q, byte[] body) throws IOException {
        if (op.equals("getVariable")) {
            json(ex, "pkzn_api_key".equals(q.get("q")) ? "{\"code\":200,\"data\":{\"val\":" + quote(key) + "}}"
                    : "{\"code\":1,\"msg\":\"unknown variable\"}");
            return;
        }
        if (!key.equals(ex.getRequestHeaders().getFirst("appkey"))) {
            send(ex, 401, "text/plain", "missing or wrong appkey header".getBytes(StandardCharsets.UTF_8));
            return;
        }
        switch (op) {
            case "image/beautify": // lighten 25% towards white
                png(ex, map(image(filePart(ex, body)), c -> c + (255 - c) / 4));
                break;
            case "image/anime": // four levels per channel
                png(ex, map(image(filePart(ex, body)), c -> c / 64 * 64 + 32));
                break;
            case "image/face":
                png(ex, smooth(image(filePart(ex, body))));
                break;
            case "image/cutout":
                png(ex, cutout(image(filePart(ex, body))));
                break;
            case "image/cartoon": // three levels, then a tint chosen by the style key
                png(ex, tint(map(image(filePart(ex, body)), c -> Math.min(255, c / 86 * 127)),
                        new Color(String.valueOf(q.get("style")).hashCode() & 0xFFFFFF)));
                break;
            case "image/colorize":
                json(ex, "{\"code\":0,\"data\":{\"imageBase64\":" + quote(Base64.getEncoder().encodeToString(
                        encode(colorize(image(filePart(ex, body)))))) + "}}");
                break;
            case "image/style": {
                Map<?, ?> p = (Map<?, ?>) Json.parse(body);
                BufferedImage content = image(decode(p.get("contentBase64")));
                json(ex, "{\"code\":0,\"data\":" + quote(save(tint(content, mean(image(decode(p.get("styleBase64"))))))) + "}");
                break;
            }
            case "image/repair": {
                Map<?, ?> p = (Map<?, ?>) Json.parse(body);
                BufferedImage img = image(decode(p.get("base64")));
                for (Object r : (List<?>) p.get("rectangles")) {
                    Map<?, ?> m = (Map<?, ?>) r;
                    repair(img, num(m, "x"), num(m, "y"), num(m, "width"), num(m, "height"));
                }
                json(ex, "{\"code\":0,\"data\":{\"imageUrl\":" + quote(save(img)) + "}}");
                break;
            }
            case "video/submit": {
                String url = q.get("url");
                String name = url == null || q.get("templateId") == null ? null : find(URI.create(url).getPath());
                if (name == null) {
                    json(ex, "{\"code\":1,\"msg\":\"no such upload or template\"}");
                } else {
                    String id = "video" + counter.incrementAndGet();
                    videos.put(id, name);
                    json(ex, "{\"code\":0,\"data\":" + quote(id + ".mp4") + "}");
                }
                break;
            }
            case "video/query": {
                String name = videos.get(String.valueOf(q.get("id")));
                json(ex, name == null ? "{\"code\":0,\"data\":{\"status\":0}}"
                        : "{\"code\":0,\"data\":{\"status\":1,\"resultUrl\":" + quote(base() + name) + "}}");
                break;
            }
            case "idphoto/make":
                idPhoto(ex, (Map<?, ?>) Json.parse(body));
                break;
            default:
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** OSS PutObject, path-style (/bucket/key) or on the bucket's own host (/key). */
    private void putObject(HttpExchange ex, String path, byte[] body) throws Exception {
        String name = path.substring(1);
        if (name.indexOf('/') > 0) {
            name = name.substring(name.indexOf('/') + 1);
        }
        store.put(name, body);
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
            etag.append(String.format("%02X", b));
        }
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        send(ex, 200, "text/plain", new byte[0]);
    }

    /** The stored name for a path: the whole path, or the path without its first segment (the bucket). */
    private String find(String path) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        if (store.containsKey(name)) {
            return name;
        }
        int slash = name.indexOf('/');
        return slash > 0 && store.containsKey(name.substring(slash + 1)) ? name.substring(slash + 1) : null;
    }

    private void idPhoto(HttpExchange ex, Map<?, ?> p) throws IOException {
        BufferedImage cut;
        try {
            // The photo's background (its corner colour) gives way to bgColor.
            cut = cutout(image(decode(p.get("base64"))));
        } catch (IllegalArgumentException e) {
            json(ex, "{\"code\":1,\"msg\":\"no photo in the request\"}");
            return;
        }
        double dpi = num(p, "dpi");
        int w = px(num(p, "mmWidth"), dpi);
        int h = px(num(p, "mmHeight"), dpi);
        BufferedImage id = sheet(w, h, p.get("bgColor"));
        double scale = Math.min((double) w / cut.getWidth(), (double) h / cut.getHeight());
        int sw = (int) Math.round(cut.getWidth() * scale);
        int sh = (int) Math.round(cut.getHeight() * scale);
        Graphics2D g = id.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(cut, (w - sw) / 2, (h - sh) / 2, sw, sh, null);
        // A dress: shoulders over the lower third, in the dress type's colour.
        Integer dress = DRESSES.get(String.valueOf(p.get("dress")));
        if (dress != null) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(dress));
            g.fillOval(-w / 10, h * 2 / 3, w + w / 5, h * 2 / 3);
        }
        g.dispose();
        // As many copies as fit on the print sheet, 2 mm apart, the grid centred.
        int pw = px(num(p, "printMmWidth"), dpi);
        int ph = px(num(p, "printMmHeight"), dpi);
        int gap = px(2, dpi);
        int cols = Math.max(0, (pw - gap) / (w + gap));
        int rows = Math.max(0, (ph - gap) / (h + gap));
        BufferedImage print = sheet(pw, ph, p.get("printBgColor"));
        g = print.createGraphics();
        int x0 = (pw - cols * (w + gap) + gap) / 2;
        int y0 = (ph - rows * (h + gap) + gap) / 2;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                g.drawImage(id, x0 + c * (w + gap), y0 + r * (h + gap), null);
            }
        }
        g.dispose();
        json(ex, "{\"code\":0,\"data\":{\"idPhotoImage\":" + quote(save(id)) + ",\"printLayoutImage\":"
                + quote(save(print)) + "}}");
    }

    /** The dress types and their colours: the suits dark, the shirts light. */
    private static final Map<String, Integer> DRESSES = new HashMap<>();

    static {
        DRESSES.put("man_suit", 0x1F2A44);
        DRESSES.put("woman_suit", 0x4A2030);
        DRESSES.put("man_shirt", 0xD6E4F2);
        DRESSES.put("woman_shirt", 0xF4D8E0);
    }

    private static int px(double mm, double dpi) {
        return (int) Math.round(mm * dpi / 25.4);
    }

    private static BufferedImage sheet(int w, int h, Object hex) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(String.valueOf(hex).replace("#", ""), 16)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    // ---- pixel work; every image is TYPE_INT_ARGB ----

    private static BufferedImage image(byte[] bytes) throws IOException {
        BufferedImage src = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (src == null) {
            throw new IllegalArgumentException("no readable image in the request");
        }
        BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return img;
    }

    /** Replaces each pixel (ARGB) by op's value for it. */
    private static BufferedImage eachPixel(BufferedImage img, IntUnaryOperator op) {
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, op.applyAsInt(img.getRGB(x, y)));
            }
        }
        return img;
    }

    /** Applies op to each colour channel, keeping alpha. */
    private static BufferedImage map(BufferedImage img, IntUnaryOperator op) {
        return eachPixel(img, p -> (p & 0xFF000000) | op.applyAsInt(p >> 16 & 255) << 16
                | op.applyAsInt(p >> 8 & 255) << 8 | op.applyAsInt(p & 255));
    }

    /** 3x3 mean. */
    private static BufferedImage smooth(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, y - 1); j <= Math.min(h - 1, y + 1); j++) {
                    for (int i = Math.max(0, x - 1); i <= Math.min(w - 1, x + 1); i++) {
                        int p = img.getRGB(i, j);
                        r += p >> 16 & 255;
                        g += p >> 8 & 255;
                        b += p & 255;
                        n++;
                    }
                }
                out.setRGB(x, y, (img.getRGB(x, y) & 0xFF000000) | r / n << 16 | g / n << 8 | b / n);
            }
        }
        return out;
    }

    /** Pixels near the top-left corner's colour become transparent. */
    private static BufferedImage cutout(BufferedImage img) {
        int corner = img.getRGB(0, 0);
        return eachPixel(img, p -> {
            int d = Math.abs((p >> 16 & 255) - (corner >> 16 & 255)) + Math.abs((p >> 8 & 255) - (corner >> 8 & 255))
                    + Math.abs((p & 255) - (corner & 255));
            return d < 90 ? p & 0x00FFFFFF : p;
        });
    }

    /** Grey level mapped to a warm colour. */
    private static BufferedImage colorize(BufferedImage img) {
        return eachPixel(img, p -> {
            int l = ((p >> 16 & 255) * 30 + (p >> 8 & 255) * 59 + (p & 255) * 11) / 100;
            return (p & 0xFF000000) | Math.min(255, l * 11 / 10 + 20) << 16 | l << 8 | l * 8 / 10;
        });
    }

    /** Each pixel halfway to the colour. */
    private static BufferedImage tint(BufferedImage img, Color c) {
        return eachPixel(img, p -> (p & 0xFF000000) | ((p >> 16 & 255) + c.getRed()) / 2 << 16
                | ((p >> 8 & 255) + c.getGreen()) / 2 << 8 | ((p & 255) + c.getBlue()) / 2);
    }

    private static Color mean(BufferedImage img) {
        long r = 0, g = 0, b = 0;
        long n = (long) img.getWidth() * img.getHeight();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                r += p >> 16 & 255;
                g += p >> 8 & 255;
                b += p & 255;
            }
        }
        return new Color((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Fills the rectangle (clipped to the image) from its edges: the mean of the row and column blends. */
    private static void repair(BufferedImage img, double rx, double ry, double rw, double rh) {
        int w = img.getWidth();
        int h = img.getHeight();
        int x0 = clamp((int) rx, 0, w - 1), y0 = clamp((int) ry, 0, h - 1);
        int x1 = clamp((int) (rx + rw), x0 + 1, w), y1 = clamp((int) (ry + rh), y0 + 1, h);
        int[] src = img.getRGB(0, 0, w, h, null, 0, w);
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                float fx = (x - x0 + 1f) / (x1 - x0 + 1f);
                float fy = (y - y0 + 1f) / (y1 - y0 + 1f);
                int left = src[y * w + Math.max(x0 - 1, 0)], right = src[y * w + Math.min(x1, w - 1)];
                int top = src[Math.max(y0 - 1, 0) * w + x], bottom = src[Math.min(y1, h - 1) * w + x];
                int p = 0xFF000000;
                for (int s = 0; s <= 16; s += 8) {
                    float a = ((left >> s & 255) * (1 - fx) + (right >> s & 255) * fx
                            + (top >> s & 255) * (1 - fy) + (bottom >> s & 255) * fy) / 2;
                    p |= Math.round(a) << s;
                }
                img.setRGB(x, y, p);
            }
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    // ---- request and reply helpers ----

    private static byte[] encode(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Keeps a made PNG and gives its URL on this server. */
    private String save(BufferedImage img) throws IOException {
        String name = "files/" + counter.incrementAndGet() + ".png";
        store.put(name, encode(img));
        return base() + name;
    }

    private static void png(HttpExchange ex, BufferedImage img) throws IOException {
        send(ex, 200, "image/png", encode(img));
    }

    private static void json(HttpExchange ex, String text) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static double num(Map<?, ?> m, String name) {
        return Double.parseDouble(String.valueOf(m.get(name)));
    }

    private static byte[] decode(Object base64) {
        return base64 == null ? null : Base64.getMimeDecoder().decode(String.valueOf(base64));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    /** The content of the multipart part named "file". */
    private static byte[] filePart(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] next = ("\r\n--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = 0;
        while (true) {
            int headEnd = indexOf(body, blank, pos);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) {
                return null;
            }
            if (new String(body, pos, headEnd - pos, StandardCharsets.ISO_8859_1).contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headEnd + 4, end);
            }
            pos = end + next.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
