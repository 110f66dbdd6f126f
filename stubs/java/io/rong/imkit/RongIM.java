package io.rong.imkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's RongIM: a plain stand-in for the IM service over the in-memory
 * RongIMClient. It keeps the user info it is given, reports unread counts to its observers, and
 * opens the conversation screen (ConversationActivity) and the conversation list (the activity the
 * manifest gives the filter rong://&lt;package&gt;/conversationlist).
 */
public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private Context context;
    private String appKey;
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Set<String> askedUsers = new HashSet<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> reportedCounts = new HashMap<>();

    private RongIM() {
        RongIMClient.getInstance().addStoreWatcher(message -> reportUnreadCounts());
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /**
     * The app key is only stored here, whereas IMKit's RongIM initializes the SDK with it.
     */
    public static void init(Context context, String appKey) {
        init(context);
        INSTANCE.appKey = appKey;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().setOnReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
        INSTANCE.cacheUserInfo = isCacheUserInfo;
    }

    public void logout() {
        currentUserInfo = null;
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    /**
     * The flag is only stored here, whereas in IMKit's RongIM it makes outgoing messages carry the
     * current user's info.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        synchronized (userCache) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
        RongIMClient.getInstance().notifyChanged(null);
    }

    /** The known user info: the current user, the cache, else asks the provider once (null until known). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        if (currentUserInfo != null && userId.equals(currentUserInfo.getUserId())) return currentUserInfo;
        synchronized (userCache) {
            if (userCache.containsKey(userId) || userInfoProvider == null || !askedUsers.add(userId)) {
                return userCache.get(userId);
            }
        }
        UserInfo info = null;
        try {
            info = userInfoProvider.getUserInfo(userId);
        } catch (RuntimeException e) {
            Log.w(TAG, "user info provider failed for " + userId, e);
        }
        if (info != null && cacheUserInfo) refreshUserInfoCache(info);
        return info;
    }

    /**
     * The pushContent and pushData arguments are ignored here, whereas IMKit's RongIM passes them
     * on as the text and data of the push notification for the message.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, callback);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = base(context).appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        start(context, new Intent(context, ConversationActivity.class).setData(uri));
    }

    /** Opens the conversation list for the given types (a type's value: whether it is shown aggregated). */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder b = base(context).appendPath("conversationlist");
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> e : supportedConversation.entrySet()) {
                b.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, b.build()).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info != null && info.activityInfo != null) {
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        start(context, intent);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) return;
        unreadObservers.put(observer, types);
        reportedCounts.remove(observer);
        reportUnreadCounts();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
        reportedCounts.remove(observer);
    }

    private void reportUnreadCounts() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e
                : new LinkedHashMap<>(unreadObservers).entrySet()) {
            int count = RongIMClient.getInstance().getUnreadCount(e.getValue());
            Integer last = reportedCounts.put(e.getKey(), count);
            if (last == null || last != count) e.getKey().onCountChanged(count);
        }
    }

    private static Uri.Builder base(Context context) {
        return new Uri.Builder().scheme("rong").authority(context.getPackageName());
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + intent.getData(), e);
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
