/*
 * Serves the ticket purchase routes of an in-memory imitation backend: a reservation holds seats
 * for Store.RESERVATION_TTL, purchase turns it into an Operation, and approve turns that into an
 * Order. No payment provider is ever contacted. Card charges and the checkout page succeed or are
 * declined only by the store's cardChargesPaid flag. PayPal and 3-D Secure checks compare against
 * ids the stub made itself ("PAYID-", "tx-" plus the operation id). Cash and transfer references
 * are random digits.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.error;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.Store.intOr;
import static stubs.backend.TicketApi.*;

/**
 * ticket/: BMTicketDataSource's reservations (seats held until they run out), installments, purchases per
 * payment provider and their status, and the checkout page that web payments open.
 */
final class PurchaseApi {

    private PurchaseApi() {}

    /** PaymentProcessors' identifiers; a provider's id is its position here, from 1. */
    static final List<String> PROVIDERS = List.of("openpay-api", "openpay-3ds", "fiserv-3ds", "conekta-oxxo-pay", "paypal-api",
            "paypal-plus", "openpay-spei", "conekta-spei", "kredito-api", "bmpay", "mercadopago", "mercadopago-brick", "bitpay",
            "visa-cybersource", "kueski-pay", "openpay-pse", "openpay-cash");
    static final Set<String> CASH = Set.of("conekta-oxxo-pay", "openpay-cash"), TRANSFER = Set.of("openpay-spei", "conekta-spei");
    static final Set<String> CARD = Set.of("openpay-api", "openpay-3ds", "fiserv-3ds", "mercadopago-brick", "visa-cybersource");
    static final String SHOP = "https://ticketshop.example/purchase/";

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "ticket/reservation", true, req -> {
            Store.User user = req.user();
            Store.Event ev = store.event(req.num("eventID"));
            Set<String> zones = saleCheck(store, ev, user, req);
            List<Store.Seat> seats = new ArrayList<>();
            JsonElement ids = req.body.get("seats");
            JsonElement bySection = req.body.get("sections");
            if (ids != null && ids.isJsonArray() && !ids.getAsJsonArray().isEmpty()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    Store.Seat seat = store.seatById(ev, id.getAsLong());
                    if (!store.available(ev, seat) || seats.contains(seat)) throw error(409, "El lugar " + seat.code + " ya no está disponible");
                    seats.add(seat);
                }
            } else if (bySection != null && bySection.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : bySection.getAsJsonObject().entrySet()) {
                    seats.addAll(pick(store, ev, store.section(ev, e.getKey()), e.getValue().getAsInt()));
                }
            } else {
                seats.addAll(pick(store, ev, store.section(ev, req.need("sectionID")), (int) req.num("quantity")));
            }
            int max = intOr(ev.info, "maxUserTickets", 8);
            if (seats.isEmpty() || seats.size() > max) throw error(400, "Puedes apartar de 1 a " + max + " boletos");
            if (zones != null && seats.stream().anyMatch(s -> !zones.contains(s.section.zone.id))) {
                throw error(400, "Tu preventa no incluye esa zona");
            }
            if (zones != null && seats.size() > presaleAvailable(store, ev, user)) throw error(400, "Rebasas los boletos de tu preventa");
            store.promo(ev, req.str("promoCode"));
            store.reservations.values().stream().filter(r -> r.user == user && r.event == ev).forEach(r -> r.expiresAt = 0);
            store.releaseExpired();
            Store.Reservation r = new Store.Reservation();
            r.id = store.id();
            r.code = store.token(5).toUpperCase();
            r.user = user;
            r.event = ev;
            r.seats = seats;
            r.expiresAt = store.now() + Store.RESERVATION_TTL;
            r.preSale = zones != null;
            r.promoCode = req.str("promoCode");
            r.request = req.body;
            seats.forEach(s -> store.holdFor(ev, s, "R:" + r.code));
            store.reservations.put(r.code, r);
            return reservationJson(store, r, false, false);
        });

        server.route("GET", "ticket/reservation/{code}", true, req -> {
            Store.Reservation r = reservation(store, req.params.get("code"), req.user());
            String promo = req.str("promoCode");
            if (promo != null && !promo.isBlank()) {
                store.promo(r.event, promo);
                r.promoCode = promo;
            }
            return reservationJson(store, r, req.flag("includeProviders"), req.flag("useBalance"));
        });

        server.route("DELETE", "ticket/reservation", true, req -> {
            Store.Reservation r = reservation(store, req.need("code"), req.user());
            r.expiresAt = 0;
            store.releaseExpired();
            return obj("message", "Reservación cancelada");
        });

        server.route("GET", "ticket/installments", true, req -> {
            req.user();
            Store.Event ev = store.event(req.num("eventID"));
            JsonObject bank = bank(store, req.need("bin"));
            return bank != null && flag(ev, "msi") ? bank.get("msi") : new JsonArray();
        });

        // ---- Purchases -------------------------------------------------------------------------

        server.route("POST", "ticket/purchase/paypal-plus/execute", true, req -> {
            Store.Operation op = operation(store, req.need("operationID"), req.user());
            if (!req.need("paymentID").equals(op.paymentID) || req.need("payerID").isBlank()) throw error(400, "El pago de PayPal no coincide");
            return charge(store, op, req);
        });

        server.route("POST", "ticket/purchase/visa-cybersource/validate", true, req -> {
            Store.Operation op = operation(store, req.need("operationID"), req.user());
            if (!req.need("transactionID").equals("tx-" + op.id)) throw error(400, "La autenticación 3-D Secure no coincide");
            return charge(store, op, req);
        });

        server.route("POST", "ticket/purchase/{provider}", true, req -> purchase(store, req, req.params.get("provider")));

        // The provider's checkout page a web payment opens; it settles the charge and redirects as the providers do.
        server.route("GET", "ticket/pay/{operationID}", false, req -> {
            Store.Operation op = store.operations.get(Integer.parseInt(req.params.get("operationID")));
            if (op == null) throw error(404, "La operación no existe");
            // The checkout page settles a pending operation as soon as it is opened, with no card
            // or payer input. kredito-api only gets a transfer reference, and every other provider
            // is approved or rejected by store.cardChargesPaid alone.
            if (op.status.equals("pending")) {
                if (!store.reservations.containsKey(op.reservation.code)) op.status = "expired";
                else if (op.provider.equals("kredito-api")) reference(store, op, false);
                else if (store.cardChargesPaid) approve(store, op, true);
                else op.status = "rejected";
            }
            String error = op.status.equals("expired") ? "Tu reservación expiró" : "El banco declinó el cargo";
            return new BackendServer.Redirect(switch (op.status) {
                case "approved" -> SHOP + "success/operation/" + op.id + (op.provider.equals("openpay-3ds") ? "?openpay3ds=1&operationID=" + op.id : "");
                case "reference" -> SHOP + "pending?operationID=" + op.id;
                default -> SHOP + "error?error=" + URLEncoder.encode(error, StandardCharsets.UTF_8) + "&token=" + op.id;
            });
        });

        // The page a bank-transfer purchase shows (its url): the order's transfer data.
        server.route("GET", "ticket/transfer/{operationID}", false, req -> {
            Store.Operation op = store.operations.get(Integer.parseInt(req.params.get("operationID")));
            if (op == null || op.order == null || !TRANSFER.contains(op.provider)) throw error(404, "La operación no existe");
            Store.Order o = op.order;
            String expires = DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy, HH:mm 'hrs'", new Locale("es", "MX"))
                    .format(Instant.ofEpochMilli(o.referenceExpiresAt).atZone(Store.MX));
            return new BackendServer.Document("text/html; charset=utf-8", "<html><body><h2>Transferencia SPEI</h2>"
                    + "<p>Banco: STP</p><p>Beneficiario: Prilero Boletos SA de CV</p><p>CLABE: " + o.reference + "</p>"
                    + "<p>Referencia: " + o.code + "</p><p>Monto: " + String.format(Locale.US, "$%,.2f", o.total - o.paid()) + "</p>"
                    + "<p>Vence: " + expires + "</p></body></html>");
        });

        server.route("GET", "ticket/purchase/openpay/status", true, req -> {
            Store.Operation op = operation(store, req.need("operationID"), req.user());
            if (op.status.equals("rejected")) throw declined();
            return op.status.equals("pending") ? new JsonObject()
                    : obj("charge", obj("id", "ch_" + op.id, "amount", op.amount, "status", op.status.equals("approved") ? "completed" : "in_progress"));
        });

        server.route("GET", "ticket/purchase/fiserv/status", true, req -> {
            Store.Operation op = operation(store, req.need("operationID"), req.user());
            return obj("received", !op.status.equals("pending"), "operationID", op.id);
        });

        server.route("GET", "ticket/purchase/mercadopago/status", true, req -> {
            Store.Operation op = operation(store, req.need("operationID"), req.user());
            if (!req.need("paymentID").equals(op.paymentID)) throw error(404, "El pago no existe");
            return obj("status", switch (op.status) { case "approved" -> "approved"; case "rejected" -> "rejected"; default -> "in_process"; });
        });

        server.route("GET", "ticket/purchase/kredito/order", true, req -> {
            Store.User user = req.user();
            String code = req.need("code");
            Store.Operation op = store.operations.values().stream().filter(o -> o.user == user && o.provider.equals("kredito-api")
                    && o.reservation.code.equals(code) && o.order != null).findFirst()
                    .orElseThrow(() -> error(404, "No hay una orden de Kredito para esa reservación"));
            return obj("amount", op.amount, "bank", "Banco de Prilero", "benefactor", "Prilero Boletos SA de CV", "clabe", op.reference,
                    "concept", op.order.code, "expiration", op.order.referenceExpiresAt / 1000);
        });

        server.route("GET", "ticket/operation/status", true, req -> {
            Store.Operation op = operation(store, req.need("operationID"), req.user());
            return obj("id", op.id, "purchaseID", op.order == null ? null : op.order.id,
                    "approved", op.order != null && op.order.status.equals("paid") ? 1 : 0,
                    "total", String.format(Locale.US, "%.2f", op.amount + op.balanceUsed), "event", op.reservation.event.name);
        });
    }

    static List<Store.Seat> pick(Store store, Store.Event ev, Store.Section section, int quantity) {
        List<Store.Seat> free = section.seats.stream().filter(s -> store.available(ev, s)).limit(quantity).collect(Collectors.toList());
        if (quantity < 1 || free.size() < quantity) throw error(409, "No hay suficientes lugares disponibles en " + section.name);
        return free;
    }

    static Store.Reservation reservation(Store store, String code, Store.User user) {
        Store.Reservation r = store.reservations.get(code);
        if (r == null || r.user != user) throw error(410, "Tu reservación expiró, elige tus lugares de nuevo");
        return r;
    }

    /** Prices of a reservation: per seat (burned and credit seats free, promotion applied), then the totals. */
    record Pricing(double[] seat, double subtotal, double discount, double fee, double total, int free) {}

    static Pricing pricing(Store store, Store.Reservation r) {
        Store.Event ev = r.event;
        int free = Math.min(r.seats.size(), burns(store, r).size() + credits(store, r));
        JsonObject promo = store.promo(ev, r.promoCode);
        int paying = r.seats.size() - free;
        if (promo != null && (paying < intOr(promo, "minSeats", 1) || paying > intOr(promo, "maxSeats", 99))) {
            throw error(400, "La promoción aplica de " + intOr(promo, "minSeats", 1) + " a " + intOr(promo, "maxSeats", 99) + " boletos");
        }
        double[] seat = new double[r.seats.size()];
        double subtotal = 0, discount = 0;
        for (int i = 0; i < seat.length; i++) {
            double base = i < free ? 0 : ev.price(r.seats.get(i));
            seat[i] = discounted(base, promo);
            subtotal += base;
            discount += base - seat[i];
        }
        double fee = Store.round2((subtotal - discount) * ev.feePercent / 100);
        return new Pricing(seat, Store.round2(subtotal), Store.round2(discount), fee, Store.round2(subtotal - discount + fee), free);
    }

    /** The valid burn codes a reservation carries: {passOrder, seat} pairs not burned for this event yet. */
    static List<Object[]> burns(Store store, Store.Reservation r) {
        List<Object[]> list = new ArrayList<>();
        String codes = Store.str(r.request, "burnCodes");
        Store.Order pass = store.orders.get(r.request.has("burnPurchaseID") && !r.request.get("burnPurchaseID").isJsonNull()
                ? r.request.get("burnPurchaseID").getAsLong() : -1);
        if (codes == null || pass == null || !r.user.publicKey.equals(pass.ownerKey) || !burnsFor(pass, r.event)) return list;
        for (String code : codes.split(",")) {
            for (Store.Seat seat : pass.seats) {
                if (burnCode(pass, seat).equals(code.trim()) && !store.burned.contains(pass.id + ":" + seat.id + ":" + r.event.id)) {
                    list.add(new Object[]{pass, seat});
                }
            }
        }
        return list;
    }

    static int credits(Store store, Store.Reservation r) {
        String code = Store.str(r.request, "creditCode");
        return code == null || code.isBlank() ? 0 : creditJson(store, credit(store, r.event, code)).get("available").getAsInt();
    }

    static JsonObject reservationJson(Store store, Store.Reservation r, boolean providers, boolean useBalance) {
        Pricing p = pricing(store, r);
        double balance = r.event.teamID == null ? 0 : store.balance(r.user, r.event.teamID);
        JsonArray seats = new JsonArray();
        for (int i = 0; i < r.seats.size(); i++) {
            Store.Seat s = r.seats.get(i);
            double base = r.event.price(s);
            seats.add(obj("id", s.id, "code", seatCode(s), "price", money(p.seat[i]), "originalPrice", p.seat[i] != base ? money(base) : null,
                    "available", 1, "color", s.section.zone.info.get("color"), "resale", false, "zone", s.section.zone.name, "section", s.section.name));
        }
        JsonObject j = obj("id", r.id, "code", r.code, "eventID", r.event.id, "event", bmEvent(store, r.event), "seats", seats,
                "subtotal", Store.round2(p.subtotal - p.discount), "balance", balance, "promo", store.promo(r.event, r.promoCode),
                "expiration", r.expiresAt / 1000);
        if (providers) {
            double used = useBalance ? Math.min(balance, p.total) : 0;
            JsonArray list = new JsonArray();
            List<String> ids = new ArrayList<>(providerList(r.event));
            if (used > 0 || p.total <= 0) ids.add("bmpay");
            for (String identifier : ids) {
                list.add(obj("id", String.valueOf(PROVIDERS.indexOf(identifier) + 1), "identifier", identifier,
                        "total", Store.round2(p.total - used), "subtotal", Store.round2(p.subtotal - p.discount), "fee", p.fee,
                        "display", identifier.equals("bmpay") ? 0 : 1, "config", providerConfig(store, identifier),
                        "msi", CARD.contains(identifier) && flag(r.event, "msi") ? List.of("3", "6", "12") : null));
            }
            j.add("providers", list);
        }
        return j;
    }

    static List<String> providerList(Store.Event ev) {
        List<String> list = new ArrayList<>();
        if (ev.info.has("providers")) ev.info.getAsJsonArray("providers").forEach(p -> list.add(p.getAsString()));
        return list;
    }

    static JsonElement providerConfig(Store store, String identifier) {
        JsonObject configs = store.seed.getAsJsonObject("providerConfigs");
        String family = identifier.replaceAll("-.*$", "");
        return configs.has(family) ? configs.get(family) : new JsonObject();
    }

    // ---- Purchase and payment ------------------------------------------------------------------

    static Store.Operation operation(Store store, String id, Store.User user) {
        Store.Operation op;
        try {
            op = store.operations.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            op = null;
        }
        if (op == null || op.user != user) throw error(404, "La operación no existe");
        return op;
    }

    static BackendServer.ApiError declined() {
        return error(402, "El banco declinó el cargo a tu tarjeta").with("errorCode", 3001);
    }

    static Object purchase(Store store, BackendServer.Req req, String provider) {
        if (!PROVIDERS.contains(provider)) throw error(404, "Proveedor de pago desconocido: " + provider);
        Store.User user = req.user();
        Store.Reservation r = reservation(store, req.need("code"), user);
        Store.Event ev = r.event;
        if (!provider.equals("bmpay") && !providerList(ev).contains(provider)) throw error(400, "Este método de pago no está disponible para el evento");
        String promo = req.str("promoCode");
        if (promo != null && !promo.isBlank()) {
            store.promo(ev, promo);
            r.promoCode = promo;
        }
        JsonObject extras = req.body.has("extras") && req.body.get("extras").isJsonObject() ? req.body.getAsJsonObject("extras") : new JsonObject();
        if (ev.info.has("extras")) {
            for (JsonElement e : ev.info.getAsJsonArray("extras")) {
                if (intOr(e.getAsJsonObject(), "required", 0) != 1) continue;
                String key = e.getAsJsonObject().get("key").getAsString();
                for (Store.Seat s : r.seats) {
                    JsonObject values = extras.has(String.valueOf(s.id)) ? extras.getAsJsonObject(String.valueOf(s.id)) : new JsonObject();
                    if (Store.str(values, key) == null || Store.str(values, key).isBlank()) {
                        throw error(400, "Falta " + e.getAsJsonObject().get("name").getAsString() + " del lugar " + s.code);
                    }
                }
            }
        }
        if (ev.info.has("purchaseExtras")) {
            JsonObject given = req.body.has("purchaseExtras") ? req.body.getAsJsonObject("purchaseExtras") : new JsonObject();
            for (JsonElement e : ev.info.getAsJsonArray("purchaseExtras")) {
                String key = e.getAsJsonObject().get("key").getAsString();
                if (intOr(e.getAsJsonObject(), "required", 0) == 1 && (Store.str(given, key) == null || Store.str(given, key).isBlank())) {
                    throw error(400, "Falta: " + e.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        Long taxId = req.optNum("taxID");
        if (taxId != null && user.taxes.stream().noneMatch(t -> t.get("id").getAsLong() == taxId)) throw error(400, "Los datos fiscales no existen");
        Pricing p = pricing(store, r);
        Store.Operation op = new Store.Operation();
        op.id = (int) store.id();
        op.provider = provider;
        op.reservation = r;
        op.user = user;
        op.request = req.body;
        op.complements = complements(ev, req.body.get("extraFeatures"));
        double due = p.total + op.complements;
        double balance = ev.teamID == null ? 0 : store.balance(user, ev.teamID);
        op.balanceUsed = req.flag("useBalance") || provider.equals("bmpay") ? Math.min(balance, due) : 0;
        op.amount = Store.round2(due - op.balanceUsed);
        store.operations.put(op.id, op);
        JsonObject res = obj("operationID", op.id, "amount", op.amount, "purchase", obj("operationID", op.id));
        if (provider.equals("bmpay") || op.amount <= 0) {
            if (op.amount > 0) throw error(400, "Tu saldo no alcanza para esta compra");
            approve(store, op, true);
            return res;
        }
        if (CASH.contains(provider) || TRANSFER.contains(provider)) {
            reference(store, op, CASH.contains(provider));
            res.add("payment", obj("reference", op.reference, "expires_at", op.order.referenceExpiresAt / 1000));
            res.addProperty("referenceExpiresAt", op.order.referenceExpiresAt / 1000);
            res.addProperty("url", req.base() + "ticket/" + (TRANSFER.contains(provider) ? "transfer/" : "pay/") + op.id);
            return res;
        }
        String url = req.base() + "ticket/pay/" + op.id;
        switch (provider) {
            case "openpay-api", "mercadopago-brick" -> {
                boolean card = req.str("token") != null || req.str("brickCardData") != null
                        || (req.optNum("cardID") != null && user.cards.stream().anyMatch(c -> c.get("id").getAsLong() == req.optNum("cardID")));
                if (!card) throw error(400, "Faltan los datos de la tarjeta");
                op.paymentID = "PAY-" + op.id;
                res.addProperty("paymentID", op.paymentID);
                charge(store, op, req);
                return res;
            }
            case "visa-cybersource" -> {
                res.add("threedsInfo", obj("transactionId", "tx-" + op.id, "payload", java.util.Base64.getEncoder()
                        .encodeToString(("{\"operation\":" + op.id + "}").getBytes(StandardCharsets.UTF_8))));
                res.add("consumerAuthenticationInformation", obj("authenticationTransactionId", "tx-" + op.id, "pareq", "pareq-" + op.id));
                return res;
            }
            case "fiserv-3ds" -> res.addProperty("htmlForm", "<html><body><form name=\"frm\" method=\"GET\" action=\"" + url
                    + "\"><p>Autenticando con tu banco…</p></form></body></html>");
            case "kueski-pay" -> res.addProperty("callbackUrl", url);
            case "kredito-api" -> res.add("payment", obj("redirect_url", url));
            case "paypal-plus" -> {
                op.paymentID = "PAYID-" + op.id;
                res.addProperty("paymentID", op.paymentID);
                res.addProperty("url", url);
            }
            default -> res.addProperty("url", url);
        }
        return res;
    }

    /** Charges the operation's card: declined unless a test set card charges to paid. */
    static JsonObject charge(Store store, Store.Operation op, BackendServer.Req req) {
        if (!op.status.equals("pending")) throw error(409, "La operación ya fue procesada");
        if (!store.cardChargesPaid) {
            op.status = "rejected";
            throw declined();
        }
        approve(store, op, true);
        if (req.flag("tokenizeCard") && req.str("token") != null
                && op.user.cards.stream().noneMatch(c -> req.str("token").equals(Store.str(c, "token")))) {
            op.user.cards.add(CoreApi.newCard(store, op.user, 1, req.str("token"), req.str("deviceSessionID")));
        }
        return obj("operationID", op.id, "amount", op.amount, "paymentID", op.paymentID, "purchase", obj("operationID", op.id));
    }

    /** Leaves the order pending with a cash (14 digits) or bank-transfer (CLABE) reference. */
    static void reference(Store store, Store.Operation op, boolean cash) {
        op.reference = cash ? store.digitsCode(14) : "646180" + store.digitsCode(12);
        approve(store, op, false);
        op.status = "reference";
        op.order.reference = op.reference;
        op.order.referenceExpiresAt = Math.min(store.now() + (cash ? Store.CASH_REFERENCE_TTL : Store.TRANSFER_REFERENCE_TTL), op.reservation.event.date);
    }

    /** Turns the reservation into an order: paid, or pending its reference; the held seats become sold. */
    static void approve(Store store, Store.Operation op, boolean paid) {
        Store.Reservation r = op.reservation;
        if (!store.reservations.containsKey(r.code)) throw error(410, "Tu reservación expiró, elige tus lugares de nuevo");
        Pricing p = pricing(store, r);
        List<Object[]> burns = burns(store, r);
        int credits = Math.min(credits(store, r), r.seats.size() - Math.min(burns.size(), r.seats.size()));
        Store.Order o = store.createOrder(op.user, r.event, r.seats, op.provider, store.now(), false);
        o.subtotal = p.subtotal;
        o.fee = p.fee;
        o.total = Store.round2(p.total + op.complements);
        if (op.balanceUsed > 0) {
            store.addPayment(o, op.balanceUsed, "Monedero electrónico", store.now());
            store.addTransaction(op.user, r.event.teamID, -op.balanceUsed, "Compra " + o.code, store.now());
        }
        if (paid && op.amount > 0) store.addPayment(o, op.amount, op.provider, store.now());
        if (o.total <= 0) o.status = "paid";
        JsonObject extras = op.request.has("extras") && op.request.get("extras").isJsonObject() ? op.request.getAsJsonObject("extras") : null;
        for (Store.Seat s : r.seats) {
            store.release(r.event, s, "R:" + r.code);
            store.holdFor(r.event, s, "O:" + o.id);
            if (extras != null && extras.has(String.valueOf(s.id))) o.extras.put(s.code, extras.getAsJsonObject(String.valueOf(s.id)));
        }
        burns.stream().limit(r.seats.size()).forEach(b -> store.burned.add(((Store.Order) b[0]).id + ":" + ((Store.Seat) b[1]).id + ":" + r.event.id));
        if (credits > 0) store.creditsUsed.merge(credit(store, r.event, Store.str(r.request, "creditCode")).get("code").getAsString(), credits, Integer::sum);
        if (r.preSale) {
            int left = r.seats.size();
            for (JsonObject t : store.presaleTickets.getOrDefault(r.event.id + ":" + op.user.publicKey, List.of())) {
                int take = Math.min(left, t.get("allowed").getAsInt() - t.get("used").getAsInt());
                t.addProperty("used", t.get("used").getAsInt() + take);
                left -= take;
            }
        }
        store.reservations.remove(r.code);
        op.order = o;
        op.status = "approved";
    }

    static double complements(Store.Event ev, JsonElement chosen) {
        if (chosen == null || !chosen.isJsonArray()) return 0;
        double total = 0;
        for (JsonElement c : chosen.getAsJsonArray()) {
            JsonObject pick = c.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement f : ev.info.has("extraFeatures") ? ev.info.getAsJsonArray("extraFeatures") : new JsonArray()) {
                if (f.getAsJsonObject().get("id").getAsInt() != intOr(pick, "featureID", -1)) continue;
                for (JsonElement i : f.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("id").getAsInt() == intOr(pick, "itemID", -1)) item = i.getAsJsonObject();
                }
            }
            int quantity = intOr(pick, "quantity", 0);
            if (item == null || quantity < intOr(item, "min", 0) || quantity > intOr(item, "max", 99)) throw error(400, "El complemento elegido no es válido");
            total += quantity * item.get("price").getAsDouble();
        }
        return total;
    }
}
