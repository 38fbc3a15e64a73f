// Server stand-in (see TeaServer): farming records (planting C, fertilizing A, plant protection B,
// picking D) with photos and dosages, fresh-leaf batches from the pickings, and tea processing runs
// (crafts) with their six step photos.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.TeaServer.check;
import static server.TeaServer.dbl;
import static server.TeaServer.fmt;
import static server.TeaServer.ids;
import static server.TeaServer.is;
import static server.TeaServer.lng;
import static server.TeaServer.map;
import static server.TeaServer.newest;
import static server.TeaServer.obj;
import static server.TeaServer.or;
import static server.TeaServer.ok;
import static server.TeaServer.parse;
import static server.TeaServer.said;
import static server.TeaServer.str;
import static server.TeaServer.within;

final class Farming {
    static final Map<String, Object> TYPES = map("C", "种植", "A", "施肥", "B", "植保", "D", "采摘");
    private static final String TIME = "yyyy-MM-dd HH:mm";

    static void install(TeaServer s) {
        s.on("app/farm/savePlant", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("plantVo")));
            Map<String, Object> plot = plot(s, r, vo.get("plot_id"));
            check(!str(vo.get("plant_varieties")).isEmpty(), "请选择品种");
            check(dbl(vo.get("plant_area")) > 0, "请输入种植面积");
            // the planting plants the variety in the plot
            Map<String, Object> plant = map("plot_id", plot.get("plot_id"), "user_id", r.uid(), "plant_sapling", lng(vo.get("plant_sapling")),
                    "plant_area", dbl(vo.get("plant_area")), "plant_ptime", lng(vo.get("plant_ptime")));
            TeaServer.copy(vo, plant, "plant_varieties", "plant_classify", "plant_etime", "plant_quality", "plant_owner", "plant_way");
            Map<String, Object> row = record(s, r, "C", plot, plant, vo.get("plant_owner"), vo.get("plant_ptime"), vo.get("plant_etime"),
                    "quality", vo.get("plant_quality"), "way", vo.get("plant_way"), "sapling", lng(vo.get("plant_sapling")), "area", dbl(vo.get("plant_area")));
            Map<String, Object> stored = s.add("plants", "plant_id");
            stored.putAll(plant);
            row.put("plant_id", stored.get("plant_id"));
            return said("保存成功");
        });
        s.on("app/farm/saveFarm", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("farmVo")));
            String type = str(vo.get("farm_type"));
            check(type.equals("A") || type.equals("B"), "farm_type 应为 A 或 B");
            Map<String, Object> plot = plot(s, r, vo.get("plot_id"));
            List<Object> dosages = new ArrayList<>();
            for (Object o : TeaServer.list(parse(r.s("dosageVo")))) {
                Map<String, Object> d = obj(o);
                check(!str(d.get("dosage_name")).isEmpty() && dbl(d.get("dosage_weight")) > 0, "用量有误");
                dosages.add(map("id", dosages.size() + 1, "dosageName", d.get("dosage_name"), "dosageUnit", d.get("dosage_unit"),
                        "dosageWeight", str(d.get("dosage_weight")), "dosageType", d.get("dosage_type")));
            }
            check(!dosages.isEmpty(), type.equals("A") ? "请填选施肥用量" : "请填选植保用量");
            record(s, r, type, plot, plant(s, plot, vo.get("plant_id")), vo.get("farm_owner"), vo.get("farm_stime"), vo.get("farm_etime"),
                    "jtype", vo.get("farm_jtype"), "way", vo.get("farm_way"), "model", vo.get("farm_model"), "dosages", dosages);
            return said("保存成功");
        });
        s.on("app/farm/savePick", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("pickVo")));
            Map<String, Object> plot = plot(s, r, vo.get("plot_id"));
            double amount = dbl(vo.get("pick_amount"));
            check(amount > 0, "采摘产量输入有误");
            record(s, r, "D", plot, plant(s, plot, vo.get("plant_id")), vo.get("pick_owner"), vo.get("pick_stime"), vo.get("pick_etime"),
                    "way", vo.get("pick_jtype"), "amount", amount, "surplus", amount);
            return said("保存成功");
        });
        s.on("app/farm/list", false, r -> {
            List<Map<String, Object>> rows = newest(s.rows("farms").filter(f -> r.owns(f)
                    && is(r.s("type"), f.get("type")) && is(r.s("plot_id"), f.get("plot_id")) && within(f.get("stime"), r.s("stime"))))
                    .stream().map(f -> map("id", f.get("id"), "type_name", TYPES.get(f.get("type")), "imgUrl", first(f),
                            "garden_name", f.get("garden_name"), "plot_name", f.get("plot_name"), "varieties", f.get("varieties"),
                            "classify", f.get("classify"), "stime", str(f.get("stime")), "owner", f.get("owner"))).collect(Collectors.toList());
            return ok("pageQuery", TeaServer.page(r, rows));
        });
        s.on("app/farm/detail", false, r -> {
            Map<String, Object> f = s.own("farms", "id", r.l("id"), r, "记录");
            check(TYPES.get(f.get("type")).equals(r.s("type")), "记录不存在");
            Map<String, Object> d = map("plotName", f.get("plot_name"), "varieties", f.get("varieties"), "classify", f.get("classify"),
                    "owner", f.get("owner"), "way", f.get("way"), "imgs", ((List<?>) f.get("imgs")).stream().map(u -> map("src", u)).collect(Collectors.toList()));
            if (f.get("type").equals("A") || f.get("type").equals("B")) {
                d.putAll(map("jtype", f.get("jtype"), "stime", fmt(f.get("stime"), TIME), "etime", fmt(f.get("etime"), TIME),
                        "model", f.get("model"), "dosages", f.get("dosages")));
            } else {
                d.putAll(map("ptime", fmt(f.get("stime"), TIME), "etime", fmt(f.get("etime"), TIME), "quality", f.get("quality"),
                        "sapling", f.get("type").equals("C") ? TeaServer.list(s.ref.get("SAPLING")).get((int) Math.min(5, lng(f.get("sapling")))) : null,
                        "area", f.get("area"), "amount", str(f.get("amount"))));
            }
            return ok("detail", d);
        });
        s.on("app/farm/delete", false, r -> {
            s.t("farms").remove(s.own("farms", "id", r.l("farm_id"), r, "记录"));
            return said("删除成功");
        });
        // Fresh-leaf batches of a plot: its pickings with leaves left.
        s.on("app/pick/leaves", false, r -> {
            Map<String, Object> plot = s.own("plots", "plot_id", r.l("plot_id"), r, "山场");
            return ok("plants", newest(s.rows("farms").filter(f -> f.get("type").equals("D")
                    && lng(f.get("plot_id")) == lng(plot.get("plot_id")) && dbl(f.get("surplus")) > 0)).stream().map(f -> {
                Map<String, Object> plant = or(s.get("plants", "plant_id", f.get("plant_id")));
                return map("plant_id", f.get("plant_id"), "tleaves_id", f.get("id"), "plant_quality", plant.get("plant_quality"),
                        "plant_varieties", f.get("varieties"), "plant_classify", f.get("classify"),
                        "plant_age", Gardens.plantVo(plant).get("plant_age"), "surplus", (long) Math.floor(dbl(f.get("surplus"))),
                        "amount", (long) Math.floor(dbl(f.get("amount"))), "pick_etime", str(f.get("etime")));
            }).collect(Collectors.toList()));
        });

        s.on("app/craft/save", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("craftVo")));
            Map<String, Object> leaves = s.own("farms", "id", vo.get("tleaves_id"), r, "鲜叶批次");
            check(leaves.get("type").equals("D"), "鲜叶批次不存在");
            double weight = dbl(vo.get("leaves_weight"));
            check(weight > 0, "茶青数量有误");
            check(weight <= dbl(leaves.get("surplus")) + 1e-9, "茶青数量超过剩余鲜叶");
            check(dbl(vo.get("product_weight")) >= 0, "茶叶产量有误");
            leaves.put("surplus", dbl(leaves.get("surplus")) - weight);
            Map<String, Object> craft = s.add("crafts", "craft_id", "user_id", r.uid(), "plot_id", leaves.get("plot_id"),
                    "plant_id", leaves.get("plant_id"), "plot_name", leaves.get("plot_name"), "craft_name", leaves.get("varieties"),
                    "plant_varieties", leaves.get("varieties"), "plant_classify", leaves.get("classify"), "tleaves_id", leaves.get("id"),
                    "leaves_weight", weight, "product_weight", dbl(vo.get("product_weight")), "craftImgVos", new ArrayList<>());
            TeaServer.copy(vo, craft, "craft_owner", "craft_grade", "craft_stime", "craft_etime", "craft_jtype");
            craft.put("craft_stimeStr", fmt(craft.get("craft_stime"), TIME));
            craft.put("craft_etimeStr", fmt(craft.get("craft_etime"), TIME));
            steps(s, r, craft);
            return said("保存成功");
        });
        // del_imgs: step numbers ("1,3"); product_weight: the yield (kg).
        s.on("app/craft/update", false, r -> {
            Map<String, Object> craft = s.own("crafts", "craft_id", r.l("craft_id"), r, "制茶记录");
            if (!r.s("product_weight").isEmpty()) {
                check(r.d("product_weight") >= 0, "茶叶产量输入有误");
                check(r.d("product_weight") * 1000 + 1e-6 >= Qrcodes.applied(s, craft), "茶叶产量少于已申领的重量");
                craft.put("product_weight", r.d("product_weight"));
            }
            List<String> gone = ids(r.s("del_imgs"));
            ((List<?>) craft.get("craftImgVos")).removeIf(i -> gone.contains(str(obj(i).get("craftimg_steps"))));
            steps(s, r, craft);
            return said("保存成功");
        });
        s.on("app/craft/list", false, r -> {
            return TeaServer.paged(r, newest(s.rows("crafts").filter(c -> r.owns(c)
                    && is(r.s("pcode"), c.get("plant_varieties")) && is(r.s("craft_grade"), c.get("craft_grade"))
                    && within(c.get("craft_stime"), r.s("craft_stime")))), "craftVos", "pageInfo");
        });
    }

    /** The user's plot, approved. */
    static Map<String, Object> plot(TeaServer s, TeaServer.Req r, Object id) {
        Map<String, Object> plot = s.own("plots", "plot_id", id, r, "山场");
        check("PS".equals(plot.get("plot_status")), "山场未通过审核");
        return plot;
    }

    private static Map<String, Object> plant(TeaServer s, Map<String, Object> plot, Object id) {
        Map<String, Object> plant = s.get("plants", "plant_id", id);
        check(plant != null && lng(plant.get("plot_id")) == lng(plot.get("plot_id")), "请选择品种");
        return plant;
    }

    /** A farming record of the plot's plant with its photos (base64Images). */
    private static Map<String, Object> record(TeaServer s, TeaServer.Req r, String type, Map<String, Object> plot, Map<String, Object> plant,
                               Object owner, Object stime, Object etime, Object... more) {
        check(!str(owner).trim().isEmpty(), "请输入人员");
        check(lng(stime) > 0, "请选择开始时间");
        List<String> imgs = s.saveBase64(r.s("base64Images"));
        check(!imgs.isEmpty(), "请选择图片");
        Map<String, Object> garden = s.get("gardens", "garden_id", plot.get("garden_id"));
        Map<String, Object> row = s.add("farms", "id", "type", type, "user_id", r.uid(), "plot_id", plot.get("plot_id"),
                "plot_name", plot.get("plot_name"), "garden_name", garden.get("garden_name"), "plant_id", plant.get("plant_id"),
                "varieties", plant.get("plant_varieties"), "classify", plant.get("plant_classify"), "owner", str(owner).trim(),
                "stime", lng(stime), "etime", lng(etime), "imgs", imgs);
        row.putAll(map(more));
        return row;
    }

    private static Object first(Map<String, Object> farm) {
        List<?> imgs = (List<?>) farm.get("imgs");
        return imgs.isEmpty() ? "" : imgs.get(0);
    }

    /** Stores the step photos (files step01Img..step06Img), one per step; "A" once all six are in. */
    private static void steps(TeaServer s, TeaServer.Req r, Map<String, Object> craft) {
        @SuppressWarnings("unchecked") List<Object> imgs = (List<Object>) craft.get("craftImgVos");
        List<Object> names = TeaServer.list(s.ref.get("CRAFT_STEP"));
        for (int step = 1; step <= 6; step++) {
            List<TeaServer.Upload> files = r.files.get("step0" + step + "Img");
            if (files == null) continue;
            String steps = String.valueOf(step);
            imgs.removeIf(i -> steps.equals(str(obj(i).get("craftimg_steps"))));
            imgs.add(map("craftimg_id", s.id(), "craftimg_url", s.save(files.get(0)), "craft_id", craft.get("craft_id"),
                    "craftimg_steps", step, "craftimg_stpname", names.get(step - 1)));
        }
        imgs.sort(Comparator.comparingLong(i -> lng(obj(i).get("craftimg_steps"))));
        craft.put("craft_step", imgs.size());
        craft.put("craft_status", imgs.size() == 6 ? "A" : "B");
    }
}
