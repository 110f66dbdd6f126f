/**
 * Stand-in for the app server's three WebSocket services on one port: live chat (/chat/USER/LIVE/SELF), live settlement
 * (/settle?userid=&liveid=, each "1" is a second watched with coins, charged by the minute) and course progress (/course/USER/COURSE/LESSON,
 * the seconds played, also charged by the minute).
 */
package stub.server;

import com.google.gson.reflect.TypeToken;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;

import static stub.server.Store.*;

class Sockets extends WebSocketServer {

    private final Store store;

    Sockets(Store store) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.store = store;
        setReuseAddr(true);
    }

    private volatile boolean started;

    void startAndWait() throws InterruptedException {
        start();
        for (int k = 0; k < 500 && !started; k++) Thread.sleep(10);
    }

    void shutdown() {
        try {
            stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        conn.setAttachment(path);
        StubServer.log("socket open " + path);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String path = conn.getAttachment();
        synchronized (store) {
            try {
                if (path.startsWith("/chat/")) chat(conn, path.substring(6).split("/"), message);
                else if (path.startsWith("/settle")) settle(query(path, "userid"), query(path, "liveid"), message);
                else if (path.startsWith("/course/")) progress(path.substring(8).split("/"), message);
            } catch (RuntimeException e) {
                StubServer.log("socket " + path + ": " + e.getMessage());
            }
        }
    }

    /** A SendMsgTalk {userName,msg} goes to every client in the same live room as a LiveTalkBean. */
    private void chat(WebSocket from, String[] p, String message) {
        if (p.length < 3) return;
        Map<String, Object> in;
        try {
            in = StubServer.GSON.fromJson(message, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (RuntimeException e) {
            in = m("msg", message);
        }
        Map<String, Object> u = store.userById(i(p[0]));
        String out = StubServer.GSON.toJson(m("type", "1".equals(p[2]) ? 1 : 0, "userId", p[0],
                "userName", in.get("userName") != null ? in.get("userName") : u == null ? "游客" : u.get("nickname"),
                "message", str(in.get("msg")), "date", now()));
        for (WebSocket c : getConnections()) {
            String cp = c.getAttachment();
            if (cp == null || !cp.startsWith("/chat/")) continue;
            String[] q = cp.substring(6).split("/");
            if (q.length > 1 && q[1].equals(p[1])) c.send(out);
        }
    }

    /**
     * Each "1" is one second watched with coins (the app sends one a second); each minute begun charges the live's
     * per-minute price against the viewer's coins; with too few coins nothing is charged.
     */
    @SuppressWarnings("unchecked")
    private void settle(String userId, String liveId, String message) {
        if (!"1".equals(message.trim())) return;
        Map<String, Object> u = store.userById(i(userId));
        Map<String, Object> l = find(store.lives, "id", i(liveId));
        if (u == null || l == null || Lives.bought(u, l) || i(l.get("authorId")) == i(u.get("userId")) || d(l.get("totalCoin")) == 0) return;
        Map<String, Object> seconds = (Map<String, Object>) l.computeIfAbsent("paidSeconds", k -> m());
        double n = d(seconds.get(userId)) + 1;
        seconds.put(userId, n);
        double cost = d(l.get("perMCoin"));
        if (n % 60 != 1 || cost <= 0 || d(u.get("coin")) < cost) return;
        Money.coins(store, u, -cost, "观看直播 " + l.get("name"), 1, 0);
    }

    /**
     * Records the play time sent (seconds, counted again from 0 for each viewing) as the lesson's progress, and charges the
     * course's per-minute price for each minute begun; a course the viewer owns, or too few coins, is not charged.
     */
    @SuppressWarnings("unchecked")
    private void progress(String[] p, String message) {
        if (p.length < 3) return;
        Map<String, Object> u = store.userById(i(p[0]));
        if (u == null) return;
        String key = i(p[1]) + ":" + i(p[2]);
        double played = d(message.trim());
        Courses.progress(u).put(key, played);
        Map<String, Object> c = find(store.courses, "id", i(p[1]));
        if (c == null || Courses.owns(u, c)) return;
        Map<String, Object> sent = (Map<String, Object>) u.computeIfAbsent("playedSeconds", k -> m());
        double before = d(sent.get(key)) > played ? 0 : d(sent.get(key));
        sent.put(key, played);
        double cost = (Math.ceil(played / 60) - Math.ceil(before / 60)) * d(c.get("zskPM"));
        if (cost > 0 && d(u.get("coin")) >= cost) Money.coins(store, u, -cost, "观看" + c.get("classname"), 4, 0);
    }

    private static String query(String path, String key) {
        int q = path.indexOf('?');
        if (q < 0) return "";
        for (String kv : path.substring(q + 1).split("&")) {
            if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
        }
        return "";
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        StubServer.log("socket error " + ex);
    }
}
