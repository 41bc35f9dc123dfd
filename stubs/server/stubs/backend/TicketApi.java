package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubs.backend.BackendServer.error;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.PurchaseApi.providerList;
import static stubs.backend.Store.intOr;

/**
 * ticket/: BMTicketDataSource's browsing (home, search, team and artist pages, events), event access,
 * season-pass burning and credit codes, venue, sections and seats, and pre-sale. Purchases: PurchaseApi.
 */
final class TicketApi {

    private TicketApi() {}

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- Browsing -------------------------------------------------------------------------

        server.route("GET", "ticket/home", false, req -> {
            List<Store.Event> listed = listed(store);
            Map<String, JsonObject> leagues = new LinkedHashMap<>(), categories = new LinkedHashMap<>();
            for (JsonObject t : store.teams.values()) {
                leagues.putIfAbsent(t.get("league").getAsString(), obj("alias", t.get("league"), "image", t.get("logo"),
                        "path", "/liga/" + slug(t.get("league").getAsString())));
            }
            for (Store.Event e : listed) {
                categories.putIfAbsent(Store.str(e.info, "category"), obj("name", e.info.get("category"), "image", e.info.get("image")));
            }
            return obj("recommended", bmEvents(store, listed.stream().filter(e -> flag(e, "popular"))),
                    "upcoming", bmEvents(store, listed.stream().filter(e -> !e.status(store.now()).equals("coming_soon"))),
                    "suggested", bmEvents(store, listed.stream().filter(e -> !e.status(store.now()).equals("on_sale"))),
                    "leagues", leagues.values(), "categories", categories.values());
        });

        server.route("GET", "ticket/home/v2", true, req -> {
            List<Store.Event> listed = listed(store);
            JsonObject home = obj("popular", v2(store, listed, e -> flag(e, "popular"), false),
                    "sports", v2(store, listed, e -> e.teamID != null && !e.multiple, false),
                    "concerts", v2(store, listed, e -> "Conciertos".equals(Store.str(e.info, "category")), false),
                    "festivals", v2(store, listed, e -> "Festivales".equals(Store.str(e.info, "category")), false),
                    "theaters", v2(store, listed, e -> "Teatro".equals(Store.str(e.info, "category")), false),
                    "tours", v2(store, listed, e -> e.artistID != null, true),
                    "highlights", v2(store, listed, e -> flag(e, "large") || flag(e, "detailed"), false),
                    "discover", v2(store, listed, e -> true, false));
            for (String sport : List.of("soccer", "baseball", "basketball")) {
                JsonArray teams = new JsonArray();
                for (JsonObject t : store.teams.values()) {
                    if (!sport.equals(Store.str(t, "sport"))) continue;
                    long count = listed.stream().filter(e -> Objects.equals(e.teamID, t.get("id").getAsLong())).count();
                    teams.add(obj("name", t.get("name"), "image_mobile", t.get("img_mobile"), "events", count, "path", "/" + Store.str(t, "path")));
                }
                home.add(sport, teams);
            }
            return home;
        });

        server.route("GET", "ticket/search", true, req -> {
            String q = norm(req.str("query"));
            JsonArray teams = new JsonArray(), events = new JsonArray(), venues = new JsonArray();
            if (!q.isBlank()) {
                Stream.concat(store.teams.values().stream(), store.artists.values().stream())
                        .filter(t -> norm(Store.str(t, "name")).contains(q))
                        .forEach(t -> teams.add(obj("name", t.get("name"), "logo", t.has("logo") ? t.get("logo") : t.get("image"),
                                "path", "/" + Store.str(t, "path"))));
                for (Store.Event e : listed(store)) {
                    String text = norm(e.name + " " + owner(store, e).get("name").getAsString() + " " + Store.str(e.venue.info, "name")
                            + " " + Store.str(e.venue.info, "city") + " " + Store.str(e.info, "category"));
                    if (!text.contains(q)) continue;
                    events.add(obj("name", e.name, "date", display(e.date), "utc_date", utc(e.date), "city", e.venue.info.get("city"),
                            "state", e.venue.info.get("state"), "image", e.info.get("image"), "badges", badges(store, e),
                            "path", "/evento/" + e.path, "queueInfo", e.info.get("queue")));
                }
                store.venues.values().stream().filter(v -> norm(Store.str(v.info, "name") + " " + Store.str(v.info, "city")).contains(q))
                        .forEach(v -> venues.add(obj("name", v.info.get("name"), "city", v.info.get("city"), "state", v.info.get("state"))));
            }
            return obj("teams", teams, "events", events, "venues", venues);
        });

