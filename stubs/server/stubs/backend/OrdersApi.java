package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubs.backend.BackendServer.error;
import static stubs.backend.BackendServer.obj;

/**
 * ticket/: SollezoCoreTicketDataSource (orders and their tickets, transfers, change of owner, linking a
 * box-office purchase, rankings, Google Wallet token, queue items); store/orders; docs/; teamconfig/.
 */
final class OrdersApi {

    private OrdersApi() {}

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "ticket/orders", true, req -> {
            Store.User user = req.user();
            Long clientTime = req.optNum("tmstp");
            long now = store.now() / 1000;
            JsonArray list = new JsonArray();
            for (Store.Order o : store.ordersOwnedBy(user)) {
                if (!o.seats.isEmpty()) list.add(orderJson(store, o, o.tickets, true, now, clientTime));
            }
            // Tickets other people transferred to this user's phone, grouped by their order.
            Map<Store.Order, List<Store.Ticket>> received = new LinkedHashMap<>();
            for (Store.Order o : store.orders.values()) {
                if (user.publicKey.equals(o.ownerKey) || o.status.equals("cancelled")) continue;
                for (Store.Ticket t : o.tickets) {
                    if (t.transferTo != null && Store.samePhone(t.transferTo, user.phone)) received.computeIfAbsent(o, k -> new ArrayList<>()).add(t);
                }
            }
            received.forEach((o, tickets) -> list.add(orderJson(store, o, tickets, false, now, clientTime)));
            return list;
        });

        server.route("GET", "ticket/purchases", true, req -> {
            JsonArray list = new JsonArray();
            for (Store.Order o : store.ordersOwnedBy(req.user())) {
                double[] each = share(o, 1);
                JsonArray tickets = new JsonArray();
                for (Store.Ticket t : o.tickets) {
                    tickets.add(obj("seat", t.seat.number, "row", t.seat.row, "seatCode", t.seat.code,
                            "barcode", t.transferTo == null ? t.code : null, "sectionName", t.seat.section.name,
                            "zoneName", t.seat.section.zone.name, "seatID", t.seat.id, "subtotal", each[0], "commision", each[1],
                            "total", each[2], "access", Store.str(t.seat.section.info, "access"), "event", TicketApi.coreEvent(t.event)));
                }
                list.add(obj("purchase", obj("id", o.id, "code", o.code, "total", o.total, "fee", o.fee, "subTotal", o.subtotal,
                                "commission", o.fee, "purchaseDate", o.createdAt / 1000),
                        "event", TicketApi.coreEvent(o.event), "tickets", tickets, "memberships", new JsonArray()));
            }
            return list;
        });

        server.route("POST", "ticket/transfer", true, req -> {
            Store.User user = req.user();
            Store.Order order = paidOwnedOrder(store, user, req.num("purchaseID"));
            String phone = recipient(user, req.need("recipientPhoneNumber"));
            Set<Long> seatIds = new java.util.HashSet<>();
            if (req.optNum("seatID") != null) seatIds.add(req.optNum("seatID"));
            JsonElement many = req.body.get("seatIDs");
            if (many != null && many.isJsonArray()) many.getAsJsonArray().forEach(e -> { if (!e.isJsonNull()) seatIds.add(e.getAsLong()); });
            List<Store.Ticket> tickets = tickets(order, req.num("eventID"), seatIds);
            for (Store.Ticket t : tickets) {
                if (t.transferTo != null) throw error(409, "El boleto " + t.seat.code + " ya fue transferido");
                if (t.scannedAt != null || t.event.date < store.now()) throw error(400, "El evento de este boleto ya pasó");
            }
            for (Store.Ticket t : tickets) {
                t.transferTo = phone;
                t.transferFrom = user.name != null ? user.name : user.phone;
                t.code = store.digitsCode(12); // the sender's code stops working
            }
            return Map.of("message", tickets.size() == 1 ? "Boleto transferido" : "Boletos transferidos");
        });

        server.route("DELETE", "ticket/transfer", true, req -> {
            Store.User user = req.user();
            Store.Order order = store.ownedOrder(user, req.num("purchaseID"));
            for (Store.Ticket t : tickets(order, req.num("eventID"), Set.of(req.num("seatID")))) {
                if (t.transferTo == null) throw error(409, "Ese boleto no está transferido");
                if (t.scannedAt != null) throw error(409, "El boleto ya se usó para entrar");
                t.transferTo = null;
                t.transferFrom = null;
                t.code = store.digitsCode(12); // the receiver's code stops working
            }
            return Map.of("message", "Boleto recuperado");
        });

        server.route("POST", "ticket/change/owner", true, req -> {
            Store.User user = req.user();
            Store.Order order = paidOwnedOrder(store, user, req.num("purchaseID"));
            String phone = recipient(user, req.need("recipientPhoneNumber"));
            List<Store.Seat> moving = new ArrayList<>();
            for (JsonElement e : req.body.getAsJsonArray("seatIDs")) {
                Store.Seat seat = order.seats.stream().filter(s -> s.id == e.getAsLong()).findFirst()
                        .orElseThrow(() -> error(404, "El lugar " + e.getAsLong() + " no es de esta compra"));
                if (order.tickets.stream().anyMatch(t -> t.seat == seat && t.transferTo != null)) {
                    throw error(409, "Recupera primero los boletos transferidos del lugar " + seat.code);
                }
                moving.add(seat);
            }
            if (moving.isEmpty()) throw error(400, "Elige al menos un lugar");
            Store.User receiver = store.userByPhone(phone);
            Store.Order moved = store.createOrder(receiver, order.event, List.of(), order.provider, store.now(), false);
            moved.ownerPhone = phone;
            double[] share = share(order, moving.size());
            moved.subtotal = share[0];
            moved.fee = share[1];
            moved.total = share[2];
            store.addPayment(moved, moved.total, "Cambio de titular de " + order.code, store.now());
            order.subtotal = Store.round2(order.subtotal - share[0]);
            order.fee = Store.round2(order.fee - share[1]);
            order.total = Store.round2(order.total - share[2]);
            for (Store.Seat seat : moving) {
                order.seats.remove(seat);
                moved.seats.add(seat);
                store.holdFor(order.event, seat, "O:" + moved.id);
                order.tickets.removeIf(t -> {
                    if (t.seat != seat) return false;
                    t.order = moved;
                    t.code = store.digitsCode(12);
                    moved.tickets.add(t);
                    return true;
                });
                JsonObject extras = order.extras.remove(seat.code);
                if (extras != null) moved.extras.put(seat.code, extras);
            }
            return Map.of("message", "Cambio de titular realizado");
        });

        server.route("POST", "ticket/link/purchase/seat", true, req -> {
            Store.User user = req.user();
            String code = req.need("purchaseID").trim(), barcode = req.need("barcode").trim();
            Store.Order order = store.orders.values().stream()
                    .filter(o -> o.code.equalsIgnoreCase(code) || String.valueOf(o.id).equals(code)).findFirst()
                    .filter(o -> o.tickets.stream().anyMatch(t -> t.code.equals(barcode)))
                    .orElseThrow(() -> error(404, "No encontramos una compra con ese número y código"));
            if (user.publicKey.equals(order.ownerKey)) throw error(409, "Esta compra ya está en tu cuenta");
            if (order.ownerKey != null || order.ownerPhone != null) throw error(409, "Esta compra ya está ligada a otra cuenta");
            order.ownerKey = user.publicKey;
            order.ownerPhone = user.phone;
            return Map.of("message", "Compra " + order.code + " ligada a tu cuenta");
        });

        server.route("GET", "ticket/ranking/stars/one", true, req -> ranking(store, req, false));
        server.route("GET", "ticket/ranking/access/one", true, req -> ranking(store, req, true));

        server.route("POST", "ticket/queue/item", true, req -> {
            Store.User user = req.user();
            String queueId = req.need("queueID");
            // A waiting-room session is used up once: the first removal succeeds, a repeated one doesn't.
            boolean removed = store.queueItems.putIfAbsent(queueId, user.publicKey) == null;
            return Map.of("success", removed, "queueID", queueId);
        });

        server.route("POST", "ticket/wallet/google", true, req -> {
            Store.User user = req.user();
            Store.Order order = store.orders.get(req.num("purchaseID"));
            long eventId = req.num("eventID"), seatId = req.num("seatID");
            Store.Ticket ticket = order == null ? null : order.tickets.stream()
                    .filter(t -> t.event.id == eventId && t.seat.id == seatId).findFirst().orElse(null);
            boolean mine = ticket != null && (user.publicKey.equals(order.ownerKey) ? ticket.transferTo == null
                    : ticket.transferTo != null && Store.samePhone(ticket.transferTo, user.phone));
            if (!mine) throw error(404, "No encontramos ese boleto en tu cuenta");
            if (!order.status.equals("paid")) throw error(400, "La compra tiene saldo pendiente");
            return Map.of("passToken", walletJwt(store, user, ticket));
        });

        server.route("GET", "store/orders", true, req -> {
            Store.User user = req.user();
            List<JsonObject> mine = store.storeOrders.stream()
                    .filter(o -> user.publicKey.equals(Store.str(o, "owner"))).map(o -> storeOrder(store, o)).collect(Collectors.toList());
            return Map.of("count", mine.size(), "orders", mine);
        });

        server.route("GET", "docs/{file}", false, req -> {
            JsonElement doc = store.seed.getAsJsonObject("documents").get(req.params.get("file"));
            if (doc == null) throw error(404, "El documento no existe");
            if (!doc.isJsonPrimitive()) return doc;
            return new BackendServer.Document(req.params.get("file").endsWith(".html") ? "text/html; charset=utf-8"
                    : "text/plain; charset=utf-8", doc.getAsString());
        });

        server.route("GET", "teamconfig/paths/{teamPath}.json", false, req -> {
            JsonElement config = store.seed.getAsJsonObject("teamConfigs").get(req.params.get("teamPath"));
            if (config == null) throw error(404, "Not found");
            return config;
        });
    }

    static Store.Order paidOwnedOrder(Store store, Store.User user, long orderId) {
        Store.Order order = store.ownedOrder(user, orderId);
        if (!order.status.equals("paid")) throw error(400, "La compra tiene saldo pendiente");
        return order;
    }

    static String recipient(Store.User user, String phone) {
        String digits = Store.digits(phone);
        if (digits.length() < 8 || digits.length() > 15) throw error(400, "El número de teléfono no es válido");
        if (Store.samePhone(digits, user.phone)) throw error(400, "No puedes transferirte boletos a ti mismo");
        return digits;
    }

    static List<Store.Ticket> tickets(Store.Order order, long eventId, Set<Long> seatIds) {
        if (seatIds.isEmpty()) throw error(400, "Elige al menos un boleto");
        List<Store.Ticket> found = order.tickets.stream()
                .filter(t -> (t.event.id == eventId || order.event.id == eventId && !order.event.multiple) && seatIds.contains(t.seat.id))
                .collect(Collectors.toList());
        if (found.size() != seatIds.size()) throw error(404, "Esos boletos no están en esta compra");
        return found;
    }

    /** {subtotal, fee, total} of n of the order's seats. */
    static double[] share(Store.Order o, int n) {
        int count = Math.max(1, o.seats.size());
        return new double[]{Store.round2(o.subtotal * n / count), Store.round2(o.fee * n / count), Store.round2(o.total * n / count)};
    }

    /** UserOrders; owner=false for tickets received by transfer (only those tickets, with transferFrom). */
    static JsonObject orderJson(Store store, Store.Order o, List<Store.Ticket> tickets, boolean owner, long now, Long clientTime) {
        List<Store.Seat> seats = tickets.stream().map(t -> t.seat).distinct().collect(Collectors.toList());
        double[] amounts = owner ? new double[]{o.subtotal, o.fee, o.total} : share(o, seats.size()), each = share(o, 1);
        double paid = owner ? Store.round2(o.paid()) : amounts[2];
        JsonArray events = new JsonArray(), seatList = new JsonArray(), extras = new JsonArray();
        for (Store.Event ev : o.event.multiple ? o.event.children : List.of(o.event)) {
            events.add(userEvent(o, ev, tickets.stream().filter(t -> t.event == ev).collect(Collectors.toList()), owner));
        }
        for (Store.Seat seat : seats) {
            seatList.add(obj("id", seat.id, "zone", seat.section.zone.name, "section", seat.section.name, "seatCode", seat.code,
                    "type", seat.section.zone.name, "subtotal", each[0], "fee", each[1], "total", each[2], "extras", extras(o, seat),
                    "ranking", o.event.multiple ? seatRanking(store, o, seat) : null));
            extras.addAll(extras(o, seat));
        }
        boolean reference = o.reference != null;
        return obj("id", o.id, "code", o.code, "eventID", o.event.id, "creditPayment", 0, "createdAt", o.createdAt / 1000,
                "resale", Store.intOr(o.event.info, "resale", 0), "comment", reference ? "Referencia de pago: " + o.reference : "",
                "isPhysical", "boxoffice".equals(o.provider), "owner", owner, "subtotal", amounts[0], "fee", amounts[1], "total", amounts[2],
                "event", o.event.multiple ? userEvent(o, o.event, List.of(), owner) : events.get(0), "events", events,
                "balance", Store.round2(amounts[2] - paid), "isPaid", o.status.equals("paid"), "paid", paid,
                "payments", owner ? o.payments : List.of(), "tmstp", now,
                "tmstpDiff", clientTime == null || clientTime <= 0 ? 0 : now - clientTime, "seats", seatList, "extras", extras, "terms", o.terms);
    }

    static JsonArray extras(Store.Order o, Store.Seat seat) {
        JsonArray list = new JsonArray();
        JsonObject values = o.extras.get(seat.code);
        if (values != null) values.entrySet().forEach(e -> list.add(obj("id", seat.id, "key", e.getKey(), "value", e.getValue())));
        return list;
    }

    /** UserEvents with the tickets this user sees; a season pass's matches follow the pass's metadata and code rules. */
    static JsonObject userEvent(Store.Order o, Store.Event ev, List<Store.Ticket> tickets, boolean owner) {
        Store.Event rules = o.event.multiple ? o.event : ev;
        JsonObject config = ticketConfig(rules, ev);
        double[] each = share(o, 1);
        JsonArray list = new JsonArray();
        for (Store.Ticket t : tickets) {
            JsonObject section = t.seat.section.info;
            list.add(obj("id", t.id, "purchaseID", o.id, "seatID", t.seat.id, "zone", t.seat.section.zone.name, "section", t.seat.section.name,
                    "type", t.seat.section.zone.name, "barcode", Store.barcode(t, config), "transferTo", owner ? t.transferTo : null,
                    "transferFrom", owner ? null : t.transferFrom, "access", section.get("access"), "stairs", section.get("stairs"),
                    "seatCode", t.seat.code, "row", t.seat.row, "seat", t.seat.number, "fromMultipleEvent", o.event.multiple,
                    "subtotal", each[0], "fee", each[1], "total", each[2], "multipleTransfer", false));
        }
        JsonObject v = ev.venue.info;
        return obj("id", ev.id, "name", ev.name, "date", wallClockSeconds(ev.date), "dateString", Store.mxDate(ev.date), "endSaleDate", ev.saleEnd / 1000,
                "dateless", 0, "type", ev.multiple ? "multiple" : "single", "teamID", ev.teamID, "resale", Store.intOr(ev.info, "resale", 0),
                "image", ev.info.get("image"), "imgMobile", ev.info.get("imgMobile"), "imgDesktop", ev.info.get("imgDesktop"),
                "metadata", rules.info.has("metadata") ? rules.info.get("metadata") : new JsonArray(), "ticketConfig", config,
                "venue", obj("id", ev.venue.id, "name", v.get("name"), "state", v.get("state"), "city", v.get("city")), "tickets", list);
    }

    /** Mexico City wall-clock time written as epoch seconds of UTC: the app shows UserEvents.date in UTC. */
    static long wallClockSeconds(long millis) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), Store.MX).toLocalDateTime().toEpochSecond(ZoneOffset.UTC);
    }

    /** EventTicketConfig with releaseDate (epoch s) worked out from the event's date. */
    static JsonObject ticketConfig(Store.Event rules, Store.Event ev) {
        if (!rules.info.has("ticketConfig")) return null;
        JsonObject c = rules.info.getAsJsonObject("ticketConfig").deepCopy();
        JsonElement hours = c.remove("releaseHoursBeforeEvent");
        if (hours != null) c.addProperty("releaseDate", (ev.date - hours.getAsLong() * Store.HOUR) / 1000);
        return c;
    }

    // ---- Season-pass rankings: 10 stars per match attended, 5 more for entering 30 minutes early ----

    static int stars(Store.Order o, Store.Seat seat) {
        return o.tickets.stream().filter(t -> t.seat == seat && t.scannedAt != null)
                .mapToInt(t -> t.scannedAt <= t.event.date - 30 * Store.MINUTE ? 15 : 10).sum();
    }

    static long attended(Store.Order o, Store.Seat seat) {
        return o.tickets.stream().filter(t -> t.seat == seat && t.scannedAt != null).count();
    }

    /** 1 + how many season-pass seats of the same pass score higher. */
    static long position(Store store, Store.Order o, Store.Seat seat, boolean byAttendance) {
        long mine = byAttendance ? attended(o, seat) : stars(o, seat);
        long higher = 0;
        for (Store.Order other : store.orders.values()) {
            if (other.event != o.event || other.status.equals("cancelled")) continue;
            for (Store.Seat s : other.seats) if ((byAttendance ? attended(other, s) : stars(other, s)) > mine) higher++;
        }
        return higher + 1;
    }

    static JsonObject seatRanking(Store store, Store.Order o, Store.Seat seat) {
        return obj("stars", obj("eventID", o.event.id, "position", position(store, o, seat, false), "saleID", o.id, "stars", stars(o, seat)),
                "access", obj("attendance", attended(o, seat), "totalEvents", o.event.children.stream().filter(e -> e.date <= store.now()).count(),
                        "eventID", o.event.id, "id", seat.id, "ranking", position(store, o, seat, true), "saleID", o.id));
    }

    /** RankingStarsResponse or RankingAttendanceResponse of one season-pass seat, with its log of entries. */
    static JsonObject ranking(Store store, BackendServer.Req req, boolean access) {
        Store.Order o = store.ownedOrder(req.user(), req.num("purchaseID"));
        long seatId = req.num("seatID");
        Store.Seat seat = o.seats.stream().filter(s -> s.id == seatId).findFirst()
                .orElseThrow(() -> error(404, "El lugar no es de esta compra"));
        if (!o.event.multiple) throw error(400, "Solo los abonos tienen ranking");
        JsonArray logs = new JsonArray();
        for (Store.Ticket t : o.tickets) {
            if (t.seat != seat || t.scannedAt == null) continue;
            logs.add(obj("saleID", o.id, "created_at", Store.iso(t.scannedAt), "stars", t.scannedAt <= t.event.date - 30 * Store.MINUTE ? 15 : 10,
                    "action", "Asistencia al evento", "eventID", t.event.id, "eventName", t.event.name, "eventDate", Store.mxDate(t.event.date),
                    "scannedAt", t.scannedAt / 1000));
        }
        return obj("id", seat.id, "saleID", o.id, "eventID", o.event.id, access ? "attendance" : "stars", access ? attended(o, seat) : stars(o, seat),
                access ? "ranking" : "position", position(store, o, seat, access), "logs", logs);
    }

    /** A signed "save to Google Wallet" JWT holding the ticket's code. */
    static String walletJwt(Store store, Store.User user, Store.Ticket t) {
        JsonObject object = obj("id", "prilero." + t.id, "classId", "prilero.event" + t.event.id, "state", "ACTIVE",
                "ticketHolderName", user.name, "eventName", t.event.name, "startDateTime", Store.iso(t.event.date),
                "barcode", obj("type", "QR_CODE", "value", t.code),
                "seatInfo", obj("section", t.seat.section.name, "row", t.seat.row, "seat", t.seat.number));
        JsonObject payload = obj("iss", "backend-stub@ticketing.example", "aud", "google", "typ", "savetowallet", "iat", store.now() / 1000,
                "payload", obj("eventTicketObjects", List.of(object)));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            // This stub signs the JWT with HMAC-SHA256 and a local secret, but Google Wallet only
            // accepts save-to-wallet JWTs signed with RS256 by a service-account private key, so
            // Google would not accept this pass token.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(store.walletSecret, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** StoreOrder with its totals and transaction worked out from the products. */
    static JsonObject storeOrder(Store store, JsonObject seed) {
        JsonObject o = seed.deepCopy();
        o.remove("owner");
        double subtotal = 0;
        for (JsonElement p : o.getAsJsonArray("products")) {
            subtotal += p.getAsJsonObject().get("price").getAsDouble() * p.getAsJsonObject().get("quantity").getAsInt();
        }
        double shipping = o.get("shippingFee").getAsDouble(), bmFee = o.remove("bmFee").getAsDouble();
        double total = Store.round2(subtotal + shipping + bmFee);
        long created = store.seedTime - o.remove("daysAgo").getAsLong() * Store.DAY;
        o.addProperty("total", total);
        o.addProperty("createdAt", Store.iso(created));
        o.addProperty("updatedAt", Store.iso(created + Store.DAY));
        o.add("transactions", Store.array(List.of(obj("bmFee", bmFee, "shippingFee", shipping, "subtotal", Store.round2(subtotal),
                "total", total, "createdAt", Store.iso(created), "currency", "MXN", "status", o.get("financialStatus"),
                "reference", o.get("reference"), "providerName", o.remove("providerName"), "providerMethodName", o.remove("providerMethodName")))));
        JsonObject tracking = o.getAsJsonObject("tracking");
        if (tracking != null) {
            tracking.addProperty("deliveryDate", Store.mxDate(created + tracking.remove("deliveryDays").getAsLong() * Store.DAY));
        }
        return o;
    }
}
