/*
 * Keeps the imitation backend's whole state in memory, built from seed.json, with event dates and
 * sale windows counted from the moment the Store is created. A new Store, such as the one
 * SharedBackend.renew starts, therefore drops every change made to the old one. now() adds
 * clockOffset to the system time, and the expiry checks shown here read it rather than the bare
 * system clock.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stubs.backend.BackendServer.error;

/**
 * The backend's state, in memory: what seed.json gives (teams, artists, venues with their seats, events,
 * users, orders) and what the calls change (sessions, header pairs, reservations, orders, transfers…).
 * Every access happens under the store's own lock (BackendServer takes it per request).
 */
public class Store {

    static final ZoneId MX = ZoneId.of("America/Mexico_City");
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final long RESERVATION_TTL = 10 * MINUTE, HEADERS_TTL = 30 * MINUTE, CODE_TTL = 10 * MINUTE;
    /** A reference lasts as long as its provider's note tells the user: 2 hours to pay cash, 8 for a transfer. */
    static final long CASH_REFERENCE_TTL = 2 * HOUR, TRANSFER_REFERENCE_TTL = 8 * HOUR;

    final SecureRandom random = new SecureRandom();
    long clockOffset;
    /**
     * Starts false, so card charges in PurchaseApi are declined until this is set; nothing else
     * decides whether a card payment succeeds.
     */
    boolean cardChargesPaid;
    long nextId = 5000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, PhoneLogin> phoneLogins = new HashMap<>();
    final Map<String, HeaderKey> headerKeys = new HashMap<>(); // by key1
    final Map<Long, JsonObject> teams = new LinkedHashMap<>();
    final Map<Long, JsonObject> artists = new LinkedHashMap<>();
    final Map<Long, Venue> venues = new LinkedHashMap<>();
    final Map<Long, Event> events = new LinkedHashMap<>();
    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, String> queueItems = new HashMap<>(); // removed waiting-room session -> publicKey
    final List<JsonObject> storeOrders = new ArrayList<>();
    final Map<Integer, Operation> operations = new HashMap<>();
    final Map<String, Long[]> accessCodes = new HashMap<>(); // code -> {eventID, expiresAt}
    final Map<String, String> presaleCodesUsed = new HashMap<>(); // "eventId:code" -> publicKey
    final Map<String, List<JsonObject>> presaleTickets = new HashMap<>(); // "eventId:publicKey" -> {zoneID, allowed, used}
    final Map<String, Integer> creditsUsed = new HashMap<>(); // credit code -> credits used
    final java.util.Set<String> burned = new java.util.HashSet<>(); // "passOrderID:seatID:eventID"
    JsonObject seed;
    final long seedTime;
    final byte[] walletSecret = new byte[32];

    // ---- Entities ---------------------------------------------------------------------------

    static final class User {
        long id;
        String publicKey, name, email, phone, image, accountType, facebookID, accountKitID;
        boolean isNew;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> taxes = new ArrayList<>();
        final Map<Long, List<JsonObject>> balances = new LinkedHashMap<>(); // teamID -> transactions
        final List<String> pushTokens = new ArrayList<>();
    }

    static final class PhoneLogin {
        String phone, code, sessionId;
        long expiresAt;
        int attempts;
    }

    static final class Venue {
        long id;
        JsonObject info;
        final List<Zone> zones = new ArrayList<>();
    }

    static final class Zone {
        JsonObject info;
        String id, name;
        double price;
        final List<Section> sections = new ArrayList<>();
    }

    static final class Section {
        JsonObject info;
        String id, code, name;
        Zone zone;
        boolean numbered;
        final List<Seat> seats = new ArrayList<>();
    }

    static final class Seat {
        long id;
        Section section;
        String row, number, code;
    }

    static final class Event {
        long id;
        JsonObject info;
        String name, path;
        Venue venue;
        Long teamID, artistID;
        long date, presaleStart, saleStart, saleEnd; // ms; presaleStart == saleStart when there is no pre-sale
        double feePercent;
        boolean multiple;
        final List<Event> children = new ArrayList<>();
        final Map<Long, String> holds = new HashMap<>(); // seatID -> "R:<reservation>" or "O:<order>"

        String status(long now) {
            if (now >= saleEnd) return "finished";
            if (now < presaleStart) return "coming_soon";
            return now < saleStart ? "presale" : "on_sale";
        }

        double price(Seat seat) {
            return multiple && info.has("price") ? info.get("price").getAsDouble() : seat.section.zone.price;
        }
    }

