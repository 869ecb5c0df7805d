// Stand-in backend (not the app's real server): accounts, sign-in and profile changes.
package backend;

import java.util.Map;

import static backend.Json.obj;

final class Accounts {
    private final Backend backend;
    private final Store store;

    Accounts(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    static Map<String, Object> ok(Object data) {
        return obj("statusCode", 200, "success", true, "data", data, "errors", null);
    }

    private void mail(Store.User u, String what, String code) {
        System.out.println("MAIL to " + u.email + ": " + what + " code " + code);
    }

    static Map<String, Object> info(Store.User u) {
        return obj("activated", u.activated, "id", u.id, "customerId", "customer-" + u.id,
                "firstName", u.firstName, "lastName", u.lastName, "email", u.email, "emailNew", u.emailNew,
                "emailAuthcode", null, "provider", "email", "providerId", null,
                "marketingNotifications", u.marketing, "walletNotifications", u.wallet,
                "disruptionNotifications", u.disruption, "activationCode", null, "forgotpassCode", null,
                "blocked", u.blocked, "blockedReason", u.blockedReason, "activatedAt", u.activatedAt,
                "createdAt", u.createdAt, "updatedAt", u.createdAt, "deletedAt", null, "opcoId", u.opcoId,
                "notificationPrompt", 0, "overSixteen", u.overSixteen);
    }

    void register() {
        backend.on("POST", "/api/signup", call -> {
            String email = call.string("email");
            if (store.byEmail(email) != null) throw new Backend.Failure(409, "Email already registered");
            if (call.string("password").length() < 8) throw new Backend.Failure(422, "Password too short");
            Store.User u = store.newUser(email, call.string("password"), call.string("firstName"), call.string("lastName"));
            u.marketing = Boolean.TRUE.equals(call.body().get("marketingNotifications"));
            u.disruption = Boolean.TRUE.equals(call.body().get("disruptionNotifications"));
            u.overSixteen = Boolean.TRUE.equals(call.body().get("overSixteen"));
            u.activationCode = store.code();
            mail(u, "activation", u.activationCode);
            return obj("status", "created", "success", true,
                    "data", obj("activatedAt", null, "token", store.signIn(u)), "errors", null);
        });
        backend.on("POST", "/api/activate-resend", call -> {
            Store.User u = store.user(call);
            u.activationCode = store.code();
            mail(u, "activation", u.activationCode);
            return ok("Activation code sent");
        });
        backend.on("POST", "/api/activate", call -> {
            Store.User u = store.user(call);
            if (u.activated) return obj("errors", null);
            if (!call.string("code").equals(u.activationCode)) {
                throw new Backend.Failure(400, "Invalid activation code");
            }
            u.activated = true;
            u.activatedAt = store.stamp();
            return obj("errors", null);
        });
        backend.on("POST", "/api/authenticate", call -> {
            Store.User u = store.byEmail(call.string("email"));
            if (u == null || !u.password.equals(call.string("password"))) {
                throw new Backend.Failure(401, "Wrong email or password");
            }
            return obj("status", "ok", "success", true,
                    "data", obj("activated", u.activated, "token", store.signIn(u), "userId", u.id), "errors", null);
        });
        backend.on("POST", "/api/logout", call -> {
            store.user(call);
            store.tokens.remove(call.header("Authorization").replaceFirst("^Bearer\\s+", ""));
            return null;
        });
        backend.on("GET", "/api/me", call -> ok(info(store.user(call))));
        backend.on("POST", "/api/change-email-request", call -> {
            Store.User u = store.user(call);
            String email = call.string("email");
            if (store.byEmail(email) != null) throw new Backend.Failure(409, "Email already registered");
            u.emailNew = email;
            u.emailCode = store.code();
            System.out.println("MAIL to " + email + ": change-email code " + u.emailCode);
            return ok("Code sent");
        });
        backend.on("POST", "/api/change-email-confirm", call -> {
            Store.User u = store.user(call);
            if (u.emailNew == null || !u.emailNew.equalsIgnoreCase(call.string("email"))
                    || !call.string("code").equals(u.emailCode)) {
                throw new Backend.Failure(400, "Invalid code");
            }
            u.email = u.emailNew;
            u.emailNew = null;
            u.emailCode = null;
            return ok("Email changed");
        });
        backend.on("POST", "/api/name", call -> {
            Store.User u = store.user(call);
            u.firstName = call.string("firstName");
            u.lastName = call.string("lastName");
            return ok("Name changed");
        });
        backend.on("POST", "/api/marketing", call -> {
            Store.User u = store.user(call);
            Map<String, Object> b = call.body();
            if (b.get("marketingNotifications") != null) u.marketing = (Boolean) b.get("marketingNotifications");
            if (b.get("walletNotifications") != null) u.wallet = (Boolean) b.get("walletNotifications");
            if (b.get("disruptionNotifications") != null) u.disruption = (Boolean) b.get("disruptionNotifications");
            if (b.get("overSixteen") != null) u.overSixteen = (Boolean) b.get("overSixteen");
            return ok("Preferences saved");
        });
        backend.on("POST", "/api/change-password", call -> {
            Store.User u = store.user(call);
            if (!u.password.equals(call.string("passwordOld"))) throw new Backend.Failure(400, "Wrong password");
            if (call.string("passwordNew").length() < 8) throw new Backend.Failure(422, "Password too short");
            u.password = call.string("passwordNew");
            return ok("Password changed");
        });
        backend.on("PUT", "/api/users/check-email", call -> {
            store.user(call);
            Store.User r = store.byEmail(call.string("email"));
            if (r == null) return obj("success", false, "statusCode", 404, "data", null, "errors", java.util.List.of("No account"));
            return obj("success", true, "statusCode", 200,
                    "data", obj("userId", r.id, "firstName", r.firstName, "lastName", r.lastName, "email", r.email),
                    "errors", null);
        });
        backend.on("POST", "/api/forgotpass/request", call -> {
            Store.User u = store.byEmail(call.string("email"));
            if (u == null) throw new Backend.Failure(404, "No account for this email");
            u.forgotCode = store.code();
            mail(u, "password reset", u.forgotCode);
            return ok("Code sent");
        });
        backend.on("POST", "/api/forgotpass/code", call -> {
            checkForgotCode(call);
            return ok("Code accepted");
        });
        backend.on("POST", "/api/forgotpass/complete", call -> {
            Store.User u = checkForgotCode(call);
            if (call.string("password").length() < 8) throw new Backend.Failure(422, "Password too short");
            u.password = call.string("password");
            u.forgotCode = null;
            return ok("Password changed");
        });
    }

    private Store.User checkForgotCode(Backend.Call call) {
        Store.User u = store.byEmail(call.string("email"));
        if (u == null || u.forgotCode == null || !u.forgotCode.equals(call.string("code"))) {
            throw new Backend.Failure(400, "Invalid code");
        }
        return u;
    }
}
