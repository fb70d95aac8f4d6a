/*
 * Stand-in for the brand's web service and for the two AWS services the app uses (Cognito, a
 * sign-in service, answered plainly; S3, kept as real storage in memory), for runs on this machine.
 * One JDK-and-gson program: http on 127.0.0.1:80 and https on 127.0.0.1:443 with the self-signed
 * certificate in standin.p12, whose names are the hosts that the hosts file beside it maps here.
 * Users, profiles, photos, device ids, slogans, complaints and uploaded files live in memory; the
 * fixed content (states, stores, banners, recipes, winners, coupons, ...) comes from data.json.
 * Every web-service answer is {"status": "1" or "0", "message": ..., "data": ...}.
 * Run: java -cp gson.jar stubs/server/WebServiceStandIn.java stubs/server
 */
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes each request by Host header first and by path second. Web-service calls go through
 * service, and then userService for calls that need a session. Those calls run one at a time under
 * the class lock, because users, coupons, slogans and complaints live in plain HashMaps and
 * ArrayLists. Photo and bucket bytes are also read outside that lock, so they use concurrent maps.
 */
public class WebServiceStandIn {

    /**
     * The part of the path after this prefix picks the call: a path ending in
     * "webservice/user_login" runs the "user_login" case.
     */
    static final String PREFIX = "/framecontrol/webservice/";
    /**
     * Photo links given to clients are this base plus the stored file name. handle serves them
     * back under "/framecontrol/photos/".
     */
    static final String PHOTO_URL = "http://www.api-host.example/framecontrol/photos/";

    /**
     * dir and content are set once in main, before either server starts, and are only read after
     * that.
     */
    static Path dir;
    static JsonObject content;
    /**
     * Keyed by userid: "1" for the first registered user, "2" for the next, and so on. The shown
     * code never removes users.
     */
    static final Map<String, JsonObject> users = new HashMap<>();
    /**
     * Holds the last device id each user sent. Nothing in the shown code reads it back.
     */
    static final Map<String, String> deviceIds = new HashMap<>();
    /**
     * Maps a coupon code to the userid that first used it. Once present, verifycoupon rejects the
     * code.
     */
    static final Map<String, String> usedCoupons = new HashMap<>();
    /**
     * Each slogan and complaint carries a userid, and mine filters on it when listing.
     */
    static final List<JsonObject> slogans = new ArrayList<>();
    static final List<JsonObject> complaints = new ArrayList<>();
    /**
     * Both maps are concurrent because the photo and bucket branches of handle run outside the
     * class lock, on up to 16 threads across the two servers.
     */
    static final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    static final Map<String, byte[]> bucket = new ConcurrentHashMap<>();
    static final Gson gson = new Gson();

