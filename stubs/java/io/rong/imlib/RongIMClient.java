package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud's RongIMClient: a plain stand-in for the IM service, kept in memory in this
 * process. Connecting succeeds for any non-empty token; the connected user id is the token's text
 * before its first ':' (the whole token when it has none). A sent message is stored in its
 * conversation; a message that arrives (receiveMessage) goes to the receive listener and, unless
 * that listener consumes it, is stored as unread. Callbacks and watchers run on the main thread.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<StoreWatcher> watchers = new ArrayList<>();
    private String userId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void connect(String token, final ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) main.post(callback::onTokenIncorrect);
            return;
        }
        final String id = token.indexOf(':') > 0 ? token.substring(0, token.indexOf(':')) : token;
        synchronized (this) {
            if (!id.equals(userId)) clear();
            userId = id;
        }
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        if (callback != null) main.post(() -> callback.onSuccess(id));
    }

    public void logout() {
        synchronized (this) {
            userId = null;
            clear();
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyChanged(null);
    }

    public synchronized String getCurrentUserId() {
        return userId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Stores the message as sent by the connected user; it is SENT when connected, else FAILED. */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(getCurrentUserId());
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message, false);
        if (callback != null) callback.onAttached(message);
        notifyChanged(message);
        main.post(() -> {
            boolean connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            if (callback != null) {
                if (connected) callback.onSuccess(message);
                else callback.onError(message, ErrorCode.NOT_CONNECTED);
            }
            notifyChanged(message);
        });
    }

    /** A message arriving from another user (its sender defaults to the conversation's target). */
    public void receiveMessage(final Message message) {
        main.post(() -> {
            if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
            message.setSentStatus(Message.SentStatus.SENT);
            OnReceiveMessageListener l = receiveListener;
            if (l != null && l.onReceived(message, 0)) return;
            store(message, true);
            notifyChanged(message);
        });
    }

    /** Conversations of the given types (all when none are given), the latest first. */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (types == null || types.length == 0 || contains(types, c.getConversationType())) list.add(c);
        }
        Collections.reverse(list);
        return list;
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int n = 0;
        for (Conversation c : getConversationList(types)) n += c.getUnreadMessageCount();
        return n;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conversation c = conversations.get(key(type, targetId));
            if (c == null || c.getUnreadMessageCount() == 0) return;
            c.setUnreadMessageCount(0);
        }
        notifyChanged(null);
    }

    public void addStoreWatcher(StoreWatcher watcher) {
        synchronized (watchers) {
            watchers.add(watcher);
        }
    }

    public void removeStoreWatcher(StoreWatcher watcher) {
        synchronized (watchers) {
            watchers.remove(watcher);
        }
    }

    /** Tells the watchers, on the main thread, that a message was stored or changed (null: any other change). */
    public void notifyChanged(final Message message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> notifyChanged(message));
            return;
        }
        List<StoreWatcher> copy;
        synchronized (watchers) {
            copy = new ArrayList<>(watchers);
        }
        for (StoreWatcher w : copy) w.onChanged(message);
    }

    private synchronized void store(Message message, boolean unread) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation c = conversations.remove(key);
        if (c == null) c = new Conversation(message.getConversationType(), message.getTargetId());
        c.setLatestMessage(message);
        if (unread) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        conversations.put(key, c);
        List<Message> list = messages.get(key);
        if (list == null) messages.put(key, list = new ArrayList<>());
        list.add(message);
    }

    private void clear() {
        conversations.clear();
        messages.clear();
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        final ConnectionStatusListener l = statusListener;
        if (l != null) main.post(() -> l.onChanged(s));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType t) {
        for (Conversation.ConversationType x : types) if (x == t) return true;
        return false;
    }

    /** Hears changes of the in-memory store on the main thread. */
    public interface StoreWatcher {
        void onChanged(Message message);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, NETWORK_UNAVAILABLE
        }
    }

    public interface OnReceiveMessageListener {
        /** Returns true when the app consumed the message; it is then dropped. */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        NOT_CONNECTED
    }
}
