package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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
                JsonObject purchase = new JsonObject();
                purchase.addProperty("id", o.id);
                purchase.addProperty("code", o.code);
                purchase.addProperty("total", o.total);
                purchase.addProperty("fee", o.fee);
                purchase.addProperty("subTotal", o.subtotal);
                purchase.addProperty("commission", o.fee);
                purchase.addProperty("purchaseDate", o.createdAt / 1000);
                JsonObject item = new JsonObject();
                item.add("purchase", purchase);
                JsonObject event = TicketApi.coreEvent(store, o.event, false);
                item.add("event", event);
                JsonArray tickets = new JsonArray();
                for (Store.Ticket t : o.tickets) {
                    if (t.event != o.event && !o.event.multiple) continue;
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("seat", t.seat.number);
                    ticket.addProperty("row", t.seat.row);
                    ticket.addProperty("seatCode", t.seat.code);
                    ticket.addProperty("barcode", t.transferTo == null ? t.code : null);
                    ticket.addProperty("sectionName", t.seat.section.name);
                    ticket.addProperty("zoneName", t.seat.section.zone.name);
                    ticket.addProperty("seatID", t.seat.id);
                    double[] share = share(o, 1);
                    ticket.addProperty("subtotal", share[0]);
                    ticket.addProperty("commision", share[1]);
                    ticket.addProperty("total", share[2]);
                    ticket.addProperty("access", Store.str(t.seat.section.info, "access"));
                    ticket.add("event", t.event == o.event ? event : TicketApi.coreEvent(store, t.event, false));
                    tickets.add(ticket);
                }
                item.add("tickets", tickets);
                item.add("memberships", new JsonArray());
                list.add(item);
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
            Store.Order moved = store.createOrder(receiver, order.event, List.of(), order.provider, null, store.now(), true);
            moved.ownerPhone = phone;
            moved.payments.clear();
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
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("code", o.code);
        j.addProperty("eventID", o.event.id);
        j.addProperty("creditPayment", 0);
        j.addProperty("createdAt", o.createdAt / 1000);
        j.addProperty("resale", o.event.info.has("resale") ? o.event.info.get("resale").getAsInt() : 0);
        j.addProperty("comment", o.provider.endsWith("cash") || o.provider.endsWith("spei") || o.provider.endsWith("oxxo-pay")
                ? "Referencia de pago: " + o.reference : "");
        j.addProperty("isPhysical", "boxoffice".equals(o.provider));
        j.addProperty("owner", owner);
        List<Store.Seat> seats = tickets.stream().map(t -> t.seat).distinct().collect(Collectors.toList());
        double[] amounts = owner ? new double[]{o.subtotal, o.fee, o.total} : share(o, seats.size());
        j.addProperty("subtotal", amounts[0]);
        j.addProperty("fee", amounts[1]);
        j.addProperty("total", amounts[2]);
        double paid = owner ? Store.round2(o.paid()) : amounts[2];
        JsonArray events = new JsonArray();
        for (Store.Event ev : o.event.multiple ? o.event.children : List.of(o.event)) {
            List<Store.Ticket> of = tickets.stream().filter(t -> t.event == ev).collect(Collectors.toList());
            events.add(userEvent(store, o, ev, of, owner));
        }
        j.add("event", o.event.multiple ? userEvent(store, o, o.event, List.of(), owner) : events.get(0));
        j.add("events", events);
        j.addProperty("balance", Store.round2(amounts[2] - paid));
        j.addProperty("isPaid", o.status.equals("paid"));
        j.addProperty("paid", paid);
        j.add("payments", owner ? Store.array(o.payments) : new JsonArray());
        j.addProperty("tmstp", now);
        j.addProperty("tmstpDiff", clientTime == null || clientTime <= 0 ? 0 : now - clientTime);
        JsonArray seatList = new JsonArray();
        double[] each = share(o, 1);
        for (Store.Seat seat : seats) {
            JsonObject s = new JsonObject();
            s.addProperty("id", seat.id);
            s.addProperty("zone", seat.section.zone.name);
            s.addProperty("section", seat.section.name);
            s.addProperty("seatCode", seat.code);
            s.addProperty("type", seat.section.zone.name);
            s.addProperty("subtotal", each[0]);
            s.addProperty("fee", each[1]);
            s.addProperty("total", each[2]);
            s.add("extras", extras(o, seat));
            if (o.event.multiple) s.add("ranking", seatRanking(store, o, seat));
            seatList.add(s);
        }
        j.add("seats", seatList);
        JsonArray extras = new JsonArray();
        seats.forEach(seat -> extras.addAll(extras(o, seat)));
        j.add("extras", extras);
        j.addProperty("terms", o.terms);
        return j;
    }

    static JsonArray extras(Store.Order o, Store.Seat seat) {
        JsonArray list = new JsonArray();
        JsonObject values = o.extras.get(seat.code);
        if (values == null) return list;
        values.entrySet().forEach(e -> {
            JsonObject x = new JsonObject();
            x.addProperty("id", seat.id);
            x.addProperty("key", e.getKey());
            x.add("value", e.getValue());
            list.add(x);
        });
        return list;
    }

    /** UserEvents with the tickets this user sees. */
    static JsonObject userEvent(Store store, Store.Order o, Store.Event ev, List<Store.Ticket> tickets, boolean owner) {
        JsonObject j = new JsonObject();
        j.addProperty("id", ev.id);
        j.addProperty("name", ev.name);
        j.addProperty("date", ev.date / 1000);
        j.addProperty("dateString", Store.mxDate(ev.date));
        j.addProperty("endSaleDate", ev.saleEnd / 1000);
        j.addProperty("dateless", 0);
        j.addProperty("type", ev.multiple ? "multiple" : "single");
        j.addProperty("teamID", ev.teamID);
        j.addProperty("resale", ev.info.has("resale") ? ev.info.get("resale").getAsInt() : 0);
        for (String f : List.of("image", "imgMobile", "imgDesktop")) j.addProperty(f, Store.str(ev.info, f));
        // A season pass's matches follow the pass's metadata and code rules.
        Store.Event rules = o.event.multiple ? o.event : ev;
        j.add("metadata", rules.info.has("metadata") ? rules.info.get("metadata") : new JsonArray());
        JsonObject config = ticketConfig(rules, ev);
        j.add("ticketConfig", config);
        JsonObject venue = new JsonObject();
        venue.addProperty("id", ev.venue.id);
        venue.add("name", ev.venue.info.get("name"));
        venue.add("state", ev.venue.info.get("state"));
        venue.add("city", ev.venue.info.get("city"));
        j.add("venue", venue);
        JsonArray list = new JsonArray();
        double[] each = share(o, 1);
        for (Store.Ticket t : tickets) {
            JsonObject x = new JsonObject();
            x.addProperty("id", t.id);
            x.addProperty("purchaseID", o.id);
            x.addProperty("seatID", t.seat.id);
            x.addProperty("zone", t.seat.section.zone.name);
            x.addProperty("section", t.seat.section.name);
            x.addProperty("type", t.seat.section.zone.name);
            x.addProperty("barcode", Store.barcode(t, config));
            x.addProperty("transferTo", owner ? t.transferTo : null);
            x.addProperty("transferFrom", owner ? null : t.transferFrom);
            x.addProperty("access", Store.str(t.seat.section.info, "access"));
            x.addProperty("stairs", Store.str(t.seat.section.info, "stairs"));
            x.addProperty("seatCode", t.seat.code);
            x.addProperty("row", t.seat.row);
            x.addProperty("seat", t.seat.number);
            x.addProperty("fromMultipleEvent", o.event.multiple);
            x.addProperty("subtotal", each[0]);
            x.addProperty("fee", each[1]);
            x.addProperty("total", each[2]);
            x.addProperty("multipleTransfer", false);
            list.add(x);
        }
        j.add("tickets", list);
        return j;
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
        JsonObject stars = new JsonObject();
        stars.addProperty("eventID", o.event.id);
        stars.addProperty("position", position(store, o, seat, false));
        stars.addProperty("saleID", o.id);
        stars.addProperty("stars", stars(o, seat));
        JsonObject access = new JsonObject();
        access.addProperty("attendance", attended(o, seat));
        access.addProperty("totalEvents", o.event.children.stream().filter(e -> e.date <= store.now()).count());
        access.addProperty("eventID", o.event.id);
        access.addProperty("id", seat.id);
        access.addProperty("ranking", position(store, o, seat, true));
        access.addProperty("saleID", o.id);
        JsonObject r = new JsonObject();
        r.add("stars", stars);
        r.add("access", access);
        return r;
    }

    static JsonObject ranking(Store store, BackendServer.Req req, boolean access) {
        Store.Order o = store.ownedOrder(req.user(), req.num("purchaseID"));
        long seatId = req.num("seatID");
        Store.Seat seat = o.seats.stream().filter(s -> s.id == seatId).findFirst()
                .orElseThrow(() -> error(404, "El lugar no es de esta compra"));
        if (!o.event.multiple) throw error(400, "Solo los abonos tienen ranking");
        JsonObject r = new JsonObject();
        r.addProperty("id", seat.id);
        r.addProperty("saleID", o.id);
        r.addProperty("eventID", o.event.id);
        if (access) {
            r.addProperty("attendance", attended(o, seat));
            r.addProperty("ranking", position(store, o, seat, true));
        } else {
            r.addProperty("stars", stars(o, seat));
            r.addProperty("position", position(store, o, seat, false));
        }
        JsonArray logs = new JsonArray();
        for (Store.Ticket t : o.tickets) {
            if (t.seat != seat || t.scannedAt == null) continue;
            JsonObject log = new JsonObject();
            log.addProperty("saleID", o.id);
            log.addProperty("created_at", Store.iso(t.scannedAt));
            log.addProperty("stars", t.scannedAt <= t.event.date - 30 * Store.MINUTE ? 15 : 10);
            log.addProperty("action", "access");
            log.addProperty("eventID", t.event.id);
            log.addProperty("eventName", t.event.name);
            log.addProperty("eventDate", Store.mxDate(t.event.date));
            log.addProperty("scannedAt", t.scannedAt / 1000);
            logs.add(log);
        }
        r.add("logs", logs);
        return r;
    }

    /** A signed "save to Google Wallet" JWT holding the ticket's code. */
    static String walletJwt(Store store, Store.User user, Store.Ticket t) {
        JsonObject object = new JsonObject();
        object.addProperty("id", "prilero." + t.id);
        object.addProperty("classId", "prilero.event" + t.event.id);
        object.addProperty("state", "ACTIVE");
        object.addProperty("ticketHolderName", user.name);
        object.addProperty("eventName", t.event.name);
        object.addProperty("startDateTime", Store.iso(t.event.date));
        JsonObject barcode = new JsonObject();
        barcode.addProperty("type", "QR_CODE");
        barcode.addProperty("value", t.code);
        object.add("barcode", barcode);
        JsonObject seat = new JsonObject();
        seat.addProperty("section", t.seat.section.name);
        seat.addProperty("row", t.seat.row);
        seat.addProperty("seat", t.seat.number);
        object.add("seatInfo", seat);
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "backend-stub@ticketing.example");
        payload.addProperty("aud", "google");
        payload.addProperty("typ", "savetowallet");
        payload.addProperty("iat", store.now() / 1000);
        JsonObject objects = new JsonObject();
        objects.add("eventTicketObjects", Store.array(List.of(object)));
        payload.add("payload", objects);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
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
        long created = store.seedTime - o.remove("daysAgo").getAsLong() * Store.DAY;
        o.addProperty("total", Store.round2(subtotal + shipping + bmFee));
        o.addProperty("createdAt", Store.iso(created));
        o.addProperty("updatedAt", Store.iso(created + Store.DAY));
        JsonObject tx = new JsonObject();
        tx.addProperty("bmFee", bmFee);
        tx.addProperty("shippingFee", shipping);
        tx.addProperty("subtotal", Store.round2(subtotal));
        tx.addProperty("total", Store.round2(subtotal + shipping + bmFee));
        tx.addProperty("createdAt", Store.iso(created));
        tx.addProperty("currency", "MXN");
        tx.addProperty("status", o.get("financialStatus").getAsString());
        tx.addProperty("reference", o.get("reference").getAsString());
        tx.add("providerName", o.remove("providerName"));
        tx.add("providerMethodName", o.remove("providerMethodName"));
        o.add("transactions", Store.array(List.of(tx)));
        JsonObject tracking = o.getAsJsonObject("tracking");
        if (tracking != null) {
            tracking.addProperty("deliveryDate", Store.mxDate(created + tracking.remove("deliveryDays").getAsLong() * Store.DAY));
        }
        return o;
    }
}
