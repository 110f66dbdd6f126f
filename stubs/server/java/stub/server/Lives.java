/** Stand-in server routes: live classes (detail, status, stream URLs, reservations, purchase, chat, free time). */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Store.*;

@SuppressWarnings("unchecked")
final class Lives {

    private Lives() {
    }

    static void register(StubServer s) {
        s.on("/live/app/publicGetLiveRecommend", r -> {
            Map<String, Object> best = null, bestInfo = null;
            for (Map<String, Object> l : r.store.lives) {
                Map<String, Object> info = currentInfo(l);
                if (status(info) == 2) continue;
                if (best == null || d(info.get("startMillis")) < d(bestInfo.get("startMillis"))) {
                    best = l;
                    bestInfo = info;
                }
            }
            if (best == null) return m();
            return m("id", i(best.get("id")), "name", best.get("name"), "horizontalLittleImg", best.get("horizontalLittleImg"),
                    "estimateStartDate", start(bestInfo), "reviewDate", start(bestInfo), "appointmentNumber", appointments(r.store, best),
                    "status", status(bestInfo), "countDown", seconds(bestInfo), "totalCoin", d(best.get("totalCoin")),
                    "totalPrice", Money.yuan(r.store, d(best.get("totalCoin"))));
        });
        s.on("/live/app/publicLiveDetail", r -> {
            Map<String, Object> l = live(r.store, r.i("lid"));
            Map<String, Object> info = info(l, r.i("infoId"));
            Map<String, Object> u = r.optUser();
            Map<String, Object> t = r.store.userById(i(l.get("authorId")));
            Map<String, Object> tp = (Map<String, Object>) t.get("teacher");
            boolean self = u != null && i(u.get("userId")) == i(l.get("authorId"));
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Map<String, Object> o : list(l, "infos")) infos.add(liveBean(r.store, l, o));
            return m("seconds", seconds(info), "self", self ? 1 : 0, "freeTime", freeLeft(r.store, l, u, r.s("mac")),
                    "lookTime", u == null || d(l.get("perMCoin")) <= 0 ? 0 : (int) Math.floor(d(u.get("coin")) / d(l.get("perMCoin"))) * 60,
                    "attention", u != null && hasId(u, "follows", i(l.get("authorId"))) ? 1 : 0, "canComplain", u != null,
                    "hasAppointMent", u != null && hasId(u, "appointments", i(l.get("id"))), "hasBuy", bought(u, l),
                    "perMCoin", d(l.get("perMCoin")), "playUrls", urls(r.store, l), "live", liveBean(r.store, l, info),
                    "author", m("id", i(t.get("userId")), "authorname", t.get("nickname"), "photopath2", t.get("headimage"),
                            "titles", tp.get("titles"), "wordintroduce", tp.get("wordIntroduce"),
                            "stunum", appointments(r.store, l), "follownumber", Accounts.fans(r.store, i(t.get("userId"))).size()),
                    "infos", infos);
        });
        s.on("/live/app/publicLiveStatus", r -> {
            Map<String, Object> l = live(r.store, r.i("lid"));
            Map<String, Object> info = info(l, r.i("infoId"));
            return m("status", status(info), "appointmentNum", appointments(r.store, l));
        });
        s.on("/live/app/publicLivePlayUrl", r -> urls(r.store, live(r.store, r.i("lid"))));
        s.on("/live/app/addLiveHistory", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = live(r.store, r.i("lid"));
            Map<String, Object> info = info(l, r.i("infoId"));
            List<Map<String, Object>> h = list(u, "liveHistory");
            h.removeIf(o -> i(o.get("infoId")) == i(info.get("id")));
            h.add(m("lid", l.get("id"), "infoId", info.get("id"), "createDate", now()));
            return urls(r.store, l);
        });
        s.on("/live/app/publicLiveAddMac", r -> {
            Map<String, Object> l = live(r.store, r.i("lid"));
            Map<String, Object> used = (Map<String, Object>) l.get("freeUsed");
            if (used == null) {
                used = m();
                l.put("freeUsed", used);
            }
            String who = viewer(r.optUser(), r.s("mac"));
            used.put(who, d(used.get(who)) + Math.max(0, r.d("lookTm")));
            return null;
        });
        s.on("/live/app/liveAddAppointment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = live(r.store, r.i("lid"));
            if (hasId(u, "appointments", i(l.get("id")))) throw new StubServer.Err(1605, "已预约");
            ids(u, "appointments").add(l.get("id"));
            return m("appointmentNum", appointments(r.store, l));
        });
        s.on("/order/app/buyLive", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = live(r.store, r.i("lid"));
            if (bought(u, l)) throw new StubServer.Err(312, "您已购买此直播");
            Map<String, Object> order = Money.newOrder(r.store, u, null, 0);
            Money.addItem(order, 1, l, d(l.get("totalCoin")));
            return Money.pay(r.store, u, order, r.s("payPwd"));
        });
        s.on("/live/app/publicLiveTalkMsg", r -> {
            Map<String, Object> l = live(r.store, r.i("lid"));
            int infoId = i(info(l, r.i("infoId")).get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> msg : reversed(r.store.liveMessages)) {
                if (i(msg.get("lid")) == i(l.get("id")) && i(msg.get("infoId")) == infoId && i(msg.get("type")) == r.i("type")) out.add(talk(msg));
            }
            return page(out, r.i("page", 1), r.i("pageSize", 10));
        });
        s.on("/live/app/liveAddMsg", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = live(r.store, r.i("lid"));
            Map<String, Object> info = info(l, r.i("infoId"));
            if (status(info) == 2) throw new StubServer.Err(1609, "直播已结束");
            if (i(u.get("muted")) == 1) throw new StubServer.Err(1601, "您已被禁言");
            if (r.s("content").trim().isEmpty()) throw new StubServer.Err(1001, "内容不能为空");
            boolean host = i(u.get("userId")) == i(l.get("authorId"));
            r.store.liveMessages.add(m("lid", l.get("id"), "infoId", info.get("id"), "type", host && r.i("type") == 1 ? 1.0 : 0.0,
                    "userId", u.get("userId"), "userName", u.get("nickname"), "message", r.s("content"), "date", now()));
            return m("interval", str(r.store.settings.get("chatInterval")));
        });
        s.on("/live/app/liveComplain", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = live(r.store, r.i("lid"));
            Map<String, Object> info = info(l, r.i("infoId"));
            if (status(info) == 2 && System.currentTimeMillis() - endMillis(info) > 7L * 24 * 3600 * 1000) {
                throw new StubServer.Err(1007, "直播结束超过7天");
            }
            r.store.feedback.add(m("userId", u.get("userId"), "lid", l.get("id"), "content", r.s("content"), "time", now()));
            return null;
        });
        s.on("/member/app/settlementLive", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = live(r.store, r.i("lid"));
            double cost = bought(u, l) ? 0 : Math.ceil(Math.max(0, r.d("liveTime")) / 60) * d(l.get("perMCoin"));
            cost = Math.min(cost, Math.floor(d(u.get("coin")) / Math.max(1, d(l.get("perMCoin")))) * d(l.get("perMCoin")));
            if (cost > 0) Money.coins(r.store, u, -cost, "观看直播" + l.get("name"), 1, 0);
            return m("balance", num(d(u.get("coin"))), "cost", cost);
        });
        s.on("/live/app/liveList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : r.store.lives) {
                Map<String, Object> info = currentInfo(l);
                out.add(m("id", i(l.get("id")), "name", l.get("name"), "horizontal_little_img", l.get("horizontalLittleImg"),
                        "estimate_start_date", start(info), "appointment_number", appointments(r.store, l), "author_name", authorName(r.store, l),
                        "status", status(info), "liveType", i(l.get("type"))));
            }
            Map<String, Object> p = page(out, r.i("pageNum", 1), r.i("pageSize", 10));
            p.put("result", p.get("list"));
            return p;
        });
        s.on("/live/app/selectUserWatchAndHistory", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.i("selectType") == 1) {
                for (Object id : ids(u, "appointments")) {
                    Map<String, Object> l = live(r.store, i(id));
                    out.add(studyItem(r.store, u, l, currentInfo(l), ""));
                }
            } else {
                for (Map<String, Object> h : reversed(list(u, "liveHistory"))) {
                    Map<String, Object> l = live(r.store, i(h.get("lid")));
                    out.add(studyItem(r.store, u, l, info(l, i(h.get("infoId"))), str(h.get("createDate"))));
                }
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    static Map<String, Object> live(Store st, int id) {
        Map<String, Object> l = find(st.lives, "id", id);
        if (l == null) throw new StubServer.Err(1602, "未找到直播信息");
        return l;
    }

    /** The episode asked for, else the one on now, else the next, else the last. */
    static Map<String, Object> info(Map<String, Object> l, int infoId) {
        Map<String, Object> o = infoId > 0 ? find(list(l, "infos"), "id", infoId) : null;
        return o != null ? o : currentInfo(l);
    }

    static Map<String, Object> currentInfo(Map<String, Object> l) {
        List<Map<String, Object>> infos = list(l, "infos");
        for (Map<String, Object> o : infos) if (status(o) == 1) return o;
        for (Map<String, Object> o : infos) if (status(o) == 0) return o;
        return infos.get(infos.size() - 1);
    }

    static long endMillis(Map<String, Object> info) {
        return (long) d(info.get("startMillis")) + (long) (d(info.get("duration")) * 60000);
    }

    static int status(Map<String, Object> info) {
        long now = System.currentTimeMillis();
        return now < d(info.get("startMillis")) ? 0 : now < endMillis(info) ? 1 : 2;
    }

    static int seconds(Map<String, Object> info) {
        return (int) Math.max(0, (d(info.get("startMillis")) - System.currentTimeMillis()) / 1000);
    }

    static String start(Map<String, Object> info) {
        return date((long) d(info.get("startMillis")));
    }

    static String authorName(Store st, Map<String, Object> l) {
        return str(st.userById(i(l.get("authorId"))).get("nickname"));
    }

    static int appointments(Store st, Map<String, Object> l) {
        int n = i(l.get("appointmentNumber"));
        for (Map<String, Object> u : st.users) if (hasId(u, "appointments", i(l.get("id")))) n++;
        return n;
    }

    static boolean bought(Map<String, Object> u, Map<String, Object> l) {
        return u != null && hasId(u, "livesBought", i(l.get("id")));
    }

    static String viewer(Map<String, Object> u, String mac) {
        return u != null ? "u" + i(u.get("userId")) : "m" + mac;
    }

    static int freeLeft(Store st, Map<String, Object> l, Map<String, Object> u, String mac) {
        Map<String, Object> used = (Map<String, Object>) l.get("freeUsed");
        double spent = used == null ? 0 : d(used.get(viewer(u, mac)));
        return (int) Math.max(0, d(l.get("freeTime")) - spent);
    }

    static Map<String, Object> urls(Store st, Map<String, Object> l) {
        String base = st.img("").replace("/img/", "/media/") + "live" + i(l.get("id"));
        return m("LLD", base + "-ld.mp4", "LSD", base + "-sd.mp4", "LHD", base + "-hd.mp4", "LUD", base + "-ud.mp4", "ORIGINAL", base + ".mp4");
    }

    static Map<String, Object> liveBean(Store st, Map<String, Object> l, Map<String, Object> info) {
        List<Map<String, Object>> infos = list(l, "infos");
        return m("id", i(info.get("id")), "lid", i(l.get("id")), "issue", i(info.get("issue")), "infoName", info.get("infoName"),
                "name", l.get("name"), "description", l.get("description"), "introduction", l.get("description"),
                "horizontalLittleImg", l.get("horizontalLittleImg"), "campaignVideo", l.get("campaignVideo"), "type", i(l.get("type")),
                "totalCoin", d(l.get("totalCoin")), "totalPrice", Money.yuan(st, d(l.get("totalCoin"))), "authorName", authorName(st, l),
                "uid", i(l.get("authorId")), "estimateStartDate", start(info), "startDate", start(info), "endDate", date(endMillis(info)),
                "duration", i(info.get("duration")), "infoStatus", status(info), "status", status(info), "reviewStatus", 1, "grounding", 1,
                "appointmentNumber", appointments(st, l), "lookNumber", i(l.get("lookNumber")), "buyNumber", i(l.get("buyNumber")),
                "period", i(info.get("issue")), "totalPeriod", infos.size());
    }

    static Map<String, Object> talk(Map<String, Object> msg) {
        return m("type", i(msg.get("type")), "userId", str(msg.get("userId")), "userName", msg.get("userName"), "message", msg.get("message"),
                "date", msg.get("date"));
    }

    static Map<String, Object> studyItem(Store st, Map<String, Object> u, Map<String, Object> l, Map<String, Object> info, String created) {
        return m("lid", i(l.get("id")), "infoId", i(info.get("id")), "name", l.get("name"), "authorName", authorName(st, l),
                "horizontalLittleImg", l.get("horizontalLittleImg"), "estimateStartDate", start(info), "status", status(info),
                "type", i(l.get("type")), "bespeak", hasId(u, "appointments", i(l.get("id"))) ? 1 : 0, "buy", bought(u, l) ? 1 : 0,
                "buyStatus", bought(u, l) ? 1 : 0, "createDate", created);
    }
}
