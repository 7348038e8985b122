// Stand-in for the app's backend, for tests and the start command; not the real server.
// StubServer: HTTPS (JDK HttpsServer, loopback only), routing of every endpoint of api.md 2,
// OAuth-style login / second factor / refresh / logout, bearer checks, the app version check (no
// token), and the test hooks.
//
// Configuration (system properties): stub.keystore (default target/stub-tls/server.p12, alias stub,
// PKCS12), stub.keystore.password (default changeit), stub.seed (default stubs/server/seed.json),
// stub.address (default 127.0.0.1; another loopback address lets two test runs share a machine).
//
// Test hooks (instance methods, safe to call while requests run):
//   reset()                               reload seed.json, drop pending failures, back online (sessions stay)
//   pendingTwoFactorCode(String username) code of the user's open second-factor login, or null
//   expireAccessTokens()                  every session needs a refresh before /api works again
//   revokeRefreshTokens()                 every refresh answers 400 invalid_grant from now on
//   revokeRefreshTokens(String username)  the same for that user's sessions only
//   setOffline(boolean on)                while on, every connection is dropped without an answer
//   setFlag(String name, boolean on)      a kiosk settings flag, e.g. "showDonations", "displayLeaveHistory",
//                                         or a timelog parameter switch, e.g. "timelogsStartEndDate"
//   stored(String list)                   copy of a seed list as held now, e.g. "leaves", "donations",
//                                         "timelogs", "changeRequests", "employees", "accounts"
//   setOrganisation(String name, String value)  an organisation setting, e.g. "contractorTaxInvoiceFormat"
//   setAppVersion(String name, String value)    "minVersion" or "latestVersion" of the app the server knows
//   setEmployee(employeeId, field, value) one field of a seed employee, e.g. ("101", "balances", [])
//   failNext(method, path, status)        the next request of that method and path (e.g. "PUT",
//                                         "/api/v1/kiosk/employees/settings/emailWhenPaid/false")
//                                         answers status with an error body, changing nothing
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubserver.StubData.ApiError;

import static stubserver.StubData.obj;

