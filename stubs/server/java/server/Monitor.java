// Server stand-in (see TeaServer): cameras and their PTZ commands (recorded in table "ptz"), field
// stations and their readings. Devices report on device/readings (station id or fldstn_sno, time,
// values) and device/camera (camera_sno, online Y/N, img_url: a panorama's picture). A station whose
// serial starts with "FM2" is of the second kind (wind, rain, soil); the others measure temp, humid,
// sunlux, pa.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.TeaServer.ZONE;
import static server.TeaServer.check;
import static server.TeaServer.dbl;
import static server.TeaServer.fmt;
import static server.TeaServer.lng;
import static server.TeaServer.map;
import static server.TeaServer.ok;
import static server.TeaServer.said;
import static server.TeaServer.str;

final class Monitor {
    private static final String[] FM1 = {"temp", "humid", "sunlux", "pa"}, FM2 = {"windspd", "rain", "soiltemp", "soilmture"};
    private static final String[] ADDRESS = {"address_prov", "address_city", "address_county", "address_town", "address_village", "address_info"};

    static void install(TeaServer s) {
        s.on("app/camera/add", false, r -> {
            check(!r.s("camera_name").isEmpty(), "请输入设备名称");
            long type = r.l("camera_type");
            check(type >= 1 && type <= 3, "请选择视频类型");
            Map<String, Object> plot = Farming.plot(s, r, r.l("plot_id"));
            check(!r.s("camera_sno").isEmpty(), "请输入设备序列号");
            check(type == 3 || !r.s("camera_verifycode").isEmpty(), "请输入设备验证码");
            check(s.find("cameras", "camera_sno", r.s("camera_sno")) == null, "该设备已添加");
            s.add("cameras", "camera_id", "user_id", r.uid(), "plot_id", plot.get("plot_id"), "camera_name", r.s("camera_name"),
                    "camera_type", type, "camera_sno", r.s("camera_sno"), "camera_verifycode", r.s("camera_verifycode"),
                    "camera_public", r.s("camera_public").equals("N") ? "N" : "Y", "camera_status", true,
                    "camera_url", "ezopen://ezviz.example/" + r.s("camera_sno") + "/1.live", "token", "at." + TeaServer.newToken(), "img_url", "");
            return said("设备添加成功");
        });
        // The user's cameras and the public ones of others.
        s.on("app/camera/list", false, r -> {
            return TeaServer.paged(r, visible(s, r, "cameras", "camera_public").stream().map(c -> {
                Map<String, Object> plot = s.plotOf(c), item = map("dev_type", lng(c.get("camera_type")) == 3 ? "2" : "1",
                        "plot_name", plot.get("plot_name"), "em_plot_name", c.get("camera_name"), "camera_plot_name", c.get("camera_name"),
                        "img_url", c.get("img_url"), "camera_type", c.get("camera_type"), "camera_status", c.get("camera_status"),
                        "camera_url", c.get("camera_url"), "camera_sno", c.get("camera_sno"), "appkey", s.ref.get("EZVIZ_APPKEY"), "token", c.get("token"));
                TeaServer.copy(plot, item, ADDRESS);
                return item;
            }).collect(Collectors.toList()), "dates", "pageInfo");
        });
        s.on("app/camera/ptz", false, r -> ptz(s, r, r.l("direction")));
        s.on("app/camera/stop", false, r -> ptz(s, r, "stop"));
        s.on("app/station/add", false, r -> {
            check(!r.s("fldstn_name").isEmpty(), "请输入设备名称");
            Map<String, Object> plot = Farming.plot(s, r, r.l("plot_id"));
            String sno = r.s("fldstn_sno");
            check(!sno.isEmpty(), "请输入序列号");
            check(s.find("stations", "fldstn_sno", sno) == null, "该设备已添加");
            s.add("stations", "id", "user_id", r.uid(), "plot_id", plot.get("plot_id"), "name", r.s("fldstn_name"), "fldstn_sno", sno,
                    "type", sno.toUpperCase().startsWith("FM2") ? "fm2" : "fm1", "fldstn_public", r.s("fldstn_public").equals("N") ? "N" : "Y");
            return said("设备添加成功");
        });
        // Stations with their latest readings in data1..data4 (data5: wind direction).
        s.on("app/station/list", false, r -> {
            return TeaServer.paged(r, visible(s, r, "stations", "fldstn_public").stream().map(t -> {
                String[] keys = "fm1".equals(t.get("type")) ? FM1 : FM2;
                Map<String, Object> last = s.rows("readings").filter(v -> lng(v.get("station_id")) == lng(t.get("id")))
                        .reduce((a, b) -> lng(b.get("time")) >= lng(a.get("time")) ? b : a).orElse(map());
                Map<String, Object> plot = s.plotOf(t);
                StringBuilder address = new StringBuilder();
                for (String k : ADDRESS) address.append(str(plot.get(k)));
                return map("id", t.get("id"), "name", t.get("name"), "type", t.get("type"), "data1", str(last.get(keys[0])),
                        "data2", str(last.get(keys[1])), "data3", str(last.get(keys[2])), "data4", str(last.get(keys[3])),
                        "data5", str(last.get("winddir")), "address_info", address.toString());
            }).collect(Collectors.toList()), "dates", "pageInfo");
        });
        s.on("app/station/day", false, r -> ok("data", hours(s, r, FM1)));
        s.on("app/station/fm2/day", false, r -> ok("data", hours(s, r, FM2)));
        s.on("app/station/days", false, r -> ok("data", days(s, r, FM1)));
        s.on("app/station/fm2/days", false, r -> ok("data", days(s, r, FM2)));

        // the devices' side
        s.on("device/readings", true, r -> {
            Map<String, Object> station = r.s("station").isEmpty()
                    ? s.find("stations", "fldstn_sno", r.s("fldstn_sno"))
                    : s.get("stations", "id", r.l("station"));
            check(station != null, "没有这个监测站");
            String time = r.s("time");
            Map<String, Object> reading = s.add("readings", "reading_id", "station_id", station.get("id"), "time", time.isEmpty()
                    ? System.currentTimeMillis() : time.matches("\\d+") ? Long.parseLong(time)
                    : LocalDateTime.parse(time.length() == 16 ? time + ":00" : time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZONE).toInstant().toEpochMilli());
            for (String k : new String[]{"temp", "humid", "sunlux", "pa", "windspd", "rain", "soiltemp", "soilmture", "winddir"}) {
                if (!r.s(k).isEmpty()) reading.put(k, k.equals("winddir") ? r.s(k) : r.d(k));
            }
            check(reading.size() > 3, "没有读数");
            return ok("reading_id", reading.get("reading_id"));
        });
        s.on("device/camera", true, r -> {
            Map<String, Object> camera = s.find("cameras", "camera_sno", r.s("camera_sno"));
            check(camera != null, "设备不存在");
            camera.put("camera_status", !r.s("online").equals("N"));
            if (!r.s("img_url").isEmpty()) camera.put("img_url", r.s("img_url"));  // a panorama's picture
            return ok();
        });
    }