    public static void main(String[] args) throws Exception {
        // Takes the folder holding data.json, standin.p12 and images from the first argument, or
        // uses the default relative path.
        dir = Paths.get(args.length > 0 ? args[0] : "stubs/server");
        content = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();

        // Binding to ports 80 and 443 usually needs elevated rights on Unix-like systems.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        // Loads the PKCS12 store. The same password opens the store and its private key.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("standin.p12").toFile())) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source make the context use the defaults. The
        // server asks for no client certificate.
        ssl.init(keyManagers.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Both servers share the same handler and state, but each gets its own pool of eight
        // threads.
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", WebServiceStandIn::handle);
            server.setExecutor(Executors.newFixedThreadPool(8));
            server.start();
        }
        System.out.println("Web-service stand-in listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    /**
     * The order of the checks matters. Host checks come first, so any path sent to the bucket host
     * goes to s3. A photo path that isn't stored falls through to the last branch and gets the
     * JSON "Unknown service" 404. Any exception, including a body that is not JSON, becomes a 500
     * with the exception's text.
     */
    static void handle(HttpExchange exchange) throws IOException {
        try {
            // Drops a port suffix, so "host:443" becomes "host". A missing header becomes the text
            // "null", which matches neither host prefix.
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
            String path = exchange.getRequestURI().getPath();
            // The body is read before dispatch, so every branch, including GETs, has it consumed.
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (host.startsWith("cognito-identity.")) {
                cognito(exchange, new String(body, StandardCharsets.UTF_8));
            } else if (host.startsWith("udhaiyam.s3.")) {
                s3(exchange, path.substring(1), body);
            } else if (path.startsWith("/framecontrol/images/")) {
                // Only the last path element is used, so "/framecontrol/images/a/b.png" is looked
                // up as images/b.png.
                Path file = dir.resolve("images").resolve(Paths.get(path).getFileName().toString());
                if (Files.exists(file)) send(exchange, 200, "image/png", Files.readAllBytes(file));
                else send(exchange, 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/framecontrol/photos/") && photos.containsKey(path)) {
                send(exchange, 200, "image/jpeg", photos.get(path));
            } else if (path.startsWith(PREFIX)) {
                // An empty body becomes an empty object, so str gives "" for every key the call
                // reads.
                JsonObject request = body.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer;
                synchronized (WebServiceStandIn.class) {
                    answer = service(path.substring(PREFIX.length()), request);
                }
                // Uses HTTP 200 even for refusals; callers must read the "status" field of the
                // answer.
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "application/json", fail("Unknown service").toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Handles the calls that need no session: sign-in, registration, place lists and fixed
     * content. Every other name goes to userService.
     */
    static JsonObject service(String name, JsonObject request) throws IOException {
        switch (name) {
            case "user_login": {
                // Compares the email ignoring case and the password exactly. Login returns the
                // token saved at registration; it never issues a new one.
                for (JsonObject user : users.values()) {
                    if (str(user, "email_id").equalsIgnoreCase(str(request, "username")) && str(user, "password").equals(str(request, "password")))
                        return ok("Login successfully", session(user));
                }
                return fail("Invalid email or password");
            }
            case "register": {
                for (JsonObject user : users.values()) {
                    // Each stored user is checked for email before mobile number. A request
                    // matching two different users reports whichever match the loop meets first.
                    if (str(user, "email_id").equalsIgnoreCase(str(request, "email_id"))) return fail("Email id is already registered");
                    if (str(user, "mobile_number").equals(str(request, "mobile_number"))) return fail("Mobile no is already registered");
                }
                JsonObject user = new JsonObject();
                // The id comes from the count of users, so the third registration gets "3".
                String userId = String.valueOf(users.size() + 1);
                user.addProperty("userid", userId);
                user.addProperty("token", UUID.randomUUID().toString());
                user.addProperty("photo", "");
                for (String key : new String[]{"email_id", "password", "mobile_number"}) user.addProperty(key, str(request, key));
                copyProfile(request, user);
                users.put(userId, user);
                return ok("Registered successfully", session(user));
            }
            case "mobile_unique": {
                for (JsonObject user : users.values()) {
                    // Answers "1" in data when the number is taken and "0" when it is free; status
                    // is "1" either way. This call reads "mobile", while register reads
                    // "mobile_number".
                    if (str(user, "mobile_number").equals(str(request, "mobile"))) return ok("Mobile no is already registered", "1");
                }
                return ok("Mobile no is available", "0");
            }
            case "statelist":
                return ok("", content.getAsJsonArray("states"));
            case "districtlist":
                // Returns only the id and name of each child row whose parent id matches. For
                // example, state_id "5" lists the districts stored with state_id "5".
                return ok("", filter("districts", "state_id", str(request, "state_id"), "district_id", "districtname"));
            case "taluklist":
                return ok("", filter("taluks", "district_id", str(request, "district_id"), "taluk_id", "talukname"));
            case "getbanner":
                // These four calls wrap their list as {"banner": [...]} inside data.
                return banner("banners");
            case "getnewproducts":
                return banner("newproducts");
            case "getrecipelist":
                return banner("recipes");
            case "aboutus":
                return banner("about");
            case "weektypelist":
                return ok("", content.getAsJsonArray("weektypes"));
            case "winnerlist": {
                JsonArray winners = new JsonArray();
                for (JsonElement winner : content.getAsJsonArray("winners")) {
                    // Keeps the winners whose "type" text equals the request's week_type. A
                    // missing week_type matches only winners with no type.
                    if (str(winner.getAsJsonObject(), "type").equals(str(request, "week_type"))) winners.add(winner);
                }
                return ok("", winners);
            }
            case "storedetails": {
                JsonArray stores = new JsonArray();
                for (JsonElement element : content.getAsJsonArray("stores")) {
                    JsonObject store = element.getAsJsonObject();
                    boolean matches = true;
                    for (String key : new String[]{"state_id", "district_id", "taluk_id"}) {
                        // A filter key left empty matches every store. Sending only state_id gives
                        // all stores of that state, whatever their district or taluk.
                        matches &= str(request, key).isEmpty() || str(request, key).equals(str(store, key));
                    }
                    if (matches) stores.add(store);
                }
                return ok("", stores);
            }
            default:
                return userService(name, request);
        }
    }

    /** The calls that carry userid and token; a token that isn't that user's is refused. */
    static JsonObject userService(String name, JsonObject request) {
        JsonObject user = users.get(str(request, "userid"));
        // A request without a userid looks up "", which no user has, since ids start at "1".
        if (user == null || !str(user, "token").equals(str(request, "token"))) {
            return fail("Session expired, please login again");
        }
        String userId = str(user, "userid");
        switch (name) {
            case "getprofile": {
                // Works on a deep copy, so removing the password and token leaves the stored user
                // intact.
                JsonObject profile = user.deepCopy();
                profile.remove("password");
                profile.remove("token");
                // States are matched on "id" and "name", while the other lists use their own key
                // names. An unknown id gives "".
                profile.addProperty("statename", nameOf("states", "id", str(user, "state_id"), "name"));
                profile.addProperty("districtname", nameOf("districts", "district_id", str(user, "district_id"), "districtname"));
                profile.addProperty("talukname", nameOf("taluks", "taluk_id", str(user, "taluk_id"), "talukname"));
                return ok("", profile);
            }
            case "updateprofile":
                // Overwrites every profile key, so a key left out of the request is stored as "".
                copyProfile(request, user);
                return ok("Profile updated successfully", "");
            case "updatepassword":
                if (!str(user, "password").equals(str(request, "old_password"))) return fail("Old password is incorrect");
                user.addProperty("password", str(request, "new_password"));
                return ok("Password changed successfully", "");
            case "uploadphoto": {
                // The MIME decoder skips line breaks and other characters outside the Base64
                // alphabet.
                byte[] image = Base64.getMimeDecoder().decode(str(request, "image"));
                // The name is the userid plus the count of photos held. User 2 uploading while
                // four photos are stored gets "2_5.jpg". Bytes are served back as image/jpeg
                // whatever they contain.
                String path = "/framecontrol/photos/" + userId + "_" + (photos.size() + 1) + ".jpg";
                photos.put(path, image);
                user.addProperty("photo", PHOTO_URL + path.substring("/framecontrol/photos/".length()));
                return ok("Photo updated", str(user, "photo"));
            }
            case "updatedeviceid":
                deviceIds.put(userId, str(request, "deviceid"));
                return ok("Device id updated", "");
            case "terms":
                return ok("", content.get("terms").getAsString());
            case "verifycoupon": {
                String coupon = str(request, "coupon");
                if (!isCoupon(coupon)) return fail("Invalid coupon code");
                if (usedCoupons.containsKey(coupon)) return fail("Coupon already used");
                JsonObject data = new JsonObject();
                // Returns the coupon's digits as its id: a code "AB12C3" gives "123". updateslogan
                // accepts that id instead of the code.
                data.addProperty("couponid", couponId(coupon));
                return ok("Coupon verified", data);
            }
            case "updateslogan":
                return updateSlogan(user, request);
            case "updatestatus": {
                String fileName = str(request, "filename");
                for (JsonObject slogan : slogans) {
                    if (str(slogan, "userid").equals(userId) && str(slogan, "video").equals(fileName)) {
                        // A video slogan completes only after its file has been stored in the
                        // bucket under the file name plus ".mp4".
                        if (!bucket.containsKey(fileName + ".mp4")) return fail("Video not received yet");
                        slogan.addProperty("status", "Completed");
                        return ok("Video slogan received", "");
                    }
                }
                return fail("No video slogan of that name");
            }
            case "sloganlist":
                return ok("", mine(slogans, userId));
            case "getreasonlist":
                return ok("", content.getAsJsonArray("reasons"));
            case "updatecomplaint": {
                JsonObject complaint = new JsonObject();
                complaint.addProperty("userid", userId);
                // Stores the reason's name, not its id, which is what the complaint list shows. An
                // unknown reasonid gives "".
                complaint.addProperty("reasonname", nameOf("reasons", "reasonid", str(request, "reasonid"), "reasonname"));
                complaint.addProperty("date", today());
                // Stored exactly as sent; any joining of fields happens in the client.
                complaint.addProperty("remarks", str(request, "remarks"));
                complaint.addProperty("source", str(request, "source"));
                complaint.addProperty("status", "Open");
                complaints.add(complaint);
                return ok("Complaint registered successfully", "");
            }
            case "complaintlist":
                return ok("", mine(complaints, userId));
            case "notificationlist":
                return ok("", content.getAsJsonArray("notifications"));
            default:
                return fail("Unknown service");
        }
    }

    /**
     * A coupon takes one slogan. A video slogan stays open to its own user while it is Pending, so
     * a new recording of the same coupon replaces the one that never arrived.
     */
    static JsonObject updateSlogan(JsonObject user, JsonObject request) {
        // Matches the request's couponid against the digit-only form of each code. If two codes
        // share the same digits, for example "X12" and "Y12", the later code in the list is
        // chosen.
        String coupon = null;
        for (JsonElement code : content.getAsJsonArray("coupons")) {
            if (couponId(code.getAsString()).equals(str(request, "couponid"))) coupon = code.getAsString();
        }
        if (coupon == null) return fail("Invalid coupon");
        boolean video = str(request, "type").equalsIgnoreCase("V");
        String userId = str(user, "userid");
        JsonObject slogan = null;
        // Reuse of a used coupon needs three things: the new request is a video, the earlier
        // slogan belongs to the same user, and that slogan is still Pending. A text slogan on a
        // used coupon is always refused.
        if (usedCoupons.containsKey(coupon)) {
            for (JsonObject earlier : slogans) {
                if (str(earlier, "coupon").equals(coupon) && video && str(earlier, "userid").equals(userId)
                        && str(earlier, "status").equals("Pending")) slogan = earlier;
            }
            if (slogan == null) return fail("Coupon already used");
        } else {
            slogan = new JsonObject();
            slogans.add(slogan);
            // The coupon is marked used at its first slogan, so verifycoupon rejects it from then
            // on.
            usedCoupons.put(coupon, userId);
        }
        slogan.addProperty("userid", userId);
        slogan.addProperty("coupon", coupon);
        slogan.addProperty("couponname", coupon);
        slogan.addProperty("date", today());
        // For a video slogan, the value sent is the file name that updatestatus later compares
        // with its "filename".
        slogan.addProperty(video ? "video" : "text", str(request, "slogan"));
        // A text slogan is complete at once, while a video waits for updatestatus.
        slogan.addProperty("status", video ? "Pending" : "Completed");
        return ok("Slogan submitted successfully", "");
    }

    /**
     * Picks the answer by the X-Amz-Target header. GetId returns a new identity id on every call.
     * Any other target echoes the IdentityId from the body and adds random temporary credentials.
     * Their expiry is in epoch seconds, one hour from now.
     */
    static void cognito(HttpExchange exchange, String body) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject answer = new JsonObject();
        if (target.endsWith(".GetId")) {
            answer.addProperty("IdentityId", "ap-south-1:" + UUID.randomUUID());
        } else {
            // A body without IdentityId throws here, and handle answers 500.
            answer.addProperty("IdentityId", JsonParser.parseString(body).getAsJsonObject().get("IdentityId").getAsString());
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "STANDINACCESSKEY");
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            answer.add("Credentials", credentials);
        }
        send(exchange, 200, "application/x-amz-json-1.1", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The key is the path without its leading slash, because the bucket is named in the host. A
     * GET returns the stored bytes or a NoSuchKey 404. Any other method stores the body under the
     * key, replacing earlier data. No request signature is checked.
     */
    static void s3(HttpExchange exchange, String key, byte[] body) throws Exception {
        if (exchange.getRequestMethod().equals("GET")) {
            if (bucket.containsKey(key)) send(exchange, 200, "application/octet-stream", bucket.get(key));
            else send(exchange, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // This header marks an aws-chunked body, which is decoded before storing so a GET returns
        // the plain bytes.
        byte[] data = exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length") ? decodeChunks(body) : body;
        bucket.put(key, data);
        StringBuilder md5 = new StringBuilder();
        // The ETag is the quoted lowercase hex MD5 of the stored bytes.
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
        exchange.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
        send(exchange, 200, "application/xml", new byte[0]);
    }

    /** Undoes aws-chunked encoding: "<hex size>;chunk-signature=...\r\n<data>\r\n", ending with size 0. */
    static byte[] decodeChunks(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int position = 0;
        while (position < body.length) {
            // Trace for "5;chunk-signature=...\r\nhello\r\n0;...\r\n". The header ends at the
            // first CR, and its part before ";" is size 5 in hex. The data starts after CR LF. The
            // next header starts after the data and its own CR LF. Then size 0 ends the loop.
            int lineEnd = position;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, position, lineEnd - position, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            position = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static JsonObject session(JsonObject user) {
        JsonObject data = new JsonObject();
        // Trimming leaves just the first name when there is no last name, and "" when both are
        // missing.
        data.addProperty("name", (str(user, "first_name") + " " + str(user, "last_name")).trim());
        data.addProperty("token", str(user, "token"));
        data.addProperty("userid", str(user, "userid"));
        data.addProperty("mobilenumber", str(user, "mobile_number"));
        return data;
    }

    static void copyProfile(JsonObject from, JsonObject user) {
        for (String key : new String[]{"first_name", "last_name", "gender", "marriage_status", "date_of_birth", "annivesary_date",
                "address_1", "address_2", "district_id", "taluk_id", "pincode", "years_use"}) {
            user.addProperty(key, str(from, key));
        }
        // The request field "state" is stored as "state_id", the key getprofile reads.
        user.addProperty("state_id", str(from, "state"));
    }

    static JsonArray filter(String list, String parentKey, String parentId, String idKey, String nameKey) {
        JsonArray result = new JsonArray();
        for (JsonElement element : content.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (str(item, parentKey).equals(parentId)) {
                JsonObject entry = new JsonObject();
                entry.addProperty(idKey, str(item, idKey));
                entry.addProperty(nameKey, str(item, nameKey));
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Returns the first entry whose id matches, or "" when none does.
     */
    static String nameOf(String list, String idKey, String id, String nameKey) {
        for (JsonElement element : content.getAsJsonArray(list)) {
            if (str(element.getAsJsonObject(), idKey).equals(id)) return str(element.getAsJsonObject(), nameKey);
        }
        return "";
    }

    static JsonArray mine(List<JsonObject> items, String userId) {
        JsonArray result = new JsonArray();
        for (JsonObject item : items) {
            if (str(item, "userid").equals(userId)) result.add(item);
        }
        return result;
    }

    static JsonObject banner(String list) {
        JsonObject data = new JsonObject();
        data.add("banner", content.getAsJsonArray(list));
        return ok("", data);
    }

    static boolean isCoupon(String code) {
        for (JsonElement coupon : content.getAsJsonArray("coupons")) {
            if (coupon.getAsString().equals(code)) return true;
        }
        return false;
    }

    static String couponId(String code) {
        // Strips every non-digit, so a code with no digits gives "".
        return code.replaceAll("\\D", "");
    }

    static String today() {
        // Formats the date as day-month-year in the default time zone. A new formatter is made on
        // each call.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key or JSON null gives "". A number becomes its text, so 5 gives "5". A nested
        // object makes getAsString throw, which handle turns into a 500.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject ok(String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", message);
        // Gson turns a String into a JSON string and keeps a JsonElement as it is. Calls without a
        // payload pass "", so data is always present.
        answer.add("data", gson.toJsonTree(data));
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("message", message);
        // A refusal always carries "" as data, so clients see the same three fields on every
        // answer.
        answer.addProperty("data", "");
        return answer;
    }


    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no body, while 0 would mean chunked. Writing
        // the empty array and closing the stream then ends the exchange.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