        server.route("POST", "ticket/events/path", true, req -> {
            String path = req.need("path").replaceAll("^/+|/+$", ""), q = norm(req.str("query"));
            List<Store.Event> events;
            if (path.startsWith("liga/")) {
                events = listed(store).stream().filter(e -> e.teamID != null
                        && slug(store.teams.get(e.teamID).get("league").getAsString()).equals(path.substring(5))).collect(Collectors.toList());
            } else {
                JsonObject page = page(store, path);
                events = eventsOf(store, page);
            }
            return obj("events", events.stream().filter(e -> q.isBlank() || norm(e.name).contains(q)).map(e -> teamEvent(store, e))
                    .collect(Collectors.toList()));
        });

        server.route("GET", "ticket/event/url", true, req -> eventResponse(store, store.eventByPath(req.need("url"))));

        server.route("POST", "ticket/event/access", true, req -> {
            Store.Event ev = store.event(req.num("eventId"));
            String password = Store.str(ev.info, "password");
            if (password != null) {
                if (!password.equals(req.str("password"))) throw error(400, "La contraseña no es correcta");
            } else if (ev.info.has("banks_allowed")) {
                if (!bankAllowed(store, ev, req.str("code"))) throw error(400, "Esta tarjeta no participa en la preventa");
            } else {
                throw error(400, "Este evento no requiere un código de acceso");
            }
            String code = store.token(8);
            long expires = store.now() + Store.HOUR;
            store.accessCodes.put(code, new Long[]{ev.id, expires});
            return obj("code", code, "deleted_at", Store.iso(expires), "eventID", ev.id, "id", store.id());
        });

        server.route("GET", "ticket/event/{eventID}", true, req -> eventResponse(store, store.event(req.num("eventID"))));

        server.route("GET", "ticket/team/path", true, req -> pageResponse(store, page(store, req.need("path")), true));
        server.route("GET", "ticket/artist/path", true, req -> pageResponse(store, page(store, req.need("path")), false));

        // ---- Season-pass burning and flex credit codes -----------------------------------------

        server.route("POST", "ticket/burn/seats", true, req -> {
            Store.User user = req.user();
            Store.Event ev = store.event(req.num("eventID"));
            JsonArray seats = new JsonArray();
            for (Store.Order o : store.ordersOwnedBy(user)) {
                if (!burnsFor(o, ev) || !o.status.equals("paid")) continue;
                for (Store.Seat seat : o.seats) {
                    boolean used = store.burned.contains(o.id + ":" + seat.id + ":" + ev.id);
                    JsonObject ticket = obj("canBurn", !used, "event", ev.name, "eventDate", Store.mxDate(ev.date), "eventID", ev.id,
                            "eventUtcDate", utc(ev.date), "purchaseCodeID", o.id, "seatID", seat.id, "status", used ? "burned" : "available",
                            "ticket", burnCode(o, seat));
                    seats.add(obj("event", o.event.name, "purchaseCodeID", o.id, "saleID", o.id, "seat", seat.code, "seatID", seat.id,
                            "section", seat.section.name, "tickets", List.of(ticket), "zone", seat.section.zone.name));
                }
            }
            return obj("seats", seats);
        });