    private static List<Map<String, Object>> visible(TeaServer s, TeaServer.Req r, String table, String publicKey) {
        return s.rows(table).filter(d -> sees(r, d, publicKey)).collect(Collectors.toList());
    }

    /** Whether the user sees the device: his own, or public (publicKey "Y"). */
    private static boolean sees(TeaServer.Req r, Map<String, Object> device, String publicKey) {
        return r.owns(device) || "Y".equals(device.get(publicKey));
    }

    /** Records a PTZ command (direction 0..9, or "stop") for a camera the user sees. */
    private static Object ptz(TeaServer s, TeaServer.Req r, Object direction) {
        check(visible(s, r, "cameras", "camera_public").stream().anyMatch(c -> r.s("deviceSerial").equals(c.get("camera_sno"))), "设备不存在");
        check(direction.equals("stop") || lng(direction) >= 0 && lng(direction) <= 9, "方向有误");
        s.add("ptz", "ptz_id", "camera_sno", r.s("deviceSerial"), "direction", direction, "user_id", r.uid(), "time", System.currentTimeMillis());
        return said("操作成功");
    }

    private static List<Map<String, Object>> readings(TeaServer s, TeaServer.Req r, long from, long to) {
        Map<String, Object> station = s.get("stations", "id", r.l("id"));
        check(station != null && sees(r, station, "fldstn_public"), "没有这个监测站");
        return s.rows("readings").filter(v -> lng(v.get("station_id")) == r.l("id") && lng(v.get("time")) >= from && lng(v.get("time")) < to)
                .collect(Collectors.toList());
    }

    /** Hourly averages of the day (date yyyy-MM-dd): entry i is hour i ("h" = "00".."23"; the chart plots it
     *  at hour i), from 00 to the last hour with readings; an hour without readings has no values. */
    private static List<Map<String, Object>> hours(TeaServer s, TeaServer.Req r, String[] keys) {
        long day = LocalDate.parse(r.s("date")).atStartOfDay(ZONE).toInstant().toEpochMilli();
        Map<String, List<Map<String, Object>>> byHour = readings(s, r, day, day + TeaServer.DAY).stream()
                .collect(Collectors.groupingBy(v -> fmt(v.get("time"), "HH")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String h = String.format("%02d", i);
            out.add(stats(byHour.getOrDefault(h, List.of()), keys, false, map("h", h)));
        }
        while (!out.isEmpty() && out.get(out.size() - 1).size() == 1) out.remove(out.size() - 1);
        return out;
    }

    /** Daily average, max_ and min_ of the last 10 days, one entry a day from the first day with readings
     *  to today (the chart puts the last entry on today); a day without readings has no values. */
    private static List<Map<String, Object>> days(TeaServer s, TeaServer.Req r, String[] keys) {
        long today = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli();
        Map<String, List<Map<String, Object>>> byDay = readings(s, r, today - 9 * TeaServer.DAY, today + TeaServer.DAY).stream()
                .collect(Collectors.groupingBy(v -> fmt(v.get("time"), "yyyy-MM-dd")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (long day = today - 9 * TeaServer.DAY; day <= today; day += TeaServer.DAY) {
            String d = fmt(day, "yyyy-MM-dd");
            out.add(stats(byDay.getOrDefault(d, List.of()), keys, true, map("day", d)));
        }
        while (!out.isEmpty() && out.get(0).size() == 1) out.remove(0);
        return out;
    }

    /** The row with the values' average of each key (and, for range, max_ and min_); unchanged without values. */
    private static Map<String, Object> stats(List<Map<String, Object>> values, String[] keys, boolean range, Map<String, Object> row) {
        for (String k : keys) {
            List<Double> v = values.stream().filter(x -> x.containsKey(k)).map(x -> dbl(x.get(k))).collect(Collectors.toList());
            if (v.isEmpty()) continue;
            row.put(k, round(v.stream().mapToDouble(d -> d).average().orElse(0)));
            if (range) {
                row.put("max_" + k, round(v.stream().mapToDouble(d -> d).max().orElse(0)));
                row.put("min_" + k, round(v.stream().mapToDouble(d -> d).min().orElse(0)));
            }
        }
        return row;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
