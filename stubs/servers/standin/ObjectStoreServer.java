// Stands in for the Huawei OBS object store, which can't be had here; written for this project
// from the requests ObsFileManager's real OBS client (esdk-obs-android) sends. Compiled for the
// tests and the start only, not into the app.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The client talks path style to an IP endpoint (/bucket/key, key URL-encoded): PUT object, POST
 * ?uploads, PUT ?uploadId=&partNumber=, POST ?uploadId= with the part list, and getObjectUrl() is
 * endpoint/bucket/key, which GET serves back. Objects live in memory; signatures are not checked.
 */
public class ObjectStoreServer {

    private static final Pattern PART_NUMBER = Pattern.compile("<PartNumber>(\\d+)</PartNumber>");

    static class Obj {
        byte[] data;
        String type;
    }

    static class Upload {
        String path;
        String type;
        Map<Integer, byte[]> parts = new ConcurrentHashMap<>();
    }

    private final HttpServer server;
    /**
     * Objects and uploads live only in these maps, so everything stored is lost when the process
     * ends, unlike the real OBS service, which keeps them.
     */
    private final Map<String, Obj> objects = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private int nextUploadId = 1;

    private ObjectStoreServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
    }

    public static ObjectStoreServer start() {
        try {
            ObjectStoreServer s = new ObjectStoreServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The value for ObsClient's endpoint (the "eldatia.obs.endpoint" setting). */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored bytes of bucket/key, or null. */
    public byte[] object(String bucket, String key) {
        Obj o = objects.get(bucket + "/" + key);
        return o == null ? null : o.data;
    }

    /** Stores a plain picture (a small PNG of one solid colour) under bucket/key; returns its address. */
    public String image(String bucket, String key) {
        BufferedImage picture = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                picture.setRGB(x, y, 0xE3EEF8);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Obj o = new Obj();
        o.data = png.toByteArray();
        o.type = "image/png";
        objects.put(bucket + "/" + key, o);
        return endpoint() + "/" + bucket + "/" + key;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        // "bucket/key": requests send a space as %20, getObjectUrl() as "+", and "+" as %2B
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), "UTF-8");
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                query.put(i < 0 ? p : p.substring(0, i), i < 0 ? "" : p.substring(i + 1));
            }
        }
        String uploadId = query.get("uploadId");
        Upload upload = uploadId == null ? null : uploads.get(uploadId);
        if (uploadId != null && upload == null) {
            xml(ex, 404, "<Error><Code>NoSuchUpload</Code><Message>The specified upload does not exist.</Message></Error>");
        } else if (method.equals("GET")) {
            // GET ignores the query and any Range header and returns the whole object, whereas the
            // real service serves ranged reads.
            Obj o = objects.get(path);
            if (o == null) {
                xml(ex, 404, "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
                return;
            }
            if (o.type != null) ex.getResponseHeaders().set("Content-Type", o.type);
            ex.sendResponseHeaders(200, o.data.length == 0 ? -1 : o.data.length);
            ex.getResponseBody().write(o.data);
        } else if (method.equals("PUT") && upload != null) {
            // uploadPart
            byte[] data = read(ex.getRequestBody());
            upload.parts.put(Integer.valueOf(query.get("partNumber")), data);
            ex.getResponseHeaders().set("ETag", etag(data));
            ex.sendResponseHeaders(200, -1);
        } else if (method.equals("PUT")) {
            // putObject
            Obj o = new Obj();
            o.data = read(ex.getRequestBody());
            o.type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(path, o);
            ex.getResponseHeaders().set("ETag", etag(o.data));
            ex.sendResponseHeaders(200, -1);
        } else if (method.equals("POST") && query.containsKey("uploads")) {
            // initiateMultipartUpload
            Upload u = new Upload();
            u.path = path;
            u.type = ex.getRequestHeaders().getFirst("Content-Type");
            String id;
            synchronized (this) {
                id = "upload" + nextUploadId++;
            }
            uploads.put(id, u);
            int slash = path.indexOf('/');
            xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + path.substring(0, slash) + "</Bucket><Key>"
                    + esc(path.substring(slash + 1)) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        } else if (method.equals("POST") && upload != null) {
            // completeMultipartUpload: the parts the body lists, in part-number order
            Matcher m = PART_NUMBER.matcher(new String(read(ex.getRequestBody()), "UTF-8"));
            TreeMap<Integer, byte[]> listed = new TreeMap<>();
            while (m.find()) {
                Integer n = Integer.valueOf(m.group(1));
                if (!upload.parts.containsKey(n)) {
                    xml(ex, 400, "<Error><Code>InvalidPart</Code><Message>One or more of the specified parts could not be found.</Message></Error>");
                    return;
                }
                listed.put(n, upload.parts.get(n));
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] b : listed.values()) all.write(b);
            Obj o = new Obj();
            o.data = all.toByteArray();
            o.type = upload.type;
            objects.put(upload.path, o);
            uploads.remove(uploadId);
            int slash = upload.path.indexOf('/');
            xml(ex, 200, "<CompleteMultipartUploadResult><Location>" + endpoint() + "/" + esc(upload.path) + "</Location><Bucket>"
                    + upload.path.substring(0, slash) + "</Bucket><Key>" + esc(upload.path.substring(slash + 1))
                    + "</Key><ETag>" + etag(o.data) + "</ETag></CompleteMultipartUploadResult>");
        } else {
            // DELETE, HEAD and any other method get 405 here, though the real service serves
            // DELETE and HEAD on objects.
            ex.sendResponseHeaders(405, -1);
        }
    }

    private static void xml(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String etag(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
