// Part of the stand-in for the app's server (see StubServer): the honour paths.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Honours awarded to employees (by employee number). The signed-in user's honours come grouped by
 * level (honor/level) or by year (honor/list); the journey counts them per level, with the first
 * honour, the year of growth with its honours in award order, and the days since the user's entry date. Medals
 * (community/medalWall) are kept per account.
 */
public class Honors {
    public static class Honor {
        public String personNumber;
        public String personName;
        public String honorName;
        public String honorNumber;
        public String honorYear;
        public String honorReason;
        public String honorTime;
        public String honorLevel;
        public String honorLevelName;
        public String honorAvatar = "";
    }

    public final List<Honor> honors = new ArrayList<>();

    /** Awards an honour (time "yyyy-MM") of a level to the employee. */
    public Honor award(String employeeNo, String name, String levelName, int level, String time, String reason) {
        Honor h = new Honor();
        h.personNumber = employeeNo;
        h.honorName = name;
        h.honorNumber = String.valueOf(honors.size() + 1);
        h.honorLevel = String.valueOf(level);
        h.honorLevelName = levelName;
        h.honorTime = time;
        h.honorYear = time.substring(0, 4);
        h.honorReason = reason;
        honors.add(h);
        return h;
    }

    /** Medals by account id, in award order, as the medal wall lists them. */
    public final Map<Integer, List<Map<String, Object>>> medals = new LinkedHashMap<>();

    /** Awards a medal to the account. */
    public Map<String, Object> awardMedal(Store.Account to, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = 1;
        for (List<Map<String, Object>> l : medals.values()) id += l.size();
        m.put("medalId", id);
        m.put("medalName", name);
        m.put("photoUrl", "");
        m.put("medalType", 0);
        medals.computeIfAbsent(to.accountId, k -> new ArrayList<>()).add(m);
        return m;
    }

    static Honors register(StubServer server) {
        Honors hs = new Honors();
        Store store = server.store;
        server.route("GET", "community/medalWall", call -> {
            Accounts.signedIn(store, call);
            return hs.medals.getOrDefault(Integer.parseInt(call.query.get("accountId")), new ArrayList<>());
        });
        server.route("GET", "honor/level", call -> hs.grouped(Accounts.signedIn(store, call), true));
        server.route("GET", "honor/list", call -> hs.grouped(Accounts.signedIn(store, call), false));
        server.route("GET", "honor/journey", call -> {
            Store.Account account = Accounts.signedIn(store, call);
            List<Honor> mine = hs.of(account);
            Map<String, Object> journey = new LinkedHashMap<>();
            journey.put("nickname", account.employeeNick);
            journey.put("registerTime", account.registerTime);
            journey.put("jobDays", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(account.registerTime), java.time.LocalDate.now()));
            journey.put("first", mine.isEmpty() ? null : mine.get(0));
            // the year of growth: of the honours after the first, the year that has the most (the later on a tie), and its honours
            Map<String, List<Honor>> byYear = new LinkedHashMap<>();
            for (Honor h : mine.subList(Math.min(1, mine.size()), mine.size())) byYear.computeIfAbsent(h.honorYear, k -> new ArrayList<>()).add(h);
            List<Honor> grow = new ArrayList<>();
            for (List<Honor> year : byYear.values()) if (year.size() >= grow.size()) grow = year;
            journey.put("growYear", grow.isEmpty() ? null : grow.get(0).honorYear);
            journey.put("growList", grow);
            Map<String, Map<String, Object>> amounts = new LinkedHashMap<>();
            for (Honor h : mine) {
                Map<String, Object> a = amounts.computeIfAbsent(h.honorLevel, k -> new LinkedHashMap<>());
                a.put("honorLevel", Integer.parseInt(h.honorLevel));
                a.put("honorLevelName", h.honorLevelName);
                a.merge("honorNumber", 1, (x, y) -> (Integer) x + (Integer) y);
            }
            journey.put("amountList", new ArrayList<>(amounts.values()));
            return journey;
        });
        return hs;
    }

    private List<Honor> of(Store.Account account) {
        List<Honor> mine = new ArrayList<>();
        for (Honor h : honors) {
            if (h.personNumber != null && h.personNumber.equals(account.employeeNo)) mine.add(h);
        }
        mine.sort((a, b) -> a.honorTime.compareTo(b.honorTime));
        return mine;
    }

    /** The user's honours in groups: by level name, or by year with the newest year first. */
    private List<Map<String, Object>> grouped(Store.Account account, boolean byLevel) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Honor> mine = of(account);
        if (!byLevel) java.util.Collections.reverse(mine);
        for (Honor h : mine) {
            String key = byLevel ? h.honorLevelName : h.honorYear;
            Map<String, Object> g = groups.computeIfAbsent(key, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("level", byLevel ? h.honorLevelName : h.honorLevel);
                m.put("year", Integer.parseInt(h.honorYear));
                m.put("rows", new ArrayList<Honor>());
                return m;
            });
            h.personName = account.employeeNick;
            ((List<Honor>) g.get("rows")).add(h);
        }
        return new ArrayList<>(groups.values());
    }
}
