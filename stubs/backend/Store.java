// Stand-in backend (not the app's real server): its in-memory state and the seed data it starts from.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    /** An account. */
    static final class User {
        int id;
        String email, password, firstName, lastName;
        boolean activated, marketing, wallet = true, disruption, overSixteen, blocked, threeDS;
        String blockedReason, activationCode, emailNew, emailCode, forgotCode, createdAt, activatedAt;
        int opcoId;
        final List<Map<String, Object>> cart = new ArrayList<>();
        final List<Map<String, Object>> paymentMethods = new ArrayList<>();
    }

    final Map<String, Object> operators;
    final List<Object> stops;
    final List<Object> routes;
    final List<Object> catalogue;
    final Map<String, Object> promotions;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Map<String, Object>> wallet = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    int nextId = 1;
    /** The clock that every handler reads; tests may move it. */
    LocalDateTime fixedNow;

    Store(Path seed) throws IOException {
        operators = Json.map(read(seed, "operators.json"));
        stops = Json.list(read(seed, "stops.json"));
        routes = Json.list(read(seed, "routes.json"));
        catalogue = Json.list(read(seed, "catalogue.json"));
        promotions = Json.map(read(seed, "promotions.json"));
        for (Object o : Json.list(read(seed, "users.json"))) {
            Map<String, Object> u = Json.map(o);
            User user = newUser((String) u.get("email"), (String) u.get("password"),
                    (String) u.get("firstName"), (String) u.get("lastName"));
            user.activated = true;
            user.activatedAt = user.createdAt;
            user.blocked = Boolean.TRUE.equals(u.get("blocked"));
            user.blockedReason = (String) u.get("blockedReason");
            user.threeDS = Boolean.TRUE.equals(u.get("threeDS"));
        }
    }

    private static Object read(Path seed, String name) throws IOException {
        return Json.parse(new String(Files.readAllBytes(seed.resolve(name)), StandardCharsets.UTF_8));
    }

    LocalDateTime now() {
        return fixedNow != null ? fixedNow : LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
    }

    String stamp() {
        return now().format(TIME);
    }

    String code() {
        return String.format("%04d", random.nextInt(10_000));
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User newUser(String email, String password, String firstName, String lastName) {
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.createdAt = stamp();
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The account whose token the Authorization header carries ("Bearer token"). */
    User user(Backend.Call call) {
        String auth = call.header("Authorization");
        String token = auth == null ? null : auth.replaceFirst("^Bearer\\s+", "");
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw new Backend.Failure(401, "Not signed in");
        return users.get(id);
    }

    String signIn(User u) {
        String t = token();
        tokens.put(t, u.id);
        return t;
    }

    /**
     * The operator the app names in its "opco" header; the first in the seed by default. Another
     * operator's entry holds what differs from the first's: the rest, and the rest of its init, is the first's.
     */
    Map<String, Object> operator(Backend.Call call) {
        String code = call.header("opco");
        Map<String, Object> first = Json.map(operators.values().iterator().next());
        Object op = code == null || code.isEmpty() ? null : operators.get(code);
        if (op == null || op == first) return first;
        Map<String, Object> merged = new LinkedHashMap<>(first);
        merged.putAll(Json.map(op));
        Map<String, Object> init = new LinkedHashMap<>(Json.map(first.get("init")));
        init.putAll(Json.map(Json.map(op).get("init")));
        merged.put("init", init);
        return merged;
    }

    /** The catalogue entry (a "ticketsCatalogue") with this id, with its grouping and category. */
    Map<String, Object>[] ticket(int id) {
        for (Object c : catalogue) {
            for (Object g : Json.list(Json.map(c).get("ticketsGroupings"))) {
                for (Object t : Json.list(Json.map(g).get("ticketsCatalogues"))) {
                    if (((Number) Json.map(t).get("id")).intValue() == id) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object>[] r = new Map[]{Json.map(t), Json.map(g), Json.map(c)};
                        return r;
                    }
                }
            }
        }
        throw new Backend.Failure(404, "No ticket " + id);
    }
}