    static final class Reservation {
        long id;
        String code;
        User user;
        Event event;
        List<Seat> seats;
        long expiresAt;
        boolean preSale;
        String promoCode;
        JsonObject request;
    }

    /** A payment attempt on a reservation; it ends approved (an order), rejected, or as a cash/transfer reference. */
    static final class Operation {
        int id;
        String provider, status = "pending", paymentID, reference;
        Reservation reservation;
        User user;
        double amount, balanceUsed, complements;
        JsonObject request;
        Order order;
    }

    static final class Order {
        long id, createdAt;
        String code, ownerKey, ownerPhone, provider, status = "paid", reference, terms;
        Long referenceExpiresAt;
        Event event;
        double subtotal, fee, total;
        final List<JsonObject> payments = new ArrayList<>();
        final List<Seat> seats = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();
        final Map<String, JsonObject> extras = new HashMap<>(); // seat code -> {key: value}

        double paid() {
            return payments.stream().mapToDouble(p -> p.get("amount").getAsDouble()).sum();
        }
    }

    static final class Ticket {
        long id;
        Order order;
        Event event;
        Seat seat;
        String code, transferTo, transferFrom;
        Long scannedAt;
    }

    // ---- Loading ----------------------------------------------------------------------------

    /** Seeded from seed.json: the class path's root, else stubs/server/seed.json under the working folder. */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new Store(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Path file = Path.of(System.getProperty("backend.seed", "stubs/server/seed.json"));
            return new Store(Files.readString(file));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found (set -Dbackend.seed=<path>)", e);
        }
    }

    public Store(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        random.nextBytes(walletSecret);
        long now = seedTime = now();
        for (JsonElement e : seed.getAsJsonArray("teams")) teams.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("artists")) artists.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("venues")) loadVenue(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            Event ev = new Event();
            ev.id = o.get("id").getAsLong();
            ev.info = o;
            ev.name = o.get("name").getAsString();
            ev.path = o.get("path").getAsString();
            ev.venue = venues.get(o.get("venueID").getAsLong());
            ev.teamID = o.has("teamID") ? o.get("teamID").getAsLong() : null;
            ev.artistID = o.has("artistID") ? o.get("artistID").getAsLong() : null;
            ev.date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(now), MX).truncatedTo(java.time.temporal.ChronoUnit.DAYS)
                    .plusDays(o.get("inDays").getAsLong()).withHour(o.has("atHour") ? o.get("atHour").getAsInt() : 20)
                    .toInstant().toEpochMilli();
            ev.saleStart = now + (long) (o.get("saleInDays").getAsDouble() * DAY);
            ev.presaleStart = o.has("presaleInDays") ? now + (long) (o.get("presaleInDays").getAsDouble() * DAY) : ev.saleStart;
            ev.saleEnd = ev.date;
            ev.feePercent = o.has("feePercent") ? o.get("feePercent").getAsDouble() : 10;
            ev.multiple = o.has("type") && o.get("type").getAsString().equals("multiple");
            events.put(ev.id, ev);
        }
        for (Event ev : events.values()) {
            if (ev.multiple) for (JsonElement c : ev.info.getAsJsonArray("events")) ev.children.add(events.get(c.getAsLong()));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) loadUser(e.getAsJsonObject(), now);
        for (JsonElement e : seed.getAsJsonArray("orders")) loadOrder(e.getAsJsonObject(), now);
        for (JsonElement e : seed.getAsJsonArray("storeOrders")) storeOrders.add(e.getAsJsonObject());
    }

    private void loadVenue(JsonObject o) {
        Venue v = new Venue();
        v.id = o.get("id").getAsLong();
        v.info = o;
        long seatId = v.id * 10000;
        for (JsonElement ze : o.getAsJsonArray("zones")) {
            Zone z = new Zone();
            z.info = ze.getAsJsonObject();
            z.id = z.info.get("id").getAsString();
            z.name = z.info.get("name").getAsString();
            z.price = z.info.get("price").getAsDouble();
            for (JsonElement se : z.info.getAsJsonArray("sections")) {
                Section s = new Section();
                s.info = se.getAsJsonObject();
                s.id = s.info.get("id").getAsString();
                s.code = s.info.get("code").getAsString();
                s.name = s.info.get("name").getAsString();
                s.zone = z;
                s.numbered = s.info.has("rows");
                List<String> rows = new ArrayList<>();
                if (s.numbered) s.info.getAsJsonArray("rows").forEach(r -> rows.add(r.getAsString()));
                else rows.add(null);
                int perRow = s.numbered ? s.info.get("seatsPerRow").getAsInt() : s.info.get("capacity").getAsInt();
                for (String row : rows) {
                    for (int n = 1; n <= perRow; n++) {
                        Seat seat = new Seat();
                        seat.id = ++seatId;
                        seat.section = s;
                        seat.row = row;
                        seat.number = String.valueOf(n);
                        seat.code = row == null ? s.code + "-" + n : s.code + "-" + row + "-" + n;
                        s.seats.add(seat);
                    }
                }
                z.sections.add(s);
            }
            v.zones.add(z);
        }
        venues.put(v.id, v);
    }

    private void loadUser(JsonObject o, long now) {
        User u = new User();
        u.id = o.get("id").getAsLong();
        u.publicKey = o.get("publicKey").getAsString();
        u.name = str(o, "name");
        u.email = str(o, "email");
        u.phone = str(o, "phone");
        u.accountType = str(o, "accountType");
        if (o.has("cards")) o.getAsJsonArray("cards").forEach(c -> u.cards.add(c.getAsJsonObject().deepCopy()));
        if (o.has("tax")) o.getAsJsonArray("tax").forEach(t -> addTax(u, t.getAsJsonObject()));
        if (o.has("balances")) {
            for (JsonElement b : o.getAsJsonArray("balances")) {
                JsonObject bo = b.getAsJsonObject();
                for (JsonElement t : bo.getAsJsonArray("transactions")) {
                    JsonObject to = t.getAsJsonObject();
                    addTransaction(u, bo.get("teamID").getAsLong(), to.get("amount").getAsDouble(), to.get("comment").getAsString(),
                            now - to.get("daysAgo").getAsLong() * DAY);
                }
            }
        }
        users.put(u.publicKey, u);
    }

    private void loadOrder(JsonObject o, long now) {
        Event ev = events.get(o.get("eventID").getAsLong());
        List<Seat> seats = new ArrayList<>();
        for (JsonElement s : o.getAsJsonArray("seats")) seats.add(seatByCode(ev, s.getAsString()));
        String owner = str(o, "owner");
        boolean cash = o.get("provider").getAsString().endsWith("cash");
        Order order = createOrder(owner == null ? null : users.get(owner), ev, seats, o.get("provider").getAsString(),
                now - o.get("daysAgo").getAsLong() * DAY, !cash);
        orders.remove(order.id);
        order.id = o.get("id").getAsLong();
        order.code = o.get("code").getAsString();
        seats.forEach(s -> holdFor(ev, s, "O:" + order.id));
        if (cash) order.reference = digitsCode(14);
        if (cash && o.has("paidAmount")) addPayment(order, o.get("paidAmount").getAsDouble(), "Pago parcial en tienda", order.createdAt);
        if (o.has("extras")) o.getAsJsonObject("extras").entrySet().forEach(x -> order.extras.put(x.getKey(), x.getValue().getAsJsonObject()));
        if (o.has("barcodes")) {
            JsonObject codes = o.getAsJsonObject("barcodes");
            order.tickets.forEach(t -> { if (codes.has(t.seat.code)) t.code = codes.get(t.seat.code).getAsString(); });
        }
        if (o.has("scans")) {
            for (Map.Entry<String, JsonElement> scan : o.getAsJsonObject("scans").entrySet()) {
                Event scanned = events.get(Long.parseLong(scan.getKey()));
                for (JsonElement code : scan.getValue().getAsJsonArray()) {
                    order.tickets.stream().filter(t -> t.event == scanned && t.seat.code.equals(code.getAsString()))
                            .forEach(t -> t.scannedAt = scanned.date - 40 * MINUTE);
                }
            }
        }
        orders.put(order.id, order);
    }

    // ---- Clock, ids, small helpers ----------------------------------------------------------

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    long id() {
        return ++nextId;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digitsCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** A phone number with or without its country code: its last ten digits. */
    static String phoneKey(String phone) {
        String d = digits(phone);
        return d.substring(Math.max(0, d.length() - 10));
    }

    static boolean samePhone(String a, String b) {
        return phoneKey(a).length() >= 8 && phoneKey(a).equals(phoneKey(b));
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOr(JsonObject o, String name, int fallback) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : fallback;
    }

    static String iso(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), MX));
    }

    /** "dd-MM-yyyy HH:mm" in Mexico City time, the form the app parses. */
    static String mxDate(long millis) {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm").format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), MX));
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> samePhone(u.phone, phone)).findFirst().orElse(null);
    }

    User newUser(String phone) {
        User u = new User();
        u.id = id();
        u.publicKey = "pk_" + token(8);
        u.phone = phone;
        u.isNew = true;
        users.put(u.publicKey, u);
        return u;
    }

    Event event(long id) {
        Event ev = events.get(id);
        if (ev == null) throw error(404, "El evento no existe");
        return ev;
    }

    Event eventByPath(String path) {
        String p = path.replaceAll("^.*/", "");
        return events.values().stream().filter(e -> e.path.equalsIgnoreCase(p)).findFirst()
                .orElseThrow(() -> error(404, "El evento no existe"));
    }

    Seat seatByCode(Event ev, String code) {
        return allSeats(ev).stream().filter(s -> s.code.equals(code)).findFirst().orElseThrow(() -> error(404, "No existe el lugar " + code));
    }

    Seat seatById(Event ev, long id) {
        return allSeats(ev).stream().filter(s -> s.id == id).findFirst().orElseThrow(() -> error(404, "No existe el lugar " + id));
    }

    static List<Seat> allSeats(Event ev) {
        List<Seat> list = new ArrayList<>();
        ev.venue.zones.forEach(z -> z.sections.forEach(s -> list.addAll(s.seats)));
        return list;
    }

    Section section(Event ev, String idOrCode) {
        for (Zone z : ev.venue.zones) {
            for (Section s : z.sections) if (s.id.equals(idOrCode) || s.code.equalsIgnoreCase(idOrCode)) return s;
        }
        throw error(404, "La sección no existe");
    }

    /** Free in this event; a season-pass seat must be free in every match of the pass too. */
    boolean available(Event ev, Seat seat) {
        return !ev.holds.containsKey(seat.id) && ev.children.stream().allMatch(c -> available(c, seat));
    }

    /** Holds a seat for a reservation or an order; a season pass holds it in each of its events too. */
    void holdFor(Event ev, Seat seat, String holder) {
        ev.holds.put(seat.id, holder);
        ev.children.forEach(c -> c.holds.put(seat.id, holder));
    }

    void release(Event ev, Seat seat, String holder) {
        ev.holds.remove(seat.id, holder);
        ev.children.forEach(c -> c.holds.remove(seat.id, holder));
    }

    // ---- Signed headers ---------------------------------------------------------------------

    HeadersPair issueHeaders() {
        long now = now();
        headerKeys.values().removeIf(k -> k.expiresAt < now);
        byte[] key = new byte[32];
        random.nextBytes(key);
        String key1 = token(16), key2 = Base64.getEncoder().encodeToString(key);
        long expires = now + HEADERS_TTL;
        headerKeys.put(key1, new HeaderKey(key2, expires));
        return new HeadersPair(key1, iso(now), key2, iso(expires), String.valueOf(now));
    }

    record HeaderKey(String key2, long expiresAt) {}

    record HeadersPair(String key1, String createdDate, String key2, String createdDate2, String data) {}

    boolean validSignature(String time, String signature) {
        if (time == null || signature == null) return false;
        HeaderKey key = headerKeys.get(time.trim());
        return key != null && key.expiresAt >= now() && signature.trim().equals(key.key2);
    }

    // ---- Users: tax, balances ---------------------------------------------------------------

    JsonObject addTax(User u, JsonObject t) {
        JsonObject tax = new JsonObject();
        tax.addProperty("id", id());
        updateTax(tax, t);
        u.taxes.add(tax);
        return tax;
    }

    /** Stores UserTax / UserTaxUpdate fields in UserTaxResponse's names: a Mexican RFC, or a Colombian CC (FragmentTax's, 5 to 12 digits). */
    static void updateTax(JsonObject tax, JsonObject t) {
        String id = str(t, "identityID"), type = str(t, "identityType") == null ? "RFC" : str(t, "identityType");
        boolean cc = type.equals("CC");
        if (id == null || !id.trim().matches(cc ? "\\d{5,12}" : "[A-Za-zÑñ&]{3,4}\\d{6}[A-Za-z0-9]{3}")) {
            throw error(400, cc ? "El número de identificación no es válido" : "El RFC no es válido");
        }
        JsonObject values = BackendServer.obj("identityID", id.trim().toUpperCase(), "first_name", str(t, "firstName"),
                "last_name", str(t, "lastName"), "identity_type", type,
                "kind_of_person", str(t, "kindOfPerson"), "regime", str(t, "regime"), "country", cc ? "CO" : "MX", "invoice_providerID", 1);
        values.entrySet().forEach(e -> tax.add(e.getKey(), e.getValue()));
    }

    void addTransaction(User u, long teamID, double amount, String comment, long at) {
        u.balances.computeIfAbsent(teamID, k -> new ArrayList<>())
                .add(BackendServer.obj("id", id(), "teamID", teamID, "amount", amount, "comment", comment, "createdAt", at / 1000));
    }

    double balance(User u, long teamID) {
        return round2(u.balances.getOrDefault(teamID, List.of()).stream().mapToDouble(t -> t.get("amount").getAsDouble()).sum());
    }

    // ---- Reservations, orders, tickets ------------------------------------------------------

    /** Frees the seats of reservations whose hold ran out and of cash/transfer orders left unpaid past their reference. */
    void releaseExpired() {
        long now = now();
        reservations.values().removeIf(r -> {
            if (r.expiresAt > now) return false;
            r.seats.forEach(s -> release(r.event, s, "R:" + r.code));
            return true;
        });
        for (Order o : orders.values()) {
            if (o.status.equals("pending") && o.referenceExpiresAt != null && o.referenceExpiresAt <= now && o.paid() == 0) {
                o.status = "cancelled";
                o.seats.forEach(s -> release(o.event, s, "O:" + o.id));
            }
        }
    }

    /** Creates an order (paid or pending) at list prices with one ticket per seat, per event of a season pass. */
    Order createOrder(User owner, Event ev, List<Seat> seats, String provider, long createdAt, boolean paid) {
        Order o = new Order();
        o.id = id();
        o.code = ev.path.substring(0, 3).toUpperCase() + "-" + o.id;
        o.ownerKey = owner == null ? null : owner.publicKey;
        o.ownerPhone = owner == null ? null : owner.phone;
        o.event = ev;
        o.provider = provider;
        o.createdAt = createdAt;
        o.terms = "https://ticketing.example/terminos";
        o.seats.addAll(seats);
        o.subtotal = round2(seats.stream().mapToDouble(ev::price).sum());
        o.fee = round2(o.subtotal * ev.feePercent / 100);
        o.total = round2(o.subtotal + o.fee);
        for (Event target : ev.multiple ? ev.children : List.of(ev)) {
            for (Seat seat : seats) {
                Ticket t = new Ticket();
                t.id = id();
                t.order = o;
                t.event = target;
                t.seat = seat;
                t.code = digitsCode(12);
                o.tickets.add(t);
            }
        }
        o.status = paid ? "paid" : "pending";
        if (paid) addPayment(o, o.total, provider, createdAt);
        orders.put(o.id, o);
        return o;
    }

    void addPayment(Order o, double amount, String comment, long at) {
        o.payments.add(BackendServer.obj("amount", round2(amount), "comment", comment, "createdAt", at / 1000, "purchaseID", o.id));
        if (o.paid() + 0.005 >= o.total) o.status = "paid";
    }

    /** The event's promotion with this code, null when no code is given; 400 for an unknown code. */
    JsonObject promo(Event ev, String code) {
        if (code == null || code.isBlank() || code.equals("null")) return null;
        if (ev.info.has("promos")) {
            for (JsonElement e : ev.info.getAsJsonArray("promos")) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
            }
        }
        throw error(400, "El código de promoción no es válido");
    }

    List<Order> ordersOwnedBy(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.ownerKey == null && o.ownerPhone != null && samePhone(o.ownerPhone, u.phone)) o.ownerKey = u.publicKey;
            if (u.publicKey.equals(o.ownerKey) && !o.status.equals("cancelled")) list.add(o);
        }
        return list;
    }

    Order ownedOrder(User u, long orderId) {
        Order o = orders.get(orderId);
        if (o == null || !ordersOwnedBy(u).contains(o)) throw error(404, "No encontramos esa compra en tu cuenta");
        return o;
    }

    /** The code shown in the QR: as is, or for dynamic codes AES/CBC under ("<createdAt s><seed>")[4..36], tab-padded. */
    static String barcode(Ticket t, JsonObject ticketConfig) {
        String type = ticketConfig == null ? "" : str(ticketConfig, "type");
        if (type == null || !type.toLowerCase().contains("dynamic")) return t.code;
        try {
            String key = (t.order.createdAt / 1000 + ticketConfig.get("seed").getAsString()).substring(4, 36);
            StringBuilder plain = new StringBuilder(t.code + "+" + t.order.createdAt / 1000);
            while (plain.length() % 16 != 0) plain.append('\t');
            byte[] iv = java.util.Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(t.code.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return hex(iv) + ":" + hex(cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
