package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.error;
import static stubs.backend.BackendServer.obj;

/** core/: SollezoCoreDataSource (headers, users, phone sign-in, cards, tax data, balances). */
final class CoreApi {

    private CoreApi() {}

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "core/bm/headers", false, req -> store.issueHeaders());

        // Phone sign-in: the code is only logged here and kept for tests (BackendServer.lastCodeSentTo).
        server.route("POST", "core/user/phone/login", true, req -> {
            String phone = Store.digits(req.need("phone"));
            if (phone.length() < 8 || phone.length() > 15) throw error(400, "El número de teléfono no es válido");
            Store.PhoneLogin login = new Store.PhoneLogin();
            login.phone = phone;
            login.code = store.digitsCode(6);
            login.sessionId = req.header("Session-Id");
            login.expiresAt = store.now() + Store.CODE_TTL;
            String auth = store.token(16);
            store.phoneLogins.put(auth, login);
            store.lastCodes.put(Store.phoneKey(phone), login.code);
            System.out.println("[backend-stub] " + req.str("type") + " code for +" + phone + ": " + login.code);
            return Map.of("auth", auth);
        });

        server.route("POST", "core/user/phone/auth", true, req -> {
            Store.PhoneLogin login = store.phoneLogins.get(req.need("auth"));
            if (login == null || login.expiresAt < store.now()) throw error(401, "El código expiró, pide uno nuevo");
            if (!Store.samePhone(login.phone, req.need("phoneNumber"))) throw error(400, "El número no coincide con el del código");
            if (login.sessionId != null && !login.sessionId.equals(req.header("Session-Id"))) {
                throw error(401, "La sesión de verificación no es válida");
            }
            if (login.attempts >= 5) throw error(429, "Demasiados intentos, pide un código nuevo");
            if (!login.code.equals(req.need("code").trim())) {
                login.attempts++;
                throw error(400, "El código no es correcto");
            }
            store.phoneLogins.remove(req.str("auth"));
            Store.User user = store.userByPhone(login.phone);
            if (user == null) {
                user = store.newUser(login.phone);
                user.accountType = "phone";
            }
            return obj("stytchID", "phone-" + login.phone, "id", user.id, "isNew", user.isNew, "phone", user.phone,
                    "accountType", user.accountType, "publicKey", user.publicKey);
        });

        // Sign-in with another provider's token (Firebase phone sign-in, Facebook): the token's uid names the account.
        server.route("POST", "core/user/login", true, req -> {
            String type = req.need("type").toUpperCase();
            String uid = req.str("uid") != null ? req.str("uid") : req.need("accessToken");
            Store.User user = store.users.values().stream()
                    .filter(u -> uid.equals(type.equals("FACEBOOK") ? u.facebookID : u.accountKitID)).findFirst().orElse(null);
            if (user == null) {
                user = store.newUser(null);
                user.accountType = type.toLowerCase();
                if (type.equals("FACEBOOK")) user.facebookID = uid;
                else user.accountKitID = uid;
            }
            return userJson(user);
        });

        server.route("GET", "core/user", true, req -> userJson(req.user()));

        server.route("PATCH", "core/user", true, req -> {
            Store.User user = req.user();
            String name = req.str("name"), email = req.str("email"), image = req.str("image");
            if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, "El correo no es válido");
            if (name != null && !name.isBlank()) user.name = name.trim();
            if (email != null && !email.isBlank()) user.email = email.trim();
            if (image != null && !image.isBlank()) user.image = image;
            if (user.name != null && user.email != null) user.isNew = false;
            return userJson(user);
        });

        server.route("DELETE", "core/user", true, req -> {
            Store.User user = req.user();
            store.users.remove(user.publicKey);
            store.reservations.values().stream().filter(r -> r.user == user).forEach(r -> r.expiresAt = 0);
            return Map.of("message", "Cuenta eliminada", "status", true);
        });

        server.route("DELETE", "core/user/logout", true, req -> {
            req.user().pushTokens.clear();
            return Map.of("message", "Sesión cerrada", "status", true);
        });

        server.route("POST", "core/user/notification", true, req -> {
            Store.User user = req.user();
            String token = req.need("pushNotificationID");
            if (!user.pushTokens.contains(token)) user.pushTokens.add(token);
            return Map.of("message", "Notificaciones activadas");
        });

        server.route("GET", "core/user/cards", true, req -> cards(store, req.user()));

        server.route("GET", "core/user/card/processors", true, req -> store.seed.getAsJsonArray("cardProcessors"));

        server.route("POST", "core/user/card", true, req -> {
            Store.User user = req.user();
            JsonArray tokens = req.body.getAsJsonArray("tokens");
            if (tokens == null || tokens.isEmpty()) throw error(400, "Falta el token de la tarjeta");
            for (JsonElement e : tokens) {
                JsonObject t = e.getAsJsonObject();
                String token = Store.str(t, "token") != null ? Store.str(t, "token") : Store.str(t, "tokenID");
                if (token == null) throw error(400, "Falta el token de la tarjeta");
                if (user.cards.stream().anyMatch(c -> token.equals(Store.str(c, "token")))) throw error(409, "La tarjeta ya está guardada");
                user.cards.add(newCard(store, user, t.get("processorID").getAsInt(), token, Store.str(t, "deviceSessionID")));
            }
            return cards(store, user);
        });

        server.route("POST", "core/user/card/delete", true, req -> {
            Store.User user = req.user();
            long cardId = req.num("cardID");
            if (!user.cards.removeIf(c -> c.get("id").getAsLong() == cardId)) throw error(404, "La tarjeta no existe");
            return cards(store, user);
        });

        server.route("GET", "core/user/balances", true, req -> {
            Store.User user = req.user();
            Long teamId = req.optNum("teamID");
            JsonArray list = new JsonArray();
            user.balances.forEach((team, transactions) -> {
                if (teamId == null || teamId.equals(team)) {
                    list.add(obj("id", team, "name", store.teams.get(team).get("name"), "transactions", transactions,
                            "balance", store.balance(user, team)));
                }
            });
            return list;
        });

        server.route("GET", "core/user/tax/all", true, req -> Map.of("taxData", req.user().taxes));

        server.route("POST", "core/user/tax", true, req -> store.addTax(req.user(), req.body));

        server.route("PATCH", "core/user/tax", true, req -> {
            long id = req.num("id");
            JsonObject tax = req.user().taxes.stream().filter(t -> t.get("id").getAsLong() == id).findFirst()
                    .orElseThrow(() -> error(404, "Los datos fiscales no existen"));
            Store.updateTax(tax, req.body);
            return tax;
        });
    }

    /** BMUser; the fiscal fields come from the user's first tax record. */
    static JsonObject userJson(Store.User u) {
        JsonObject tax = u.taxes.isEmpty() ? new JsonObject() : u.taxes.get(0);
        return obj("id", u.id, "name", u.name, "email", u.email, "phone", u.phone, "image", u.image, "publicKey", u.publicKey,
                "facebookID", u.facebookID, "accountKitID", u.accountKitID, "accountType", u.accountType, "isNew", u.isNew,
                "identityID", tax.get("identityID"), "kindOfPerson", tax.get("kind_of_person"), "regime", tax.get("regime"),
                "identityType", tax.get("identity_type"), "firstName", tax.get("first_name"), "lastName", tax.get("last_name"));
    }

    /** A saved card: the processor keeps the number; only the last four digits of the token show. */
    static JsonObject newCard(Store store, Store.User user, int processorID, String token, String deviceSessionID) {
        String digits = Store.digits(token);
        return obj("id", store.id(), "cardName", user.name == null ? "" : user.name,
                "cardNumber", "XXXXXXXXXXXX" + (digits.length() >= 4 ? digits.substring(digits.length() - 4) : "0000"),
                "cardMonth", "", "cardYear", "", "cardBank", "", "cardType", "credit", "cardBrand", "card",
                "processorID", processorID, "token", token, "deviceSessionID", deviceSessionID);
    }

    /** List<BMCard>, each with its BMCardToken and processor. */
    static JsonArray cards(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (JsonObject c : user.cards) {
            JsonElement processor = null;
            for (JsonElement p : store.seed.getAsJsonArray("cardProcessors")) {
                if (p.getAsJsonObject().get("id").equals(c.get("processorID"))) processor = p;
            }
            JsonObject card = obj("month", c.get("cardMonth"), "year", c.get("cardYear"), "tokenID", c.get("token"),
                    "tokens", List.of(obj("processorID", c.get("processorID"), "token", c.get("token"), "tokenID", c.get("token"),
                            "deviceSessionID", c.get("deviceSessionID"), "processor", processor)));
            for (String f : List.of("id", "cardName", "cardNumber", "cardMonth", "cardYear", "cardBank", "cardType", "cardBrand")) {
                card.add(f, c.get(f));
            }
            list.add(card);
        }
        return list;
    }
}
