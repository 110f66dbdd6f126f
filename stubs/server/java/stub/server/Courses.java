/** Stand-in server routes: home feed, search, video courses, lessons and progress, comments, Q&A, study lists. */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Store.*;

@SuppressWarnings("unchecked")
final class Courses {

    private Courses() {
    }

    static void register(StubServer s) {
        s.on("/live/app/recommendInfo", r -> {
            int type = r.i("type", 1), pageNum = r.i("pageNum", 1), pageSize = r.i("pageSize", 8);
            String key = r.s("keyword").trim();
            List<Map<String, Object>> cs = new ArrayList<>(), ls = new ArrayList<>(), bs = new ArrayList<>();
            if (type == 1 || type == 2) {
                for (Map<String, Object> c : r.store.courses) {
                    if (i(c.get("isoff")) == 2 || !matches(key, c.get("classname"), author(r.store, c))) continue;
                    cs.add(m("type", 0, "id", i(c.get("id")), "image", c.get("imagefile2"), "name", c.get("classname"),
                            "teachtime", teachtime(c), "author", author(r.store, c), "title", titles(r.store, c),
                            "total_coin", d(c.get("price")), "price", d(c.get("price")), "memberfree", i(c.get("memberfree"))));
                }
            }
            if (type == 1 || type == 3) {
                for (Map<String, Object> l : r.store.lives) {
                    if (!matches(key, l.get("name"), Lives.authorName(r.store, l))) continue;
                    Map<String, Object> info = Lives.currentInfo(l);
                    ls.add(m("type", 1, "id", i(l.get("id")), "image", l.get("horizontalLittleImg"), "name", l.get("name"),
                            "author", Lives.authorName(r.store, l), "appointmentNumber", Lives.appointments(r.store, l),
                            "liveTime", Lives.start(info), "status", Lives.status(info), "liveType", i(l.get("type")),
                            "total_coin", d(l.get("totalCoin")), "price", d(l.get("totalCoin"))));
                }
            }
            if (type == 1 || type == 4) {
                for (Map<String, Object> b : r.store.books) {
                    if (i(b.get("offStatus")) == 1 || !matches(key, b.get("bookName"), b.get("authorName"))) continue;
                    bs.add(m("type", 2, "id", i(b.get("id")), "bookCode", b.get("bookCode"), "imageFile", b.get("imageFile"),
                            "image", b.get("imageFile"), "bookName", b.get("bookName"), "name", b.get("bookName"), "authorName", b.get("authorName"),
                            "introduce", b.get("classIntroduce"), "nationNum", Books.notationAuthors(b).size(),
                            "total_coin", d(b.get("price")), "price", d(b.get("price")), "memberfree", i(b.get("freeMember"))));
                }
            }
            return m("classLibrariesByPage", page(cs, pageNum, pageSize), "liveFormalListByPage", page(ls, pageNum, pageSize),
                    "bookListByPage", page(bs, pageNum, pageSize));
        });
        s.on("/video/app/publicGetHotWord", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object w : r.store.hotWords) out.add(m("itemName", w));
            return m("list", out);
        });
        s.on("/video/app/cartSize", r -> m("cartSize", list(r.user(), "cart").size()));
        s.on("/video/app/courseInfo", r -> {
            Map<String, Object> c = course(r.store, r.i("courseId"));
            Map<String, Object> u = r.optUser();
            Map<String, Object> course = m("courseId", i(c.get("id")), "classname", c.get("classname"), "classintroduce", c.get("classintroduce"),
                    "imagefile2", c.get("imagefile2"), "authorId", i(c.get("authorId")), "userid", i(c.get("authorId")), "type", i(c.get("type")),
                    "authorname", author(r.store, c), "photopath2", r.store.userById(i(c.get("authorId"))).get("headimage"),
                    "titles", titles(r.store, c), "playnumber", i(c.get("playnumber")), "subscribenumber", i(c.get("subscribenumber")),
                    "oknumber", likes(r.store, c), "priceState", owns(u, c) ? "bought" : "", "auditionfile", c.get("auditionfile"),
                    "price", d(c.get("price")), "memberfree", i(c.get("memberfree")), "totalTime", u == null ? 0 : affordableSeconds(u, c),
                    "useable_day", i(c.get("useable_day")), "end_date", "", "isoff", i(c.get("isoff")));
            List<Map<String, Object>> ware = new ArrayList<>();
            for (Map<String, Object> l : list(c, "lessons")) {
                Map<String, Object> w = m("id", i(l.get("id")), "csection", i(l.get("csection")), "classname", l.get("classname"),
                        "chapter", i(l.get("chapter")), "url", l.get("url"),
                        "looknote", u == null ? 0 : i(progress(u).get(i(c.get("id")) + ":" + i(l.get("id")))));
                ware.add(w);
            }
            List<Map<String, Object>> deputy = new ArrayList<>();
            for (Object id : ids(c, "deputy")) {
                Map<String, Object> t = r.store.userById(i(id));
                Map<String, Object> p = (Map<String, Object>) t.get("teacher");
                deputy.add(m("id", i(id), "authorname", t.get("nickname"), "titles", p.get("titles"), "photopath", t.get("headimage"),
                        "photopath2", t.get("headimage")));
            }
            return m("course", course, "courseware", ware, "deputyLecturer", deputy, "zskPM", d(c.get("zskPM")),
                    "courseState", u != null && hasId(u, "likes", i(c.get("id"))) ? 1 : 0,
                    "collectState", u != null && hasId(u, "collects", i(c.get("id"))) ? 1 : 0);
        });
        s.on("/video/app/appPlay", r -> {
            Map<String, Object> c = course(r.store, r.i("courseId"));
            c.put("playnumber", d(c.get("playnumber")) + 1);
            return null;
        });
        s.on("/video/app/appWatchVideo", r -> {
            Map<String, Object> u = r.user();
            course(r.store, r.i("courseId"));
            if (!hasId(u, "watched", r.i("courseId"))) ids(u, "watched").add((double) r.i("courseId"));
            return null;
        });
        s.on("/video/app/appUpdateWatchProgress", r -> {
            Map<String, Object> u = r.user();
            course(r.store, r.i("courseId"));
            progress(u).put(r.i("courseId") + ":" + r.i("coursewareId"), (double) r.i("progress"));
            u.put("studytime", d(u.get("studytime")) + Math.max(0, r.d("actualTime")));
            return null;
        });
        s.on("/video/app/appWatchDeduction", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = course(r.store, r.i("courseId"));
            double cost = Math.ceil(Math.max(0, r.d("progress")) / 60.0) * d(c.get("zskPM"));
            if (owns(u, c)) cost = 0;
            if (d(u.get("coin")) < cost) throw new StubServer.Err(10101, "扣币不足");
            if (cost > 0) Money.coins(r.store, u, -cost, "观看" + c.get("classname"), 4, 0);
            return m("coin", d(u.get("coin")), "cost", cost);
        });
        s.on("/video/app/appLike", r -> {
            Map<String, Object> c = course(r.store, r.i("courseId"));
            return m("courseState", toggle(r.user(), "likes", i(c.get("id"))) ? 1 : 0, "oknumber", likes(r.store, c));
        });
        s.on("/video/app/appCollect", r -> {
            Map<String, Object> c = course(r.store, r.i("courseId"));
            return m("collectState", toggle(r.user(), "collects", i(c.get("id"))) ? 1 : 0);
        });
        s.on("/video/app/appAddCart", r -> {
            Map<String, Object> u = r.user();
            int id = r.i("goodsId"), type = r.i("goodsType");
            Map<String, Object> goods = type == 2 ? Books.book(r.store, id) : course(r.store, id);
            if (type != 2 && i(goods.get("isoff")) == 2) throw new StubServer.Err(1202, "课程已下架");
            for (Map<String, Object> item : list(u, "cart")) if (i(item.get("goodsId")) == id) throw new StubServer.Err(308, "已加入购物车");
            if (type == 2 ? hasId(u, "booksBought", id) : owns(u, goods)) throw new StubServer.Err(312, "您已购买此课程");
            if (Money.inUnpaidOrder(r.store, u, id)) throw new StubServer.Err(313, "未支付订单有此商品");
            list(u, "cart").add(m("cartId", (double) r.store.nextId(), "goodsId", (double) id, "goodsType", (double) type));
            return m("cartSize", list(u, "cart").size());
        });
        s.on("/video/app/largessCourse", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = course(r.store, r.i("id"));
            Map<String, Object> to = r.store.userByPhone(r.s("tel"));
            if (to == null) throw new StubServer.Err(1301, "该用户不存在");
            if (to == u) throw new StubServer.Err(1302, "不能赠送给自己");
            if (i(to.get("frozen")) == 1) throw new StubServer.Err(1502, "用户冻结");
            if (i(c.get("isoff")) == 2) throw new StubServer.Err(1202, "课程已下架");
            if (i(c.get("memberfree")) == 1 || d(c.get("price")) == 0) throw new StubServer.Err(1309, "免费或会员免费课程不可赠送");
            if (hasId(to, "bought", i(c.get("id")))) throw new StubServer.Err(1308, "对方已购买该课程");
            return m("tel", to.get("phone"), "nickname", to.get("nickname"), "userId", i(to.get("userId")));
        });
        s.on("/video/app/classRecommend", r -> {
            Map<String, Object> c = course(r.store, r.i("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : r.store.courses) {
                if (o != c && i(o.get("isoff")) != 2) out.add(courseModel(r.store, o, r.optUser()));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 4));
        });
        s.on("/video/app/commentListApp", r -> {
            int cid = r.i("classid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : reversed(r.store.comments)) {
                if (i(c.get("classid")) == cid && i(c.get("mainid")) == 0) out.add(comment(r.store, c));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/video/app/commentDescriptionApp", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.comments) if (i(c.get("mainid")) == r.i("id")) out.add(comment(r.store, c));
            return m("list", out, "total", out.size());
        });
        s.on("/video/app/courseComment", r -> {
            Map<String, Object> u = r.user();
            course(r.store, r.i("classid"));
            if (r.s("content").trim().isEmpty()) throw new StubServer.Err(1001, "评论内容不能为空");
            Map<String, Object> c = m("id", (double) r.store.nextId(), "classid", (double) r.i("classid"), "mainid", (double) r.i("mainid"),
                    "parentid", (double) r.i("parentid"), "replynick", r.s("parentName"), "userId", u.get("userId"), "content", r.s("content"),
                    "type", (double) r.i("type"), "duration", (double) r.i("duration"), "timer", now());
            r.store.comments.add(c);
            return comment(r.store, c);
        });
        s.on("/video/app/askList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : reversed(r.store.asks)) if (i(a.get("classid")) == r.i("classid")) out.add(ask(r.store, a));
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/video/app/courseAsk", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = course(r.store, r.i("classid"));
            int jf = r.i("usejf");
            if (r.s("askcontent").trim().isEmpty()) throw new StubServer.Err(1001, "问题不能为空");
            if (jf < 0 || d(u.get("integral")) < jf) throw new StubServer.Err(1002, "积分不足");
            if (jf > 0) Money.points(u, -jf, "提问 " + c.get("classname"), 4);
            Map<String, Object> a = m("id", (double) r.store.nextId(), "classid", c.get("id"), "userId", u.get("userId"),
                    "content", r.s("askcontent"), "usejf", (double) jf, "timer", now(), "replycontent", "");
            r.store.asks.add(a);
            return ask(r.store, a);
        });
        s.on("/video/app/classAsk/user", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : reversed(r.store.asks)) if (i(a.get("userId")) == i(u.get("userId"))) out.add(askQue(r.store, a));
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/video/app/classAsk/teacher", r -> {
            Map<String, Object> u = r.user();
            int uid = i(u.get("userId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : reversed(r.store.asks)) {
                boolean mine = r.i("type") == 1 ? i(course(r.store, i(a.get("classid"))).get("authorId")) == uid : i(a.get("userId")) == uid;
                if (mine) out.add(askQue(r.store, a));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 5));
        });
        s.on("/video/app/classAsk/teacher/putAnswer", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = find(r.store.asks, "id", r.i("id"));
            if (a == null) throw new StubServer.Err(1001, "问题不存在");
            if (i(course(r.store, i(a.get("classid"))).get("authorId")) != i(u.get("userId"))) throw new StubServer.Err(302, "您不是该课程的讲师");
            boolean first = str(a.get("replycontent")).isEmpty();
            a.put("replycontent", r.s("content"));
            a.put("replytime", now());
            if (first && d(a.get("usejf")) > 0) Money.points(u, (int) d(a.get("usejf")), "回答提问", 1);
            return m("list", new ArrayList<>(), "isLastPage", true);
        });
        s.on("/video/app/publicGetVideoCarousel", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.courses) {
                if (i(c.get("isoff")) != 2 && out.size() < 3) out.add(m("picurl", c.get("imagefile2"), "link", str(c.get("id")), "jumpMode", 1, "jumpPos", 1));
            }
            return out;
        });
        s.on("/video/app/courseList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.courses) if (i(c.get("isoff")) != 2) out.add(courseModel(r.store, c, r.optUser()));
            int type = r.i("type", 1);
            out.sort((a, b) -> type == 4 ? Double.compare(d(a.get("price")), d(b.get("price")))
                    : type == 2 ? Integer.compare(i(b.get("id")), i(a.get("id"))) : 0);
            Map<String, Object> p = page(out, r.i("pageNum", 1), r.i("pageSize", 10));
            p.put("result", p.get("list"));
            return p;
        });
        s.on("/live/app/selectMemberCourseByType", r -> {
            Map<String, Object> u = r.user();
            int type = r.i("selectType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.courses) {
                int id = i(c.get("id"));
                boolean in = type == 2 ? hasId(u, "bought", id) : type == 1 ? hasId(u, "collects", id) : i(c.get("memberfree")) == 1;
                if (!in) continue;
                int looked = 0;
                for (Map.Entry<String, Object> e : progress(u).entrySet()) if (e.getKey().startsWith(id + ":")) looked += i(e.getValue());
                out.add(m("id", id, "classname", c.get("classname"), "imagefile3", c.get("imagefile2"), "teachtime", teachtime(c),
                        "lookhour", looked, "endDate", "", "username", author(r.store, c), "authorname", author(r.store, c), "price", d(c.get("price"))));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    static boolean matches(String key, Object... fields) {
        if (key.isEmpty()) return true;
        for (Object f : fields) if (f != null && f.toString().toLowerCase().contains(key.toLowerCase())) return true;
        return false;
    }

    static Map<String, Object> course(Store st, int id) {
        Map<String, Object> c = find(st.courses, "id", id);
        if (c == null) throw new StubServer.Err(1201, "课程不存在");
        return c;
    }

    static String author(Store st, Map<String, Object> c) {
        return str(st.userById(i(c.get("authorId"))).get("nickname"));
    }

    static String titles(Store st, Map<String, Object> c) {
        Map<String, Object> p = (Map<String, Object>) st.userById(i(c.get("authorId"))).get("teacher");
        return p == null ? "" : str(p.get("titles"));
    }

    static int teachtime(Map<String, Object> c) {
        int t = 0;
        for (Map<String, Object> l : list(c, "lessons")) t += i(l.get("seconds"));
        return t;
    }

    static int likes(Store st, Map<String, Object> c) {
        int n = i(c.get("oknumber"));
        for (Map<String, Object> u : st.users) if (hasId(u, "likes", i(c.get("id")))) n++;
        return n;
    }

    /** Free, bought, or member-free for a member. */
    static boolean owns(Map<String, Object> u, Map<String, Object> c) {
        if (d(c.get("price")) == 0 || i(c.get("type")) == 0) return true;
        return u != null && (hasId(u, "bought", i(c.get("id"))) || i(c.get("memberfree")) == 1 && Accounts.member(u) == 1);
    }

    static int affordableSeconds(Map<String, Object> u, Map<String, Object> c) {
        double pm = d(c.get("zskPM"));
        return pm <= 0 ? 0 : (int) Math.floor(d(u.get("coin")) / pm) * 60;
    }

    static Map<String, Object> progress(Map<String, Object> u) {
        Object p = u.get("progress");
        if (p == null) {
            p = m();
            u.put("progress", p);
        }
        return (Map<String, Object>) p;
    }

    static Map<String, Object> courseModel(Store st, Map<String, Object> c, Map<String, Object> u) {
        return m("classid", i(c.get("id")), "id", i(c.get("id")), "classname", c.get("classname"), "imagefile2", c.get("imagefile2"),
                "price", d(c.get("price")), "memberfree", i(c.get("memberfree")), "teachtime", teachtime(c), "teachTime", teachtime(c),
                "authorname", author(st, c), "titles", titles(st, c), "buy_type", i(c.get("type")));
    }

    static Map<String, Object> comment(Store st, Map<String, Object> c) {
        Map<String, Object> u = st.userById(i(c.get("userId")));
        int replies = 0;
        for (Map<String, Object> o : st.comments) if (i(o.get("mainid")) == i(c.get("id"))) replies++;
        return m("id", i(c.get("id")), "cid", i(c.get("classid")), "mainid", i(c.get("mainid")), "nickName", u.get("nickname"),
                "headImage", u.get("headimage"), "replynick", str(c.get("replynick")), "content", c.get("content"), "timer", c.get("timer"),
                "type", i(c.get("type")), "duration", i(c.get("duration")), "answerCount", replies, "commentnumber", replies);
    }

    static Map<String, Object> ask(Store st, Map<String, Object> a) {
        Map<String, Object> u = st.userById(i(a.get("userId")));
        return m("id", i(a.get("id")), "headImage", u.get("headimage"), "nickName", u.get("nickname"), "content", a.get("content"),
                "timer", a.get("timer"), "replycontent", str(a.get("replycontent")), "usejf", i(a.get("usejf")));
    }

    static Map<String, Object> askQue(Store st, Map<String, Object> a) {
        Map<String, Object> u = st.userById(i(a.get("userId")));
        Map<String, Object> c = course(st, i(a.get("classid")));
        boolean answered = !str(a.get("replycontent")).isEmpty();
        return m("id", i(a.get("id")), "classname", c.get("classname"), "authorname", author(st, c), "titles", titles(st, c),
                "nickname", u.get("nickname"), "username", u.get("nickname"), "headimage", u.get("headimage"), "askcontent", a.get("content"),
                "asktime", a.get("timer"), "answercontent", str(a.get("replycontent")), "usejf", i(a.get("usejf")), "isAnswer", answered, "answer", answered,
                "backstate", i(a.get("backstate")));
    }
}
