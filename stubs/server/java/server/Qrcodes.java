// Server stand-in (see TeaServer): QR-code batches applied for from a processing run's yield,
// printed labels (each with its number pri_num, which the label's QR code carries), where they
// were printed, and the scans that record a label into or out of stock.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.TeaServer.check;
import static server.TeaServer.dbl;
import static server.TeaServer.is;
import static server.TeaServer.lng;
import static server.TeaServer.map;
import static server.TeaServer.newest;
import static server.TeaServer.obj;
import static server.TeaServer.ok;
import static server.TeaServer.parse;
import static server.TeaServer.said;
import static server.TeaServer.str;
import static server.TeaServer.within;

final class Qrcodes {

    static void install(TeaServer s) {
        // Processing runs with what their yield (kg) leaves for QR codes (g).
        s.on("app/qrcode/crafts", false, r -> {
            return TeaServer.paged(r, newest(s.rows("crafts").filter(r::owns))
                    .stream().map(c -> {
                        Map<String, Object> vo = map();
                        vo.putAll(c);
                        vo.put("plant_quality", quality(s, c.get("plant_id")));
                        vo.put("qrcodeSimpleVo", s.rows("qrcodes").filter(q -> lng(q.get("craft_id")) == lng(c.get("craft_id")))
                                .map(q -> map("qrcode_id", q.get("qrcode_id"), "qrcode_weight", q.get("qrcode_weight"), "qrcode_apply", q.get("qrcode_apply")))
                                .collect(Collectors.toList()));
                        double appliedGrams = applied(s, c);
                        vo.put("qrcodeTotalWeight", appliedGrams);
                        vo.put("remainderWeight", dbl(c.get("product_weight")) * 1000 - appliedGrams);
                        return vo;
                    }).collect(Collectors.toList()), "craftVos", "pageInfo");
        });
        // qrcodeVo: {plot_id, plant_id, craft_id, qrcode_apply (count), qrcode_weight (g a package), qrcode_breed, qrcode_sbreed, qrcode_craftlevel}
        s.on("app/qrcode/apply", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("qrcodeVo")));
            Map<String, Object> craft = s.own("crafts", "craft_id", vo.get("craft_id"), r, "制茶记录");
            long count = lng(vo.get("qrcode_apply")), weight = lng(vo.get("qrcode_weight"));
            check(count > 0 && weight > 0, "重量和数量应大于 0");
            check(count * weight <= dbl(craft.get("product_weight")) * 1000 - applied(s, craft) + 1e-6, "申领重量超过剩余产量");
            s.add("qrcodes", "qrcode_id", "user_id", r.uid(), "craft_id", craft.get("craft_id"), "plot_id", craft.get("plot_id"),
                    "plant_id", craft.get("plant_id"), "qrcode_apply", count, "qrcode_weight", weight,
                    "qrcode_breed", or(vo.get("qrcode_breed"), craft.get("plant_varieties")), "qrcode_sbreed", or(vo.get("qrcode_sbreed"), craft.get("plant_classify")),
                    "qrcode_craftlevel", or(vo.get("qrcode_craftlevel"), craft.get("craft_grade")), "qrcode_status", "A",
                    "qrcode_time", System.currentTimeMillis(), "printedNum", 0L);
            return said("申领成功");
        });
        s.on("app/qrcode/list", false, r -> ok("pageQuery", TeaServer.page(r, newest(s.rows("qrcodes").filter(q -> r.owns(q)
                && is(r.s("plot_id"), q.get("plot_id")) && is(r.s("qrcode_breed"), q.get("qrcode_breed")) && within(q.get("qrcode_time"), r.s("create_time"))))
                .stream().map(q -> map("qrcode_id", q.get("qrcode_id"), "qrcode_apply", q.get("qrcode_apply"), "printedNum", q.get("printedNum"),
                        "plot_name", s.plotOf(q).get("plot_name"), "plant_varieties", q.get("qrcode_breed"), "plant_classify", q.get("qrcode_sbreed"),
                        "qrcode_time", q.get("qrcode_time"), "qrcode_weight", q.get("qrcode_weight"))).collect(Collectors.toList()))));
        s.on("app/qrcode/detail", false, r -> {
            Map<String, Object> q = s.get("qrcodes", "qrcode_id", r.l("id"));
            check(q != null, "二维码不存在");
            Map<String, Object> vo = map(), plot = s.plotOf(q), plant = TeaServer.or(s.get("plants", "plant_id", q.get("plant_id")));
            Map<String, Object> garden = TeaServer.or(s.get("gardens", "garden_id", plot.get("garden_id"))), user = s.get("users", "user_id", q.get("user_id"));
            vo.putAll(q);
            vo.putAll(map("create_time", q.get("qrcode_time"), "create_timeStr", TeaServer.fmt(q.get("qrcode_time"), "yyyy-MM-dd HH:mm"),
                    "plot_name", plot.get("plot_name"), "plant_ptime", plant.get("plant_ptime"), "plant_area", plant.get("plant_area"),
                    "plant_quality", plant.get("plant_quality"), "user_name", user.get("user_name"), "user_phone", user.get("user_account"),
                    "garden_id", garden.get("garden_id"), "garden_name", garden.get("garden_name")));
            return ok("qrcodeVo", vo);
        });
        s.on("app/qrcode/print", false, r -> {
            Map<String, Object> q = s.own("qrcodes", "qrcode_id", r.l("qrcode_id"), r, "二维码");
            long printed = lng(q.get("printedNum")), left = lng(q.get("qrcode_apply")) - printed, count = r.l("print_num");
            if (count < 1 || count > left) {
                return map("code", "400", "msg", left == 0 ? "二维码已打印完" : "打印数量应为 1 到 " + left, "repData", map("pri_nums", List.of()));
            }
            List<Object> numbers = new ArrayList<>();
            for (long i = 1; i <= count; i++) {
                Map<String, Object> label = s.add("prints", "pri_Id", "qrcode_id", q.get("qrcode_id"), "user_id", r.uid(),
                        "pri_num", String.format("%06d%04d", lng(q.get("qrcode_id")), printed + i), "size", r.s("size"),
                        "print_time", System.currentTimeMillis(), "address", "", "address_town", "");
                numbers.add(map("pri_Id", label.get("pri_Id"), "pri_num", label.get("pri_num")));
            }
            q.put("printedNum", printed + count);
            return ok("pri_nums", numbers);
        });
        // JSON body: [{qrcodepri_id, address, address_town}], where the labels were printed.
        s.on("app/qrcode/printStatus", false, r -> {
            for (Object o : TeaServer.list(parse(r.body))) {
                Map<String, Object> place = obj(o), label = s.own("prints", "pri_Id", place.get("qrcodepri_id"), r, "打印记录");
                label.put("address", str(place.get("address")));
                label.put("address_town", str(place.get("address_town")));
            }
            return ok();
        });
        s.on("app/stock/in", false, r -> scan(s, r, "in"));
        s.on("app/stock/out", false, r -> scan(s, r, "out"));
        s.on("app/stock/inList", false, r -> stocks(s, r, "in"));
        s.on("app/stock/outList", false, r -> stocks(s, r, "out"));
    }

    /** Grams of the run's yield already applied for. */
    static double applied(TeaServer s, Map<String, Object> craft) {
        return s.rows("qrcodes").filter(q -> lng(q.get("craft_id")) == lng(craft.get("craft_id")))
                .mapToDouble(q -> dbl(q.get("qrcode_weight")) * dbl(q.get("qrcode_apply"))).sum();
    }

    /** qrcodepri_num: the label's number, as the app takes it out of the scanned text. */
    private static Object scan(TeaServer s, TeaServer.Req r, String kind) {
        String number = r.s("qrcodepri_num");
        Map<String, Object> label = s.find("prints", "pri_num", number);
        check(label != null, "二维码不存在");
        check(stock(s, label, kind) == null, kind.equals("in") ? "该二维码已入库" : "该二维码已出库");
        String owner = str(r.user.get("user_name")).isEmpty() ? str(r.user.get("user_account")) : str(r.user.get("user_name"));
        s.add("stocks", "stock_id", "kind", kind, "pri_Id", label.get("pri_Id"), "pri_num", number, "qrcode_id", label.get("qrcode_id"),
                "user_id", r.uid(), "owner", owner, "time", System.currentTimeMillis(), "address", r.s("address"), "address_town", r.s("address_town"));
        return said(kind.equals("in") ? "入库成功" : "出库成功");
    }

    /** Scans of the kind by the user or of the user's codes; filters plot_id, qrcode_breed, istock_time (days). */
    private static Object stocks(TeaServer s, TeaServer.Req r, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> k : newest(s.rows("stocks").filter(k -> kind.equals(k.get("kind"))))) {
            Map<String, Object> q = s.get("qrcodes", "qrcode_id", k.get("qrcode_id")), plot = s.plotOf(q);
            if (!r.owns(k) && !r.owns(q) || !is(r.s("plot_id"), q.get("plot_id"))
                    || !is(r.s("qrcode_breed"), q.get("qrcode_breed")) || !within(k.get("time"), r.s("istock_time"))) continue;
            Map<String, Object> in = stock(s, k, "in"), out = stock(s, k, "out");
            rows.add(map("plot_name", plot.get("plot_name"), "garden_name", TeaServer.or(s.get("gardens", "garden_id", plot.get("garden_id"))).get("garden_name"),
                    "qrcode_breed", q.get("qrcode_breed"), "qrcode_sbreed", q.get("qrcode_sbreed"), "qrcode_weight", str(q.get("qrcode_weight")),
                    "qrcode_craftlevel", q.get("qrcode_craftlevel"), "plant_quality", quality(s, q.get("plant_id")), "qrcodepri_num", k.get("pri_num"),
                    "istock_time", in == null ? null : str(in.get("time")), "ostock_time", out == null ? null : str(out.get("time")),
                    "ostock_owner", k.get("owner"), "address", k.get("address"), "address_town", k.get("address_town")));
        }
        return ok("pageQuery", TeaServer.page(r, rows));
    }

    private static Map<String, Object> stock(TeaServer s, Map<String, Object> scan, String kind) {
        return s.rows("stocks").filter(k -> kind.equals(k.get("kind")) && scan.get("pri_Id").equals(k.get("pri_Id"))).findFirst().orElse(null);
    }

    private static Object quality(TeaServer s, Object plantId) {
        return TeaServer.or(s.get("plants", "plant_id", plantId)).get("plant_quality");
    }

    private static Object or(Object value, Object otherwise) {
        return str(value).isEmpty() ? otherwise : value;
    }
}
