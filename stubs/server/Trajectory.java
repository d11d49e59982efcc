package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stub server's trajectory of a day (getUserReportedMessageDetail), from that day's reports in
 * time order: consecutive reports within 100 m of a run's first report form a run; runs of two or
 * more reports, and the day's first and last run, are stays; each move between two stays is one item.
 */
final class Trajectory {

    private Trajectory() {
    }

    static List<Map<String, Object>> segments(List<StubServer.Report> day) {
        List<List<StubServer.Report>> runs = new ArrayList<>();
        for (StubServer.Report p : day) {
            List<StubServer.Report> run = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            if (run == null || StubServer.meters(run.get(0).lat, run.get(0).lng, p.lat, p.lng) > 100) runs.add(run = new ArrayList<>());
            run.add(p);
        }
        List<Integer> stays = new ArrayList<>();
        for (int i = 0; i < runs.size(); i++) if (runs.get(i).size() > 1 || i == 0 || i == runs.size() - 1) stays.add(i);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int s = 0; s < stays.size(); s++) {
            List<StubServer.Report> stay = runs.get(stays.get(s)), next = s + 1 < stays.size() ? runs.get(stays.get(s + 1)) : null;
            if (next == null && s > 0) break;   // the last stay already closed the item before it
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("aoiName", place(stay.get(0)));
            item.put("standingTime", duration(stay.get(0), last(stay)));
            item.put("firstTime", StubServer.format("HH:mm", stay.get(0).time));
            item.put("lineState", "");        // a day at one place: no move, no second place
            item.put("stateTimeAndKm", "");
            item.put("aoiNameTwo", "");
            item.put("standingTimeTwo", "");
            item.put("endTimeTwo", StubServer.format("HH:mm", last(next == null ? stay : next).time));
            if (next != null) {
                List<StubServer.Report> path = new ArrayList<>();
                path.add(last(stay));
                for (int i = stays.get(s) + 1; i < stays.get(s + 1); i++) path.addAll(runs.get(i));
                path.add(next.get(0));
                double meters = 0;
                for (int i = 1; i < path.size(); i++) meters += StubServer.meters(path.get(i - 1).lat, path.get(i - 1).lng, path.get(i).lat, path.get(i).lng);
                double kmh = meters / 1000 / (Math.max(next.get(0).time - last(stay).time, 1000) / 3600000.0);
                item.put("lineState", kmh < 6 ? "行走" : kmh < 20 ? "骑行" : "乘车");
                item.put("stateTimeAndKm", duration(last(stay), next.get(0)) + " " + (meters < 1000 ? Math.round(meters) + "米" : String.format(Locale.ROOT, "%.1f公里", meters / 1000)));
                item.put("aoiNameTwo", place(next.get(0)));
                item.put("standingTimeTwo", duration(next.get(0), last(next)));
            }
            items.add(item);
        }
        return items;
    }

    private static StubServer.Report last(List<StubServer.Report> run) { return run.get(run.size() - 1); }

    private static String place(StubServer.Report p) {
        for (String k : new String[]{"aoiName", "poiName", "location"}) if (!p.s(k).isEmpty()) return p.s(k);
        return "未知地点";
    }

    private static String duration(StubServer.Report from, StubServer.Report to) {
        long minutes = (to.time - from.time) / 60000;
        return minutes < 1 ? "不到1分钟" : minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
