// Stand-in for the app's backend, written from the app's calls alone (the real backend cannot be had).
// Plain JDK HTTP server and Gson. Data lives in memory; uploaded files are kept in a temp folder and served
// under /public/<folder>/<name>. E-mail is an outside service: each code it would mail is printed to System.out.
// What no screen creates (the super admin, tutors, painter 45M9ZAL, the store's first products, states and local
// governments, the verification fee) comes from data.json: the stand-in's seed accounts, plain test passwords.
// Card payments are a billing stand-in: the webpaystacks pages take no payment; only markPaid(ref), called
// in-process by test code, marks a reference paid. There is no HTTP way to do it.
//
// Every path is answered under / and under /public/. Paths chosen here for the interfaces the app was missing
// (form POST unless said; the screens use the same):
//   mobiles/logincustomer (email, password) -> {success, message, customerid, firstname, lastname, email,
//       telephone, customerpix, complainkeyid, specialrequestkeyid, cart_id, transaction_id, ref_number}
//   mobiles/loginpainter (email, password) -> {success, message, painterid, firstname, lastname, email, telephone,
//       painter_pix, painterpix, seal_status, login_status, complainkeyid, specialrequestkeyid, cart_id, transaction_id,
//       ref_number (the painter's cart, as for a customer)}; blocked: success false
//   mobiles/loginsuperadmin (email, password) -> {success, message, superadminid, firstname, lastname, email, telephone}
//   mobiles/logintutor (email, password) -> {success, message, tutorid, firstname, lastname, tutorpix}
//   mobiles/painterchangepassword (email, password) -> {success, message}
//   mobiles/painterlogout (painterid) -> {success, message}
//   GET mobiles/getcomplainusers -> [{ComplainKeyId, UserId, UserName, UserPix, UserTelephone, UserEmail,
//       LastMessage, Timestamp, UnreadMessages, LoginStatus}]
//   GET mobiles/getpainterpainterfollowed?painterid= -> the painters that painter follows, rows as mobiles/getpainter
//   GET webpaystacks/mobileprocesspaycart/<ref_number>/card -> billing stand-in page of a cart order (after checkout2)
//   mobiles/uploadverificationfeetransfer (multipart: file, refnumber) -> {success, message}: a transfer receipt
//   mobiles/uploadpainterverificationimagebase64 (painterid, document = ninproofimg_url | addressproofimg_url,
//       image_base64, filename) -> {success, message, image_url}: kept on the painter under that key
// Reply shapes chosen here:
// getverificationfee takes vid (or id) and answers the one fee of data.json; video uploads answer {success, message,
// video_url, videoUrl}; image uploads answer {success, message, image_url} (+ painter_pix / customerpix);
// getpainterimages rows are {image_url, uploaded_at}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Backend {

    // ---- What the stand-in holds (plain public access for tests) ----
    public static final Map<String, Rec> customers = new LinkedHashMap<>();
    public static final Map<String, Rec> painters = new LinkedHashMap<>();
    public static final Map<String, Rec> tutors = new LinkedHashMap<>();
    public static final Map<String, Rec> superadmins = new LinkedHashMap<>();
    /** Every e-mail the stand-in would have sent: {to, text, code}, oldest first. */
    public static final List<Rec> mailbox = new ArrayList<>();
    /** Codes waiting for their check, by "customer:<email>" or "painter:<email>" (single use). */
    public static final Map<String, String> codes = new HashMap<>();
    /** Same keys: a forgot-password request is open for that e-mail. */
    public static final Set<String> resetting = new HashSet<>();
    /** Same keys: a code was checked while resetting, so the next password change for that e-mail is allowed. */
    public static final Set<String> confirmed = new HashSet<>();
    public static final List<Rec> follows = new ArrayList<>();
    public static final Map<String, Rec> chats = new LinkedHashMap<>();
    public static final List<Rec> chatMessages = new ArrayList<>();
    public static final List<Rec> comments = new ArrayList<>();
    public static final List<Rec> complaints = new ArrayList<>();
    public static final List<Rec> specialRequests = new ArrayList<>();
    public static final Map<String, Rec> products = new LinkedHashMap<>();
    /** Cart identities by cart_id: {cart_id, transaction_id, ref_number, buyerid, status open|checkedout}. */
    public static final Map<String, Rec> carts = new LinkedHashMap<>();
    public static final List<Rec> cartLines = new ArrayList<>();
    /** Checked-out orders (order level) and their lines (line level). */
    public static final List<Rec> orders = new ArrayList<>();
    public static final List<Rec> orderLines = new ArrayList<>();
    public static final List<Rec> verificationTransactions = new ArrayList<>();
    public static final List<Rec> trainingTransactions = new ArrayList<>();
    public static final Set<String> paidRefs = new HashSet<>();
    public static final Map<String, Rec> trainings = new LinkedHashMap<>();
    public static final List<Rec> trainingMessages = new ArrayList<>();
    public static final List<Rec> painterImages = new ArrayList<>();
    public static final List<Rec> painterVideos = new ArrayList<>();
    public static final List<Rec> tutorVideos = new ArrayList<>();
    /** State name -> its local governments. */
    public static final Map<String, List<String>> states = new LinkedHashMap<>();
    public static String verificationFee = "";
    /** "http://127.0.0.1:<port>" once started. */
    public static String base = "";
    /** Folder of the uploaded files, as <folder>/<name>. */
    public static Path files;
    /** Held while a request changes the state. */
    public static final Object LOCK = new Object();

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, Route> routes = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;

    static {
        Accounts.register(routes);
        Talk.register(routes);
        Shop.register(routes);
    }

    // ---- In-process API ----

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with fresh state from the data file; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        synchronized (LOCK) {
            reset();
            files = Files.createTempDirectory("backend-files");
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            pool = Executors.newCachedThreadPool();
            server.setExecutor(pool);
            server.createContext("/", Backend::exchange);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            loadSeed(Path.of(System.getProperty("backend.data", "stubs/backend/data.json")));
            server.start();
        }
        System.out.println("[backend] stand-in listening on " + base + "/");
        return server.getAddress().getPort();
    }

    public static synchronized void stop() throws IOException {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        try (Stream<Path> walk = Files.walk(files)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.deleteIfExists(p);
        }
    }

    /** The billing stand-in's "paid": checkpaymentstatus/<ref> answers paid and the matching records get payment_status "1". */
    public static int markPaid(String ref) {
        synchronized (LOCK) {
            paidRefs.add(ref);
            int marked = 0;
            for (List<Rec> list : List.of(orders, orderLines, verificationTransactions, trainingTransactions)) {
                for (Rec t : list) {
                    if (ref.equals(t.s("ref_number")) || ref.equals(t.s("refnumber"))) {
                        t.put("payment_status", "1");
                        marked++;
                    }
                }
            }
            return marked;
        }
    }

    /** The last code mailed to that e-mail (any role), or null. */
    public static String lastCode(String email) {
        synchronized (LOCK) {
            for (int i = mailbox.size() - 1; i >= 0; i--) {
                if (mailbox.get(i).s("to").equalsIgnoreCase(email.trim())) return mailbox.get(i).s("code");
            }
            return null;
        }
    }

    public static Rec customerByEmail(String email) {
        return byEmail(customers, email);
    }

    public static Rec painterByEmail(String email) {
        return byEmail(painters, email);
    }

    /** A stored record: JSON keys to string values; s(key) gives "" for a missing key. */
    public static class Rec extends LinkedHashMap<String, String> {
        public String s(String key) {
            String v = get(key);
            return v == null ? "" : v;
        }
    }

    // ---- Seed ----

    static class Seed {
        List<Rec> superadmins = List.of(), tutors = List.of(), painters = List.of(), products = List.of();
        List<SeedState> states = List.of();
        String verification_fee = "";
    }

    static class SeedState {
        String state;
        List<String> localgovernments = List.of();
    }

    static void loadSeed(Path path) throws IOException {
        Seed seed = GSON.fromJson(Files.readString(path), Seed.class);
        for (Rec a : seed.superadmins) superadmins.put(a.s("superadminid"), a);
        for (Rec t : seed.tutors) tutors.put(t.s("tutorid"), t);
        for (Rec p : seed.painters) painters.put(p.s("painterid"), Accounts.painterDefaults(p));
        for (Rec p : seed.products) products.put(p.s("productid"), p);
        for (SeedState s : seed.states) states.put(s.state, s.localgovernments);
        verificationFee = seed.verification_fee;
    }

    static void reset() {
        for (Map<?, ?> m : new Map<?, ?>[]{customers, painters, tutors, superadmins, codes, chats, products, carts, trainings, states}) {
            m.clear();
        }
        for (Collection<?> c : new Collection<?>[]{mailbox, resetting, confirmed, follows, chatMessages, comments,
                complaints, specialRequests, cartLines, orders, orderLines, verificationTransactions,
                trainingTransactions, paidRefs, trainingMessages, painterImages, painterVideos, tutorVideos}) {
            c.clear();
        }
        verificationFee = "";
    }

    // ---- HTTP ----

    interface Route {
        Object handle(Req q) throws Exception;
    }

    /** Query, form and multipart text fields in params; multipart parts with a filename in uploads. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Upload> uploads = new ArrayList<>();

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        Upload file() {
            return uploads.isEmpty() ? null : uploads.get(0);
        }
    }

    static class Upload {
        String name = "", filename = "", type = "";
        byte[] data;

        static Upload of(String filename, byte[] data) {
            if (data == null || data.length == 0) return null;
            Upload u = new Upload();
            u.filename = filename;
            u.data = data;
            return u;
        }
    }

    /** An HTML reply (the billing stand-in pages). */
    static class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String p = path.startsWith("/public/") ? path.substring(8) : path.replaceFirst("^/+", "");
            Route route = routes.get(p);
            if (route == null && !p.startsWith("webpaystacks/")) {
                if (path.startsWith("/public/")) file(ex, p);
                else send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("Not found: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = read(ex);
            Object reply;
            synchronized (LOCK) {
                reply = route != null ? route.handle(q) : Shop.web(p);
            }
            if (reply == null) send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("Not found: " + path)).getBytes(StandardCharsets.UTF_8));
            else if (reply instanceof Page) send(ex, 200, "text/html; charset=utf-8", ((Page) reply).html.getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** GET /public/<folder>/<name>: an uploaded file. */
    static void file(HttpExchange ex, String rel) throws IOException {
        if (files != null && rel.matches("[A-Za-z0-9_-]+/[A-Za-z0-9_-][A-Za-z0-9._-]*")) {
            Path f = files.resolve(rel);
            if (Files.isRegularFile(f)) {
                String type = URLConnection.guessContentTypeFromName(f.getFileName().toString());
                if (type == null) type = rel.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(f));
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    static Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) multipart(body, type, q);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), q);
        return q;
    }

    static void form(String text, Req q) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** multipart/form-data: text parts become params, parts with a filename become uploads. */
    static void multipart(byte[] body, String type, Req q) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(all, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') break;
            int next = indexOf(all, delimiter, start);
            int headEnd = indexOf(all, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(all, headEnd + 4, next);
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head), partType = PART_TYPE.matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (filename.find()) {
                Upload u = new Upload();
                u.name = field;
                u.filename = filename.group(1);
                u.type = partType.find() ? partType.group(1) : "";
                u.data = data;
                q.uploads.add(u);
            } else {
                q.params.put(field, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- Helpers shared by the handlers ----

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message) {
        return obj("success", true, "message", message);
    }

    static Map<String, Object> fail(String message) {
        return obj("success", false, "message", message);
    }

    static Rec rec(String... keysAndValues) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            r.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return r;
    }

    static Rec pick(Rec from, String... keys) {
        Rec r = new Rec();
        for (String k : keys) r.put(k, from.s(k));
        return r;
    }

    static String rand(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static int number(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Rec findUser(String id) {
        if (id == null || id.isEmpty()) return null;
        for (Map<String, Rec> m : List.of(customers, painters, tutors, superadmins)) {
            if (m.containsKey(id)) return m.get(id);
        }
        return null;
    }

    static Rec byEmail(Map<String, Rec> users, String email) {
        if (email == null || email.isBlank()) return null;
        for (Rec u : users.values()) {
            if (u.s("email").equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    static String idOf(Rec u) {
        for (String k : List.of("customerid", "painterid", "tutorid", "superadminid")) {
            if (!u.s(k).isEmpty()) return u.s(k);
        }
        return "";
    }

    static String fullName(Rec u) {
        return u == null ? "" : (u.s("firstname") + " " + u.s("lastname")).trim();
    }

    /** Absolute picture URL of a user ("" if none). A customer's customerpix is a bare file name. */
    static String pixOf(Rec u) {
        if (u == null) return "";
        if (!u.s("painter_pix").isEmpty()) return u.s("painter_pix");
        if (!u.s("tutorpix").isEmpty()) return u.s("tutorpix");
        if (!u.s("customerpix").isEmpty()) return url("customerprofileimage", u.s("customerpix"));
        return "";
    }

    static String url(String folder, String name) {
        return base + "/public/" + folder + "/" + name;
    }

    /** Keeps an uploaded file as <folder>/<new name>; returns the new name. */
    static String save(String folder, String filename, byte[] data) throws IOException {
        String clean = (filename == null ? "" : filename).replaceAll("[^A-Za-z0-9._-]", "_").replaceAll("^[._]+", "");
        String name = rand(8) + "_" + (clean.isEmpty() ? "file" : clean);
        Files.write(Files.createDirectories(files.resolve(folder)).resolve(name), data);
        return name;
    }

    /** Stores the upload under folder and puts its URL into the image, video, audio or other-file key of m. */
    static void attach(Rec m, Upload up, String folder, String image, String video, String audio, String other) throws IOException {
        String url = url(folder, save(folder, up.filename, up.data));
        String n = up.filename.toLowerCase(), t = up.type.toLowerCase();
        if (t.startsWith("image/") || n.matches(".*\\.(jpe?g|png|gif|webp|bmp|heic)")) m.put(image, url);
        else if (t.startsWith("video/") || n.matches(".*\\.(mp4|3gp|mkv|webm|mov|avi)")) m.put(video, url);
        else if (t.startsWith("audio/") || n.matches(".*\\.(mp3|wav|m4a|aac|ogg|amr|opus)")) m.put(audio, url);
        else m.put(other, url);
    }

    /** A base64 form field (with or without a data: prefix), or null if it is not base64. */
    static byte[] base64(String text) {
        try {
            return Base64.getMimeDecoder().decode(text.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** {success, <key>: the rows of list whose field equals id}: painter images/videos, tutor videos. */
    static Object gallery(List<Rec> list, String field, String id, String key) {
        return obj("success", true, key, list.stream().filter(x -> x.s(field).equals(id)).toList());
    }
}
