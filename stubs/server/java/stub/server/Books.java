/** Stand-in server routes: e-books (detail, comments, catalogue, chapter text, settings, bookmarks, notes, annotations, purchase). */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Store.*;

@SuppressWarnings("unchecked")
final class Books {

    private Books() {
    }

    static void register(StubServer s) {
        s.on("/ebook-server/notation/getbookinfo", r -> {
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            Map<String, Object> u = r.optUser();
            return m("buyOrNot", owns(u, b) ? 1 : 0, "collectStatus", u != null && hasId(u, "bookCollects", i(b.get("id"))) ? 1 : 0,
                    "notationAuthorNum", notationAuthors(b).size(), "ebookInfo", info(b));
        });
        s.on("/ebook-server/notation/getUserCommentList", r -> {
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : reversed(r.store.bookComments)) if (b.get("bookCode").equals(c.get("bookCode"))) out.add(comment(r.store, c));
            return page(out, r.i("pageIndex", 1), r.i("pageSize", 10));
        });
        s.on("/ebook-server/notation/getUserLikeBookList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(r.store.books);
            all.sort((a, b) -> Double.compare(d(b.get("readingNum")), d(a.get("readingNum"))));
            for (Map<String, Object> b : all) {
                if (i(b.get("offStatus")) == 1) continue;
                out.add(m("bookCode", b.get("bookCode"), "bookId", i(b.get("id")), "bookName", b.get("bookName"), "authorName", b.get("authorName"),
                        "imageFile", b.get("imageFile"), "classIntroduce", b.get("classIntroduce"), "readingNum", i(b.get("readingNum")),
                        "nationnum", notationAuthors(b).size()));
            }
            return page(out, r.i("pageIndex", 1), r.i("pageSize", 10));
        });
        s.on("/ebook-server/notation/addusercomment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            if (r.s("content").trim().isEmpty()) throw new StubServer.Err(1001, "评论内容不能为空");
            Map<String, Object> c = m("bookCode", b.get("bookCode"), "userId", u.get("userId"), "content", r.s("content"),
                    "level", (double) r.i("level", 1), "createTime", now());
            r.store.bookComments.add(c);
            return comment(r.store, c);
        });
        s.on("/ebook-server/notation/addreadinfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            ids(u, "bookHistory").remove(b.get("id"));
            ids(u, "bookHistory").add(b.get("id"));
            b.put("readingNum", d(b.get("readingNum")) + 1);
            return null;
        });
        s.on("/ebook/ebook/collect", r -> {
            Map<String, Object> b = bookOf(r);
            if (!hasId(r.user(), "bookCollects", i(b.get("id")))) ids(r.user(), "bookCollects").add(b.get("id"));
            return m("collectStatus", 1);
        });
        s.on("/ebook/ebook/cancelCollect", r -> {
            Map<String, Object> b = bookOf(r);
            ids(r.user(), "bookCollects").remove(b.get("id"));
            return m("collectStatus", 0);
        });
        s.on("/ebook-server/ebookOrder/bookBuy", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = book(r.store, r.i("bookId"));
            if (owns(u, b)) throw new StubServer.Err(312, "您已购买此书");
            Map<String, Object> o = Money.newOrder(r.store, u, null, 0);
            Money.addItem(o, 2, b, d(b.get("price")));
            return Money.payStrict(r.store, u, o, r.s("payPwd"));
        });
        s.on("/ebook-server/ebook/ebookCatalogue", r -> {
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            Map<String, Object> u = r.optUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list(b, "chapters")) {
                boolean marked = false;
                if (u != null) for (Map<String, Object> mk : list(u, "bookmarks")) marked |= b.get("bookCode").equals(mk.get("bookCode")) && i(mk.get("chapterId")) == i(c.get("chapterId"));
                out.add(m("chapterId", i(c.get("chapterId")), "chapterName", c.get("chapterName"), "hasBookMark", marked,
                        "free", readable(u, b, c) ? 0 : 1));
            }
            return m("id", i(b.get("id")), "bookCode", b.get("bookCode"), "catalogueCount", out.size(), "catalogues", out);
        });
        s.on("/ebook-server/ebook/paging", r -> {
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            Map<String, Object> c = find(list(b, "chapters"), "chapterId", r.i("chapterId"));
            if (c == null) throw new StubServer.Err(1001, "章节不存在");
            boolean ok = readable(r.optUser(), b, c);
            List<Map<String, Object>> paras = new ArrayList<>();
            int n = 0;
            for (Object p : (List<Object>) c.get("paragraphs")) {
                List<Map<String, Object>> sentences = new ArrayList<>();
                for (Object sentence : (List<Object>) p) {
                    int id = i(b.get("id")) * 100000 + i(c.get("chapterId")) * 1000 + (++n);
                    List<Map<String, Object>> notes = new ArrayList<>();
                    for (Map<String, Object> set : notationAuthors(b)) {
                        for (Map<String, Object> note : list(set, "notes")) {
                            if (i(note.get("contentId")) == id) notes.add(m("id", i(note.get("id")), "authorName", set.get("authorName")));
                        }
                    }
                    sentences.add(m("id", id, "sentence", sentence, "ebNotationList", notes));
                }
                paras.add(m("contentList", sentences));
                if (!ok) {
                    sentences.add(m("id", 0, "sentence", "（购买后阅读全文）", "ebNotationList", new ArrayList<>()));
                    break;
                }
            }
            return m("bookCode", b.get("bookCode"), "chapterId", i(c.get("chapterId")), "sentence", c.get("chapterName"), "contentList", paras);
        });
        s.on("/ebook-server/ebook/getBookSetting", r -> {
            Map<String, Object> set = setting(r.user(), r.s("bookCode"));
            return m("showNotation", i(set.get("showNotation")), "wordSize", i(set.get("wordSize")));
        });
        s.on("/ebook-server/ebook/saveBookSetting", r -> {
            Map<String, Object> set = setting(r.user(), r.s("bookCode"));
            if (r.has("showNotation")) set.put("showNotation", (double) r.i("showNotation"));
            if (r.has("wordSize")) set.put("wordSize", (double) r.i("wordSize"));
            return null;
        });
        s.on("/ebook-server/ebook/addBookSign", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            List<Map<String, Object>> marks = list(u, "bookmarks");
            for (Map<String, Object> mk : marks) {
                if (b.get("bookCode").equals(mk.get("bookCode")) && i(mk.get("chapterId")) == r.i("chapterId")) {
                    marks.remove(mk);
                    return m("hasBookMark", false);
                }
            }
            Map<String, Object> c = find(list(b, "chapters"), "chapterId", r.i("chapterId"));
            marks.add(m("id", r.store.nextId(), "bookCode", b.get("bookCode"), "chapterId", r.i("chapterId"),
                    "chapterName", c == null ? "" : c.get("chapterName"), "signContent", r.s("signContent"), "createTime", now()));
            return m("hasBookMark", true);
        });
        s.on("/ebook-server/ebook/listBookSign", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mk : list(r.user(), "bookmarks")) if (r.s("bookCode").equals(mk.get("bookCode"))) out.add(mk);
            return out;
        });
        s.on("/ebook-server/ebook/delBookSign", r -> {
            int id = r.has("Id") ? r.i("Id") : r.i("id");
            list(r.user(), "bookmarks").removeIf(mk -> i(mk.get("id")) == id);
            return null;
        });
        s.on("/ebook-server/ebook/addNote", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            Map<String, Object> c = find(list(b, "chapters"), "chapterId", r.i("chapterId"));
            Map<String, Object> note = m("id", r.store.nextId(), "bookCode", b.get("bookCode"), "chapterId", r.i("chapterId"),
                    "chapterName", c == null ? "" : c.get("chapterName"), "noteInfo", r.s("noteInfo"), "content", r.s("content"), "noteTime", now());
            list(u, "notes").add(note);
            return note;
        });
        s.on("/ebook-server/ebook/listNote", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : reversed(list(r.user(), "notes"))) if (r.s("bookCode").equals(n.get("bookCode"))) out.add(n);
            return out;
        });
        s.on("/ebook-server/ebook/delNote", r -> {
            list(r.user(), "notes").removeIf(n -> i(n.get("id")) == r.i("id"));
            return null;
        });
        s.on("/ebook/notation/getNotationList", r -> {
            Map<String, Object> u = r.optUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : r.store.books) {
                for (Map<String, Object> set : notationAuthors(b)) {
                    for (Map<String, Object> note : list(set, "notes")) {
                        if (i(note.get("contentId")) != r.i("contentId")) continue;
                        boolean own = u != null && (hasId(u, "notesBought", i(note.get("id"))) || hasId(u, "notesBought", i(set.get("id"))));
                        out.add(m("id", i(note.get("id")), "coin", d(note.get("coin")), "authorName", set.get("authorName"),
                                "buyStatus", own ? 1 : 0, "remark", own ? note.get("remark") : ""));
                    }
                }
            }
            return m("list", out);
        });
        s.on("/ebook-server/ebookOrder/notationSingleBuy", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = book(r.store, r.i("bookId"));
            Map<String, Object> note = null, set = null;
            for (Map<String, Object> st : notationAuthors(b)) {
                Map<String, Object> n = find(list(st, "notes"), "id", r.i("notationId"));
                if (n != null) {
                    note = n;
                    set = st;
                }
            }
            if (note == null) throw new StubServer.Err(1001, "批注不存在");
            if (hasId(u, "notesBought", i(note.get("id")))) throw new StubServer.Err(312, "您已购买此批注");
            Map<String, Object> o = Money.newOrder(r.store, u, null, 0);
            Money.addItem(o, 3, b, 0);
            Money.notationItem(o, set, d(note.get("coin")));
            List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("items");
            items.get(0).put("goodsid", d(note.get("id")));
            return Money.payStrict(r.store, u, o, r.s("payPwd"));
        });
        s.on("/ebook-server/notation/getAuthorNotations", r -> {
            Map<String, Object> b = byCode(r.store, r.s("bookCode"));
            Map<String, Object> u = r.optUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> set : notationAuthors(b)) {
                int buyers = i(set.get("buyCount"));
                for (Map<String, Object> o : r.store.users) if (hasId(o, "notesBought", i(set.get("id")))) buyers++;
                out.add(m("id", i(set.get("id")), "authorName", set.get("authorName"), "price", d(set.get("price")), "buyCount", buyers,
                        "buyed", u != null && hasId(u, "notesBought", i(set.get("id"))) ? 1 : 0, "notationsNum", list(set, "notes").size()));
            }
            return page(out, 1, 100);
        });
        s.on("/ebook-server/ebookOrder/notationAllBuy", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> b = book(r.store, r.i("bookId"));
            Map<String, Object> set = find(notationAuthors(b), "id", r.i("notationId"));
            if (set == null) throw new StubServer.Err(1001, "批注不存在");
            if (hasId(u, "notesBought", i(set.get("id")))) throw new StubServer.Err(312, "您已购买此批注");
            Map<String, Object> o = Money.newOrder(r.store, u, null, 0);
            Money.addItem(o, 4, b, owns(u, b) ? 0 : d(b.get("price")));
            Money.notationItem(o, set, d(set.get("price")));
            return Money.payStrict(r.store, u, o, r.s("payPwd"));
        });
        s.on("/ebook-server/ebook/pageUserBook", r -> {
            Map<String, Object> u = r.user();
            int type = r.i("userBookType");
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> books = type == 3 ? historyBooks(r.store, u) : r.store.books;
            for (Map<String, Object> b : books) {
                int id = i(b.get("id"));
                boolean in = type == 1 ? hasId(u, "booksBought", id) : type == 2 ? hasId(u, "bookCollects", id) : type == 3 || i(b.get("freeMember")) == 1;
                if (!in) continue;
                out.add(m("bookId", id, "bookCode", b.get("bookCode"), "bookName", b.get("bookName"), "authorName", b.get("authorName"),
                        "imageFile", b.get("imageFile"), "classIntroduce", b.get("classIntroduce"), "readingNum", i(b.get("readingNum")),
                        "notationAuthorCount", notationAuthors(b).size()));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/ebook/ebook/getAppBookCarousel", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : r.store.books) out.add(m("picurl", b.get("imageFile"), "bookCode", b.get("bookCode"), "link", b.get("bookCode")));
            return out;
        });
        s.on("/ebook-server/ebook/countUserBook", r -> {
            Map<String, Object> u = r.user();
            int member = 0;
            for (Map<String, Object> b : r.store.books) if (i(b.get("freeMember")) == 1) member++;
            return m("buyCount", ids(u, "booksBought").size(), "collectCount", ids(u, "bookCollects").size(), "memberFreeCount", member,
                    "readCount", ids(u, "bookHistory").size());
        });
    }

    static Map<String, Object> book(Store st, int id) {
        Map<String, Object> b = find(st.books, "id", id);
        if (b == null) throw new StubServer.Err(1001, "图书不存在");
        return b;
    }

    static Map<String, Object> byCode(Store st, String code) {
        Map<String, Object> b = find(st.books, "bookCode", code);
        if (b == null) throw new StubServer.Err(1001, "图书不存在");
        return b;
    }

    private static Map<String, Object> bookOf(StubServer.Req r) {
        return r.has("bookCode") ? byCode(r.store, r.s("bookCode")) : book(r.store, r.i("bookId"));
    }

    static List<Map<String, Object>> notationAuthors(Map<String, Object> b) {
        return list(b, "notationAuthors");
    }

    static boolean owns(Map<String, Object> u, Map<String, Object> b) {
        if (d(b.get("price")) == 0) return true;
        return u != null && (hasId(u, "booksBought", i(b.get("id"))) || i(b.get("freeMember")) == 1 && Accounts.member(u) == 1);
    }

    static boolean readable(Map<String, Object> u, Map<String, Object> b, Map<String, Object> c) {
        return !Boolean.TRUE.equals(c.get("paid")) || owns(u, b);
    }

    static Map<String, Object> info(Map<String, Object> b) {
        return m("id", i(b.get("id")), "bookCode", b.get("bookCode"), "bookName", b.get("bookName"), "imageFile", b.get("imageFile"),
                "classIntroduce", b.get("classIntroduce"), "authorName", b.get("authorName"), "authorIntroduc", b.get("authorIntroduc"),
                "bqName", b.get("bqName"), "cparty", b.get("cparty"), "chapter", list(b, "chapters").size(), "pTime", b.get("pTime"),
                "zyName", b.get("zyName"), "phouse", b.get("phouse"), "price", d(b.get("price")), "freeMember", i(b.get("freeMember")),
                "offStatus", i(b.get("offStatus")), "readingNum", i(b.get("readingNum")));
    }

    static Map<String, Object> comment(Store st, Map<String, Object> c) {
        Map<String, Object> u = st.userById(i(c.get("userId")));
        return m("userName", u.get("nickname"), "nickName", u.get("nickname"), "headimage", u.get("headimage"), "content", c.get("content"),
                "createTime", c.get("createTime"), "level", i(c.get("level")));
    }

    static Map<String, Object> setting(Map<String, Object> u, String bookCode) {
        Map<String, Object> all = (Map<String, Object>) u.get("bookSettings");
        if (all == null) {
            all = m();
            u.put("bookSettings", all);
        }
        Map<String, Object> set = (Map<String, Object>) all.get(bookCode);
        if (set == null) {
            set = m("showNotation", 1.0, "wordSize", 2.0);
            all.put(bookCode, set);
        }
        return set;
    }

    static List<Map<String, Object>> historyBooks(Store st, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : reversed(ids(u, "bookHistory"))) {
            Map<String, Object> b = find(st.books, "id", i(id));
            if (b != null) out.add(b);
        }
        return out;
    }
}