/**
 * Each request that arrives while the server is not offline is read in full and passed to dispatch
 * under the instance lock, so handlers and the synchronized test hooks do not interleave. Dispatch
 * trims trailing slashes, answers /oauth/token and the version check without a bearer token, then
 * authenticates, consumes any failNext entry and tries routes in registration order: a
 * switched-off flag gives 403, a path matched under another method gives 405. Byte-array results
 * go out as PDF, others as JSON, and an ApiError becomes its own status and body.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int ACCESS_SECONDS = 3600, CHALLENGE_SECONDS = 300;
    private static StubServer once;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final Path seed;
    private final List<Route> routes = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    private volatile boolean offline;
    private static final Map<String, String> REFUSALS = Map.of("locked", "Account is locked", "disabled", "User is disabled",
            "passwordExpired", "Password expired", "passwordChangeRequired", "Password change required");
    private StubData data;

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port + ": " + e, e);
        }
    }

    /** The one server of this JVM on port 443, started on first use; later calls reset nothing. */
    public static synchronized StubServer startOnce() {
        if (once == null) once = start(443);
        return once;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        System.out.println("Stand-in server listening on https://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private StubServer(int port) throws IOException, GeneralSecurityException {
        seed = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
        data = new StubData(seed);
        char[] password = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stub.keystore", "target/stub-tls/server.p12")))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (once == this) once = null;
        }
    }

    // ---------------------------------------------------------------- test hooks

    public synchronized void reset() {
        data = new StubData(seed);
        failures.clear();
        offline = false;
    }

    public synchronized String pendingTwoFactorCode(String username) {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            Session s = sessions.get(i);
            if (s.twoFactor && !s.closed && s.accessUntil > System.currentTimeMillis() && s.user.equalsIgnoreCase(username)) return s.code;
        }
        return null;
    }

    public synchronized void expireAccessTokens() {
        for (Session s : sessions) if (!s.twoFactor) s.accessUntil = 0;
    }

    public synchronized void revokeRefreshTokens() {
        revokeRefreshTokens(null);
    }

    public synchronized void revokeRefreshTokens(String username) {
        for (Session s : sessions) if (username == null || s.user.equalsIgnoreCase(username)) s.refreshRevoked = true;
    }

    public synchronized void setFlag(String name, boolean on) {
        data.setFlag(name, on);
    }

    public synchronized void setAppVersion(String name, String value) {
        data.setAppVersion(name, value);
    }

    public synchronized void setOrganisation(String name, String value) {
        data.setOrganisation(name, value);
    }

    public synchronized void setEmployee(String employeeId, String field, JsonElement value) {
        data.setEmployee(employeeId, field, value);
    }

    public void setOffline(boolean on) {
        offline = on;
    }

    public synchronized void failNext(String method, String path, int status) {
        failures.put(method.toUpperCase(Locale.ROOT) + " " + path, status);
    }

    public synchronized JsonArray stored(String list) {
        JsonArray held = data.list(list);
        if (held == null) throw new IllegalArgumentException("no stored list " + list);
        return held.deepCopy();
    }

    // ---------------------------------------------------------------- routes (api.md section 2)

    private void routes() {
        String k = "/api/v1/kiosk", a = k + "/approver";
        String timelogs = "isTimelogEnabled", leave = "enableKioskLeaveRequest", calendar = "displayLeaveCalendar";
        String projected = "isProjectedLeave", donations = "showDonations", approver = "isLeaveApproverEnabled";
        on("GET", k + "/logout", null, r -> logout(r.session));
        on("GET", k, null, r -> data.settings(r.account));
        on("GET", k + "/widgets", null, r -> data.widgets(r.account));
        on("GET", k + "/widgets/PeopleAway/{year}/{month}", calendar, r -> obj("awayList", data.peopleAway(r.month(r.p(0), r.p(1)))));

        on("GET", k + "/employees/profile", null, r -> data.profile(r.account));
        on("PUT", k + "/employees/profile", "allowChangePersonalDetails", r -> data.updateProfile(r.account, r.json()));
        on("POST", k + "/employees/profile/changeRequest", "allowReqKioskUsersToChangeDetails", r -> data.changeRequest(r.account, r.json()));
        on("PUT", k + "/employees/settings/emailWhenPaid/{on}", null, r -> data.emailWhenPaid(r.account, r.p(0)));
        on("GET", k + "/address/countries", null, r -> data.list("countries").deepCopy());
        on("GET", k + "/address/postcodes", null, r -> data.postcodes(r.q("suburb"), r.q("state")));
        on("GET", k + "/balances", "showBalances", r -> data.balances(r.account));

        on("GET", k + "/timelogs/settings", timelogs, r -> data.timelogSettings(r.account));
        on("PUT", k + "/timelogs/submit", timelogs, r -> data.submitTimelogs(r.account, r.ids()));
        on("GET", k + "/timelogs/{from}/{to}", timelogs, r -> data.timelogs(r.account, r.date(0), r.date(1), null));
        on("GET", k + "/timelogs/{from}/{to}/{future}", timelogs,
                r -> data.timelogs(r.account, r.date(0), r.date(1), Boolean.parseBoolean(r.p(2))));
        on("POST", k + "/timelogs", timelogs, r -> data.saveTimelog(r.account, null, r.json()));
        on("PUT", k + "/timelogs/{id}", timelogs, r -> data.saveTimelog(r.account, r.p(0), r.json()));
        on("DELETE", k + "/timelogs/{id}", timelogs, r -> data.deleteTimelog(r.account, r.p(0)));

        on("GET", k + "/leaves", leave, r -> data.leaves(r.account, r.q("page", 0), r.q("size", 100)));
        on("GET", k + "/leaves/history", "displayLeaveHistory", r -> data.leaveHistory(r.account));
        on("GET", k + "/leaves/types", leave, r -> data.leaveTypes());
        on("GET", k + "/leaves/calculateHoursFromDays/{from}/{to}/{type}", leave,
                r -> data.hoursFromDays(data.employee(r.account), r.date(0), r.date(1), r.number(2)));
        on("POST", k + "/leaves", leave, r -> data.createLeave(r.account, r.json()));
        on("DELETE", k + "/leaves/{id}", leave, r -> data.cancelLeave(r.account, r.p(0)));
        on("GET", k + "/leaves/team/{year}/{month}", calendar, r -> data.teamLeaves(r.month(r.p(0), r.p(1))));
        on("GET", k + "/projected", projected, r -> data.projected(r.account, null));
        on("POST", k + "/projected", projected, r -> data.projected(r.account, r.json()));

        on("GET", k + "/payslips", null, r -> data.payslips(r.account));
        on("GET", k + "/payslips/{id}", null, r -> data.payslip(r.account, r.p(0)));
        on("GET", k + "/taxes", null, r -> data.taxYears(r.account, "taxSummaries"));
        on("GET", k + "/taxes/{year}", null, r -> data.taxYear(r.account, "taxSummaries", r.p(0)));
        on("GET", k + "/tax-ytd-summary", null, r -> data.taxYears(r.account, "ytdSummaries"));
        on("GET", k + "/tax-ytd-summary/{year}", null, r -> data.taxYear(r.account, "ytdSummaries", r.p(0)));
        on("GET", k + "/download/payslips", null, r -> data.payslipsPdf(r.account, r.ids()));
        on("GET", k + "/download/taxsummary/{year}", null, r -> data.taxPdf(r.account, "taxSummaries", r.p(0)));
        on("GET", k + "/download/taxytdsummary/{year}", null, r -> data.taxPdf(r.account, "ytdSummaries", r.p(0)));

        on("GET", k + "/charity", donations, r -> data.charities());
        on("GET", k + "/donations", donations, r -> data.donations(r.account));
        on("POST", k + "/donations", donations, r -> data.saveDonation(r.account, null, r.json()));
        on("PUT", k + "/donations/{id}", donations, r -> data.saveDonation(r.account, r.p(0), r.json()));
        on("DELETE", k + "/donations/{id}", donations, r -> data.deleteDonation(r.account, r.p(0)));

        on("GET", a, approver, r -> data.approver(r.account));
        on("PUT", a, approver, r -> data.updateApprover(r.account, r.json()));
        on("GET", a + "/leaves", approver, r -> data.approverLeaves(r.account, r.q("status"), r.q("page", 0), r.q("size", 300)));
        on("GET", a + "/leaves/month", approver, r -> data.approverMonth(r.account, r.month(r.q("year"), r.q("month"))));
        on("GET", a + "/leaves/types", approver, r -> data.approverLeaveTypes(r.account));
        on("POST", a + "/leaves", approver, r -> data.createApproverLeave(r.account, r.json()));
        on("PUT", a + "/leaves/{requestId}", approver, r -> data.updateApproverLeave(r.account, r.p(0), r.json()));
        on("DELETE", a + "/leaves/{requestId}", approver, r -> data.deleteApproverLeave(r.account, r.p(0)));
        on("GET", a + "/leaves/calculateHoursFromDays/{from}/{to}/{type}", approver,
                r -> data.approverHoursFromDays(r.account, r.date(0), r.date(1), r.number(2), r.q("employeeId")));
        on("GET", a + "/balances", approver, r -> data.approverBalances(r.account, r.q("employeeId")));
        on("GET", a + "/projected", projected, r -> data.approverProjected(r.account, r.q("employeeId"), null));
        on("POST", a + "/projected", projected, r -> {
            JsonObject body = r.json();
            return data.approverProjected(r.account, StubData.str(body, "employeeId"), body);
        });
    }

    private void on(String method, String path, String flag, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), flag, handler));
    }

    private interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, Pattern path, String flag, Handler handler) {
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        if (offline) {
            ex.close();
            return;
        }
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            int status = 200;
            String type = "application/json; charset=UTF-8";
            byte[] out;
            try {
                Object result;
                synchronized (this) {
                    result = dispatch(ex, body);
                }
                if (result instanceof byte[] pdf) {
                    out = pdf;
                    type = "application/pdf";
                } else {
                    out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiError e) {
                status = e.status;
                out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
                status = 400;
                out = GSON.toJson(ApiError.badRequest("The request could not be read (" + e.getMessage() + ").").body)
                        .getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = GSON.toJson(ApiError.general(500, "INTERNAL_SERVER_ERROR", "error", "The stand-in server failed: " + e).body)
                        .getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex, byte[] body) {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (path.equals("/oauth/token")) {
            if (!method.equals("POST")) throw ApiError.general(405, "METHOD_NOT_ALLOWED", "method", "Use POST for /oauth/token.");
            return token(form(new String(body, StandardCharsets.UTF_8)));
        }
        if (!path.startsWith("/api/")) throw ApiError.notFound("There is no page " + path + ".");
        // asked by the app at its start, before any account is linked: no token needed
        if (path.equals("/api/v1/kiosk/version") && method.equals("GET")) {
            Map<String, List<String>> query = form(ex.getRequestURI().getRawQuery());
            return data.version(first(query, "platform"), first(query, "version"));
        }
        Session session = authenticate(ex.getRequestHeaders().get("Authorization"));
        Integer failure = failures.remove(method + " " + path);
        if (failure != null) throw ApiError.general(failure, "ERROR", "error", "The request failed (stand-in test hook).");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            if (route.flag != null && !data.flag(route.flag)) {
                throw ApiError.forbidden("This feature is not enabled for your organisation.");
            }
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
            return route.handler.handle(new Req(session, data.account(session.user), params,
                    form(ex.getRequestURI().getRawQuery()), body));
        }
        if (pathKnown) throw ApiError.general(405, "METHOD_NOT_ALLOWED", "method", method + " is not supported on " + path + ".");
        throw ApiError.notFound("There is no API path " + path + ".");
    }

    private static Map<String, List<String>> form(String text) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, x -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** One request: who sent it, path parameters, query and body. */
    private record Req(Session session, JsonObject account, List<String> params, Map<String, List<String>> query, byte[] body) {

        String p(int i) {
            return params.get(i);
        }

        LocalDate date(int i) {
            LocalDate d = StubData.parseDate(p(i));
            if (d == null) throw ApiError.badRequest("'" + p(i) + "' is not a date (use dd-MMM-yyyy).");
            return d;
        }

        int number(int i) {
            try {
                return Integer.parseInt(p(i).trim());
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("'" + p(i) + "' is not a number.");
            }
        }

        String q(String key) {
            return first(query, key);
        }

        int q(String key, int fallback) {
            String v = q(key);
            return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
        }

        /** ids=3,7 (one comma-joined value) and ids=3&ids=7 alike. */
        List<String> ids() {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault("ids", List.of())) {
                for (String id : v.split(",")) if (!id.isBlank()) out.add(id.trim());
            }
            return out;
        }

        YearMonth month(String year, String month) {
            try {
                return YearMonth.of(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()));
            } catch (RuntimeException e) {
                throw ApiError.badRequest("'" + year + "/" + month + "' is not a year and month.");
            }
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw ApiError.badRequest("The body must be a JSON object.");
            return e.getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- sessions and tokens (api.md 1.5, 4.1, 4.2)

    private static final class Session {
        final String user;
        final boolean twoFactor;
        String access = newToken(), refresh = newToken(), previousRefresh, code;
        long accessUntil;
        boolean closed, refreshRevoked;

        Session(String user, boolean twoFactor, int seconds) {
            this.user = user;
            this.twoFactor = twoFactor;
            this.accessUntil = System.currentTimeMillis() + seconds * 1000L;
        }
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Any Bearer value that is a live access token of a full session. */
    private Session authenticate(List<String> headers) {
        long now = System.currentTimeMillis();
        for (String header : headers == null ? List.<String>of() : headers) {
            for (String part : header.split(",")) {
                String v = part.trim();
                if (v.length() <= 7 || !v.substring(0, 7).equalsIgnoreCase("Bearer ")) continue;
                String token = v.substring(7).trim();
                for (Session s : sessions) {
                    if (!s.twoFactor && !s.closed && s.accessUntil > now && data.account(s.user) != null
                            && token.equals(s.access)) return s;
                }
            }
        }
        throw new ApiError(401, obj("error", "invalid_token", "error_description",
                "Full authentication is required to access this resource"));
    }

    private JsonObject token(Map<String, List<String>> form) {
        String grant = first(form, "grant_type");
        long now = System.currentTimeMillis();
        switch (grant == null ? "" : grant) {
            case "password" -> {
                JsonObject account = data.account(first(form, "username"));
                if (account == null || !StubData.str(account, "password").equals(first(form, "password"))) {
                    throw authError("Bad credentials");
                }
                // an account the organisation has locked, disabled or whose password must change
                String state = StubData.str(account, "state");
                if (state != null) throw authError(REFUSALS.get(state));
                String user = StubData.str(account, "username");
                if (Boolean.TRUE.equals(StubData.bool(account, "twoFactor"))) {
                    Session challenge = new Session(user, true, CHALLENGE_SECONDS);
                    challenge.code = String.format("%06d", RANDOM.nextInt(1_000_000));
                    sessions.add(challenge);
                    return tokens(challenge, CHALLENGE_SECONDS);
                }
                return tokens(newSession(user), ACCESS_SECONDS);
            }
            case "password_2fa" -> {
                String userToken = first(form, "user_token"), code = first(form, "2fa_code");
                Session challenge = sessions.stream().filter(s -> s.twoFactor && !s.closed && s.accessUntil > now
                        && s.access.equals(userToken)).findFirst().orElse(null);
                if (challenge == null) throw authError("The verification has expired, please log in again");
                if (code == null || !challenge.code.equals(code.trim())) throw authError("Invalid verification code");
                challenge.closed = true;
                return tokens(newSession(challenge.user), ACCESS_SECONDS);
            }
            case "refresh_token" -> {
                String refresh = first(form, "refresh_token");
                Session s = sessions.stream().filter(x -> !x.twoFactor && !x.closed && !x.refreshRevoked
                        && (x.refresh.equals(refresh) || x.previousRefresh != null && x.previousRefresh.equals(refresh))).findFirst().orElse(null);
                if (s == null) throw authError("Invalid refresh token");
                // the refresh token just replaced still answers, with the new tokens, for the calls
                // that were refreshing at the same time
                if (refresh.equals(s.previousRefresh)) return tokens(s, ACCESS_SECONDS);
                s.previousRefresh = s.refresh;
                s.access = newToken();
                s.refresh = newToken();
                s.accessUntil = now + ACCESS_SECONDS * 1000L;
                return tokens(s, ACCESS_SECONDS);
            }
            default -> throw new ApiError(400, obj("error", "unsupported_grant_type",
                    "error_description", "Unsupported grant type: " + grant));
        }
    }

    private Session newSession(String user) {
        Session s = new Session(user, false, ACCESS_SECONDS);
        sessions.add(s);
        return s;
    }

    private static JsonObject tokens(Session s, int seconds) {
        return obj("access_token", s.access, "token_type", "bearer", "refresh_token", s.refresh, "expires_in", seconds,
                "scope", s.twoFactor ? "2FA" : "read write",
                "accessToken", s.access, "refreshToken", s.refresh, "expiresIn", String.valueOf(seconds));
    }

    private static ApiError authError(String description) {
        return new ApiError(400, obj("error", "invalid_grant", "error_description", description));
    }

    private JsonObject logout(Session s) {
        s.closed = true;
        sessions.remove(s);
        return new JsonObject();
    }
}
