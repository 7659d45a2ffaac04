// Stand-in for the recharge portal server, which can't be had: a small working replacement on the JDK's
// com.sun.net.httpserver. It listens on 127.0.0.1 only and takes the app's HTTPS requests as a proxy (point
// https.proxyHost/https.proxyPort at it): each CONNECT tunnel goes to its TLS server, whose key and certificate for
// topup-portal.example and portal.example keytool makes once in target/portal-keys.p12 (clients trust that file).
// Members are seeded from stubs/members.csv; members and transactions are kept in memory. /Atompay/sample1.php is
// a payment gateway: unpaid unless setPaid(true).
// Start: java stubs/Portal.java <port>   (from the project's root)

package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Portal {

    static class Member {
        String mobile, pass, memtype, email, refmobile;
        long stock, minbal;
    }

    static class Txn {
        String mobile, kind, number, opttype;
        long amount, balance;
    }

    static final List<String> PREPAID = Arrays.asList("AC", "A", "B", "BR", "T", "TS", "I", "M", "RG", "V",
            "U", "US", "JIO", "MT", "LM", "VC", "VG", "ST");
    static final List<String> POSTPAID = Arrays.asList("PA", "PI", "PV", "PR", "PB", "PT", "PC", "PM");
    static final List<String> DTH = Arrays.asList("AD", "DD", "RD", "SD", "TD", "VD");

    /** The TLS server's key store; clients take it as their trust store. */
    public static final Path KEYS = Paths.get("target", "portal-keys.p12").toAbsolutePath();
    public static final String KEYS_PASS = "stand-in";

    final Map<String, Member> members = new LinkedHashMap<>();
    final List<Txn> txns = new ArrayList<>();
    final HttpsServer server;
    final ServerSocket proxy;
    private boolean paid;

    public Portal(int port) throws Exception {
        for (String line : Files.readAllLines(Paths.get("stubs", "members.csv"))) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",", -1);
            addMember(f[0], f[1], f[2], f[3], f[4], Long.parseLong(f[5]), Long.parseLong(f[6]));
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    public static void main(String[] args) throws Exception {
        Portal portal = new Portal(Integer.parseInt(args[0]));
        System.out.println("stand-in portal on 127.0.0.1:" + portal.port());
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
    }

    private static synchronized SSLContext tls() throws Exception {
        if (!Files.exists(KEYS)) {
            Files.createDirectories(KEYS.getParent());
            int rc = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", KEYS.toString(), "-storepass", KEYS_PASS, "-alias", "portal",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=topup-portal.example",
                    "-ext", "SAN=dns:topup-portal.example,dns:portal.example").inheritIO().start().waitFor();
            if (rc != 0) throw new IOException("keytool failed: " + rc);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYS)) {
            keys.load(in, KEYS_PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEYS_PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            }
        } catch (IOException closed) {
            // stop() closed the proxy
        }
    }

    /** Answers the client's CONNECT, then pipes the tunnel both ways to the TLS server. */
    private void tunnel(Socket client) {
        try (client; Socket back = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int c = in.read();
                if (c < 0) return;
                head.append((char) c);
            }
            if (!head.toString().startsWith("CONNECT ")) return;
            client.getOutputStream()
                    .write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    in.transferTo(back.getOutputStream());
                    back.shutdownOutput();
                } catch (IOException closed) {
                    // either side closed the tunnel
                }
            });
            back.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException closed) {
            // either side closed the tunnel
        }
    }

    /** The payment gateway's answer; only a test's own call sets it paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    private void addMember(String mobile, String pass, String memtype, String email, String refmobile,
                           long stock, long minbal) {
        Member m = new Member();
        m.mobile = mobile; m.pass = pass; m.memtype = memtype; m.email = email; m.refmobile = refmobile;
        m.stock = stock; m.minbal = minbal;
        members.put(mobile, m);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        String body;
        String type = "application/json";
        switch (path) {
            case "/app/login.php": body = login(q); break;
            case "/app/register.php": body = register(q); break;
            case "/app/prepaid.php": body = recharge(q, "Prepaid", PREPAID); break;
            case "/app/postpaid.php": body = recharge(q, "Postpaid", POSTPAID); break;
            case "/app/dth.php": body = recharge(q, "DTH", DTH); break;
            case "/Atompay/sample1.php": body = payment(q); break;
            default:
                body = page(path, members.get(q.get("mymobile")));
                type = "text/html";
        }
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String login(Map<String, String> q) {
        Member m = members.get(q.get("mobile"));
        if (m == null || !m.pass.equals(q.get("password"))) return json("query_result", "FAILURE");
        return json("query_result", "SUCCESS", "memtype", m.memtype, "email", m.email, "refmobile", m.refmobile,
                "mystock", String.valueOf(m.stock), "minbal", String.valueOf(m.minbal));
    }

    private String register(Map<String, String> q) {
        String mobile = q.get("mobile");
        if (mobile == null || members.containsKey(mobile) || !members.containsKey(q.get("refmobile")))
            return json("query_result", "FAILURE");
        addMember(mobile, q.get("pass"), q.get("memtype"), q.get("email"), q.get("refmobile"), 0, 0);
        return json("query_result", "SUCCESS");
    }

    private String recharge(Map<String, String> q, String kind, List<String> codes) {
        Member m = members.get(q.get("mymobile"));
        String number = q.get("mob");
        long amt = amount(q.get("amt"));
        if (m == null || number == null || !number.matches("\\d{10}") || amt <= 0)
            return json("query_result", "FAILURE");
        if (!codes.contains(q.get("opttype"))) return json("query_result", "RECHARGE");
        if (m.stock - amt < m.minbal) return json("query_result", "BALANCE");
        record(m, kind, number, q.get("opttype"), -amt);
        return json("query_result", "SUCCESS", "mystock", String.valueOf(m.stock), "refers", m.refmobile);
    }

    private String payment(Map<String, String> q) {
        Member m = members.get(q.get("mymobile"));
        long amt = amount(q.get("amt"));
        if (!paid || m == null || amt <= 0) return json("query_result", "FAILURE");
        record(m, "Payment", "", "", amt);
        return json("query_result", "SUCCESS", "email", m.email, "memtype", m.memtype, "refmobile", m.refmobile);
    }

    private void record(Member m, String kind, String number, String opttype, long amount) {
        m.stock += amount;
        Txn t = new Txn();
        t.mobile = m.mobile; t.kind = kind; t.number = number; t.opttype = opttype;
        t.amount = amount; t.balance = m.stock;
        txns.add(t);
    }

    private static long amount(String amt) {
        return amt != null && amt.matches("\\d{1,9}") ? Long.parseLong(amt) : -1;
    }

    private String page(String path, Member me) {
        if (me == null) return null;
        StringBuilder rows = new StringBuilder();
        String title;
        switch (path) {
            case "/app/accountrpt.php":
                title = "Down Line";
                row(rows, "Mobile", "Type", "Email", "Stock");
                for (Member m : members.values())
                    if (me.mobile.equals(m.refmobile)) row(rows, m.mobile, m.memtype, m.email, "" + m.stock);
                break;
            case "/app/rechargerpt.php":
                title = "Recharge Report";
                row(rows, "Service", "Number", "Operator", "Amount");
                for (Txn t : txns)
                    if (t.mobile.equals(me.mobile) && t.amount < 0)
                        row(rows, t.kind, t.number, t.opttype, "" + -t.amount);
                break;
            case "/app/valletrpt.php":
                title = "Wallet Report";
                row(rows, "Entry", "Credit", "Debit", "Balance");
                for (Txn t : txns)
                    if (t.mobile.equals(me.mobile))
                        row(rows, t.kind, t.amount > 0 ? "" + t.amount : "", t.amount < 0 ? "" + -t.amount : "",
                                "" + t.balance);
                break;
            case "/app/profile.php":
                title = "Profile";
                row(rows, "Mobile", me.mobile);
                row(rows, "Type", me.memtype);
                row(rows, "Email", me.email);
                row(rows, "Referer", me.refmobile);
                row(rows, "Stock", "" + me.stock);
                break;
            default:
                return null;
        }
        return "<html><body><h3>" + title + " " + me.mobile + "</h3><table>" + rows + "</table></body></html>";
    }

    private static void row(StringBuilder rows, String... cells) {
        rows.append("<tr>");
        for (String c : cells) rows.append("<td>").append(c).append("</td>");
        rows.append("</tr>");
    }

    private static String json(String... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) sb.append(',');
            sb.append('"').append(kv[i]).append("\":\"")
                    .append(kv[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return sb.append('}').toString();
    }
}
