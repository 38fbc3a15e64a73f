// Server stand-in (see TeaServer): gardens, plots (山场) and their plants and photos. Applications
// wait in status CP until the operator reviews them (operator/review: kind=garden|plot, id, status=PS|RJ).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.TeaServer.check;
import static server.TeaServer.copy;
import static server.TeaServer.ids;
import static server.TeaServer.is;
import static server.TeaServer.lng;
import static server.TeaServer.map;
import static server.TeaServer.obj;
import static server.TeaServer.ok;
import static server.TeaServer.parse;
import static server.TeaServer.said;
import static server.TeaServer.str;

final class Gardens {
    private static final String[] ADDRESS = {"address_prov", "address_city", "address_county", "address_town",
            "address_village", "address_info", "address_gislong", "address_gislatd"};
    private static final String[] GARDEN = {"garden_name", "garden_desc", "garden_owner"};
    private static final String[] PLANT = {"plant_varieties", "plant_classify", "plant_area", "plant_ptime", "plant_etime",
            "plant_quality", "plant_owner", "plant_way"};
    private static final long YEAR = 365 * TeaServer.DAY;

    static void install(TeaServer s) {
        s.on("app/garden/list", false, r -> ok("gardenVos", s.rows("gardens")
                .filter(g -> r.owns(g) && is(r.s("garden_status"), g.get("garden_status"))).collect(Collectors.toList())));
        // The plots of the user's garden (none for another id: MyTeaGardenActivity asks with -1 when there is no garden).
        s.on("app/garden/plots", false, r -> ok("plotVos", s.rows("plots")
                .filter(p -> lng(p.get("garden_id")) == r.l("garden_id") && r.owns(p))
                .map(p -> plotVo(s, p)).collect(Collectors.toList())));
        s.on("app/garden/save", false, r -> {
            check(s.rows("gardens").noneMatch(r::owns), "您已申请过茶园");
            Map<String, Object> vo = obj(parse(r.s("gardenVo")));
            check(!str(vo.get("garden_name")).trim().isEmpty(), "请输入茶园名称");
            checkPlot(s, r, 0);
            Map<String, Object> garden = s.add("gardens", "garden_id", "user_id", r.uid(), "garden_status", "CP");
            copy(vo, garden, GARDEN);
            copy(vo, garden, ADDRESS);
            submit(s, r, s.add("plots", "plot_id", "user_id", r.uid(), "garden_id", garden.get("garden_id")));
            awaitsReview("garden", garden);
            return said("茶园申请已提交");
        });
        s.on("app/garden/reapply", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("gardenVo")));
            Map<String, Object> garden = s.own("gardens", "garden_id", vo.get("garden_id"), r, "茶园");
            check("RJ".equals(garden.get("garden_status")), "茶园不在驳回状态");
            Map<String, Object> plot = s.own("plots", "plot_id", obj(parse(r.s("plotVo"))).get("plot_id"), r, "山场");
            check(lng(plot.get("garden_id")) == lng(garden.get("garden_id")), "山场不存在");
            check(!str(vo.get("garden_name")).trim().isEmpty(), "请输入茶园名称");
            checkPlot(s, r, lng(plot.get("plot_id")));
            copy(vo, garden, GARDEN);
            copy(vo, garden, ADDRESS);
            garden.put("garden_status", "CP");
            submit(s, r, plot);
            awaitsReview("garden", garden);
            return said("茶园已重新提交");
        });
        // The edited garden: only its description changes.
        s.on("app/garden/update", false, r -> {
            Map<String, Object> vo = obj(parse(r.s("gardenVo")));
            Map<String, Object> garden = s.own("gardens", "garden_id", vo.get("garden_id"), r, "茶园");
            check(!str(vo.get("garden_desc")).trim().isEmpty(), "请输入茶园介绍");
            garden.put("garden_desc", vo.get("garden_desc"));
            return said("修改成功");
        });
        s.on("app/plot/save", false, r -> {
            Map<String, Object> garden = s.own("gardens", "garden_id", r.l("garden_id"), r, "茶园");
            check("PS".equals(garden.get("garden_status")), "茶园未通过审核");
            checkPlot(s, r, 0);
            awaitsReview("plot", submit(s, r, s.add("plots", "plot_id", "user_id", r.uid(), "garden_id", garden.get("garden_id"))));
            return said("山场申请已提交");
        });
        s.on("app/plot/reapply", false, r -> {
            Map<String, Object> plot = s.own("plots", "plot_id", obj(parse(r.s("plotVo"))).get("plot_id"), r, "山场");
            check("RJ".equals(plot.get("plot_status")), "山场不在驳回状态");
            checkPlot(s, r, lng(plot.get("plot_id")));
            awaitsReview("plot", submit(s, r, plot));
            return said("山场已重新提交");
        });
        s.on("app/plot/list", false, r -> ok("plotMcVos", s.rows("plots")
                .filter(p -> r.owns(p) && is(r.s("plot_status"), p.get("plot_status")))
                .map(p -> map("plot_id", p.get("plot_id"), "plot_name", p.get("plot_name"))).collect(Collectors.toList())));
        s.on("app/plant/byPlot", false, r -> {
            Map<String, Object> plot = s.own("plots", "plot_id", r.l("plot_id"), r, "山场");
            return ok("plantVos", s.rows("plants").filter(p -> lng(p.get("plot_id")) == lng(plot.get("plot_id")))
                    .map(Gardens::plantVo).collect(Collectors.toList()));
        });
        s.on("app/plant/detail", false, r -> ok("plantVos", List.of(plantVo(s.own("plants", "plant_id", r.l("plant_id"), r, "品种")))));

        s.on("operator/review", true, r -> {
            String kind = r.s("kind"), status = r.s("status");
            check(status.equals("PS") || status.equals("RJ"), "status 应为 PS 或 RJ");
            check(kind.equals("garden") || kind.equals("plot"), "kind 应为 garden 或 plot");
            Map<String, Object> row = s.get(kind + "s", kind + "_id", r.l("id"));
            check(row != null, "没有这条申请");
            row.put(kind + "_status", status);
            if (kind.equals("garden")) {  // the plots applied with the garden go with it
                s.rows("plots").filter(p -> lng(p.get("garden_id")) == r.l("id") && "CP".equals(p.get("plot_status")))
                        .forEach(p -> p.put("plot_status", status));
            }
            String name = str(row.get(kind + "_name")), what = kind.equals("garden") ? "茶园" : "山场";
            Contents.notify(s, lng(row.get("user_id")), what + "审核结果", "您的" + what + "「" + name + "」"
                    + (status.equals("PS") ? "已通过审核" : "已被驳回" + (r.s("reason").isEmpty() ? "" : "：" + r.s("reason"))));
            return ok();
        });
    }

    /** Refuses a plot request (plotVo, plantVos, del_pimgs, files base64Images) that is not complete. */
    private static void checkPlot(TeaServer s, TeaServer.Req r, long id) {
        Map<String, Object> vo = obj(parse(r.s("plotVo")));
        check(!str(vo.get("plot_name")).trim().isEmpty(), "请输入山场名称");
        check(TeaServer.dbl(vo.get("plot_area")) > 0, "请输入山场面积");
        for (Object o : TeaServer.list(parse(r.s("plantVos")))) check(!str(obj(o).get("plant_varieties")).isEmpty(), "请选择品种名称");
        List<String> gone = ids(r.s("del_pimgs"));
        check(s.rows("plotImgs").filter(p -> lng(p.get("plot_id")) == id && !gone.contains(str(p.get("pimg_id")))).count()
                + r.files.getOrDefault("base64Images", new ArrayList<>()).size() >= 2, "请添加 2 张产权证图片");
    }

    /** The operator's side: an application waits for operator/review (written to the log, as SMS codes are). */
    private static void awaitsReview(String kind, Map<String, Object> row) {
        System.out.println("To review: kind=" + kind + " id=" + row.get(kind + "_id") + " (" + row.get(kind + "_name") + ")");
    }

    /** Fills the plot from the request (also del_plants; checkPlot has passed) and puts it under review. */
    private static Map<String, Object> submit(TeaServer s, TeaServer.Req r, Map<String, Object> plot) {
        long id = lng(plot.get("plot_id"));
        Map<String, Object> vo = obj(parse(r.s("plotVo")));
        copy(vo, plot, "plot_name", "plot_area");
        copy(vo, plot, ADDRESS);
        plot.put("plot_status", "CP");
        List<String> plants = ids(r.s("del_plants")), imgs = ids(r.s("del_pimgs"));
        s.t("plants").removeIf(p -> lng(p.get("plot_id")) == id && plants.contains(str(p.get("plant_id"))));
        s.t("plotImgs").removeIf(p -> lng(p.get("plot_id")) == id && imgs.contains(str(p.get("pimg_id"))));
        for (Object o : TeaServer.list(parse(r.s("plantVos")))) {
            Map<String, Object> plantVo = obj(o);
            if (s.get("plants", "plant_id", plantVo.get("plant_id")) != null) continue;  // already there
            Map<String, Object> plant = s.add("plants", "plant_id", "plot_id", id, "user_id", r.uid(), "plant_sapling", 0);
            copy(plantVo, plant, PLANT);
            plant.put("plant_ptime", lng(plant.get("plant_ptime")));
        }
        for (TeaServer.Upload u : r.files.getOrDefault("base64Images", new ArrayList<>())) {
            s.add("plotImgs", "pimg_id", "plot_id", id, "pimg_url", s.save(u));
        }
        return plot;
    }

    /** The plot as PlotVo: with its photos (plotImgs) and plants (plantVos). */
    static Map<String, Object> plotVo(TeaServer s, Map<String, Object> plot) {
        Map<String, Object> vo = map();
        vo.putAll(plot);
        vo.put("plotImgs", s.rows("plotImgs").filter(i -> lng(i.get("plot_id")) == lng(plot.get("plot_id"))).collect(Collectors.toList()));
        vo.put("plantVos", s.rows("plants").filter(p -> lng(p.get("plot_id")) == lng(plot.get("plot_id"))).collect(Collectors.toList()));
        return vo;
    }

    /** A plant with its age in years: the sapling's years plus the years since planting. */
    static Map<String, Object> plantVo(Map<String, Object> plant) {
        Map<String, Object> vo = map();
        vo.putAll(plant);
        long planted = lng(plant.get("plant_ptime"));
        vo.put("plant_age", lng(plant.get("plant_sapling")) + (planted > 0 ? Math.max(0, (System.currentTimeMillis() - planted) / YEAR) : 0));
        return vo;
    }
}
