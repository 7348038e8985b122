// Stand-in for the app's backend, for tests and the start command; not the real server.
// StubData: the in-memory model loaded from seed.json and the rules behind every endpoint.
// Records are kept as Gson JsonObjects shaped like the wire models (dates as dd-MMM-yyyy text);
// derived values (totals, balances, projections, calendars) are computed on every request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubData {

    static final Set<String> LEAVE_STATUSES = Set.of("Pending", "Approved", "Declined", "Cancelled", "Closed");
    static final Set<String> AU_STATES = Set.of("ACT", "NSW", "NT", "QLD", "SA", "TAS", "VIC", "WA");

    private final JsonObject db;
    private int nextId = 1000;

    StubData(Path seed) {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            db = resolveDates(JsonParser.parseReader(in), LocalDate.now()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data " + seed.toAbsolutePath(), e);
        }
        for (JsonElement e : list("leaves")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("id")) l.addProperty("id", str(l, "requestId"));
        }
        for (String kind : List.of("taxSummaries", "ytdSummaries")) {
            for (JsonElement e : list(kind)) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("taxYear")) t.addProperty("taxYear", date(t, "endDate").getYear());
            }
        }
    }

    JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    // ---------------------------------------------------------------- accounts, flags, lookups

    JsonObject account(String username) {
        return find("accounts", a -> str(a, "username").equalsIgnoreCase(username == null ? "" : username.trim()));
    }

    JsonObject employee(JsonObject account) {
        JsonObject e = employeeById(str(account, "employeeId"));
        if (e == null) throw ApiError.forbidden("This account is not linked to an employee.");
        return e;
    }

    private JsonObject approverOf(JsonObject account) {
        if (!account.has("approver")) throw ApiError.forbidden("This account is not a leave approver.");
        return account.getAsJsonObject("approver");
    }

    private JsonObject applier(JsonObject account, String employeeId) {
        for (JsonElement id : approverOf(account).getAsJsonArray("leaveAppliers")) {
            if (id.getAsString().equals(employeeId)) return employeeById(employeeId);
        }
        return null;
    }

    private JsonObject employeeById(String id) {
        return id == null ? null : find("employees", e -> str(e, "employeeId").equals(id));
    }

    boolean flag(String name) {
        JsonObject owner = flagOwner(db.getAsJsonObject("settings"), name);
        return owner != null && owner.get(name).getAsBoolean();
    }

    void setEmployee(String employeeId, String field, JsonElement value) {
        JsonObject e = employeeById(employeeId);
        if (e == null) throw new IllegalArgumentException("no employee " + employeeId);
        e.add(field, value);
    }

    void setFlag(String name, boolean on) {
        JsonObject owner = flagOwner(db.getAsJsonObject("settings"), name);
        // the timelog parameters' switches too (timelogsStartEndDate, isTimelogsViewPaycycle)
        if (owner == null) owner = flagOwner(db.getAsJsonObject("timelogParameters"), name);
        if (owner == null) throw new IllegalArgumentException("no kiosk settings flag " + name);
        owner.addProperty(name, on);
    }

    void setAppVersion(String name, String value) {
        JsonObject versions = db.getAsJsonObject("appVersion");
        if (!versions.has(name)) throw new IllegalArgumentException("no app version setting " + name);
        versions.addProperty(name, value);
    }

    /** The seed's app versions against the one the app sent: below the minimum it must upgrade. */
    JsonObject version(String platform, String version) {
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) throw ApiError.badRequest("'" + version + "' is not a version (use 2.4.6).");
        JsonObject versions = db.getAsJsonObject("appVersion");
        String min = str(versions, "minVersion"), latest = str(versions, "latestVersion");
        return obj("name", str(versions, "name"), "platform", platform, "latestVersion", latest, "minVersion", min,
                "shouldUpgrade", compareVersions(version, min) < 0, "runningLatest", compareVersions(version, latest) >= 0);
    }

    /** Dotted versions part by part as numbers (2.10 is after 2.9); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    void setOrganisation(String name, String value) {
        JsonObject org = db.getAsJsonObject("organisation");
        if (!org.has(name)) throw new IllegalArgumentException("no organisation setting " + name);
        org.addProperty(name, value);
    }

    private static JsonObject flagOwner(JsonObject o, String name) {
        if (o.has(name)) return o;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                JsonObject found = flagOwner(e.getValue().getAsJsonObject(), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonObject find(String list, Predicate<JsonObject> test) {
        for (JsonElement e : list(list)) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> own(String list, JsonObject employee) {
        String id = str(employee, "employeeId");
        return filter(list, o -> id.equals(str(o, "employeeId")));
    }

    private JsonObject ownOne(String list, String idKey, JsonObject employee, String id, String what) {
        for (JsonObject o : own(list, employee)) if (str(o, idKey).equals(id)) return o;
        throw ApiError.notFound(what + " " + id + " was not found.");
    }

    // ---------------------------------------------------------------- settings and dashboard

    JsonObject settings(JsonObject account) {
        JsonObject s = db.getAsJsonObject("settings").deepCopy();
        JsonObject e = employeeById(str(account, "employeeId"));
        s.add("organisation", db.get("organisation"));
        s.addProperty("employeeId", e == null ? -1 : Integer.parseInt(str(e, "employeeId")));
        s.addProperty("internalId", e == null ? "" : str(e, "employeeId"));
        s.addProperty("username", str(account, "username"));
        s.addProperty("isMultiWeek", e != null && bool(e, "isMultiWeek"));
        JsonObject sick = leaveType(integer(db, "quickSickLeaveTypeId"));
        s.add("quickSickLeave", sick == null ? JsonNull.INSTANCE : sick);
        return s;
    }

    JsonArray widgets(JsonObject account) {
        JsonObject e = employee(account);
        JsonArray out = new JsonArray();
        JsonObject cur = currentPeriod();
        if (flag("isTimelogEnabled") && cur != null) {
            JsonObject prev = periodOf(date(cur, "paidFrom").minusDays(1));
            List<Integer> drafts = new ArrayList<>();
            double hours = 0;
            int previousDrafts = 0;
            for (JsonObject t : own("timelogs", e)) {
                boolean draft = "Draft".equals(str(t, "status"));
                if (in(cur, date(t, "date"))) {
                    hours += netTotal(t);
                    if (draft) drafts.add(integer(t, "id"));
                } else if (prev != null && in(prev, date(t, "date")) && draft) {
                    previousDrafts++;
                }
            }
            out.add(obj("type", "Timelogs", "ids", drafts, "hours", round(hours),
                    "startDate", str(cur, "paidFrom"), "endDate", str(cur, "paidTo"), "previousTimelogs", previousDrafts,
                    "previousStartDate", prev == null ? "" : str(prev, "paidFrom"),
                    "previousEndDate", prev == null ? "" : str(prev, "paidTo")));
        }
        if (flag("displayLeaveCalendar")) {
            out.add(obj("type", "PeopleAway", "awayList", peopleAway(YearMonth.now())));
        }
        if (flag("showBalances")) {
            LocalDate paidTo = lastPaidTo(e);
            out.add(obj("type", "LeaveBalances", "leaveBalances", e.get("balances"),
                    "payToDate", paidTo == null ? "" : fmt(paidTo)));
        }
        if (flag("enableKioskLeaveRequest")) {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject l : own("leaves", e)) {
                if (Set.of("Pending", "Approved", "Declined").contains(str(l, "status"))) shown.add(leaveJson(l));
            }
            out.add(obj("type", "LeaveRequests", "leaveRequests", obj(
                    "page", obj("size", 100, "totalElements", shown.size(), "totalPages", 1, "number", 0),
                    "content", shown)));
        }
        own("payslips", e).stream().max(Comparator.comparing(p -> date(p, "payDate"))).ifPresent(p ->
                out.add(obj("type", "Payslip", "id", integer(p, "id"), "takeHomePay", payslipTotals(p)[2],
                        "payDate", str(p, "payDate"))));
        return out;
    }

    /** Approved leave of everyone in the organisation, keyed yyyy-M-dd (working days only). */
    JsonObject peopleAway(YearMonth month) {
        JsonObject map = new JsonObject();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            JsonArray day = new JsonArray();
            for (JsonObject l : filter("leaves", l -> "Approved".equals(str(l, "status")))) {
                if (!covers(l, d)) continue;
                JsonObject e = employeeById(str(l, "employeeId"));
                JsonObject t = leaveType(integer(l, "payElementId"));
                day.add(obj("id", integer(l, "requestId"), "leaveType", str(t, "balanceName"),
                        "firstNames", str(e, "firstNames"), "preferredName", orEmpty(str(e, "preferredName")),
                        "surname", str(e, "surname"), "payElementDescription", str(t, "description")));
            }
            if (!day.isEmpty()) map.add(d.getYear() + "-" + d.getMonthValue() + "-" + String.format("%02d", d.getDayOfMonth()), day);
        }
        return map;
    }

    // ---------------------------------------------------------------- profile

    JsonObject profile(JsonObject account) {
        JsonObject e = employee(account);
        return obj("address", e.get("address"), "email", str(e, "email"), "firstNames", str(e, "firstNames"),
                "preferredName", str(e, "preferredName"), "surname", str(e, "surname"), "phone", str(e, "phone"),
                "sendEmailWhenPaid", bool(e, "sendEmailWhenPaid"), "logout", false);
    }

    JsonObject updateProfile(JsonObject account, JsonObject body) {
        JsonObject e = employee(account);
        Errors err = new Errors();
        JsonObject a = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : null;
        err.check(a != null && !blank(str(a, "addressLine1")), "addressLine1", "Enter the first line of the address.");
        if (a != null) {
            String country = orEmpty(str(a, "country"));
            String postCode = orEmpty(str(a, "postCode"));
            if (country.equals("Australia")) {
                err.check(AU_STATES.contains(orEmpty(str(a, "state"))), "address.state", "Choose an Australian state or territory.");
                err.check(!blank(str(a, "suburb")), "suburb", "Enter the suburb.");
                err.check(postCode.matches("\\d{4}"), "postCode", "Enter a 4-digit postcode.");
            } else {
                err.check(!blank(str(a, "city")), "city", "Enter the town or city.");
                err.check(postCode.isEmpty() || postCode.matches("\\d{4}"), "postCode", "Enter a 4-digit postcode.");
            }
        }
        String email = str(body, "email");
        err.check(blank(email) || email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "email", "Enter a valid e-mail address.");
        err.check(!body.has("surname") || !blank(str(body, "surname")), "surname", "Enter the surname.");
        err.throwIfAny();
        for (String k : List.of("email", "firstNames", "preferredName", "surname", "phone")) {
            if (body.has(k)) e.add(k, body.get(k));
        }
        if (body.has("sendEmailWhenPaid")) e.addProperty("sendEmailWhenPaid", bool(body, "sendEmailWhenPaid"));
        e.add("address", a.deepCopy());
        return profile(account);
    }

    JsonObject changeRequest(JsonObject account, JsonObject body) {
        JsonObject e = employee(account);
        String text = str(body, "changeRequest");
        if (blank(text)) throw ApiError.invalid(Map.of("changeRequest", "Describe the change you need."));
        list("changeRequests").add(obj("employeeId", str(e, "employeeId"), "changeRequest", text, "date", LocalDate.now()));
        return new JsonObject();
    }

    JsonObject emailWhenPaid(JsonObject account, String value) {
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            throw ApiError.badRequest("'" + value + "' is not true or false.");
        }
        employee(account).addProperty("sendEmailWhenPaid", Boolean.parseBoolean(value.toLowerCase(Locale.ROOT)));
        return new JsonObject();
    }

    JsonArray postcodes(String suburb, String state) {
        String s = orEmpty(suburb).trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject p : filter("postcodes", p -> str(p, "location").toLowerCase(Locale.ROOT).contains(s)
                && (blank(state) || str(p, "state").equalsIgnoreCase(state.trim())))) {
            String code = str(p, "postcode");
            out.add(obj("id", integer(p, "id"), "postcode", code, "location", str(p, "location"),
                    "valueForSelect", code, "labelForSelect", code + " - " + str(p, "location").toUpperCase(Locale.ROOT)));
        }
        return out;
    }

    JsonObject balances(JsonObject account) {
        JsonObject e = employee(account);
        return obj("yearToDateBalances", e.get("yearToDateBalances"), "payslipLeaveBalances", e.get("balances"));
    }

    // ---------------------------------------------------------------- timelogs

    JsonObject timelogSettings(JsonObject account) {
        employee(account);
        JsonObject cur = currentPeriod();
        return obj("parameters", db.get("timelogParameters"),
                "payFrequency", cur == null ? null : obj("name", str(cur, "name"), "paidFrom", str(cur, "paidFrom"), "paidTo", str(cur, "paidTo")),
                "activities", db.get("activities"));
    }

    /**
     * One entry per calendar day. With future not null it pages: the pay period after (true) or
     * before (false) the one given, as the app's period buttons ask; one of the same length where
     * the seed has none.
     */
    JsonObject timelogs(JsonObject account, LocalDate from, LocalDate to, Boolean future) {
        JsonObject e = employee(account);
        if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 366) {
            throw ApiError.invalid(Map.of("toDate", "The end date must be on or after the start date and within a year of it."));
        }
        if (future != null) {
            long length = ChronoUnit.DAYS.between(from, to) + 1;
            JsonObject next = periodOf(future ? to.plusDays(1) : from.minusDays(1));
            from = next != null ? date(next, "paidFrom") : future ? to.plusDays(1) : from.minusDays(length);
            to = next != null ? date(next, "paidTo") : from.plusDays(length - 1);
        }
        List<JsonObject> mine = own("timelogs", e);
        mine.sort(Comparator.comparing(t -> integer(t, "id")));
        JsonArray days = new JsonArray();
        double total = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonArray logs = new JsonArray();
            double dayTotal = 0;
            for (JsonObject t : mine) {
                if (d.equals(date(t, "date"))) {
                    logs.add(timelogJson(t));
                    dayTotal += netTotal(t);
                }
            }
            days.add(obj("day", d, "timelogs", logs, "total", round(dayTotal)));
            total += dayTotal;
        }
        JsonObject period = periodOf(from);
        JsonObject cur = currentPeriod();
        String name = period != null ? str(period, "name") : cur != null ? str(cur, "name") : "Custom";
        return obj("days", days, "payrollFrequency", obj("name", name, "paidFrom", from, "paidTo", to), "total", round(total));
    }

    JsonObject saveTimelog(JsonObject account, String id, JsonObject body) {
        JsonObject e = employee(account);
        JsonObject t = id == null ? null : ownOne("timelogs", "id", e, id, "Timelog");
        if (t != null && !"Draft".equals(str(t, "status"))) {
            throw ApiError.invalid(Map.of("status", "Only draft timelogs can be changed."));
        }
        LocalDate day = date(body, "date");
        Double hours = num(body, "hours");
        double breakMinutes = num(body, "breakMinutes") == null ? 0 : num(body, "breakMinutes");
        Integer activityId = integer(body, "activityId");
        JsonObject activity = activityId == null ? null : find("activities", a -> integer(a, "id").equals(activityId));
        String note = str(body, "kioskNote");
        Errors err = new Errors();
        err.check(day != null, "date", "Enter the date of the timelog.");
        JsonObject period = day == null ? null : periodOf(day);
        err.check(day == null || (period != null && bool(period, "open")), "payPeriod",
                "The pay period for " + (day == null ? "" : fmt(day)) + " is not open for timelogs.");
        err.check(hours != null && hours > 0 && hours <= 24, "hours", "Hours must be more than 0 and at most 24.");
        err.check(breakMinutes >= 0 && (hours == null || breakMinutes / 60 < hours), "breakMinutes",
                "The break must be shorter than the time worked.");
        err.check(activityId == null || activityId < 0 || activity != null, "activityId", "Choose one of the listed activities.");
        err.check(note == null || note.length() <= 140, "kioskNote", "The note can be at most 140 characters.");
        for (String k : List.of("startTime", "endTime")) {
            err.check(blank(str(body, k)) || str(body, k).matches("\\d{2}:\\d{2}(:\\d{2})?"), k, "Enter the time as HH:mm.");
        }
        err.throwIfAny();
        if (t == null) {
            t = obj("id", nextId++, "employeeId", str(e, "employeeId"), "status", "Draft", "createdByKiosk", true,
                    "approverNote", null, "version", 0);
            list("timelogs").add(t);
        } else {
            t.addProperty("version", integer(t, "version") + 1);
        }
        t.addProperty("date", fmt(day));
        t.add("startTime", blank(str(body, "startTime")) ? JsonNull.INSTANCE : body.get("startTime"));
        t.add("endTime", blank(str(body, "endTime")) ? JsonNull.INSTANCE : body.get("endTime"));
        t.addProperty("activityId", activity == null ? -1 : activityId);
        t.addProperty("activityCode", activity == null ? orDefault(str(body, "activityCode"), "null") : str(activity, "code"));
        t.addProperty("hours", hours);
        t.addProperty("breakMinutes", breakMinutes);
        t.add("kioskNote", note == null ? JsonNull.INSTANCE : new JsonPrimitive(note));
        return timelogJson(t);
    }

    JsonObject deleteTimelog(JsonObject account, String id) {
        JsonObject t = ownOne("timelogs", "id", employee(account), id, "Timelog");
        if (!"Draft".equals(str(t, "status"))) throw ApiError.invalid(Map.of("status", "Only draft timelogs can be deleted."));
        list("timelogs").remove(t);
        return new JsonObject();
    }

    JsonArray submitTimelogs(JsonObject account, List<String> ids) {
        JsonObject e = employee(account);
        JsonArray moved = new JsonArray();
        for (JsonObject t : own("timelogs", e)) {
            if (ids.contains(str(t, "id")) && "Draft".equals(str(t, "status"))) {
                t.addProperty("status", "Submitted");
                t.addProperty("version", integer(t, "version") + 1);
                moved.add(timelogJson(t));
            }
        }
        return moved;
    }

    private JsonObject timelogJson(JsonObject t) {
        JsonObject out = t.deepCopy();
        Integer activityId = integer(t, "activityId");
        JsonObject activity = find("activities", a -> integer(a, "id").equals(activityId));
        if (activity != null) out.addProperty("activityCode", str(activity, "code"));
        if (!out.has("activityCode")) out.addProperty("activityCode", "null");
        out.addProperty("netTotal", netTotal(t));
        return out;
    }

    private static double netTotal(JsonObject t) {
        Double brk = num(t, "breakMinutes");
        return round(num(t, "hours") - (brk == null ? 0 : brk) / 60);
    }

    private JsonObject currentPeriod() {
        JsonObject p = periodOf(LocalDate.now());
        if (p != null) return p;
        return filter("payPeriods", q -> !date(q, "paidFrom").isAfter(LocalDate.now())).stream()
                .max(Comparator.comparing(q -> date(q, "paidFrom"))).orElse(null);
    }

    private JsonObject periodOf(LocalDate d) {
        return find("payPeriods", p -> in(p, d));
    }

    private static boolean in(JsonObject period, LocalDate d) {
        return d != null && !d.isBefore(date(period, "paidFrom")) && !d.isAfter(date(period, "paidTo"));
    }

    // ---------------------------------------------------------------- leave (employee)

    JsonObject leaves(JsonObject account, int page, int size) {
        List<JsonObject> mine = own("leaves", employee(account));
        mine.sort(Comparator.comparing((JsonObject l) -> date(l, "leaveFromDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : page(mine, page, size)) out.add(leaveJson(l));
        return obj("content", out);
    }

    JsonArray leaveHistory(JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonObject h : own("leaveHistory", employee(account))) {
            JsonObject t = leaveType(integer(h, "payElementId"));
            boolean inDays = bool(t, "leaveInDays");
            double hours = num(h, "hours");
            double dailyHours = num(employeeById(str(h, "employeeId")), "dailyHours");
            // a number as text (the app reads it with toDouble); its unit is leaveBalanceType.unit
            String taken = String.format(Locale.US, "%.2f", inDays ? hours / dailyHours : hours);
            out.add(obj("fromDate", str(h, "fromDate"), "toDate", str(h, "toDate"), "approved", bool(h, "approved"),
                    "leaveBalanceType", balanceType(t), "description", str(t, "description"), "taken", taken,
                    "reason", str(h, "reason"), "payrollEmployeeId", Integer.parseInt(str(h, "employeeId")),
                    "leaveRequest", bool(h, "leaveRequest"), "payElementDescription", str(t, "description")));
        }
        return out;
    }

    JsonArray leaveTypes() {
        return list("leaveTypes").deepCopy();
    }

    JsonArray approverLeaveTypes(JsonObject account) {
        approverOf(account);
        return leaveTypes();
    }

    /** Mon-Fri days in the inclusive range times the employee's daily hours. */
    JsonObject hoursFromDays(JsonObject employee, LocalDate from, LocalDate to, int payElementId) {
        Errors err = new Errors();
        if (leaveType(payElementId) == null) {
            err.check(false, "quantity", "Choose a leave type first.");
            err.check(false, "daysTaken", "Choose a leave type first.");
        }
        err.check(!to.isBefore(from), "leaveToDate", "The last day must not be before the first day.");
        err.throwIfAny();
        int days = workingDays(from, to);
        return obj("numberOfWorkingDays", (double) days, "numberOfWorkingHours", round(days * num(employee, "dailyHours")));
    }

    JsonObject approverHoursFromDays(JsonObject account, LocalDate from, LocalDate to, int payElementId, String employeeId) {
        JsonObject e = applier(account, employeeId);
        if (e == null) throw ApiError.invalid(Map.of("employeeId", "Choose one of your employees first."));
        return hoursFromDays(e, from, to, payElementId);
    }

    JsonObject createLeave(JsonObject account, JsonObject body) {
        JsonObject e = employee(account);
        Integer typeId = integer(body, "payElementId");
        JsonObject t = typeId == null ? null : leaveType(typeId);
        LocalDate from = date(body, "leaveFromDate"), to = date(body, "leaveToDate");
        Double quantity = num(body, "quantity"), days = num(body, "days");
        Errors err = new Errors();
        err.check(t != null, "payElementId", "Choose a leave type.");
        err.check(from != null, "leaveFromDate", "Enter the first day of leave.");
        err.check(to != null, "leaveToDate", "Enter the last day of leave.");
        err.check(from == null || to == null || !to.isBefore(from), "leaveToDate", "The last day must not be before the first day.");
        boolean hoursHidden = t != null && bool(t, "adpElement") && bool(t, "leaveInDays") && "D".equals(str(t, "calculationRuleCode"));
        err.check(t == null || hoursHidden || (quantity != null && quantity >= 0.1), "quantity", "Enter at least 0.1 hours.");
        err.check(t == null || !bool(t, "leaveInDays") || (days != null && days >= 0.1), "daysTaken", "Enter at least 0.1 days.");
        err.check(!flag("leaveRequestsRequireAdditionalApproval") || Boolean.TRUE.equals(bool(body, "additionalApprovalAcquired")),
                "additionalApprovalAcquired", "Confirm that the additional approval has been obtained.");
        err.throwIfAny();
        double hours = hoursHidden ? days * num(e, "dailyHours") : quantity;
        JsonObject l = newLeave(str(e, "employeeId"), typeId, from, to, hours, days, str(body, "reason"), "Pending");
        return leaveJson(l);
    }

    JsonObject cancelLeave(JsonObject account, String id) {
        JsonObject l = ownOne("leaves", "id", employee(account), id, "Leave request");
        if (!"Pending".equals(str(l, "status"))) throw ApiError.invalid(Map.of("status", "Only pending leave requests can be cancelled."));
        l.addProperty("status", "Cancelled");
        l.addProperty("version", integer(l, "version") + 1);
        return new JsonObject();
    }

    private JsonObject newLeave(String employeeId, int typeId, LocalDate from, LocalDate to, double hours, Double days,
                                String reason, String status) {
        int id = nextId++;
        JsonObject l = obj("requestId", id, "id", String.valueOf(id), "employeeId", employeeId, "payElementId", typeId,
                "leaveFromDate", from, "leaveToDate", to, "hours", round(hours), "days", days, "reason", reason,
                "status", status, "version", 0, "inPayrolls", false);
        list("leaves").add(l);
        return l;
    }

    private JsonObject leaveJson(JsonObject l) {
        JsonObject t = leaveType(integer(l, "payElementId"));
        return obj("employeeId", str(l, "employeeId"), "requestId", integer(l, "requestId"), "hours", num(l, "hours"),
                "days", num(l, "days"), "leaveFromDate", str(l, "leaveFromDate"), "leaveToDate", str(l, "leaveToDate"),
                "leaveBalanceType", balanceType(t), "leaveInDays", bool(t, "leaveInDays"), "reason", str(l, "reason"),
                "status", str(l, "status"), "payElement", str(t, "description"), "payElementId", integer(l, "payElementId"),
                "quantity", num(l, "hours"), "id", str(l, "id"));
    }

    private JsonObject leaveType(Integer id) {
        return id == null ? null : find("leaveTypes", t -> integer(t, "id").equals(id));
    }

    private static JsonObject balanceType(JsonObject leaveType) {
        return obj("leaveType", str(leaveType, "code"), "name", str(leaveType, "balanceName"),
                "unit", bool(leaveType, "leaveInDays") ? "days" : "hours", "organisationSpecific", false);
    }

    /** A leave covers a day when the day is a working day inside its inclusive range. */
    private static boolean covers(JsonObject l, LocalDate d) {
        LocalDate from = date(l, "leaveFromDate"), to = date(l, "leaveToDate");
        return working(d) && !d.isBefore(from) && !d.isAfter(to == null ? from : to);
    }

    JsonObject teamLeaves(YearMonth month) {
        return peopleAway(month);
    }

    // ---------------------------------------------------------------- projected leave

    JsonObject projected(JsonObject account, JsonObject request) {
        return projection(employee(account), request);
    }

    JsonObject approverProjected(JsonObject account, String employeeId, JsonObject request) {
        JsonObject e = applier(account, employeeId);
        if (e == null) throw ApiError.notFound("Employee " + employeeId + " was not found.");
        JsonObject p = projection(e, request);
        p.addProperty("employeeId", employeeId);
        p.addProperty("isMultiWeek", bool(e, "isMultiWeek"));
        return p;
    }

    /** lastBalanceQty - approved - pending + accrual = projectedBalanceQty, from the last pay to the projection date. */
    private JsonObject projection(JsonObject e, JsonObject request) {
        JsonArray types = list("projectedBalanceTypes");
        JsonObject type = types.get(0).getAsJsonObject();
        if (request != null && request.has("balanceType") && request.get("balanceType").isJsonObject()) {
            Integer id = integer(request.getAsJsonObject("balanceType"), "id");
            type = find("projectedBalanceTypes", b -> integer(b, "id").equals(id));
            if (type == null) throw ApiError.invalid(Map.of("balanceType", "Choose one of the listed balance types."));
        }
        LocalDate last = lastPaidTo(e) == null ? LocalDate.now() : lastPaidTo(e);
        LocalDate projectionDate = request == null || date(request, "projectionDate") == null
                ? LocalDate.now().plusMonths(3) : date(request, "projectionDate");
        Double weekly = request == null ? null : num(request, "weeklyLiableHours");
        if (weekly == null) weekly = num(e, "dailyHours") * 5;
        Errors err = new Errors();
        err.check(!projectionDate.isBefore(last), "projectionDate", "The projection date must not be before the last pay date " + fmt(last) + ".");
        err.check(weekly >= 0 && weekly <= 168, "weeklyLiableHours", "Weekly hours must be between 0 and 168.");
        err.throwIfAny();
        String name = str(type, "name");
        boolean inDays = "days".equals(str(type, "unit"));
        double balance = 0;
        for (JsonElement b : e.getAsJsonArray("balances")) {
            if (name.equals(str(b.getAsJsonObject(), "balanceName"))) {
                Double v = num(b.getAsJsonObject(), inDays ? "days" : "hours");
                balance = v == null ? 0 : v;
            }
        }
        double approved = 0, pending = 0;
        for (JsonObject l : own("leaves", e)) {
            LocalDate from = date(l, "leaveFromDate");
            if (!name.equals(str(leaveType(integer(l, "payElementId")), "balanceName"))
                    || !from.isAfter(last) || from.isAfter(projectionDate)) continue;
            double qty = inDays ? leaveDays(l, e) : num(l, "hours");
            if ("Approved".equals(str(l, "status"))) approved += qty;
            if ("Pending".equals(str(l, "status"))) pending += qty;
        }
        double liableHours = ChronoUnit.DAYS.between(last, projectionDate) / 7.0 * weekly;
        int projectedDays = workingDays(last.plusDays(1), projectionDate);
        double accrual = bool(type, "accrues") ? num(type, "accrualRate") * (inDays ? projectedDays : liableHours) : 0;
        return obj("balanceType", type, "balanceTypes", types, "lastPaidToDate", last, "projectionDate", projectionDate,
                "weeklyLiableHours", weekly, "lastBalanceQty", round(balance), "approvedRequestsQty", round(approved),
                "pendingRequestsQty", round(pending), "projectedQty", round(accrual), "projectedLiableHours", round(liableHours),
                "projectedDays", (double) projectedDays, "projectedBalanceQty", round(balance - approved - pending + accrual),
                "startDate", str(e, "startDate"));
    }

    private static double leaveDays(JsonObject l, JsonObject e) {
        Double days = num(l, "days");
        return days != null ? days : num(l, "hours") / num(e, "dailyHours");
    }

    private LocalDate lastPaidTo(JsonObject e) {
        return own("payslips", e).stream().map(p -> date(p, "paidToDate")).max(Comparator.naturalOrder()).orElse(null);
    }

    // ---------------------------------------------------------------- payslips and tax

    JsonArray payslips(JsonObject account) {
        List<JsonObject> mine = own("payslips", employee(account));
        mine.sort(Comparator.comparing((JsonObject p) -> date(p, "payDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : mine) {
            double[] totals = payslipTotals(p);
            out.add(obj("id", integer(p, "id"), "payDate", str(p, "payDate"), "paidToDate", str(p, "paidToDate"),
                    "takeHomePay", totals[2], "totalPayments", totals[0]));
        }
        return out;
    }

    JsonObject payslip(JsonObject account, String id) {
        JsonObject p = ownOne("payslips", "id", employee(account), id, "Payslip");
        double[] totals = payslipTotals(p);
        return obj("payDate", str(p, "payDate"), "payToDate", str(p, "paidToDate"),
                "payments", payElements(p, "payments"), "deductions", payElements(p, "deductions"),
                "otherBenefits", payElements(p, "otherBenefits"),
                "takeHomePay", payElement("NET", "Take home pay", null, "", money(totals[2])),
                "totalPayments", money(totals[0]), "totalDeductions", money(totals[1]), "totalOtherBenefits", money(totals[3]),
                "payslipMessage", str(p, "payslipMessage"), "timesheetMessage", null,
                "totalPaymentsNetAmount", null, "totalDeductionsNetAmount", null,
                "totalPaymentsGSTAmount", null, "totalDeductionsGSTAmount", null, "id", integer(p, "id"),
                "payrollMessage", null,
                "specialInvoiceFormat", !"NO_INVOICE".equals(str(db.getAsJsonObject("organisation"), "contractorTaxInvoiceFormat")), "organisationAbnOrWpn", null, "textAbnOrWpn", null,
                "nettPay", money(totals[2]));
    }

    /** {payments, deductions, take-home (payments - deductions), other benefits}. */
    private static double[] payslipTotals(JsonObject p) {
        double pay = sumAmounts(p, "payments"), ded = sumAmounts(p, "deductions");
        return new double[] {pay, ded, round(pay - ded), sumAmounts(p, "otherBenefits")};
    }

    private static double sumAmounts(JsonObject p, String kind) {
        double sum = 0;
        for (JsonElement x : p.getAsJsonArray(kind)) sum += amount(x.getAsJsonObject());
        return round(sum);
    }

    private static double amount(JsonObject el) {
        Double a = num(el, "amount");
        return a != null ? a : round(num(el, "quantity") * num(el, "rate"));
    }

    private static JsonArray payElements(JsonObject p, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement x : p.getAsJsonArray(kind)) {
            JsonObject el = x.getAsJsonObject();
            Double q = num(el, "quantity"), rate = num(el, "rate");
            out.add(payElement(str(el, "code"), str(el, "description"),
                    q == null ? null : String.format(Locale.US, "%.2f @ %s", q, money(rate)),
                    q == null ? "" : String.format(Locale.US, "%.2f", q), money(amount(el))));
        }
        return out;
    }

    private static JsonObject payElement(String code, String description, String sub, String quantity, String amount) {
        return obj("code", code, "description", description, "subDescription", sub, "quantity", quantity, "amount", amount,
                "webUrl", null, "notes", null, "netAmount", null, "gstAmount", null, "linkTitle", "");
    }

    JsonArray taxYears(JsonObject account, String kind) {
        List<JsonObject> mine = own(kind, employee(account));
        mine.sort(Comparator.comparing((JsonObject t) -> integer(t, "taxYear")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : mine) {
            out.add(obj("taxYear", integer(t, "taxYear"), "startDate", str(t, "startDate"), "endDate", str(t, "endDate")));
        }
        return out;
    }

    JsonObject taxYear(JsonObject account, String kind, String year) {
        return ownOne(kind, "taxYear", employee(account), year, "Tax year").deepCopy();
    }

    // ---------------------------------------------------------------- PDFs (same data as the JSON answers)

    byte[] payslipsPdf(JsonObject account, List<String> ids) {
        if (ids.isEmpty()) throw ApiError.badRequest("Give the payslip ids as ids=3,7.");
        JsonObject e = employee(account);
        List<List<String>> pages = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = ownOne("payslips", "id", e, id, "Payslip");
            JsonObject d = payslip(account, id);
            List<String> lines = new ArrayList<>(List.of("Payslip " + id + " - " + orgName(), "Employee: " + fullName(e)
                    + " (" + str(e, "employeeId") + ")", "Pay date: " + str(p, "payDate") + "    Paid to: " + str(p, "paidToDate"), ""));
            for (String kind : List.of("payments", "deductions", "otherBenefits")) {
                lines.add(kind.equals("otherBenefits") ? "Other benefits" : Character.toUpperCase(kind.charAt(0)) + kind.substring(1));
                for (JsonElement x : d.getAsJsonArray(kind)) {
                    JsonObject el = x.getAsJsonObject();
                    lines.add("   " + str(el, "description") + "  " + orEmpty(str(el, "subDescription")) + "  " + str(el, "amount"));
                }
            }
            lines.addAll(List.of("", "Total payments: " + str(d, "totalPayments"), "Total deductions: " + str(d, "totalDeductions"),
                    "Take home pay: " + str(d, "nettPay")));
            if (str(p, "payslipMessage") != null) lines.add(str(p, "payslipMessage"));
            pages.add(lines);
        }
        return Pdfs.render(pages);
    }

    byte[] taxPdf(JsonObject account, String kind, String year) {
        JsonObject e = employee(account);
        JsonObject t = taxYear(account, kind, year);
        List<String> lines = new ArrayList<>(List.of(
                (kind.equals("taxSummaries") ? "Tax summary " : "Year-to-date summary ") + year + " - " + orgName(),
                "Employee: " + fullName(e) + " (" + str(e, "employeeId") + ")",
                "Period: " + str(t, "startDate") + " to " + str(t, "endDate"), ""));
        for (Map.Entry<String, JsonElement> x : t.entrySet()) {
            if (x.getKey().equals("employeeId") || x.getValue().isJsonNull()) continue;
            if (x.getValue().isJsonPrimitive()) {
                lines.add(x.getKey() + ": " + x.getValue().getAsString());
            } else if (x.getValue().isJsonObject()) {
                x.getValue().getAsJsonObject().entrySet().forEach(m -> lines.add(x.getKey() + " - " + m.getKey() + ": " + m.getValue()));
            }
        }
        return Pdfs.render(List.of(lines));
    }

    private String orgName() {
        return str(db.getAsJsonObject("organisation"), "organisationName");
    }

    // ---------------------------------------------------------------- donations

    JsonArray charities() {
        return list("charities").deepCopy();
    }

    JsonArray donations(JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonObject d : own("donations", employee(account))) out.add(donationJson(d));
        return out;
    }

    JsonObject saveDonation(JsonObject account, String id, JsonObject body) {
        JsonObject e = employee(account);
        JsonObject d = id == null ? null : ownOne("donations", "donationRequestId", e, id, "Donation");
        Double amount = num(body, "amount");
        Integer charityId = integer(body, "charityId");
        Errors err = new Errors();
        err.check(amount != null && amount >= 1 && amount <= 10000, "amount", "The amount must be between 1 and 10,000.");
        err.check(charityId != null && find("charities", c -> integer(c, "id").equals(charityId)) != null,
                "charityId", "Choose one of the listed charities.");
        err.throwIfAny();
        if (d == null) {
            d = obj("donationRequestId", nextId++, "employeeId", str(e, "employeeId"), "createdDateTime", LocalDate.now(), "completed", false);
            list("donations").add(d);
        }
        d.addProperty("charityId", charityId);
        d.addProperty("amount", round(amount));
        d.addProperty("donationFrequency", orDefault(str(body, "donationFrequency"), "One off"));
        d.addProperty("contactAllowed", Boolean.TRUE.equals(bool(body, "contactAllowed")));
        return donationJson(d);
    }

    JsonObject deleteDonation(JsonObject account, String id) {
        list("donations").remove(ownOne("donations", "donationRequestId", employee(account), id, "Donation"));
        return new JsonObject();
    }

    private JsonObject donationJson(JsonObject d) {
        JsonObject out = d.deepCopy();
        Integer charityId = integer(d, "charityId");
        out.addProperty("charityName", str(find("charities", c -> integer(c, "id").equals(charityId)), "name"));
        return out;
    }

    // ---------------------------------------------------------------- approver

    JsonObject approver(JsonObject account) {
        JsonObject a = approverOf(account);
        JsonObject org = db.getAsJsonObject("organisation");
        JsonArray appliers = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("leaveAppliers")) {
            JsonObject e = employeeById(id.getAsString());
            String shown = blank(str(e, "preferredName")) ? str(e, "firstNames") : str(e, "preferredName");
            appliers.add(obj("employeeId", str(e, "employeeId"), "firstNames", str(e, "firstNames"),
                    "preferredName", str(e, "preferredName"), "surname", str(e, "surname"),
                    "displayName", shown + " " + str(e, "surname"), "jobTitle", str(e, "jobTitle"),
                    "adp", bool(e, "adp"), "editableLeave", bool(e, "editableLeave"), "isMultiWeek", bool(e, "isMultiWeek")));
        }
        JsonObject out = obj("userId", a.get("userId"), "username", str(account, "username"), "email", str(a, "email"),
                "organisationNumber", org.get("organisationNumber"), "organisationName", str(org, "organisationName"));
        for (String k : APPROVER_PREFS) out.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
        out.add("leaveAppliers", appliers);
        return out;
    }

    private static final List<String> APPROVER_PREFS = List.of("emailForSecondConfirmer", "emailForLeaveRequests",
            "emailDigestLeaveRequests", "emailForChangeDetails", "emailDigestTimelogs");

    /** Stores the e-mail address and preferences; the appliers in the body are ignored. */
    JsonObject updateApprover(JsonObject account, JsonObject body) {
        JsonObject a = approverOf(account);
        String email = str(body, "email");
        if (!blank(email) && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.invalid(Map.of("email", "Enter a valid e-mail address."));
        }
        if (!blank(email)) a.addProperty("email", email.trim());
        for (String k : APPROVER_PREFS) if (body.has(k)) a.add(k, body.get(k));
        return approver(account);
    }

    JsonObject approverLeaves(JsonObject account, String status, int page, int size) {
        List<JsonObject> ls = applierLeaves(account);
        ls.removeIf(l -> !blank(status) && !status.equalsIgnoreCase("All") && !status.equalsIgnoreCase(str(l, "status")));
        ls.sort(Comparator.comparing((JsonObject l) -> date(l, "leaveFromDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : page(ls, page, size)) out.add(approverLeaveJson(l));
        return obj("content", out);
    }

    /** Pending and approved leave of the appliers per day (dd-MMM-yyyy keys) and per ISO week. */
    JsonObject approverMonth(JsonObject account, YearMonth month) {
        List<JsonObject> ls = applierLeaves(account);
        ls.removeIf(l -> !Set.of("Pending", "Approved").contains(str(l, "status")));
        JsonObject days = new JsonObject(), leaves = new JsonObject(), dailyDays = new JsonObject(), weeks = new JsonObject();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            List<String> ids = new ArrayList<>();
            for (JsonObject l : ls) {
                if (!covers(l, d)) continue;
                ids.add(str(l, "requestId"));
                leaves.add(str(l, "requestId"), approverLeaveJson(l));
            }
            if (!ids.isEmpty()) {
                days.addProperty(fmt(d), ids.size());
                dailyDays.add(fmt(d), json(ids));
            }
        }
        LocalDate weekStart = month.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (; !weekStart.isAfter(month.atEndOfMonth()); weekStart = weekStart.plusDays(7)) {
            LocalDate weekEnd = weekStart.plusDays(6);
            JsonObject weekly = new JsonObject(), before = new JsonObject(), after = new JsonObject();
            for (JsonObject l : ls) {
                String emp = str(l, "employeeId");
                LocalDate from = date(l, "leaveFromDate"), to = date(l, "leaveToDate") == null ? from : date(l, "leaveToDate");
                for (LocalDate d = weekStart; !d.isAfter(weekEnd); d = d.plusDays(1)) {
                    if (!covers(l, d)) continue;
                    if (!weekly.has(emp)) weekly.add(emp, new JsonObject());
                    weekly.getAsJsonObject(emp).addProperty(fmt(d), true);
                }
                if (!weekly.has(emp)) continue;
                before.addProperty(emp, (before.has(emp) && before.get(emp).getAsBoolean()) || (from.isBefore(weekStart) && !to.isBefore(weekStart)));
                after.addProperty(emp, (after.has(emp) && after.get(emp).getAsBoolean()) || (to.isAfter(weekEnd) && !from.isAfter(weekEnd)));
            }
            int week = weekStart.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            weeks.add(String.valueOf(week), obj("year", weekStart.get(IsoFields.WEEK_BASED_YEAR), "weekOfYear", week,
                    "weekStart", weekStart, "weekEnd", weekEnd, "weeklyLeaves", weekly,
                    "emloyeesLeaveBefore", before, "emloyeesLeaveAfter", after));
        }
        return obj("year", month.getYear(), "month", month.getMonthValue(), "days", days, "weeks", weeks,
                "dailyLeaves", obj("leaves", leaves, "days", dailyDays));
    }

    JsonObject createApproverLeave(JsonObject account, JsonObject body) {
        String employeeId = str(body, "employeeId");
        JsonObject e = applier(account, employeeId);
        Integer typeId = integer(body, "payElementId");
        LocalDate from = date(body, "leaveFromDate"), to = date(body, "leaveToDate");
        Errors err = new Errors();
        err.check(e != null, "employeeId", "Choose one of your employees.");
        validateApproverLeave(err, body, typeId, from, to);
        err.throwIfAny();
        Double quantity = num(body, "quantity"), days = num(body, "days");
        double hours = quantity != null && quantity > 0 ? quantity : days == null ? 0 : days * num(e, "dailyHours");
        JsonObject l = newLeave(employeeId, typeId, from, to == null ? from : to, hours, days,
                str(body, "reason"), status(body) == null ? "Pending" : status(body));
        l.add("ccEmail", body.get("ccEmail") == null ? JsonNull.INSTANCE : body.get("ccEmail"));
        l.add("emailMessage", body.get("emailMessage") == null ? JsonNull.INSTANCE : body.get("emailMessage"));
        return approverLeaveJson(l);
    }

    /** Applies the status and fields given, bumps the version. */
    JsonObject updateApproverLeave(JsonObject account, String requestId, JsonObject body) {
        JsonObject l = applierLeave(account, requestId);
        Integer typeId = integer(body, "payElementId");
        LocalDate from = date(body, "leaveFromDate"), to = date(body, "leaveToDate");
        Errors err = new Errors();
        validateApproverLeave(err, body, typeId == null ? integer(l, "payElementId") : typeId,
                from == null ? date(l, "leaveFromDate") : from, to == null ? date(l, "leaveToDate") : to);
        err.throwIfAny();
        if (typeId != null) l.addProperty("payElementId", typeId);
        if (from != null) l.addProperty("leaveFromDate", fmt(from));
        if (to != null) l.addProperty("leaveToDate", fmt(to));
        if (num(body, "quantity") != null) l.addProperty("hours", round(num(body, "quantity")));
        if (status(body) != null) l.addProperty("status", status(body));
        for (String k : List.of("days", "reason", "ccEmail", "emailMessage")) if (body.has(k)) l.add(k, body.get(k));
        l.addProperty("version", integer(l, "version") + 1);
        return approverLeaveJson(l);
    }

    JsonObject deleteApproverLeave(JsonObject account, String requestId) {
        list("leaves").remove(applierLeave(account, requestId));
        return new JsonObject();
    }

    private void validateApproverLeave(Errors err, JsonObject body, Integer typeId, LocalDate from, LocalDate to) {
        err.check(typeId != null && leaveType(typeId) != null, "payElementId", "Choose a leave type.");
        err.check(from != null, "leaveFromDate", "Enter the first day of leave.");
        err.check(from == null || to == null || !to.isBefore(from), "leaveToDate", "The last day must not be before the first day.");
        err.check(num(body, "quantity") == null || num(body, "quantity") >= 0, "quantity", "Hours must not be negative.");
        String s = str(body, "status");
        err.check(s == null || status(body) != null, "status", "Unknown leave status '" + s + "'.");
    }

    /** The request's status in title case when it is one of the known statuses, else null. */
    private static String status(JsonObject body) {
        String s = str(body, "status");
        if (blank(s)) return null;
        String title = s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1).toLowerCase(Locale.ROOT);
        return LEAVE_STATUSES.contains(title) ? title : null;
    }

    JsonObject approverBalances(JsonObject account, String employeeId) {
        JsonObject e = applier(account, employeeId);
        if (e == null) throw ApiError.notFound("Employee " + employeeId + " was not found.");
        LocalDate last = lastPaidTo(e);
        JsonArray out = new JsonArray();
        for (JsonElement x : e.getAsJsonArray("balances")) {
            String name = str(x.getAsJsonObject(), "balanceName");
            double quantity = num(x.getAsJsonObject(), "hours"), approved = 0;
            for (JsonObject l : own("leaves", e)) {
                if ("Approved".equals(str(l, "status")) && name.equals(str(leaveType(integer(l, "payElementId")), "balanceName"))
                        && (last == null || date(l, "leaveFromDate").isAfter(last))) approved += num(l, "hours");
            }
            out.add(obj("balanceName", name, "quantity", quantity, "approved", round(approved),
                    "remaining", round(quantity - approved), "employeeId", employeeId, "leaveInDays", false));
        }
        return obj("approverLeaveBalances", out);
    }

    private List<JsonObject> applierLeaves(JsonObject account) {
        JsonArray ids = approverOf(account).getAsJsonArray("leaveAppliers");
        return filter("leaves", l -> ids.contains(new JsonPrimitive(str(l, "employeeId"))));
    }

    private JsonObject applierLeave(JsonObject account, String requestId) {
        for (JsonObject l : applierLeaves(account)) if (str(l, "requestId").equals(requestId)) return l;
        throw ApiError.notFound("Leave request " + requestId + " was not found.");
    }

    private JsonObject approverLeaveJson(JsonObject l) {
        JsonObject out = leaveJson(l);
        JsonObject e = employeeById(str(l, "employeeId"));
        String balanceName = str(leaveType(integer(l, "payElementId")), "balanceName");
        double current = 0;
        for (JsonElement b : e.getAsJsonArray("balances")) {
            if (balanceName.equals(str(b.getAsJsonObject(), "balanceName"))) current = num(b.getAsJsonObject(), "hours");
        }
        String status = str(l, "status");
        boolean inPayrolls = Boolean.TRUE.equals(bool(l, "inPayrolls"));
        JsonObject extra = obj("jobTitle", str(e, "jobTitle"), "ccEmail", str(l, "ccEmail"), "emailMessage", str(l, "emailMessage"),
                "quantityConsumed", num(l, "hours"), "quantityCurrent", current, "quantityRemaining", round(current - num(l, "hours")),
                "firstNames", str(e, "firstNames"), "surname", str(e, "surname"), "preferredName", str(e, "preferredName"),
                "inPayrolls", inPayrolls, "savable", !"Closed".equals(status), "removable", !inPayrolls && !"Closed".equals(status),
                "version", integer(l, "version"));
        extra.entrySet().forEach(x -> out.add(x.getKey(), x.getValue()));
        return out;
    }

    // ---------------------------------------------------------------- shared helpers

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page) * Math.max(1, size));
        return all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    private static String fullName(JsonObject e) {
        return str(e, "firstNames") + " " + str(e, "surname");
    }

    static boolean working(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    static int workingDays(LocalDate from, LocalDate to) {
        int n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (working(d)) n++;
        return n;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(Double v) {
        return v == null ? null : String.format(Locale.US, "%,.2f", v);
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static String orDefault(String s, String fallback) {
        return blank(s) ? fallback : s;
    }

    // JSON access: a missing key or JSON null reads as null.
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static Integer integer(JsonObject o, String k) {
        Double d = num(o, k);
        return d == null ? null : (int) Math.round(d);
    }

    static Boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    static LocalDate date(JsonObject o, String k) {
        String s = str(o, k);
        LocalDate d = parseDate(s);
        if (s != null && d == null) throw ApiError.invalid(Map.of(k, "'" + s + "' is not a date (use dd-MMM-yyyy)."));
        return d;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof LocalDate d) return new JsonPrimitive(fmt(d));
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(json(x)));
            return a;
        }
        throw new IllegalArgumentException("no JSON form for " + v.getClass());
    }

    // ---------------------------------------------------------------- dates

    static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final Pattern ISO = Pattern.compile("^\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private static final Pattern DMY = Pattern.compile("^\\s*(\\d{1,2})[- ]([A-Za-z]{3,9})[- ](\\d{4})");
    private static final List<String> MONTHS = List.of("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec");
    private static final Pattern RELATIVE = Pattern.compile("(today|monday|month|year)((?:[+-]\\d+[dmy]?)*)");
    private static final Pattern TERM = Pattern.compile("([+-])(\\d+)([dmy]?)");

    static String fmt(LocalDate d) {
        return d.format(OUT);
    }

    /** dd-MMM-yyyy in any case (Sept too, trailing text ignored) or ISO yyyy-MM-dd; null when neither. */
    static LocalDate parseDate(String s) {
        if (s == null) return null;
        try {
            Matcher m = ISO.matcher(s);
            if (m.find()) return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            m = DMY.matcher(s);
            if (m.find()) {
                int month = MONTHS.indexOf(m.group(2).substring(0, 3).toLowerCase(Locale.ROOT)) + 1;
                if (month > 0) return LocalDate.of(Integer.parseInt(m.group(3)), month, Integer.parseInt(m.group(1)));
            }
        } catch (java.time.DateTimeException e) {
            return null;
        }
        return null;
    }

    /** Seed strings that are ISO or relative dates (see seed.json "_about") become dd-MMM-yyyy. */
    private static JsonElement resolveDates(JsonElement e, LocalDate today) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> x.setValue(resolveDates(x.getValue(), today)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i), today));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = RELATIVE.matcher(s);
            if (m.matches()) {
                LocalDate d = switch (m.group(1)) {
                    case "today" -> today;
                    case "monday" -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                    case "month" -> today.withDayOfMonth(1);
                    default -> today.withDayOfYear(1);
                };
                Matcher t = TERM.matcher(m.group(2));
                while (t.find()) {
                    int n = Integer.parseInt(t.group(2)) * (t.group(1).equals("-") ? -1 : 1);
                    d = switch (t.group(3)) {
                        case "m" -> d.plusMonths(n);
                        case "y" -> d.plusYears(n);
                        default -> d.plusDays(n);
                    };
                }
                return new JsonPrimitive(fmt(d));
            }
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return new JsonPrimitive(fmt(parseDate(s)));
        }
        return e;
    }

    // ---------------------------------------------------------------- errors

    /** An answer other than 200; its body is one of the error shapes of api.md 3.10. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }

        static ApiError general(int status, String code, String id, String message) {
            return new ApiError(status, obj("status", code, "id", id, "messages", List.of(message)));
        }

        static ApiError notFound(String message) {
            return general(404, "NOT_FOUND", "not_found", message);
        }

        static ApiError forbidden(String message) {
            return general(403, "FORBIDDEN", "forbidden", message);
        }

        static ApiError badRequest(String message) {
            return general(400, "BAD_REQUEST", "bad_request", message);
        }

        static ApiError invalid(Map<String, String> fields) {
            JsonObject map = new JsonObject();
            fields.forEach(map::addProperty);
            return new ApiError(400, obj("status", "BAD_REQUEST", "id", "validation",
                    "messages", new ArrayList<>(new java.util.LinkedHashSet<>(fields.values())), "validationMessages", map));
        }
    }

    /** Collects field errors; throwIfAny() answers 400 validation with all of them. */
    static final class Errors {
        private final Map<String, String> fields = new LinkedHashMap<>();

        void check(boolean ok, String field, String message) {
            if (!ok) fields.putIfAbsent(field, message);
        }

        void throwIfAny() {
            if (!fields.isEmpty()) throw ApiError.invalid(fields);
        }
    }
}
