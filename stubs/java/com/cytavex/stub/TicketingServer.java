/*
 * A stand-in for the bus-ticketing partner's web API, for the app's tests. It serves the calls of the app's
 * Retrofit interface (data/network/ApiService.java) from stubs/data.json; every answer is computed from that data
 * and the request, and the state (sessions, tokens, members, orders) is kept in memory, per instance.
 */
package com.cytavex.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class TicketingServer {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Set<String> HOLDS_SEAT = Set.of("Reserved", "Waiting3D", "Purchased");
    static final Pattern JOURNEY_ID = Pattern.compile("([^.\\-/]+)\\.(\\d{8})-(\\d+)-(\\d+)");

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }
    static class Member { long id; String userName, password, fullName, email; Long phone, govId; boolean gender; }
    /** Serialized as the app's Passenger. */
    static class Pass {
        String id, orderId, pnrCode, status, fullName, firstName, lastName; Long govId, phone; String email;
        boolean gender; Integer seatNumber; Double price; String hesCode, openPassengerId;
    }
    static class Order { String id, code; Journey j; Long member; List<Pass> pass = new ArrayList<>(); }

    /** The bus of schedule sc leaving its first stop on day, travelled from stop i to stop k. */
    class Journey {
        final JsonObject sc, route; final LocalDate day; final int i, k; final int[] st, min; final String id;
        Journey(JsonObject sc, LocalDate day, int i, int k) {
            this.sc = sc; this.day = day; this.i = i; this.k = k;
            route = routes.get(str(sc, "route")); st = ints(route, "stations"); min = ints(route, "minutes");
            id = str(sc, "id") + "." + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + st[i] + "-" + st[k];
        }
        LocalDateTime at(int n) { return day.atTime(LocalTime.parse(str(sc, "departure"))).plusMinutes(min[n]); }
        LocalDateTime dep() { return at(i); }
        double original() {
            double sum = 0;
            for (int n = i; n < k; n++) sum += route.getAsJsonArray("hopPrices").get(n).getAsDouble();
            return sum;
        }
        Double internet() {
            double pct = sc.has("internetDiscountPercent") ? sc.get("internetDiscountPercent").getAsDouble() : 0;
            return pct > 0 ? Math.round(original() * (100 - pct)) / 100.0 : null;
        }
        double fare() { return internet() != null ? internet() : original(); }
    }

    private final int port;
    private HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random rnd = new SecureRandom();
    private final JsonObject partner;
    private final Map<Integer, String> stations = new LinkedHashMap<>();
    private final Map<String, JsonObject> routes = new LinkedHashMap<>(), schedules = new LinkedHashMap<>(), busTypes = new HashMap<>();
    private final Map<String, String> declined = new HashMap<>();
    private final Set<String> secure3D = new HashSet<>(), sessions = new HashSet<>();
    private final List<Member> members = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private int maxMinutes, nextOrder = 1000, nextPassenger = 5000;

    /** Reads stubs/data.json (relative to the working directory); the port is bound by start(). */
    public TicketingServer(int port) {
        this.port = port;
        JsonObject data;
        try { data = JsonParser.parseString(Files.readString(Path.of("stubs/data.json"))).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        partner = data.getAsJsonObject("partnerParameters");
        for (JsonObject o : objs(data, "stations")) stations.put(o.get("id").getAsInt(), str(o, "name"));
        for (JsonObject o : objs(data, "routes")) { routes.put(str(o, "id"), o); for (int m : ints(o, "minutes")) maxMinutes = Math.max(maxMinutes, m); }
        for (JsonObject o : objs(data, "schedules")) schedules.put(str(o, "id"), o);
        for (JsonObject o : objs(data, "busTypes")) busTypes.put(str(o, "type"), o);
        JsonObject cards = data.getAsJsonObject("cards");
        for (JsonObject o : objs(cards, "declined")) declined.put(str(o, "number"), str(o, "message"));
        for (JsonElement e : cards.getAsJsonArray("secure3D")) secure3D.add(e.getAsString());
        for (JsonObject o : objs(data, "members")) members.add(gson.fromJson(o, Member.class));
        for (JsonObject so : objs(data, "orders")) { // seeded orders, dated by their day offset from today
            JsonObject sc = schedules.get(str(so, "schedule"));
            int[] st = ints(routes.get(str(sc, "route")), "stations");
            Order o = newOrder(new Journey(sc, LocalDate.now().plusDays(so.get("dayOffset").getAsInt()),
                    indexOf(st, so.get("origin").getAsInt()), indexOf(st, so.get("destination").getAsInt())), so.get("member").getAsLong(), str(so, "pnr"));
            for (JsonObject pj : objs(so, "passengers"))
                copyPerson(newPass(o, pj.get("seatNumber").getAsInt(), pj.get("gender").getAsBoolean(), str(so, "state")), person(pj, null));
        }
    }

    public void start() {
        try { server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() { if (server != null) server.stop(0); server = null; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new TicketingServer(port).start();
        System.out.println("TicketingServer listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            Object out;
            synchronized (this) { out = dispatch(ex, ex.getRequestMethod(), ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""), body); }
            if (out != null) send(ex, 200, "application/json", gson.toJson(out));
        } catch (Fail f) {
            send(ex, f.code, "application/json", gson.toJson(obj("message", f.getMessage())));
        } catch (RuntimeException e) { // a body or field that does not parse
            send(ex, 400, "application/json", gson.toJson(obj("message", "Geçersiz istek.")));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private Object dispatch(HttpExchange ex, String method, String path, JsonObject body) throws IOException {
        switch (method + " " + path) {
            case "POST session": { String sid = UUID.randomUUID().toString(); sessions.add(sid);
                return obj("sessionId", sid, "deviceId", UUID.randomUUID().toString(), "partnerParameters", partner.deepCopy()); }
            case "GET stations": return stations.entrySet().stream().map(e -> obj("id", e.getKey(), "name", e.getValue())).collect(Collectors.toList());
            case "POST journeys": return journeys(data(body));
            case "POST orders/prepare": return prepare(member(ex), data(body));
            case "POST orders/purchase": return purchase(data(body), false);
            case "POST orders/purchase-opened": return purchase(data(body), true);
            case "POST orders/search": return search(data(body));
            case "POST tickets/cancel": return changeTickets(data(body), false);
            case "POST tickets/open": return changeTickets(data(body), true);
            case "POST members/login": { String u = str(data(body), "username");
                return token(find(members, x -> u != null && (u.equalsIgnoreCase(x.userName) || u.equalsIgnoreCase(x.email))), str(data(body), "password")); }
            case "POST members": { // members.byid: member id + password, within a known session
                if (!"members.byid".equals(str(body, "method"))) throw new Fail(400, "Bilinmeyen işlem.");
                if (!sessions.contains(str(body, "sessionId"))) throw new Fail(400, "Geçersiz oturum.");
                String id = str(data(body), "id");
                return token(find(members, x -> String.valueOf(x.id).equals(id)), str(data(body), "password")); }
            case "POST members/signup": return signup(data(body));
            case "POST members/reset-password": { String mail = str(data(body), "email");
                Member m = find(members, x -> mail != null && mail.equalsIgnoreCase(x.email));
                if (m == null) throw new Fail(404, "Bu e-posta adresi ile kayıtlı üye bulunamadı.");
                // The stub sends no mail; it only answers with the member's stored address, while
                // a real reset is expected to deliver the link to that address.
                return obj("success", true, "message", "Şifre sıfırlama bağlantısı " + m.email + " adresine gönderildi."); }
            case "GET customer": return user(auth(ex));
            case "POST customer/update": return updateCustomer(auth(ex), data(body));
            case "GET customer/tickets": { Member m = auth(ex);
                return orders.stream().filter(o -> Objects.equals(o.member, m.id) && !state(o).equals("Reserved"))
                        .sorted(Comparator.comparing(o -> o.j.dep())).map(this::orderJson).collect(Collectors.toList()); }
            default:
        }
        String[] s = path.split("/");
        if (method.equals("GET") && s.length == 2 && s[0].equals("routes")) {
            int id = Integer.parseInt(s[1]);
            if (!stations.containsKey(id)) throw new Fail(404, "Durak bulunamadı.");
            Set<Integer> out = new TreeSet<>();
            for (JsonObject r : routes.values()) {
                int[] st = ints(r, "stations");
                for (int n = indexOf(st, id) + 1; n > 0 && n < st.length; n++) out.add(st[n]);
            }
            return out;
        }
        if (method.equals("GET") && s.length == 3 && s[0].equals("journeys") && s[2].equals("seats")) return seats(journey(s[1]));
        if (method.equals("GET") && s.length == 3 && s[0].equals("Payment")) {
            Order o = find(orders, x -> x.code.equalsIgnoreCase(s[2]));
            if (o == null || !s[1].matches("PurchaseProcessStatus|CompletePurchase")) throw new Fail(404, "Sipariş bulunamadı.");
            if (s[1].equals("PurchaseProcessStatus")) { // the bank's 3-D Secure page: approves and goes back to the shop
                if (state(o).equals("Waiting3D")) o.pass.forEach(p -> p.status = "Purchased");
                ex.getResponseHeaders().set("Location", "/Payment/CompletePurchase/" + o.code);
                send(ex, 302, "text/html", "");
            } else {
                String st = state(o);
                send(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>Ödeme</title></head><body><h1>"
                        + (st.equals("Purchased") ? "Ödeme tamamlandı" : "Ödeme tamamlanmadı") + "</h1><p>" + o.code + ": " + st + "</p></body></html>");
            }
            return null;
        }
        throw new Fail(404, "İstenen adres bulunamadı.");
    }

    private Object journeys(JsonObject d) {
        int o = Integer.parseInt(str(d, "origin")), dest = Integer.parseInt(str(d, "destination"));
        LocalDateTime from = LocalDateTime.parse(str(d, "from")), to = LocalDateTime.parse(str(d, "to"));
        List<Journey> found = new ArrayList<>();
        for (LocalDate day = from.toLocalDate().minusDays(maxMinutes / 1440 + 1); !day.isAfter(to.toLocalDate()); day = day.plusDays(1))
            for (JsonObject sc : schedules.values()) {
                int[] st = ints(routes.get(str(sc, "route")), "stations");
                int i = indexOf(st, o), k = indexOf(st, dest);
                if (!runs(sc, day) || i < 0 || k <= i) continue;
                Journey j = new Journey(sc, day, i, k);
                if (!j.dep().isBefore(from) && !j.dep().isAfter(to)) found.add(j);
            }
        found.sort(Comparator.comparing(Journey::dep));
        List<Object> out = new ArrayList<>();
        for (Journey j : found) {
            List<Object> route = new ArrayList<>();
            for (int n = 0; n < j.st.length; n++) route.add(obj("id", String.valueOf(j.st[n]), "name", stations.get(j.st[n]), "time", j.at(n).format(DT)));
            out.add(obj("id", j.id, "bus", obj("type", str(j.sc, "busType")), "route", route, "price", obj("original", j.original(), "internet", j.internet())));
        }
        return out;
    }

    /** The plan's rows are strings of cells: a number is a seat, "_" a corridor, "." an empty place. */
    private List<Map<String, Object>> seats(Journey j) {
        Map<Integer, Boolean> held = new HashMap<>(); // seat -> gender (true = male), over orders on the same bus
        for (Order o : orders)
            if (str(o.j.sc, "id").equals(str(j.sc, "id")) && o.j.day.equals(j.day))
                for (Pass p : o.pass) if (HOLDS_SEAT.contains(p.status)) held.put(p.seatNumber, p.gender);
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray floors = busTypes.get(str(j.sc, "busType")).getAsJsonArray("floors");
        for (int f = 0; f < floors.size(); f++) {
            JsonArray rows = floors.get(f).getAsJsonArray();
            for (int r = 0; r < rows.size(); r++) {
                String[] cells = rows.get(r).getAsString().trim().split("\\s+");
                for (int c = 0; c < cells.length; c++) {
                    Integer no = cells[c].matches("\\d+") ? Integer.valueOf(cells[c]) : null;
                    // the partner counts the upper deck's front row from the right
                    out.add(obj("row", r + 1, "col", f > 0 && r == 0 ? 5 - c : c + 1, "floor", f + 1, "number", no,
                            "type", no != null ? "Seat" : cells[c].equals("_") ? "Corridor" : "Empty",
                            "status", no == null ? null : !held.containsKey(no) ? "Free" : held.get(no) ? "Male" : "Female"));
                }
            }
        }
        return out;
    }

    private Object prepare(Member m, JsonObject d) {
        Journey j = journey(str(d, "id"));
        List<JsonObject> ps = objs(d, "passengers");
        if (ps.isEmpty()) throw new Fail(400, "En az bir yolcu seçilmelidir.");
        Map<Integer, Object> plan = new HashMap<>();
        for (Map<String, Object> s : seats(j)) if (s.get("number") != null) plan.put((Integer) s.get("number"), s.get("status"));
        Set<Integer> asked = new HashSet<>();
        for (JsonObject p : ps) {
            int no = p.get("seatNumber").getAsInt();
            if (!plan.containsKey(no)) throw new Fail(400, "Koltuk " + no + " bu otobüste yok.");
            if (!asked.add(no) || !"Free".equals(plan.get(no))) throw new Fail(409, "Koltuk " + no + " dolu, lütfen başka bir koltuk seçin.");
        }
        Order o = newOrder(j, m == null ? null : m.id, null);
        for (JsonObject p : ps) newPass(o, p.get("seatNumber").getAsInt(), p.has("gender") && p.get("gender").getAsBoolean(), "Reserved");
        return obj("posOrder", obj("code", o.code), "passengers", o.pass);
    }

    private Object purchase(JsonObject d, boolean opened) {
        Order o = find(orders, x -> x.code.equalsIgnoreCase(String.valueOf(str(d, "orderCode"))));
        if (o == null) return result(null, false, "Sipariş bulunamadı.");
        if (!state(o).equals("Reserved")) return result(o, false, "Sipariş ödemeye uygun değil (durum: " + state(o) + ").");
        if (!o.j.id.equals(str(d, "journeyId"))) return result(o, false, "Sefer bilgisi siparişle uyuşmuyor.");
        List<JsonObject> ps = objs(d, "passengers");
        List<Pass> people = new ArrayList<>(), openOnes = new ArrayList<>();
        for (int n = 0; n < o.pass.size(); n++) {
            Pass op = o.pass.get(n); // its request passenger: by id, else by seat, else by position
            JsonObject rq = ps.stream().filter(e -> op.id.equals(str(e, "id"))).findFirst()
                    .or(() -> ps.stream().filter(e -> String.valueOf(op.seatNumber).equals(str(e, "seatNumber"))).findFirst())
                    .orElse(n < ps.size() && str(ps.get(n), "id") == null ? ps.get(n) : null);
            if (rq == null) return result(o, false, "Yolcu bilgileri eksik.");
            Pass src = null;
            if (opened) {
                String opid = str(rq, "openPassengerId");
                src = orders.stream().flatMap(x -> x.pass.stream()).filter(p -> p.id.equals(opid)).findFirst().orElse(null);
                if (src == null) return result(o, false, "Açık bilet bulunamadı.");
                String srcOrder = src.orderId;
                Order so = find(orders, x -> x.id.equals(srcOrder));
                if (!src.status.equals("Open") || !state(so).equals("Open")) return result(o, false, "Bilet açık durumda değil.");
                if (so.j.st[so.j.i] != o.j.st[o.j.i] || so.j.st[so.j.k] != o.j.st[o.j.k]) return result(o, false, "Açık bilet bu güzergâh için kullanılamaz.");
                if (so.pass.size() != o.pass.size()) return result(o, false, "Açık biletin yolcu sayısı bu siparişle uyuşmuyor.");
                if (openOnes.contains(src)) return result(o, false, "Aynı açık bilet birden fazla kullanılamaz.");
                openOnes.add(src);
            }
            Pass p = person(rq, src);
            if (p.fullName == null) return result(o, false, "Yolcunun adı soyadı girilmelidir.");
            if (!String.valueOf(p.govId).matches("[1-9]\\d{10}")) return result(o, false, "Yolcunun T.C. kimlik numarası 11 haneli olmalıdır.");
            if ("true".equals(str(partner, "hESCodeIsRequired")) && p.hesCode == null) return result(o, false, "HES kodu zorunludur.");
            people.add(p);
        }
        boolean threeD = false;
        if (!opened) {
            JsonObject card = d.has("payment") && d.get("payment").isJsonObject() ? child(d.getAsJsonObject("payment"), "payment") : null;
            if (card == null) return result(o, false, "Kart bilgileri eksik.");
            String no = String.valueOf(str(card, "number")).replaceAll("[\\s-]", "");
            if (!no.matches("\\d{12,19}") || !luhn(no)) return result(o, false, "Kart numarası geçersiz.");
            Matcher exp = Pattern.compile("(0[1-9]|1[0-2])/(\\d{2})").matcher(String.valueOf(str(card, "expiration")));
            if (!exp.matches()) return result(o, false, "Son kullanma tarihi geçersiz (AA/YY).");
            if (YearMonth.of(2000 + Integer.parseInt(exp.group(2)), Integer.parseInt(exp.group(1))).isBefore(YearMonth.now()))
                return result(o, false, "Kartın son kullanma tarihi geçmiş.");
            if (!String.valueOf(str(card, "securityCode")).matches("\\d{3,4}")) return result(o, false, "Güvenlik kodu (CVC) geçersiz.");
            // No card is charged or checked with a bank here: a card that passes the format, Luhn,
            // expiry and CVC checks succeeds unless its number is listed under cards.declined in
            // stubs/data.json, whereas a real payment depends on the issuing bank's answer.
            if (declined.containsKey(no)) return result(o, false, declined.get(no));
            threeD = secure3D.contains(no);
        }
        for (int n = 0; n < o.pass.size(); n++) {
            Pass p = copyPerson(o.pass.get(n), people.get(n));
            p.status = threeD ? "Waiting3D" : "Purchased";
            if (opened) { openOnes.get(n).status = "Used"; p.openPassengerId = openOnes.get(n).id; }
        }
        return result(o, true, threeD ? "3-D Secure doğrulaması bekleniyor." : opened ? "Açık biletiniz kullanılarak biletiniz alındı." : "Ödeme başarılı, biletiniz alındı.");
    }

    private Object search(JsonObject d) {
        String pnr = str(d, "pnrCode"), text = str(d, "text");
        if (pnr == null || text == null) throw new Fail(400, "PNR kodu ve e-posta ya da telefon girilmelidir.");
        String phone = text.contains("@") ? "" : text.replaceAll("\\D", "").replaceFirst("^0+", "");
        List<Object> out = orders.stream().filter(o -> o.code.equalsIgnoreCase(pnr) && !state(o).equals("Reserved"))
                .filter(o -> o.pass.stream().anyMatch(p -> text.equalsIgnoreCase(p.email) || !phone.isEmpty() && phone.equals(String.valueOf(p.phone))))
                .map(this::orderJson).collect(Collectors.toList());
        if (out.isEmpty()) throw new Fail(404, "Girilen PNR kodu ve bilgilerle eşleşen bilet bulunamadı.");
        return out;
    }

    private Object changeTickets(JsonObject d, boolean open) {
        Order o = find(orders, x -> x.id.equals(str(d, "id")));
        if (o == null) throw new Fail(404, "Sipariş bulunamadı.");
        if (open && !"true".equals(str(partner, "canWebOpen"))) throw new Fail(403, "Bilet açığa alma bu firmada kullanılamıyor.");
        List<Pass> targets = new ArrayList<>();
        for (JsonObject e : objs(d, "pass")) {
            Pass p = find(o.pass, x -> x.id.equals(str(e, "id")));
            if (p == null) throw new Fail(404, "Yolcu bu siparişte bulunamadı.");
            if (!p.status.equals("Purchased")) throw new Fail(409, "Bilet bu işlem için uygun değil (durum: " + p.status + ").");
            targets.add(p);
        }
        if (targets.isEmpty()) throw new Fail(400, "İşlem yapılacak yolcu seçilmedi.");
        if (!o.j.dep().isAfter(LocalDateTime.now())) throw new Fail(409, "Seferin kalkış saati geçtiği için işlem yapılamaz.");
        targets.forEach(p -> p.status = open ? "Open" : "PurchaseRefunded");
        return obj("success", true, "message", open ? "Biletiniz açığa alındı." : "Biletiniz iptal edildi.");
    }

    private Object token(Member m, String password) {
        if (m == null || !m.password.equals(password)) throw new Fail(401, "Kullanıcı adı veya şifre hatalı.");
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(rnd.nextLong());
        tokens.put(t, m);
        return obj("data", t);
    }

    private Object updateCustomer(Member m, JsonObject d) {
        Pass p = person(d, null);
        if (p.email != null && find(members, x -> x != m && p.email.equalsIgnoreCase(x.email)) != null) throw new Fail(409, "Bu e-posta adresi başka bir üyeye ait.");
        if (p.govId != null && !String.valueOf(p.govId).matches("[1-9]\\d{10}")) throw new Fail(400, "T.C. kimlik numarası 11 haneli olmalıdır.");
        if (p.fullName != null) m.fullName = p.fullName;
        if (p.email != null) m.email = p.email;
        if (p.phone != null) m.phone = p.phone;
        if (p.govId != null) m.govId = p.govId;
        if (d.has("gender") && !d.get("gender").isJsonNull()) m.gender = d.get("gender").getAsBoolean();
        return user(m);
    }

    private Object signup(JsonObject d) {
        Pass p = person(d, null);
        String pw = str(d, "password");
        if (p.email == null || p.fullName == null || pw == null) throw new Fail(400, "E-posta, ad soyad ve şifre zorunludur.");
        if (find(members, x -> p.email.equalsIgnoreCase(x.email)) != null) throw new Fail(409, "Bu e-posta adresi ile kayıtlı bir üye zaten var.");
        Member m = new Member();
        m.id = members.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        m.userName = m.email = p.email; m.password = pw; m.fullName = p.fullName; m.phone = p.phone; m.govId = p.govId;
        m.gender = d.has("gender") && !d.get("gender").isJsonNull() && d.get("gender").getAsBoolean();
        members.add(m);
        return user(m);
    }

    /** "<scheduleId>.<yyyyMMdd service date>-<origin>-<destination>": 400 when malformed, 404 when no such bus. */
    private Journey journey(String id) {
        Matcher mt = JOURNEY_ID.matcher(id == null ? "" : id);
        if (!mt.matches()) throw new Fail(400, "Geçersiz sefer numarası.");
        JsonObject sc = schedules.get(mt.group(1));
        LocalDate day = LocalDate.parse(mt.group(2), DateTimeFormatter.BASIC_ISO_DATE);
        int[] st = sc == null ? new int[0] : ints(routes.get(str(sc, "route")), "stations");
        int i = indexOf(st, Integer.parseInt(mt.group(3))), k = indexOf(st, Integer.parseInt(mt.group(4)));
        if (sc == null || !runs(sc, day) || i < 0 || k <= i) throw new Fail(404, "Sefer bulunamadı.");
        return new Journey(sc, day, i, k);
    }

    private static boolean runs(JsonObject sc, LocalDate day) {
        for (JsonElement e : sc.getAsJsonArray("days")) if (e.getAsInt() == day.getDayOfWeek().getValue()) return true;
        return false;
    }

    /** A new order; its code (also the PNR) is random: 13 uppercase letters and digits, the length the app checks. */
    private Order newOrder(Journey j, Long member, String code) {
        Order o = new Order();
        o.code = code;
        while (o.code == null || find(orders, x -> x.code.equalsIgnoreCase(o.code)) != null)
            o.code = rnd.ints(13, 0, 34).mapToObj(n -> "ABCDEFGHJKLMNPQRSTUVWXYZ0123456789".substring(n, n + 1)).collect(Collectors.joining());
        o.id = String.valueOf(++nextOrder); o.j = j; o.member = member;
        orders.add(o);
        return o;
    }

    private Pass newPass(Order o, int seat, boolean gender, String status) {
        Pass p = new Pass();
        p.id = String.valueOf(++nextPassenger); p.orderId = o.id; p.pnrCode = o.code; p.status = status;
        p.seatNumber = seat; p.gender = gender; p.price = o.j.fare();
        o.pass.add(p);
        return p;
    }

    /** The personal fields of a request, with src's values where the request has none. */
    private static Pass person(JsonObject rq, Pass src) {
        Pass p = new Pass(), s = src == null ? new Pass() : src;
        String first = str(rq, "firstName"), last = str(rq, "lastName"), full = str(rq, "fullName");
        if (full == null && first != null) full = last == null ? first : first + " " + last;
        p.fullName = full != null ? full : s.fullName;
        int sp = p.fullName == null ? 0 : p.fullName.lastIndexOf(' ') + 1; // else split at the last space
        p.firstName = first != null || sp == 0 ? first : p.fullName.substring(0, sp - 1);
        p.lastName = last != null || sp == 0 ? last : p.fullName.substring(sp);
        String gov = String.valueOf(str(rq, "govId")).replaceAll("\\D", ""), tel = String.valueOf(str(rq, "phone")).replaceAll("\\D", "");
        p.govId = gov.isEmpty() ? s.govId : Long.valueOf(gov);
        p.phone = tel.isEmpty() ? s.phone : Long.valueOf(tel);
        p.email = str(rq, "email") != null ? str(rq, "email") : s.email;
        p.hesCode = str(rq, "hesCode") != null ? str(rq, "hesCode") : s.hesCode;
        return p;
    }

    private static Pass copyPerson(Pass to, Pass from) {
        to.fullName = from.fullName; to.firstName = from.firstName; to.lastName = from.lastName;
        to.govId = from.govId; to.phone = from.phone; to.email = from.email; to.hesCode = from.hesCode;
        return to;
    }

    private Object result(Order o, boolean success, String message) {
        return obj("success", success, "completed", success && state(o).equals("Purchased"), "orderCode", o == null ? null : o.code,
                "message", message, "tickets", success ? o.pass.stream().map(p -> obj("passenger", p)).collect(Collectors.toList()) : null);
    }

    private Object orderJson(Order o) {
        boolean cancellable = o.j.dep().isAfter(LocalDateTime.now()) && find(o.pass, p -> p.status.equals("Purchased")) != null;
        return obj("id", o.id, "origin", stations.get(o.j.st[o.j.i]), "destination", stations.get(o.j.st[o.j.k]),
                "departureTime", o.j.dep().format(DT), "state", state(o), "allowCancel", cancellable, "passengers", o.pass);
    }

    /** The passengers' common state; when they differ: Purchased while any is, else Open while any is, else the first's. */
    private static String state(Order o) {
        Set<String> s = o.pass.stream().map(p -> p.status).collect(Collectors.toSet());
        return s.size() == 1 ? s.iterator().next() : s.contains("Purchased") ? "Purchased" : s.contains("Open") ? "Open" : o.pass.get(0).status;
    }

    private Member member(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
    }

    private Member auth(HttpExchange ex) {
        Member m = member(ex);
        if (m == null) throw new Fail(401, "Bu işlem için giriş yapmalısınız.");
        return m;
    }

    private static Object user(Member m) {
        return obj("id", m.id, "fullName", m.fullName, "email", m.email, "phone", m.phone, "govId", m.govId, "gender", m.gender);
    }

    private static <T> T find(List<T> list, java.util.function.Predicate<T> p) { return list.stream().filter(p).findFirst().orElse(null); }

    private static JsonObject data(JsonObject body) {
        if (child(body, "data") == null) throw new Fail(400, "İstek verisi eksik.");
        return body.getAsJsonObject("data");
    }

    private static JsonObject child(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }

    private static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> r = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) r.add(e.getAsJsonObject());
        return r;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        String s = e == null || !e.isJsonPrimitive() ? null : e.getAsString().trim();
        return s == null || s.isEmpty() ? null : s;
    }

    private static int[] ints(JsonObject o, String k) {
        JsonArray a = o.getAsJsonArray(k);
        int[] r = new int[a.size()];
        for (int n = 0; n < r.length; n++) r[n] = a.get(n).getAsInt();
        return r;
    }

    private static int indexOf(int[] a, int v) {
        for (int n = 0; n < a.length; n++) if (a[n] == v) return n;
        return -1;
    }

    private static boolean luhn(String no) {
        int sum = 0;
        for (int n = 0; n < no.length(); n++) {
            int d = (no.charAt(no.length() - 1 - n) - '0') * (n % 2 + 1);
            sum += d > 9 ? d - 9 : d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) m.put((String) kv[n], kv[n + 1]);
        return m;
    }
}