        server.route("GET", "ticket/burn/validate", true, req -> {
            Store.User user = req.user();
            Store.Event ev = store.event(req.num("eventID"));
            String barcode = req.need("barcode").trim(), number = req.need("orderNumber").trim();
            for (Store.Order o : store.orders.values()) {
                if (!(o.code.equalsIgnoreCase(number) || String.valueOf(o.id).equals(number)) || !burnsFor(o, ev)) continue;
                for (Store.Seat seat : o.seats) {
                    if (!burnCode(o, seat).equals(barcode)) continue;
                    boolean used = store.burned.contains(o.id + ":" + seat.id + ":" + ev.id);
                    return obj("barcode", barcode, "eventID", ev.id, "event_name", ev.name, "owner", user.publicKey.equals(o.ownerKey),
                            "purchaseID", o.id, "saleEventID", o.event.id, "saleID", o.id, "seatID", seat.id, "seat_name", seat.code,
                            "sectionID", Long.parseLong(seat.section.id), "section_name", seat.section.name,
                            "status", used ? "burned" : "available", "teamID", o.event.teamID, "ticketID", seat.id,
                            "zone_name", seat.section.zone.name);
                }
            }
            throw error(404, "No encontramos un abono con esos datos para este evento");
        });

        server.route("GET", "ticket/credit/validate", true, req -> {
            req.user();
            JsonObject credit = credit(store, store.event(req.num("eventID")), req.need("code"));
            return creditJson(store, credit);
        });

        // ---- Venue, sections, seats -------------------------------------------------------------

        server.route("GET", "ticket/event/{eventID}/venue", true, req -> {
            Store.User user = req.user();
            Store.Event ev = store.event(req.num("eventID"));
            Set<String> zones = saleCheck(store, ev, user, req);
            JsonObject promo = store.promo(ev, req.str("promoCode"));
            JsonArray zoneList = new JsonArray();
            for (Store.Zone z : ev.venue.zones) {
                List<JsonObject> sections = z.sections.stream().map(s -> section(store, ev, s, promo, zones)).collect(Collectors.toList());
                zoneList.add(obj("id", Integer.parseInt(z.id), "name", z.name, "color", z.info.get("color"), "sections", sections));
            }
            JsonObject venue = venueHead(ev);
            venue.add("zones", zoneList);
            venue.add("promos", ev.info.has("promos") ? ev.info.get("promos") : new JsonArray());
            venue.add("event", bmEvent(store, ev));
            return venue;
        });

        server.route("GET", "ticket/section/path", true, req -> {
            Store.Event ev = store.eventByPath(req.need("event"));
            Store.Section s = store.section(ev, req.need("sectionID"));
            JsonObject promo = store.promo(ev, req.str("promoCode"));
            JsonObject full = section(store, ev, s, promo, saleCheck(store, ev, req.user(), req));
            return obj("sectionID", full.get("sectionID"), "name", s.name, "code", s.code, "seats", seats(store, ev, s, promo));
        });

        server.route("GET", "ticket/section", true, req -> {
            Store.Event ev = store.event(req.num("eventID"));
            Store.Section s = store.section(ev, req.need("sectionID"));
            JsonObject promo = store.promo(ev, req.str("promoCode"));
            JsonObject section = section(store, ev, s, promo, saleCheck(store, ev, req.user(), req));
            section.add("seats", seats(store, ev, s, promo));
            section.add("venue", venueHead(ev));
            section.add("event", bmEvent(store, ev));
            return section;
        });

        // ---- Pre-sale --------------------------------------------------------------------------

        server.route("GET", "ticket/presale/tickets", true, req -> {
            Store.User user = req.user();
            Store.Event ev = store.event(req.num("eventID"));
            JsonArray list = new JsonArray();
            for (JsonObject t : store.presaleTickets.getOrDefault(ev.id + ":" + user.publicKey, List.of())) {
                Store.Seat seat = store.seatByCode(ev, t.get("seat").getAsString());
                list.add(obj("zoneName", seat.section.zone.name, "sectionName", seat.section.name, "seatName", seatCode(seat),
                        "eventName", ev.name, "allowed", t.get("allowed"), "available", t.get("allowed").getAsInt() - t.get("used").getAsInt()));
            }
            return list;
        });

