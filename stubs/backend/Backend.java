package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for the app's backend servers (the new API at ApiContant.IP, the old jeecg
 * interface at IP_OLD, and the web pages), written for tests and local runs.
 *
 * <p>It speaks HTTP/1.1 itself, one request per connection, instead of using
 * com.sun.net.httpserver: the old jeecg calls carry raw JSON ({, }) in the query string, and that
 * server answers such request lines with 400 before any handler runs.
 */
public class Backend {
    static final String DEFAULT_DIR = "stubs/backend";
    private final Api api;
    private final ServerSocket server;
    private final ExecutorService executor;

    private Backend(String dir, int port) throws IOException, GeneralSecurityException {
        Path base = Paths.get(dir);
        Data data = new Data(base.resolve("data.json"));
        Rsa rsa = new Rsa(base.resolve("server_private_key.pem"), base.resolve("server_public_key.pem"));
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        api = new Api(data, rsa, url());
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(6, r -> {
            Thread t = new Thread(r, "backend-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        Thread acceptor = new Thread(this::acceptLoop, "backend-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static Backend start(int port) {
        return start(port, DEFAULT_DIR);
    }

    public static Backend start(int port, String dir) {
        try {
            return new Backend(dir, port);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend did not start: " + e, e);
        }
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    /** The last verify code issued for the phone, or null. */
    public String verifyCode(String phone) {
        return api.verifyCode(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port, args.length > 1 ? args[1] : DEFAULT_DIR);
        System.out.println(backend.url());
        new CountDownLatch(1).await();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Request req = Request.read(in, out);
            if (req == null) {
                return;
            }
            Response resp;
            try {
                resp = api.handle(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = Response.json(500, "{\"respCode\":500,\"respMsg\":\"服务器内部错误\",\"data\":[]}");
            }
            resp.write(out, "HEAD".equals(req.method));
        } catch (SocketException ignored) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static final class Request {
        String method;
        String path;
        String query;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            String v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        static Request read(InputStream in, OutputStream out) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            String[] parts = line.split(" ");
            if (parts.length < 2) {
                return null;
            }
            Request r = new Request();
            r.method = parts[0].toUpperCase(Locale.ROOT);
            String target = parts[1];
            int scheme = target.indexOf("://");
            if (scheme >= 0) {
                int slash = target.indexOf('/', scheme + 3);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            r.query = q < 0 ? "" : target.substring(q + 1);
            String h;
            while ((h = readLine(in)) != null && !h.isEmpty()) {
                int c = h.indexOf(':');
                if (c > 0) {
                    r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
            }
            if ("100-continue".equalsIgnoreCase(r.header("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            if ("chunked".equalsIgnoreCase(r.header("transfer-encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                while (true) {
                    String size = readLine(in);
                    if (size == null) {
                        break;
                    }
                    int semi = size.indexOf(';');
                    int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                    if (n == 0) {
                        while ((h = readLine(in)) != null && !h.isEmpty()) {
                            // trailers
                        }
                        break;
                    }
                    body.write(readFully(in, n));
                    readLine(in);
                }
                r.body = body.toByteArray();
            } else if (!r.header("content-length").isEmpty()) {
                r.body = readFully(in, Integer.parseInt(r.header("content-length")));
            }
            return r;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                if (b == '\n') {
                    break;
                }
                if (line.size() > 65536) {
                    throw new IOException("header line too long");
                }
                line.write(b);
            }
            if (b == -1 && line.size() == 0) {
                return null;
            }
            String s = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
            return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
        }

        private static byte[] readFully(InputStream in, int n) throws IOException {
            byte[] buf = new byte[n];
            int off = 0;
            while (off < n) {
                int k = in.read(buf, off, n - off);
                if (k < 0) {
                    throw new IOException("body ended early");
                }
                off += k;
            }
            return buf;
        }
    }

    static final class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Response json(int status, String json) {
            return new Response(status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response html(int status, String html) {
            return new Response(status, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }

        void write(OutputStream out, boolean head) throws IOException {
            String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : status == 405 ? "Method Not Allowed"
                    : status == 400 ? "Bad Request" : "Internal Server Error";
            String headers = "HTTP/1.1 " + status + " " + reason + "\r\n"
                    + "Content-Type: " + type + "\r\n"
                    + "Content-Length: " + body.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
            if (!head) {
                out.write(body);
            }
            out.flush();
        }
    }
}
