/** Stand-in server routes: cart, settlement, orders, coins, recharge (never paid), invoices, VIP, coupons, points, wallet, bank card. */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Store.*;

@SuppressWarnings("unchecked")
final class Money {

    private Money() {
    }

    static void register(StubServer s) {
        s.on("/video/app/appShoppingCart", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> item : list(r.user(), "cart")) {
                Map<String, Object> g = goods(r.store, i(item.get("goodsId")));
                boolean book = g.containsKey("bookCode");
                out.add(m("id", i(g.get("id")), "cartId", i(item.get("cartId")), "type", book ? 2 : 0, "isoff", book ? i(g.get("offStatus")) : i(g.get("isoff")),
                        "price", d(g.get("price")), "classname", book ? g.get("bookName") : g.get("classname"),
                        "headimage", book ? g.get("imageFile") : g.get("imagefile2"), "choosed", false));
            }
            return out;
        });
        s.on("/video/app/appCartHot", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.courses) {
                if (i(c.get("isoff")) == 2 || Courses.owns(u, c)) continue;
                Map<String, Object> row = Courses.courseModel(r.store, c, u);
                row.put("type", 1); // the row kind the cart's list shows: 1 course
                out.add(row);
            }
            Map<String, Object> p = page(out, r.i("pageNum", 1), r.i("pageSize", 5));
            p.put("result", p.get("list"));
            return p;
        });
        s.on("/video/app/appDelCart", r -> {
            Map<String, Object> u = r.user();
            List<Integer> cartIds = r.ints("cartId"), goodsIds = r.ints("courseIds");
            goodsIds.addAll(r.ints("bookIds"));
            list(u, "cart").removeIf(it -> cartIds.contains(i(it.get("cartId"))) || goodsIds.contains(i(it.get("goodsId"))));
            return m("cartSize", list(u, "cart").size());
        });
        s.on("/video/app/appSettlementCenter", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> g : goodsList(r.store, r)) {
                boolean book = g.containsKey("bookCode");
                rows.add(m("id", i(g.get("id")), "classname", book ? g.get("bookName") : g.get("classname"),
                        "imagefile2", book ? g.get("imageFile") : g.get("imagefile2"), "zsk", d(g.get("price")), "price", yuan(r.store, d(g.get("price"))),
                        "memberfree", i(book ? g.get("freeMember") : g.get("memberfree"))));
                total += d(g.get("price"));
            }
            return m("data", rows, "totalZsk", total, "totalPrice", yuan(r.store, total));
        });
        s.on("/order/app/appAutoSelectCoupon", r -> {
            double total = total(goodsList(r.store, r));
            Map<String, Object> best = null;
            for (Map<String, Object> c : usableCoupons(r.user())) {
                if (d(c.get("useCondition")) <= total && (best == null || d(c.get("zsk")) > d(best.get("zsk")))) best = c;
            }
            return best == null ? m("id", 0, "coupondetailId", 0, "couponMoney", 0, "zsk", 0) : coupon(best);
        });
        s.on("/order/app/orderCoupon", r -> {
            double total = total(goodsList(r.store, r));
            List<Map<String, Object>> ok = new ArrayList<>(), no = new ArrayList<>();
            for (Map<String, Object> c : usableCoupons(r.user())) (d(c.get("useCondition")) <= total ? ok : no).add(coupon(c));
            return m("useable", ok, "unUseable", no);
        });
        s.on("/order/app/commitOrder", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> goods = goodsList(r.store, r);
            if (goods.isEmpty()) throw new StubServer.Err(1001, "请选择商品");
            Map<String, Object> to = null;
            if (r.has("phone")) {
                to = r.store.userByPhone(r.s("phone"));
                if (to == null) throw new StubServer.Err(1301, "该用户不存在");
                if (to == u) throw new StubServer.Err(1302, "不能赠送给自己");
            }
            for (Map<String, Object> g : goods) {
                boolean book = g.containsKey("bookCode");
                int id = i(g.get("id"));
                if (to != null && (book ? hasId(to, "booksBought", id) : hasId(to, "bought", id))) throw new StubServer.Err(10306, "被赠人已购买该课程了哦");
                if (to == null && (book ? hasId(u, "booksBought", id) : hasId(u, "bought", id))) throw new StubServer.Err(312, "您已购买此课程");
                if (to == null && inUnpaidOrder(r.store, u, id)) throw new StubServer.Err(313, "未支付订单有此商品");
            }
            Map<String, Object> c = null;
            if (r.i("useCoupon") == 1) {
                c = find(usableCoupons(u), "coupondetailId", r.i("couponDetailId"));
                if (c == null || d(c.get("useCondition")) > total(goods)) throw new StubServer.Err(1001, "优惠券不可用");
            }
            double fee = Math.max(0, total(goods) - (c == null ? 0 : d(c.get("zsk"))));
            if (d(u.get("coin")) < fee) return m("flag", false, "fee", fee, "orderNo", "", "coinNotEnough", d(u.get("coin")) - fee);
            Map<String, Object> order = newOrder(r.store, u, to, c == null ? 0 : d(c.get("zsk")));
            for (Map<String, Object> g : goods) addItem(order, g.containsKey("bookCode") ? 2 : 0, g, d(g.get("price")));
            if (c != null) {
                c.put("orderNo", order.get("ordernumber"));
                order.put("coupondetailId", c.get("coupondetailId"));
            }
            return m("flag", true, "fee", fee, "orderNo", order.get("ordernumber"), "coinNotEnough", d(u.get("coin")) - fee);
        });
        s.on("/order/app/payCoin", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = order(r.store, u, "ordernumber", r.s("orderNumber"));
            if (i(o.get("orderstate")) != 1) throw new StubServer.Err(1103, "订单状态不可支付");
            return pay(r.store, u, o, r.s("payPwd"));
        });
        s.on("/order/app/orderList", r -> {
            Map<String, Object> u = r.user();
            int state = r.i("orderstate");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : reversed(r.store.orders)) {
                if (i(o.get("userId")) != i(u.get("userId")) || state != 0 && i(o.get("orderstate")) != state) continue;
                out.add(m("id", i(o.get("id")), "ordernumber", o.get("ordernumber"), "orderstate", i(o.get("orderstate")),
                        "ordertime", o.get("ordertime"), "paytime", str(o.get("paytime")), "coinReal", d(o.get("coinReal")),
                        "coinTotal", d(o.get("coinTotal")), "couponmoney", d(o.get("couponmoney")), "refundable", refundable(o),
                        "orderDetail", o.get("items")));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/order/app/orderRefund", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = order(r.store, u, "id", r.i("orderid"));
            if (!refundable(o)) throw new StubServer.Err(1103, "该订单无法退款");
            double points = Math.floor(d(o.get("coinReal")) / 10);
            if (d(u.get("integral")) < points) throw new StubServer.Err(1109, "积分不足, 无法退款");
            for (Map<String, Object> it : (List<Map<String, Object>>) o.get("items")) {
                ids(u, key(i(it.get("goodstype")))).remove((Object) d(it.get("goodsid")));
            }
            if (points > 0) points(u, (int) -points, "订单退款 " + o.get("ordernumber"), 11);
            coins(r.store, u, d(o.get("coinReal")), "订单退款 " + o.get("ordernumber"), 4, 0);
            o.put("orderstate", 8.0);
            return null;
        });
        s.on("/order/app/orderCancel", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = order(r.store, u, "id", r.i("orderid"));
            if (i(o.get("orderstate")) != 1) throw new StubServer.Err(1103, "该订单无法取消");
            for (Map<String, Object> c : list(u, "coupons")) if (o.get("ordernumber").equals(c.get("orderNo"))) c.remove("orderNo");
            o.put("orderstate", 4.0);
            return null;
        });
        s.on("/member/app/coin/payDetail", r -> coinLog(r, "pay"));
        s.on("/member/app/coin/topUpDetail", r -> coinLog(r, "recharge"));
        s.on("/member/app/publicProduct", r -> r.store.coinProducts);
        s.on("/order/app/wxPay", r -> {
            Map<String, Object> o = recharge(r, "wx");
            // The WeChat Pay app SDK expects an appid, partner id, prepay id and signature issued
            // through WeChat Pay's unified order. Here each of those is a fixed or locally made-up
            // string, and the sign is the literal "unsigned", so no payment request is ever
            // created with WeChat Pay.
            return m("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay" + o.get("orderNumber"), "noncestr", "n" + r.store.nextId(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packagevalue", "Sign=WXPay", "sign", "unsigned",
                    "orderNumber", o.get("orderNumber"));
        });
        s.on("/order/app/aliPay", r -> {
            Map<String, Object> o = recharge(r, "ali");
            // Alipay's app SDK takes a signed order string that carries the app id and the other
            // request parameters. This string holds only the order number and the amount, with no
            // app id and no signature.
            return m("orderInfo", "out_trade_no=" + o.get("orderNumber") + "&total_amount=" + o.get("price"), "orderNumber", o.get("orderNumber"));
        });
        s.on("/order/app/getPayResult", r -> {
            Map<String, Object> o = find(r.store.rechargeOrders, "orderNumber", r.s("orderNumber"));
            if (o == null) throw new StubServer.Err(1105, "未找到订单");
            boolean paid = Boolean.TRUE.equals(o.get("paid"));
            return m("orderNumber", o.get("orderNumber"), "paymoney", d(o.get("price")), "coin", d(o.get("coinNum")),
                    "totalCoin", d(r.user().get("coin")), "dealTime", o.get("time"), "type", o.get("type"), "payStatus", paid ? "success" : "unpaid",
                    "isGive", 0, "lockNum", 0);
        });
        s.on("/member/app/coin/invoiceList", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : reversed(r.store.rechargeOrders)) {
                if (i(o.get("userId")) != i(u.get("userId")) || !Boolean.TRUE.equals(o.get("paid")) || i(o.get("billing")) != r.i("billing")) continue;
                out.add(m("id", i(o.get("id")), "billing", i(o.get("billing")), "createTime", o.get("time"), "createDate", o.get("time"),
                        "payOrderNumber", o.get("orderNumber"), "price", d(o.get("price")), "payType", "ali".equals(o.get("type")) ? 1 : 2, "url", str(o.get("url")),
                        "coin", d(o.get("coinNum"))));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on("/member/app/coin/makeOutInvoice", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = find(r.store.rechargeOrders, "id", r.i("coinPayId"));
            if (o == null || i(o.get("userId")) != i(u.get("userId")) || !Boolean.TRUE.equals(o.get("paid"))) throw new StubServer.Err(1105, "未找到订单");
            if (i(o.get("billing")) == 1) throw new StubServer.Err(10091, "已开过发票");
            String title = r.has("companyname") ? r.s("companyname") : r.s("title");
            if (title.isEmpty()) throw new StubServer.Err(1001, "抬头不能为空");
            String text = "Invoice " + o.get("orderNumber") + "\n" + title + " " + r.s("companycode") + "\n" + o.get("price") + "\n" + r.s("remark");
            o.put("billing", 1.0);
            o.put("url", r.store.putFile("invoice-" + o.get("orderNumber") + ".txt", text.getBytes(StandardCharsets.UTF_8)));
            return m("id", i(o.get("id")), "billing", 1, "createTime", o.get("time"), "payOrderNumber", o.get("orderNumber"),
                    "price", d(o.get("price")), "payType", "ali".equals(o.get("type")) ? 1 : 2, "url", o.get("url"));
        });
        s.on("/member/app/vipInfo", r -> {
            Map<String, Object> u = r.user();
            return m("nickName", u.get("nickname"), "isMember", Accounts.member(u), "memberDatetime", str(u.get("memberdatetime")));
        });
        s.on("/member/app/buyVipRecords", r -> {
            Map<String, Object> p = page(reversed(list(r.user(), "vipLog")), r.i("pageNum", 1), r.i("pageSize", 10));
            p.put("coinRate", d(r.store.settings.get("coinRate")));
            return p;
        });
        s.on("/member/app/publicVipProduct", r -> m("list", r.store.vipProducts, "result", r.store.vipProducts, "coinRate", d(r.store.settings.get("coinRate"))));
        s.on("/member/app/buyVip", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> p = find(r.store.vipProducts, "id", r.i("vipId"));
            if (p == null) throw new StubServer.Err(1001, "会员产品不存在");
            double price = d(p.get("promotionprice")) * d(r.store.settings.get("coinRate"));
            Accounts.checkPayPwd(u, r.s("payPwd"));
            if (d(u.get("coin")) < price) throw new StubServer.Err(10101, "扣币不足");
            boolean renew = Accounts.member(u) == 1;
            long from = renew ? parse(str(u.get("memberdatetime"))) : System.currentTimeMillis();
            String until = date(from + (long) d(p.get("daynumber")) * 24 * 3600 * 1000);
            if (!renew) u.put("memberbegindatetime", now());
            u.put("memberdatetime", until);
            coins(r.store, u, -price, "购买" + p.get("name"), 2, 0);
            list(u, "vipLog").add(m("createDate", now(), "name", p.get("name"), "promotionprice", d(p.get("promotionprice"))));
            return m("isRecharge", renew, "memberDateTime", until, "payTime", now(), "vipName", p.get("name"), "coin", price);
        });
        s.on("/order/app/coupon/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list(r.user(), "coupons")) if (couponState(c) == r.i("type", 1)) out.add(coupon(c));
            return out;
        });
        s.on("/order/app/codeExchange", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> code = find(r.store.couponCodes, "code", r.s("couponCode").trim());
            if (code == null) throw new StubServer.Err(311, "兑换码不存在");
            if (Boolean.TRUE.equals(code.get("used"))) throw new StubServer.Err(310, "优惠券已被兑换");
            if (Boolean.TRUE.equals(code.get("expired"))) throw new StubServer.Err(306, "兑换码已失效");
            Map<String, Object> type = find(r.store.couponTypes, "id", i(code.get("couponTypeId")));
            if (type == null) throw new StubServer.Err(307, "该优惠券活动已失效");
            code.put("used", true);
            Map<String, Object> c = giveCoupon(r.store, u, type);
            c.put("couponCode", code.get("code"));
            return coupon(c);
        });
        s.on("/member/app/largessCoupon", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> to = r.store.userByPhone(r.s("phone"));
            if (to == null) throw new StubServer.Err(1501, "用户不存在");
            if (to == u) throw new StubServer.Err(1302, "不能赠送给自己");
            if (i(to.get("frozen")) == 1) throw new StubServer.Err(1502, "用户冻结");
            List<Integer> ids = r.ints("ids");
            for (Integer id : ids) {
                Map<String, Object> c = find(usableCoupons(u), "coupondetailId", id);
                if (c == null || i(c.get("isGive")) != 1) throw new StubServer.Err(1306, "优惠券不能赠送");
            }
            for (Integer id : ids) {
                Map<String, Object> c = find(list(u, "coupons"), "coupondetailId", id);
                list(u, "coupons").remove(c);
                c.put("isGive", 0.0);
                list(to, "coupons").add(c);
            }
            return m("result", ids.isEmpty() ? 0 : 1);
        });
        s.on("/member/app/myIntegral", r -> {
            Map<String, Object> u = r.user();
            return m("integral", i(u.get("integral")), "integralTotal", i(u.get("integralTotal")), "unit", str(r.store.settings.get("exchangeMoneyUnit")));
        });
        s.on("/member/app/integralDetail", r -> page(reversed(list(r.user(), "pointLog")), r.i("pageNum", 1), r.i("pageSize", 10)));
        s.on("/order/app/exchangeDenomination", r -> {
            if (i(r.user().get("isTeacher")) != 1) throw new StubServer.Err(1203, "您还不是老师呢");
            return m("result", r.store.denominations);
        });
        s.on("/api/integralDenomination", r -> m("denominations", r.store.denominations));
        s.on("/order/app/coupon/exchange", r -> {
            Map<String, Object> u = r.user();
            if (i(u.get("isTeacher")) != 1) throw new StubServer.Err(302, "您还不是老师呢");
            Map<String, Object> den = find(r.store.denominations, "id", r.i("couponId"));
            int num = r.i("num");
            if (den == null || num < 1) throw new StubServer.Err(303, "至少兑换一张优惠券");
            int cost = (int) d(den.get("integral")) * num;
            if (d(u.get("integral")) < cost) throw new StubServer.Err(304, "积分不足");
            points(u, -cost, "兑换" + den.get("couponName") + "×" + num, 10);
            for (int k = 0; k < num; k++) {
                giveCoupon(r.store, u, m("id", den.get("id"), "couponName", den.get("couponName"), "couponMoney", den.get("money"),
                        "useCondition", den.get("useCondition"), "zsk", den.get("zsk"), "days", 90.0, "isGive", 1.0));
            }
            return m("integral", i(u.get("integral")));
        });
        s.on("/member/app/integralGive", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> to = r.store.userByPhone(r.s("phone"));
            int n = r.i("data");
            if (to == null) throw new StubServer.Err(1301, "用户不存在");
            if (to == u) throw new StubServer.Err(1302, "不能赠送给自己");
            if (n <= 0 || d(u.get("integral")) < n) throw new StubServer.Err(1305, "积分不足");
            points(u, -n, "赠送给" + to.get("nickname"), 6);
            points(to, n, "来自" + u.get("nickname") + "的赠送", 2);
            return m("integral", i(u.get("integral")));
        });
        s.on("/member/app/publicGetExchangeMoneyUnit", r -> m("unit", str(r.store.settings.get("exchangeMoneyUnit"))));
        s.on("/member/app/integralWithDraw", r -> {
            Map<String, Object> u = r.user();
            int v = r.i("value");
            if (v <= 0 || d(u.get("integral")) < v) throw new StubServer.Err(1005, "积分输入错误");
            double money = v / d(r.store.settings.get("exchangeMoneyUnit"));
            points(u, -v, "积分转余额", 3);
            wallet(u, money, 1, "积分转余额");
            return m("money", money, "integral", i(u.get("integral")));
        });
        s.on("/member/app/myMoney", r -> {
            Map<String, Object> u = r.user();
            return m("id", i(u.get("userId")), "userid", i(u.get("userId")), "currentresidualincome", d(u.get("balance")),
                    "currentresidualincome2", d(u.get("balance")), "accumulatedincome", d(u.get("earned")), "frozenMoney", d(u.get("frozenMoney")));
        });
        s.on("/member/app/myWalletDetail", r -> page(reversed(list(r.user(), "walletLog")), r.i("pageNum", 1), r.i("pageSize", 10)));
        s.on("/member/app/myWithDrawalsDetail", r -> page(reversed(list(r.user(), "withdrawals")), r.i("pageNum", 1), r.i("pageSize", 10)));
        s.on("/member/app/selectOnePersonCard", r -> r.user().get("card"));
        StubServer.Route bind = r -> {
            Map<String, Object> u = r.user();
            if (!r.has("cardInfo") || !r.has("cardName")) throw new StubServer.Err(1001, "请填写信息");
            Map<String, Object> card = m("id", (double) r.store.nextId(), "userid", u.get("userId"), "bankinfo", r.s("bankInfo"),
                    "cardname", r.s("cardName"), "personid", r.s("personid"), "cardinfo", r.s("cardInfo"), "tel", r.s("tel"));
            u.put("card", card);
            return card;
        };
        s.on("/member/app/addPersonCard", bind);
        s.on("/member/app/updatePersonCard", bind);
        s.on("/member/app/deleteCard", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> card = (Map<String, Object>) u.get("card");
            if (card == null || r.has("id") && i(card.get("id")) != r.i("id")) return "0";
            u.remove("card");
            return "1";
        });
        s.on("/member/app/WithDraw", r -> {
            Map<String, Object> u = r.user();
            double v = r.d("withdrawalsmoney");
            if (u.get("card") == null) throw new StubServer.Err(1004, "请先绑定银行卡");
            if (v <= 0 || v > d(u.get("balance"))) throw new StubServer.Err(1003, "余额不足");
            wallet(u, -v, 4, "提现申请");
            u.put("frozenMoney", d(u.get("frozenMoney")) + v);
            list(u, "withdrawals").add(m("withdrawalsmoney", v, "withdrawalstime", now(), "isend", 0));
            return m("result", 1);
        });
    }

    // ---- orders -----------------------------------------------------------------------------

    static Map<String, Object> goods(Store st, int id) {
        Map<String, Object> g = find(st.courses, "id", id);
        if (g == null) g = find(st.books, "id", id);
        if (g == null) throw new StubServer.Err(1201, "商品不存在");
        return g;
    }

    static List<Map<String, Object>> goodsList(Store st, StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Integer> ids = r.ints("courseIds");
        ids.addAll(r.ints("bookIds"));
        for (Integer id : ids) {
            Map<String, Object> g = goods(st, id);
            if (!out.contains(g)) out.add(g);
        }
        return out;
    }

    static double total(List<Map<String, Object>> goods) {
        double t = 0;
        for (Map<String, Object> g : goods) t += d(g.get("price"));
        return t;
    }

    static Map<String, Object> newOrder(Store st, Map<String, Object> u, Map<String, Object> giveTo, double coupon) {
        int id = st.nextId();
        Map<String, Object> o = m("id", (double) id, "ordernumber", "D" + System.currentTimeMillis() / 1000 + id, "userId", u.get("userId"),
                "orderstate", 1.0, "ordertime", now(), "coinTotal", 0.0, "coinReal", 0.0, "couponmoney", coupon,
                "giveTo", giveTo == null ? null : giveTo.get("userId"), "items", new ArrayList<Map<String, Object>>());
        st.orders.add(o);
        return o;
    }

    /** goodstype: 0 course, 1 live, 2 book, 3 one annotation, 4 an author's annotation set. */
    static void addItem(Map<String, Object> o, int type, Map<String, Object> g, double coin) {
        boolean book = type >= 2;
        Map<String, Object> it = m("goodstype", type, "goodsid", d(g.get("id")), "coinUnit", coin,
                "goodsname", book ? g.get("bookName") : type == 1 ? g.get("name") : g.get("classname"),
                "goodsimg", book ? g.get("imageFile") : type == 1 ? g.get("horizontalLittleImg") : g.get("imagefile2"),
                "give", o.get("giveTo") == null ? 0 : 1, "memberbuy", 0);
        if (book) {
            it.put("bookCode", g.get("bookCode"));
            it.put("bookName", g.get("bookName"));
            it.put("bookImg", g.get("imageFile"));
            it.put("bookCoin", d(g.get("price")));
        }
        ((List<Map<String, Object>>) o.get("items")).add(it);
        o.put("coinTotal", d(o.get("coinTotal")) + coin);
        o.put("coinReal", Math.max(0, d(o.get("coinTotal")) - d(o.get("couponmoney"))));
    }

    static void notationItem(Map<String, Object> o, Map<String, Object> set, double coin) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("items");
        Map<String, Object> it = items.get(items.size() - 1);
        it.put("notationName", set.get("authorName") + "的批注");
        it.put("notationImg", set.get("image"));
        it.put("notationCoin", coin);
        it.put("notationId", set.get("id"));
        o.put("coinTotal", d(o.get("coinTotal")) + coin);
        o.put("coinReal", d(o.get("coinTotal")));
    }

    static String key(int goodstype) {
        return goodstype == 0 ? "bought" : goodstype == 1 ? "livesBought" : goodstype == 3 ? "notesBought" : "booksBought";
    }

    /**
     * Pays an order with coins. A wrong password answers payStatus "fail" with lockNum (strict: errcode 10201);
     * too few coins is 10101. Success delivers the goods and credits the teachers.
     */
    static Map<String, Object> pay(Store st, Map<String, Object> u, Map<String, Object> o, String pwd) {
        try {
            Accounts.checkPayPwd(u, pwd);
        } catch (StubServer.Err e) {
            if (!"10201".equals(e.code)) throw e;
            return m("orderNumber", o.get("ordernumber"), "payStatus", "fail", "lockNum", i(u.get("payErrors")), "errorMsg", e.getMessage());
        }
        return payChecked(st, u, o);
    }

    static Map<String, Object> payStrict(Store st, Map<String, Object> u, Map<String, Object> o, String pwd) {
        Accounts.checkPayPwd(u, pwd);
        return payChecked(st, u, o);
    }

    private static Map<String, Object> payChecked(Store st, Map<String, Object> u, Map<String, Object> o) {
        double fee = d(o.get("coinReal"));
        if (d(u.get("coin")) < fee) throw new StubServer.Err(10101, "扣币不足,请充值后购买");
        Map<String, Object> to = o.get("giveTo") == null ? u : st.userById(i(o.get("giveTo")));
        String names = "";
        int logType = -1;
        for (Map<String, Object> it : (List<Map<String, Object>>) o.get("items")) {
            int type = i(it.get("goodstype"));
            if (type == 4) ids(to, "notesBought").add(it.get("notationId"));
            if (type == 3) ids(to, "notesBought").add(it.get("goodsid"));
            else ids(to, key(type)).add(it.get("goodsid"));
            names += (names.isEmpty() ? "" : ",") + it.get("goodsname");
            if (logType < 0) logType = type == 0 ? 0 : type == 1 ? 1 : type == 2 ? 5 : 6;
            int gid = i(it.get("goodsid"));
            list(u, "cart").removeIf(c -> i(c.get("goodsId")) == gid);
            Map<String, Object> g = type == 0 ? find(st.courses, "id", gid) : type == 1 ? find(st.lives, "id", gid) : null;
            if (g != null) {
                Map<String, Object> teacher = st.userById(i(g.get("authorId")));
                if (teacher != null) wallet(teacher, d(it.get("coinUnit")) / 20, type == 1 ? 5 : 7, "课程分成 " + it.get("goodsname"));
            }
        }
        for (Map<String, Object> c : list(u, "coupons")) if (o.get("ordernumber").equals(c.get("orderNo"))) c.put("used", true);
        if (fee > 0) coins(st, u, -fee, "购买" + names, Math.max(0, logType), logType == 1 ? 1 : 0);
        points(u, (int) Math.floor(fee / 10), "购买" + names, 9);
        o.put("orderstate", 2.0);
        o.put("paytime", now());
        return m("orderNumber", o.get("ordernumber"), "paymoney", yuan(st, fee), "coin", fee, "totalCoin", d(u.get("coin")), "dealTime", o.get("paytime"),
                "type", "coin", "isGive", to == u ? 0 : 1, "nickName", to.get("nickname"), "className", names, "tel", to.get("phone"),
                "lockNum", 0, "payStatus", "success");
    }

    static boolean inUnpaidOrder(Store st, Map<String, Object> u, int goodsId) {
        for (Map<String, Object> o : st.orders) {
            if (i(o.get("userId")) != i(u.get("userId")) || i(o.get("orderstate")) != 1) continue;
            for (Map<String, Object> it : (List<Map<String, Object>>) o.get("items")) if (i(it.get("goodsid")) == goodsId) return true;
        }
        return false;
    }

    static Map<String, Object> order(Store st, Map<String, Object> u, String key, Object value) {
        Map<String, Object> o = find(st.orders, key, value);
        if (o == null || i(o.get("userId")) != i(u.get("userId"))) throw new StubServer.Err(1105, "未找到订单");
        return o;
    }

    static boolean refundable(Map<String, Object> o) {
        if (i(o.get("orderstate")) != 2 || o.get("giveTo") != null || d(o.get("coinReal")) <= 0) return false;
        for (Map<String, Object> it : (List<Map<String, Object>>) o.get("items")) if (i(it.get("goodstype")) != 0) return false;
        return true;
    }

    // ---- coupons, coins, points, wallet ---------------------------------------------------

    static Map<String, Object> giveCoupon(Store st, Map<String, Object> u, Map<String, Object> type) {
        int id = st.nextId();
        Map<String, Object> c = m("coupondetailId", (double) id, "id", type.get("id"), "couponName", type.get("couponName"),
                "couponMoney", type.get("couponMoney"), "useCondition", type.get("useCondition"), "zsk", type.get("zsk"),
                "isGive", type.get("isGive"), "couponCode", "", "endTime", date(System.currentTimeMillis() + (long) d(type.get("days")) * 24 * 3600 * 1000));
        list(u, "coupons").add(c);
        return c;
    }

    /** 1 usable, 2 used, 3 expired. */
    static int couponState(Map<String, Object> c) {
        if (Boolean.TRUE.equals(c.get("used"))) return 2;
        return str(c.get("endTime")).compareTo(now()) < 0 ? 3 : 1;
    }

    static List<Map<String, Object>> usableCoupons(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list(u, "coupons")) if (couponState(c) == 1 && c.get("orderNo") == null) out.add(c);
        return out;
    }

    static Map<String, Object> coupon(Map<String, Object> c) {
        return m("id", i(c.get("coupondetailId")), "coupondetailId", i(c.get("coupondetailId")), "couponName", c.get("couponName"),
                "couponMoney", d(c.get("couponMoney")), "zsk", d(c.get("zsk")), "couponCode", str(c.get("couponCode")),
                "useCondition", d(c.get("useCondition")), "endTime", c.get("endTime"), "isGive", i(c.get("isGive")));
    }

    /**
     * A spending or refund on the coin list (payDetail): sign 0 spent, 1 refunded; type 0 video, 1 live (innerType 1: bought),
     * 2 VIP, 4 paid viewing, 5 book, 6 annotation.
     */
    /** Coins in yuan at the app's rate (the coinRate setting, which VIP prices use too). */
    static double yuan(Store st, double coins) {
        return coins / d(st.settings.get("coinRate"));
    }

    static void coins(Store st, Map<String, Object> u, double delta, String what, int type, int innerType) {
        u.put("coin", d(u.get("coin")) + delta);
        list(u, "coinLog").add(m("id", (double) st.nextId(), "log", "pay", "coin", Math.abs(delta), "number", Math.abs(delta),
                "sign", delta < 0 ? 0.0 : 1.0, "type", (double) type, "innerType", (double) innerType, "payType", 0.0, "name", what,
                "createDate", now(), "createTime", now()));
    }

    /** A recharge on the coin list (topUpDetail); payType 1 Alipay, 2 WeChat. */
    static void recharged(Store st, Map<String, Object> u, double coin, int payType) {
        u.put("coin", d(u.get("coin")) + coin);
        list(u, "coinLog").add(m("id", (double) st.nextId(), "log", "recharge", "coin", coin, "number", coin, "sign", 1.0, "type", 0.0,
                "innerType", 0.0, "payType", (double) payType, "createDate", now(), "createTime", now()));
    }

    /**
     * usetype as the points list labels it (1 answer, 2 gift received, 3 to balance, 4 question, 6 gift sent, 7 tip sent,
     * 8 tip received, 9 order, 10 coupon exchange, 11 refund); zftype 0 spent, 1 gained.
     */
    static void points(Map<String, Object> u, int delta, String what, int usetype) {
        u.put("integral", d(u.get("integral")) + delta);
        if (delta > 0) u.put("integralTotal", d(u.get("integralTotal")) + delta);
        list(u, "pointLog").add(m("buytime", now(), "classname", what, "description", what, "integral", (double) Math.abs(delta),
                "usetype", (double) usetype, "zftype", delta < 0 ? 0.0 : 1.0));
    }

    /** inorout: 1 points in, 4 withdrawal, 5 live income, 7 video income (the wallet list's labels); sign 1 in, 2 out. */
    static void wallet(Map<String, Object> u, double money, int inorout, String what) {
        u.put("balance", d(u.get("balance")) + money);
        if (money > 0) u.put("earned", d(u.get("earned")) + money);
        list(u, "walletLog").add(m("inorout", (double) inorout, "orderdate", now(), "sign", money < 0 ? 2.0 : 1.0, "splitamount", Math.abs(money), "name", what));
    }

    private static Map<String, Object> coinLog(StubServer.Req r, String which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : reversed(list(r.user(), "coinLog"))) if (which.equals(e.get("log"))) out.add(e);
        return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    private static Map<String, Object> recharge(StubServer.Req r, String type) {
        Map<String, Object> u = r.user();
        Map<String, Object> p = find(r.store.coinProducts, "id", r.i("coinId"));
        if (p == null) throw new StubServer.Err(1001, "充值产品不存在");
        int id = r.store.nextId();
        Map<String, Object> o = m("id", (double) id, "orderNumber", "R" + System.currentTimeMillis() / 1000 + id, "userId", u.get("userId"),
                "coinNum", p.get("coinNum"), "price", p.get("price"), "type", type, "time", now(), "paid", false, "billing", 0.0);
        r.store.rechargeOrders.add(o);
        StubServer.log("recharge order " + o.get("orderNumber") + " created, unpaid");
        return o;
    }

    static long parse(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
