package swapserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the swap server behind the app's API (app.network.Api): a plain HTTP server on 127.0.0.1.
 * POST upload (multipart part "file") stores the image and answers its URL; POST swap and swap/fallback
 * ({swap_url, target_url}) fetch both images, scale the face into the centre of the target and answer the
 * result's id; POST swap/result ({swap_id}) answers the result's URL; POST crop ({target_url, image_url})
 * answers the URL of the target's centre region with the face in it. Files are served under /files/.
 * Answers are BaseResponse JSON: {"meta":{"code":..,"message":..},"data":{..}}.
 */
public final class SwapServer {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    // The app's assets folder (system property swap.assets.dir), relative to the project's root by default.
    private static final String ASSETS_DIR = System.getProperty("swap.assets.dir", "src/main/assets");

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> results = new ConcurrentHashMap<>();

    private SwapServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // A swap fetches its images from this server too, so requests are served on several threads.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts a server on the given port (0: any free port). */
    public static SwapServer start(int port) throws IOException {
        return new SwapServer(port);
    }

    /** The base URL of the API, to be given to the app as its API address. */
    public String apiBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SwapServer swapServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(swapServer.apiBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, "image/jpeg", files.get(path.substring(7)));
            } else if (path.equals("/api/v1/upload")) {
                byte[] image = filePart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                answer(exchange, 200, "OK", "file_url", store(image));
            } else if (path.equals("/api/v1/swap") || path.equals("/api/v1/swap/fallback")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                BufferedImage result = compose(read(request, "target_url"), read(request, "swap_url"), false);
                String id = UUID.randomUUID().toString();
                results.put(id, store(jpeg(result)));
                answer(exchange, 200, "OK", "result", id);
            } else if (path.equals("/api/v1/swap/result")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String url = results.get(request.get("swap_id").getAsString());
                if (url == null) {
                    answer(exchange, 404, "Swap not found", null, null);
                } else {
                    answer(exchange, 200, "OK", "result_url", url);
                }
            } else if (path.equals("/api/v1/crop")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                BufferedImage result = compose(read(request, "target_url"), read(request, "image_url"), true);
                answer(exchange, 200, "OK", "result_url", store(jpeg(result)));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            answer(exchange, 400, String.valueOf(e.getMessage()), null, null);
        }
    }

    private String store(byte[] image) {
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, image);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    /** Reads the image behind the URL in the given field of the request. */
    private static BufferedImage read(JsonObject request, String field) throws IOException {
        if (!request.has(field) || request.get(field).isJsonNull()) {
            throw new IOException(field + " is missing");
        }
        String url = request.get(field).getAsString();
        // The app's bundled templates and demo faces name the files it ships (file:///android_asset/...), which a
        // real server hosts as well: this one reads them from the app's assets folder.
        if (url.startsWith(ASSET_PREFIX)) {
            url = new File(ASSETS_DIR, url.substring(ASSET_PREFIX.length())).toURI().toString();
        }
        BufferedImage image;
        try (InputStream in = new URL(url).openStream()) {
            image = ImageIO.read(in);
        }
        if (image == null) {
            throw new IOException(field + " is no image");
        }
        return image;
    }

    /**
     * Draws the face, scaled to half the target's shorter side, into the target's centre; with crop, answers
     * only that centre region.
     */
    private static BufferedImage compose(BufferedImage target, BufferedImage face, boolean crop) {
        int side = Math.max(1, Math.min(target.getWidth(), target.getHeight()) / 2);
        double scale = Math.min((double) side / face.getWidth(), (double) side / face.getHeight());
        int width = Math.max(1, (int) (face.getWidth() * scale));
        int height = Math.max(1, (int) (face.getHeight() * scale));
        int left = (target.getWidth() - width) / 2;
        int top = (target.getHeight() - height) / 2;
        BufferedImage result = new BufferedImage(target.getWidth(), target.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = result.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(target, 0, 0, null);
        graphics.drawImage(face, left, top, width, height, null);
        graphics.dispose();
        return crop ? result.getSubimage(left, top, width, height) : result;
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(image, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(String contentType, byte[] body) throws IOException {
        if (contentType == null || !contentType.contains("boundary=")) {
            throw new IOException("multipart body expected");
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                byte[] image = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, image, 0, image.length);
                if (ImageIO.read(new ByteArrayInputStream(image)) == null) {
                    throw new IOException("file is no image");
                }
                return image;
            }
            start = next;
        }
        throw new IOException("part \"file\" is missing");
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

    private static void answer(HttpExchange exchange, int code, String message, String field, String value)
            throws IOException {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        JsonObject response = new JsonObject();
        response.add("meta", meta);
        if (field != null) {
            JsonObject data = new JsonObject();
            data.addProperty(field, value);
            response.add("data", data);
        }
        send(exchange, 200, "application/json", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