        server.route("POST", "ticket/presale/ticket", true, req -> {
            Store.User user = req.user();
            Store.Event ev = store.event(req.num("eventId"));
            JsonObject codes = ev.info.getAsJsonObject("presaleCodes");
            if (codes == null) throw error(400, "Este evento no tiene preventa");
            String code = null;
            // Without options of its own the event's code is asked for as a ticket's barcode, as AddPreSaleTicketActivity does.
            JsonArray options = ev.info.has("presale_options") ? ev.info.getAsJsonArray("presale_options") : new JsonArray();
            for (JsonElement option : options.isEmpty() ? List.of(obj("name", "Código de barras", "value", "barcode")) : options) {
                String key = option.getAsJsonObject().get("value").getAsString();
                if (req.str(key) == null || req.str(key).isBlank()) throw error(400, "Falta " + option.getAsJsonObject().get("name").getAsString());
                if (key.equals("code") || key.equals("barcode")) code = req.str(key).trim().toUpperCase();
            }
            if (code == null || !codes.has(code)) throw error(400, "El código de preventa no es válido");
            Store.Seat seat = store.seatByCode(ev, codes.get(code).getAsString());
            String owner = store.presaleCodesUsed.putIfAbsent(ev.id + ":" + code, user.publicKey);
            if (owner != null) throw error(409, owner.equals(user.publicKey) ? "Ya registraste este código" : "El código ya fue usado");
            int allowed = intOr(ev.info, "maxUserTickets", 4);
            store.presaleTickets.computeIfAbsent(ev.id + ":" + user.publicKey, k -> new ArrayList<>())
                    .add(obj("zoneID", seat.section.zone.id, "seat", seat.code, "allowed", allowed, "used", 0, "code", code));
            return new JsonPrimitive("Boleto de preventa registrado");
        });
    }

    // ---- Sale rules ----------------------------------------------------------------------------

    /** Throws when the event can't be bought now by this user; returns the zones a pre-sale allows, null for all. */
    static Set<String> saleCheck(Store store, Store.Event ev, Store.User user, BackendServer.Req req) {
        String status = ev.status(store.now());
        if (status.equals("finished")) throw error(400, "La venta de este evento terminó");
        if (status.equals("coming_soon")) throw error(400, "El evento aún no está a la venta");
        if (ev.info.has("password") || ev.info.has("banks_allowed")) {
            Long[] access = store.accessCodes.get(String.valueOf(req.str("accessCode")));
            if (access == null || access[0] != ev.id || access[1] < store.now()) throw error(400, "Este evento requiere un código de acceso");
        }
        boolean preSale = req.flag("isPreSale");
        if (status.equals("presale") && !preSale) throw error(400, "El evento está en preventa");
        if (!preSale) return null;
        List<JsonObject> tickets = store.presaleTickets.getOrDefault(ev.id + ":" + user.publicKey, List.of());
        if (presaleAvailable(store, ev, user) <= 0) throw error(400, tickets.isEmpty() ? "Registra tu boleto de preventa" : "Ya usaste tus boletos de preventa");
        return tickets.stream().map(t -> t.get("zoneID").getAsString()).collect(Collectors.toSet());
    }

    static int presaleAvailable(Store store, Store.Event ev, Store.User user) {
        return store.presaleTickets.getOrDefault(ev.id + ":" + user.publicKey, List.of()).stream()
                .mapToInt(t -> t.get("allowed").getAsInt() - t.get("used").getAsInt()).sum();
    }

    static boolean flag(Store.Event ev, String name) {
        return ev.info.has(name) && ev.info.get(name).getAsBoolean();
    }

    static JsonObject bank(Store store, String bin) {
        String digits = Store.digits(bin);
        for (JsonElement b : store.seed.getAsJsonArray("banks")) {
            for (JsonElement prefix : b.getAsJsonObject().getAsJsonArray("bins")) {
                if (digits.length() >= 6 && digits.startsWith(prefix.getAsString())) return b.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean bankAllowed(Store store, Store.Event ev, String bin) {
        JsonObject bank = bin == null ? null : bank(store, bin);
        return bank != null && ev.info.getAsJsonArray("banks_allowed").contains(bank.get("name"));
    }

    static boolean burnsFor(Store.Order o, Store.Event ev) {
        return o.event.multiple && o.event.info.has("burnEvents") && o.event.info.getAsJsonArray("burnEvents").contains(new JsonPrimitive(ev.id));
    }

    /** The pass seat's code used for burning: its first match ticket's code. */
    static String burnCode(Store.Order o, Store.Seat seat) {
        return o.tickets.stream().filter(t -> t.seat == seat).findFirst().map(t -> t.code).orElse("");
    }

    static JsonObject credit(Store store, Store.Event ev, String code) {
        for (JsonElement e : store.seed.getAsJsonArray("creditCodes")) {
            JsonObject c = e.getAsJsonObject();
            if ((c.get("code").getAsString().equalsIgnoreCase(code.trim()) || c.get("barcode").getAsString().equals(code.trim()))
                    && c.getAsJsonArray("events").contains(new JsonPrimitive(ev.id))) return c;
        }
        throw error(404, "El código no es válido para este evento");
    }

    static JsonObject creditJson(Store store, JsonObject c) {
        int used = store.creditsUsed.getOrDefault(c.get("code").getAsString(), 0);
        return obj("code", c.get("code"), "barcode", c.get("barcode"), "credits", c.get("credits"), "used", used,
                "available", c.get("credits").getAsInt() - used);
    }

    // ---- JSON of events, pages, venue ----------------------------------------------------------

    /** Events still to happen, by date. */
    static List<Store.Event> listed(Store store) {
        long now = store.now();
        return store.events.values().stream().filter(e -> !e.status(now).equals("finished"))
                .sorted(Comparator.comparingLong(e -> e.date)).collect(Collectors.toList());
    }

    static List<String> badges(Store store, Store.Event ev) {
        List<String> badges = new ArrayList<>();
        String status = ev.status(store.now());
        if (status.equals("coming_soon")) badges.add("Próximamente 🔜");
        if (status.equals("presale")) badges.add("Preventa 🔐");
        if (status.equals("on_sale") && ev.info.has("presale_options")) badges.add("Preventa y venta general 🎉");
        if (ev.info.has("badges")) ev.info.getAsJsonArray("badges").forEach(b -> badges.add(b.getAsString()));
        long free = Store.allSeats(ev).stream().filter(s -> store.available(ev, s)).count();
        if (status.equals("on_sale") && free * 10 < Store.allSeats(ev).size()) badges.add("Últimos boletos");
        return badges.stream().distinct().collect(Collectors.toList());
    }

    /** The team or artist an event belongs to, with the fields of both kinds of page. */
    static JsonObject owner(Store store, Store.Event ev) {
        return ev.teamID != null ? store.teams.get(ev.teamID) : store.artists.get(ev.artistID);
    }

    static JsonObject page(Store store, String path) {
        String p = path.replaceAll("^/+|/+$", "").replaceAll("\\.json$", "");
        return Stream.concat(store.teams.values().stream(), store.artists.values().stream())
                .filter(t -> t.get("path").getAsString().equalsIgnoreCase(p)).findFirst()
                .orElseThrow(() -> error(404, "La página no existe"));
    }

    static List<Store.Event> eventsOf(Store store, JsonObject page) {
        return listed(store).stream().filter(e -> owner(store, e) == page).collect(Collectors.toList());
    }

    static JsonObject pageResponse(Store store, JsonObject page, boolean team) {
        List<Store.Event> events = eventsOf(store, page);
        JsonObject venue = team && !events.isEmpty() ? eventVenue(events.get(0)) : null;
        return obj("name", page.get("name"), "img_mobile", page.has("img_mobile") ? page.get("img_mobile") : page.get("banner"),
                "events", events.stream().map(e -> teamEvent(store, e)).collect(Collectors.toList()),
                "facebook", page.get("facebook"), "instagram", page.get("instagram"), "twitter", page.get("twitter"),
                "website", page.get("website"), "tiktok", page.get("tiktok"), "venue", venue);
    }

    static JsonObject teamEvent(Store store, Store.Event e) {
        JsonObject page = owner(store, e);
        return obj("name", e.name, "subtitle", page.get("name"), "venue", e.venue.info.get("name"), "city", e.venue.info.get("city"),
                "state", e.venue.info.get("state"), "tags", List.of("category:1:" + Store.str(e.info, "category")),
                "type", e.multiple ? "abonos" : "eventos", "credits", e.multiple ? e.children.size() : null,
                "badges", badges(store, e), "path", "/evento/" + e.path,
                "image", e.info.get("image"), "utc_date", utc(e.date), "date", display(e.date), "queueInfo", e.info.get("queue"));
    }

    static JsonArray bmEvents(Store store, Stream<Store.Event> events) {
        JsonArray list = new JsonArray();
        events.forEach(e -> list.add(bmEvent(store, e)));
        return list;
    }

    static JsonArray v2(Store store, List<Store.Event> events, java.util.function.Predicate<Store.Event> filter, boolean artistTag) {
        JsonArray list = new JsonArray();
        for (Store.Event e : events) {
            if (!filter.test(e)) continue;
            JsonObject page = owner(store, e);
            JsonObject item = obj("id", page.get("id"), "name", page.get("name"), "path", "/" + Store.str(page, "path"));
            List<String> tags = new ArrayList<>(List.of(Store.str(e.info, "category").toLowerCase(Locale.ROOT)));
            if (artistTag) tags.add("artista");
            list.add(obj("id", e.id, "name", e.name, "image_mobile", e.info.has("imgMobile") ? e.info.get("imgMobile") : e.info.get("image"),
                    "image_desktop", e.info.get("imgDesktop"), "venue", e.venue.info.get("name"), "city", e.venue.info.get("city"),
                    "state", e.venue.info.get("state"), "tags", tags, "badges", badges(store, e), "date", display(e.date),
                    "path", "/evento/" + e.path, "resale", intOr(e.info, "resale", 0) == 1, "type", "event",
                    "utc_date", utc(e.date), "subtitle", page.get("name"), e.teamID != null ? "team" : "artist", item,
                    "queueInfo", e.info.get("queue")));
        }
        return list;
    }

    /** com.sollezo.tickets.models.BMEvent. */
    static JsonObject bmEvent(Store store, Store.Event ev) {
        String status = ev.status(store.now());
        JsonArray extras = new JsonArray();
        if (ev.info.has("extras")) ev.info.getAsJsonArray("extras").forEach(x -> extras.add(x.deepCopy()));
        return obj("id", ev.id, "name", ev.name, "image", ev.info.get("image"), "host", owner(store, ev).get("name"), "date", wallClock(ev.date),
                "currency", ev.info.get("currency"), "resale", intOr(ev.info, "resale", 0),
                "onSale", status.equals("on_sale") ? 1 : 0, "pre_sale_enabled", status.equals("presale") || ev.info.has("presale_options") ? 1 : 0,
                "pre_sale_options", ev.info.get("presale_options"), "startSaleDate", ev.saleStart / 1000,
                "status", 0, "venueName", ev.venue.info.get("name"), "venueCity", ev.venue.info.get("city"),
                "venueState", ev.venue.info.get("state"), "dateless", 0, "teamID", ev.teamID, "team", eventTeam(store, ev),
                "extras", extras, "purchaseExtras", ev.info.get("purchaseExtras"), "extraFeatures", ev.info.get("extraFeatures"),
                "haveOpenpay", providerList(ev).stream().anyMatch(p -> p.startsWith("openpay")) ? 1 : 0);
    }

    /** com.sollezo.core.models.EventResponse. */
    static JsonObject eventResponse(Store store, Store.Event ev) {
        boolean burn = store.events.values().stream().anyMatch(p -> p.multiple && p.info.has("burnEvents")
                && p.info.getAsJsonArray("burnEvents").contains(new JsonPrimitive(ev.id)));
        boolean credit = false;
        for (JsonElement c : store.seed.getAsJsonArray("creditCodes")) {
            credit |= c.getAsJsonObject().getAsJsonArray("events").contains(new JsonPrimitive(ev.id));
        }
        return obj("id", ev.id, "name", ev.name, "image", ev.info.get("image"), "date", longDate(ev.date), "description", ev.info.get("description"),
                "resale", intOr(ev.info, "resale", 0) == 1, "badges", badges(store, ev),
                "banks_allowed", ev.info.get("banks_allowed"), "is_bank_required", ev.info.has("banks_allowed"),
                "is_burn_available", burn, "is_credit_available", credit, "is_password_required", ev.info.has("password"),
                "presale_options", ev.info.get("presale_options"), "team", eventTeam(store, ev), "venue", eventVenue(ev),
                "lineup", ev.info.get("lineup"), "media", ev.info.get("media"), "promos", ev.info.get("promos"),
                "messages", ev.info.get("messages"), "metadata", ev.info.get("metadata"), "queueInfo", ev.info.get("queue"),
                "status", ev.status(store.now()));
    }

    static JsonObject eventTeam(Store store, Store.Event ev) {
        JsonObject page = owner(store, ev);
        return obj("id", page.get("id"), "name", page.get("name"), "banner", page.get("banner"), "facebook", page.get("facebook"),
                "instagram", page.get("instagram"), "path", "/" + Store.str(page, "path"), "twitter", page.get("twitter"),
                "website", page.get("website"));
    }

    static JsonObject eventVenue(Store.Event ev) {
        JsonObject v = ev.venue.info;
        return obj("address", v.get("address"), "city", v.get("city"), "code", v.get("code"), "id", ev.venue.id, "maps", v.get("maps"),
                "name", v.get("name"), "state", v.get("state"), "type", v.get("type"));
    }

    static JsonObject venueHead(Store.Event ev) {
        return obj("id", ev.venue.id, "name", ev.venue.info.get("name"), "code", ev.venue.info.get("code"), "type", ev.venue.info.get("type"));
    }

    /** BMSection without seats: price after the promotion, what is left, and the purchase limits. */
    static JsonObject section(Store store, Store.Event ev, Store.Section s, JsonObject promo, Set<String> zones) {
        double base = ev.price(s.seats.get(0)), price = discounted(base, promo);
        long left = zones != null && !zones.contains(s.zone.id) ? 0 : s.seats.stream().filter(seat -> store.available(ev, seat)).count();
        int max = intOr(ev.info, "maxUserTickets", 8);
        return obj("sectionID", Integer.parseInt(s.id), "name", s.name, "code", s.code,
                "description", s.zone.name + (s.info.has("access") ? " · " + Store.str(s.info, "access") : ""),
                "price", price, "originalPrice", promo == null ? null : base, "availability", left, "max", (int) Math.min(max, left),
                "min", left > 0 ? 1 : 0, "multiple", 1, "numbered", s.numbered ? 1 : 0);
    }

    /** BMSeat list of a numbered section, null for general admission. */
    static JsonArray seats(Store store, Store.Event ev, Store.Section s, JsonObject promo) {
        if (!s.numbered) return null;
        JsonArray list = new JsonArray();
        for (Store.Seat seat : s.seats) {
            double base = ev.price(seat);
            list.add(obj("id", seat.id, "code", seatCode(seat), "price", money(discounted(base, promo)), "originalPrice", promo == null ? null : money(base),
                    "available", store.available(ev, seat) ? 1 : 0, "color", s.zone.info.get("color"), "resale", false,
                    "zone", s.zone.name, "section", s.name));
        }
        return list;
    }

    /** "row-seat" for numbered seats, as the seat maps name them. */
    static String seatCode(Store.Seat s) {
        return s.row == null ? s.code : s.row + "-" + s.number;
    }

    /** A seat price as the app sums it (PurchaseDetailAdapter: toIntOrNull): whole pesos, e.g. "680". */
    static String money(double value) {
        return String.valueOf(Math.round(value));
    }

    /** A list price less the promotion's percent, in whole pesos like the prices seats are sent in. */
    static double discounted(double base, JsonObject promo) {
        return promo == null ? base : Math.round(base - base * promo.get("discount").getAsDouble() / 100);
    }

    /** ISO date in UTC with milliseconds, e.g. 2026-05-03T02:00:00.000Z: the form the app parses. */
    static String utc(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)
                .format(Instant.ofEpochMilli(millis));
    }

    /** The event's local clock time in the ISO form, marked UTC: what formatISODate(…, ignoreTimeZone = true) shows. */
    static String wallClock(long millis) {
        return utc(OrdersApi.wallClockSeconds(millis) * 1000);
    }

    /** The event details' date as shown, in the app's own form (BMSearchFragment): "27 diciembre 2026 - 19:00 hrs". */
    static String longDate(long millis) {
        return DateTimeFormatter.ofPattern("dd MMMM yyyy - HH:mm 'hrs'", new Locale("es", "MX"))
                .format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), Store.MX));
    }

    /** The home's date as shown, one " - " between date and time (DetailedEventViewHolder splits it there). */
    static String display(long millis) {
        return DateTimeFormatter.ofPattern("d MMM yyyy - h:mm a", new Locale("es", "MX"))
                .format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), Store.MX));
    }

    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    static String slug(String s) {
        return norm(s).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /** com.sollezo.core.models.Event (of GET purchases). */
    static JsonObject coreEvent(Store.Event ev) {
        List<Double> prices = ev.venue.zones.stream().map(z -> ev.price(z.sections.get(0).seats.get(0))).sorted().collect(Collectors.toList());
        JsonArray extras = new JsonArray();
        if (ev.info.has("extras")) {
            ev.info.getAsJsonArray("extras").forEach(e -> extras.add(obj("key", e.getAsJsonObject().get("key"),
                    "name", e.getAsJsonObject().get("name"), "required", e.getAsJsonObject().get("required"), "eventID", ev.id)));
        }
        return obj("id", String.valueOf(ev.id), "name", ev.name, "date", ev.date / 1000, "dateString", Store.mxDate(ev.date),
                "startSaleDate", Store.mxDate(ev.saleStart), "preSaleDate", ev.presaleStart < ev.saleStart ? Store.mxDate(ev.presaleStart) : null,
                "endSaleDate", ev.saleEnd / 1000, "promotionDate", 0, "showPromotion", 0,
                "venue", obj("id", String.valueOf(ev.venue.id), "name", ev.venue.info.get("name"), "code", ev.venue.info.get("code")),
                "image", ev.info.get("image"), "minPrice", prices.get(0), "maxPrice", prices.get(prices.size() - 1), "mit", 0, "compropago", 0,
                "maxUserTickets", intOr(ev.info, "maxUserTickets", 8), "eventLabel", ev.info.get("category"), "extras", extras,
                "teamID", ev.teamID == null ? 0 : ev.teamID, "dateless", 0);
    }
}
