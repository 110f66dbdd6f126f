/** Stand-in server routes: accounts, profile, passwords, settings, messages, teachers and follows. */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Store.*;

@SuppressWarnings("unchecked")
final class Accounts {

    private Accounts() {
    }

    static void register(StubServer s) {
        s.on("/member/app/publicGetAuthCode", r -> {
            String phone = r.s("phone"), type = r.s("type");
            if (!phone.matches("1\\d{10}")) throw new StubServer.Err(25002, "手机号格式有误");
            Map<String, Object> u = r.store.userByPhone(phone);
            if (u != null && i(u.get("frozen")) == 1) throw new StubServer.Err(20002, "用户被冻结");
            if (("2".equals(type) || "4".equals(type)) && u != null) throw new StubServer.Err(20004, "用户已经注册");
            if (("1".equals(type) || "3".equals(type) || "6".equals(type)) && u == null) throw new StubServer.Err(20006, "用户未注册");
            String code = r.store.newCode(phone, type);
            StubServer.log("auth code for " + phone + " (type " + type + "): " + code);
            return null;
        });
        s.on("/member/app/publicLogin", r -> {
            String phone = r.s("phone"), type = r.s("type");
            Map<String, Object> u = r.store.userByPhone(phone);
            if ("2".equals(type)) {
                if (u != null) throw new StubServer.Err(20004, "该手机号已被注册");
                String code = r.store.authCodes.get(phone + ":2");
                if (code == null) throw new StubServer.Err(4, "验证码已过期");
                if (!code.equals(r.s("authCode"))) throw new StubServer.Err(3000, "验证码错误");
                r.store.authCodes.remove(phone + ":2");
                u = newUser(r.store, phone, r.s("password"));
            } else {
                if (u == null) throw new StubServer.Err(20003, "手机号尚未注册");
                if (i(u.get("frozen")) == 1) throw new StubServer.Err(20002, "用户被冻结");
                if ("1".equals(type)) {
                    String code = r.store.authCodes.get(phone + ":1");
                    if (code == null) throw new StubServer.Err(1506, "请获取验证码");
                    if (!code.equals(r.s("authCode"))) throw new StubServer.Err(1507, "验证码错误");
                    r.store.authCodes.remove(phone + ":1");
                } else if (!str(u.get("password")).equals(r.s("password"))) {
                    throw new StubServer.Err(20001, "密码错误");
                }
            }
            r.store.newToken(u);
            return userInfo(u);
        });
        s.on("/member/app/selectUserInfoByUid", r -> mainUser(r.store, r.user()));
        s.on("/member/app/resetPassword", r -> {
            Map<String, Object> u = r.store.userByPhone(r.s("phone"));
            if (u == null) throw new StubServer.Err(20006, "用户未注册");
            checkCode(r.store, r.s("phone"), "3", r.s("authCode"));
            u.put("password", r.s("password"));
            return null;
        });
        s.on("/member/app/checkPhone", r -> {
            Map<String, Object> u = r.store.userByPhone(r.s("phone"));
            if (u == null) throw new StubServer.Err(1501, "原手机号未注册");
            if (i(u.get("frozen")) == 1) throw new StubServer.Err(1502, "用户冻结");
            return null;
        });
        s.on("/member/app/checkTel", r -> {
            Map<String, Object> u = r.store.userByPhone(r.s("oldPhone"));
            if (u == null) throw new StubServer.Err(1501, "原手机号用户不存在");
            if (r.store.userByPhone(r.s("newPhone")) != null) throw new StubServer.Err(1504, "新手机号已被注册");
            String code = r.store.authCodes.get(r.s("newPhone") + ":4");
            if (code == null || !code.equals(r.s("authCode"))) throw new StubServer.Err(1507, "验证码错误");
            Map<String, Object> info = userInfo(u);
            info.remove("token");
            return info;
        });
        s.on("/member/app/appUpdatePhone", r -> {
            Map<String, Object> u = r.store.userByPhone(r.s("oldPhone"));
            if (u == null) throw new StubServer.Err(1501, "原手机号用户不存在");
            if (i(u.get("frozen")) == 1) throw new StubServer.Err(1502, "用户冻结");
            String newPhone = r.s("newPhone");
            if (!newPhone.matches("1\\d{10}")) throw new StubServer.Err(1001, "缺少必要参数");
            if (r.store.userByPhone(newPhone) != null) throw new StubServer.Err(1504, "新手机号已被注册");
            String code = r.store.authCodes.get(newPhone + ":4");
            if (code == null) throw new StubServer.Err(1506, "没有验证码");
            if (!code.equals(r.s("authCode"))) throw new StubServer.Err(1507, "验证码错误");
            if ("2".equals(r.s("type"))) {
                if (r.has("orderNumber")) {
                    boolean found = false;
                    for (Map<String, Object> o : r.store.orders) {
                        found |= i(o.get("userId")) == i(u.get("userId")) && r.s("orderNumber").equals(o.get("ordernumber"));
                    }
                    if (!found) throw new StubServer.Err(1509, "未查到订单号");
                } else if (!r.has("faceimg") || !r.has("reverseimg")) {
                    throw new StubServer.Err(1001, "缺少必要参数");
                }
            }
            r.store.authCodes.remove(newPhone + ":4");
            u.put("phone", newPhone);
            return null;
        });
        StubServer.Route upload = r -> {
            if (r.file == null) throw new StubServer.Err(1001, "缺少文件");
            String url = r.store.putFile(r.fileName, r.file);
            return m("url", url, "urlThumbnail", url);
        };
        s.on("/member/public/uploadImage", upload);
        s.on("/api/upload", upload);
        s.on("/member/app/selectEducationAndSoOn", r -> r.store.dict);
        s.on("/member/app/updateUserInfoByUserId", r -> {
            Map<String, Object> u = r.user();
            int n = 0;
            for (String k : new String[]{"nickname", "headimage", "idcode", "username", "introduce", "education", "industry", "occupation", "title"}) {
                if (r.data.containsKey(k)) {
                    if ("nickname".equals(k)) u.put("editnick", 1.0);
                    u.put(k, r.s(k));
                    n++;
                }
            }
            return m("result", n > 0 ? 1 : 0);
        });
        s.on("/api/setting", r -> {
            Map<String, Object> u = r.optUser();
            return m("privateMsgSatus", u == null ? 1 : i(u.get("sx")), "pushStatus", u == null ? 1 : i(u.get("gz")));
        });
        s.on("/member/app/appCheckPassWord", r -> {
            Map<String, Object> u = r.user();
            if (!str(u.get("password")).equals(r.s("oldPassword"))) throw new StubServer.Err(1512, "旧密码不正确");
            return m("result", true);
        });
        s.on("/member/app/updatePassword", r -> {
            Map<String, Object> u = r.user();
            if (!str(u.get("password")).equals(r.s("oldPassword"))) throw new StubServer.Err(1512, "旧密码不正确");
            if (r.s("oldPassword").equals(r.s("newPassword"))) throw new StubServer.Err(1511, "新密码不能与原密码一致");
            u.put("password", r.s("newPassword"));
            return 1;
        });
        s.on("/member/app/checkPayPwd", r -> {
            Map<String, Object> u = r.user();
            checkPayPwd(u, r.s("password"));
            return m("valid", true, "lockNum", 0);
        });
        s.on("/member/app/editPayPwd", r -> {
            Map<String, Object> u = r.user();
            boolean smsChecked = Boolean.TRUE.equals(u.remove("payResetAllowed"));
            if (!str(u.get("payPwd")).isEmpty() && !smsChecked) checkPayPwd(u, r.s("password"));
            else if (!r.s("password").equals(r.s("newPassword"))) throw new StubServer.Err(100, "新密码输入不一致");
            if (!r.s("newPassword").matches("\\d{6}")) throw new StubServer.Err(100, "支付密码为6位数字");
            u.put("payPwd", r.s("newPassword"));
            return m("valid", true, "lockNum", 0);
        });
        s.on("/member/app/checkEditPayPwd", r -> {
            Map<String, Object> u = r.user();
            String code = r.store.authCodes.get(r.s("phone") + ":6");
            boolean ok = code != null && code.equals(r.s("code")) && r.s("phone").equals(u.get("phone"));
            if (ok) {
                r.store.authCodes.remove(r.s("phone") + ":6");
                u.put("payResetAllowed", true);
            }
            return m("valid", ok);
        });
        s.on("/member/app/resetPayPwd", r -> {
            Map<String, Object> u = r.user();
            if (!Boolean.TRUE.equals(u.get("payResetAllowed"))) return m("valid", false);
            if (!r.s("password").matches("\\d{6}")) throw new StubServer.Err(100, "支付密码为6位数字");
            u.put("payPwd", r.s("password"));
            u.put("payErrors", 0.0);
            u.remove("payResetAllowed");
            return m("valid", true, "lockNum", 0);
        });
        s.on("/member/app/getPushSetting", r -> {
            Map<String, Object> u = r.user();
            return m("sx", i(u.get("sx")), "gz", i(u.get("gz")));
        });
        s.on("/member/app/editPushSetting", r -> {
            r.user().put("gz", (double) r.i("gz"));
            return null;
        });
        s.on("/member/app/editPrivateSetting", r -> {
            r.user().put("sx", (double) r.i("sx"));
            return null;
        });
        s.on("/member/app/appLetterSwitch", r -> {
            r.user().put("sx", (double) r.i("sx"));
            return null;
        });
        s.on("/member/app/postSystemSuggest", r -> {
            Map<String, Object> u = r.user();
            if (r.s("content").trim().isEmpty()) throw new StubServer.Err(1001, "请输入您的建议");
            r.store.feedback.add(m("userId", u.get("userId"), "content", r.s("content"), "time", now()));
            StubServer.log("feedback from " + u.get("phone") + ": " + r.s("content"));
            return null;
        });
        s.on("/member/app/queryNotReadMessage", r -> {
            int n = 0;
            for (Map<String, Object> msg : list(r.user(), "messages")) if (i(msg.get("isread")) == 0) n++;
            return m("result", n);
        });
        s.on("/member/app/querySysMsgList", r -> {
            List<Map<String, Object>> msgs = reversed(list(r.user(), "messages"));
            Map<String, Object> p = page(msgs, r.i("pageNum", 1), r.i("pageSize", 10));
            for (Map<String, Object> msg : msgs) msg.put("isread", 1.0);
            return p;
        });
        s.on("/member/app/removeMessage", r -> {
            list(r.user(), "messages").removeIf(msg -> i(msg.get("id")) == r.i("id"));
            return null;
        });
        s.on("/member/app/selectUserInfoByUidNoToken", r -> {
            Map<String, Object> u = r.store.userById(r.i("uid"));
            if (u == null) throw new StubServer.Err(1501, "用户不存在");
            return m("userId", u.get("userId"), "nickname", u.get("nickname"), "headimage", u.get("headimage"));
        });
        s.on("/member/app/sendToUser", r -> {
            Map<String, Object> u = r.user();
            if (r.store.userById(r.i("receiveId")) == null) throw new StubServer.Err(1501, "用户不存在");
            r.store.privateMessages.add(m("id", (double) r.store.nextId(), "sendId", u.get("userId"), "receiveId", (double) r.i("receiveId"),
                    "message", r.s("message"), "msgType", (double) r.i("msgType"), "time", now()));
            return null;
        });
        s.on("/member/app/teacher/isFollow", r -> m("isFollow", r.optUser() != null && hasId(r.optUser(), "follows", r.i("teacherId"))));
        s.on("/member/app/teacher/follow", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = teacher(r.store, r.i("teacherId"));
            if (i(t.get("userId")) == i(u.get("userId"))) throw new StubServer.Err(1302, "不能关注自己");
            boolean on = toggle(u, "follows", r.i("teacherId"));
            if (on) ids(u, "followTimes").add(now());
            return m("message", on ? "关注成功" : "取消关注成功", "isFollow", on);
        });
        s.on("/member/app/reward", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = teacher(r.store, r.i("teacherId"));
            int reward = r.i("reward");
            if (reward <= 0) throw new StubServer.Err(1001, "打赏积分有误");
            if (d(u.get("integral")) < reward) throw new StubServer.Err(1002, "积分不足");
            Money.points(u, -reward, "打赏" + t.get("nickname"), 7);
            Money.points(t, reward, "收到打赏", 8);
            return m("integral", u.get("integral"));
        });
        s.on("/member/app/teacher/info", r -> teacherInfo(r.store, teacher(r.store, r.i("teacherId"))));
        s.on("/member/app/publicTeacherPageInfo", r -> {
            int tid = r.i("teacherId");
            Map<String, Object> u = r.optUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.courses) {
                if (i(c.get("authorId")) != tid) continue;
                Map<String, Object> v = Courses.courseModel(r.store, c, u);
                v.put("buyType", v.get("buy_type"));
                out.add(v);
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/member/app/getPersonalIndex", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> msgs = new ArrayList<>();
            for (Map<String, Object> msg : reversed(list(u, "messages"))) {
                msgs.add(m("id", msg.get("id"), "sendcontent", msg.get("sendcontent"), "sendtime", msg.get("sendtime")));
            }
            return m("headimage", u.get("headimage"), "nickname", u.get("nickname"), "ismember", member(u), "kaizhubo", i(u.get("kaizhubo")),
                    "myfllowcount", ids(u, "follows").size(), "myfanscount", fans(r.store, i(u.get("userId"))).size(),
                    "studytime", i(u.get("studytime")), "referrercount", referred(r.store, u).size(), "message", msgs);
        });
        s.on("/member/app/selectCareAboutPerson", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : ids(u, "follows")) {
                Map<String, Object> t = r.store.userById(i(id));
                if (t == null) continue;
                out.add(m("teacherId", i(id), "userid", i(id), "nickname", t.get("nickname"), "headimage", t.get("headimage"),
                        "industry", t.get("industry"), "occupation", t.get("occupation"), "title", t.get("title"), "smajorname", "",
                        "careAboutSize", ids(t, "follows").size(), "fanSize", fans(r.store, i(id)).size(), "fanTimeForMat", now().substring(0, 10)));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/member/app/selectFansInfo", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : fans(r.store, i(r.user().get("userId")))) {
                out.add(m("id", f.get("userId"), "nickName", f.get("nickname"), "headimage", f.get("headimage"), "fanTimeForMat", now().substring(0, 10)));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        StubServer.Route recommend = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : referred(r.store, r.user())) {
                out.add(m("userId", f.get("userId"), "headimage", f.get("headimage"), "nickname", f.get("nickname"), "regtime", f.get("regtime")));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        };
        s.on("/member/app/appMyRecommend", recommend);
    }

    static Map<String, Object> newUser(Store st, String phone, String password) {
        int id = st.nextId();
        Map<String, Object> u = m("userId", (double) id, "phone", phone, "password", password, "payPwd", "",
                "nickname", "用户" + phone.substring(7), "headimage", st.img("user" + id + ".png"), "isTeacher", 0.0, "kaizhubo", 0.0,
                "coin", 0.0, "integral", 0.0, "integralTotal", 0.0, "ismember", 0.0, "memberdatetime", "", "editnick", 0.0,
                "gz", 1.0, "sx", 1.0, "studytime", 0.0, "frozen", 0.0, "regtime", now());
        list(u, "messages").add(m("id", (double) st.nextId(), "sendcontent", "欢迎注册，开始学习吧！", "sendtime", now(), "isread", 0.0));
        st.users.add(u);
        return u;
    }

    static void checkCode(Store st, String phone, String type, String code) {
        String want = st.authCodes.get(phone + ":" + type);
        if (want == null) throw new StubServer.Err(1506, "请获取验证码");
        if (!want.equals(code)) throw new StubServer.Err(1507, "验证码错误");
        st.authCodes.remove(phone + ":" + type);
    }

    /** Checks a pay password: 10202 none set, 10204 locked after 5 errors, 10201 wrong (errinfo ends with the count). */
    static void checkPayPwd(Map<String, Object> u, String pwd) {
        if (str(u.get("payPwd")).isEmpty()) throw new StubServer.Err(10202, "未设置支付密码");
        int errors = i(u.get("payErrors"));
        if (errors >= 5) throw new StubServer.Err(10204, "支付密码错误超过5次，已锁定");
        if (!str(u.get("payPwd")).equals(pwd)) {
            u.put("payErrors", (double) ++errors);
            if (errors >= 5) throw new StubServer.Err(10204, "支付密码错误超过5次，已锁定");
            throw new StubServer.Err(10201, "支付密码错误,剩余次数" + (5 - errors), m("errorNum", 5 - errors, "lockNum", errors));
        }
        u.put("payErrors", 0.0);
    }

    static int member(Map<String, Object> u) {
        String until = str(u.get("memberdatetime"));
        return !until.isEmpty() && until.compareTo(now()) > 0 ? 1 : 0;
    }

    static Map<String, Object> userInfo(Map<String, Object> u) {
        return m("token", u.get("token"), "userId", i(u.get("userId")), "phone", u.get("phone"), "nickName", u.get("nickname"),
                "headImage", u.get("headimage"), "isMember", member(u), "userName", str(u.get("username")), "isTeacher", i(u.get("isTeacher")),
                "education", str(u.get("education")), "occupation", str(u.get("occupation")), "major", "", "introduction", str(u.get("introduce")));
    }

    static Map<String, Object> person(Store st, Map<String, Object> u) {
        return m("userid", i(u.get("userId")), "integral", i(u.get("integral")), "integralcount", i(u.get("integralTotal")),
                "isopenteacher", i(u.get("isTeacher")), "kaizhibo", i(u.get("kaizhubo")), "kaizhubo", i(u.get("kaizhubo")), "helps", "",
                "myfans", fans(st, i(u.get("userId"))).size(), "myfllow", ids(u, "follows").size(), "oknum", 0, "ismember", member(u),
                "memberbegindatetime", str(u.get("memberbegindatetime")), "memberdatetime", str(u.get("memberdatetime")),
                "effectivedays", 0, "studytime", i(u.get("studytime")), "coin", d(u.get("coin")), "totalCoin", d(u.get("coin")),
                "payPassword", str(u.get("payPwd")).isEmpty() ? "" : "true", "nickname", u.get("nickname"));
    }

    static Map<String, Object> mainUser(Store st, Map<String, Object> u) {
        String phone = str(u.get("phone"));
        return m("person", person(st, u), "userId", i(u.get("userId")), "headimage", u.get("headimage"), "nickname", u.get("nickname"),
                "editnick", i(u.get("editnick")), "tel", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                "idcode", str(u.get("idcode")), "username", str(u.get("username")), "education", str(u.get("education")),
                "industry", str(u.get("industry")), "occupation", str(u.get("occupation")), "title", str(u.get("title")),
                "introduce", str(u.get("introduce")), "isTeacher", i(u.get("isTeacher")));
    }

    static Map<String, Object> teacher(Store st, int id) {
        Map<String, Object> t = st.userById(id);
        if (t == null || i(t.get("isTeacher")) != 1) throw new StubServer.Err(1501, "讲师不存在");
        return t;
    }

    static Map<String, Object> teacherInfo(Store st, Map<String, Object> t) {
        Map<String, Object> p = (Map<String, Object>) t.get("teacher");
        int id = i(t.get("userId"));
        int students = 0;
        for (Map<String, Object> u : st.users) {
            for (Map<String, Object> c : st.courses) {
                if (i(c.get("authorId")) == id && hasId(u, "bought", i(c.get("id")))) {
                    students++;
                    break;
                }
            }
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> c : st.courses) if (i(c.get("authorId")) == id) videos.add(Courses.courseModel(st, c, null));
        return m("userId", id, "id", id, "authorName", t.get("nickname"), "authorname", t.get("nickname"), "titles", p.get("titles"),
                "photoPath2", t.get("headimage"), "photopath2", t.get("headimage"), "stuNum", students, "stunum", students,
                "fansNum", fans(st, id).size(), "follownumber", fans(st, id).size(), "wordIntroduce", p.get("wordIntroduce"),
                "videoIntroduce", p.get("videoIntroduce"), "authorPic", p.get("authorPic"), "videoList", videos);
    }

    static List<Map<String, Object>> fans(Store st, int teacherId) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (st == null) return out;
        for (Map<String, Object> u : st.users) if (hasId(u, "follows", teacherId)) out.add(u);
        return out;
    }

    static List<Map<String, Object>> referred(Store st, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.users) if (i(o.get("referrerId")) == i(u.get("userId"))) out.add(o);
        return out;
    }
}
