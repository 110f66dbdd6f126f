/*
 * The Application subclass sets up the app's shared services and exposes them through static
 * helpers. Its setup runs only in the main process, where it registers MiPush, initialises Bugly,
 * Stetho, RongIM and Timber, opens the greenDAO database and starts tracking live activities. The
 * static helpers read the single stored UserInfo and PersonUserBean rows through the shared
 * daoSession, so the database must be open before any of them is called. Login and logout post the
 * same CommonEvent and set or unset a push alias, which is the MD5 of the token. Watch progress
 * and pay-per-watch deductions that were saved locally as RemainBean rows are sent to the server,
 * and each row is deleted once its request succeeds.
 */
package com.core.sxtx.zsw;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.core.sxtx.common.RudenessScreenHelper;
import com.core.sxtx.common.utils.EncryptUtils;
import com.core.sxtx.common.utils.Utils;
import com.core.sxtx.zsw.bean.DaoMaster;
import com.core.sxtx.zsw.bean.DaoSession;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.RemainBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.RongUser;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CartSizeApiCase;
import com.core.sxtx.zsw.common.data.requsecase.PayWatchCourseApiCase;
import com.core.sxtx.zsw.common.data.requsecase.SearchUserByiIdApiCase;
import com.core.sxtx.zsw.common.data.requsecase.UpdateWatchProgressApiCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.SimpleExtensionModule;
import com.core.sxtx.zsw.my.MyFragment;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.LinkedTreeMap;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxLogTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MyApplication extends Application {
    public static MyApplication application;
    public static Typeface iconfont;

    private static DaoSession daoSession;
    /**
     * Stack of live activities, oldest at the bottom, pushed and removed by
     * SwitchBackgroundCallbacks.
     */
    public static Stack<Activity> store;

    public static final int designWidth = 1080;
    public static String ebook_info;


    /**
     * Lazily builds one video cache proxy per application instance and reuses it on later calls.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }


    public static final String APP_XID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String TAG = "qwqeqeeeeeeeeee";

    public static Gson gson;
    /**
     * Builds the shared Gson on first use. Its only custom adapter writes Double values so that
     * 3.0 serialises as 3, while 2.5 stays 2.5.
     */
    public static Gson getGson() {
        if (gson == null) {
            synchronized (application) {
                new Gson();
                gson = new GsonBuilder()
                        .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                            @Override
                            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                                // 整数值的 double 按 long 输出
                                if (src == src.longValue())
                                    return new JsonPrimitive(src.longValue());
                                else
                                    return new JsonPrimitive(src);
                            }
                        })
                        .create();
            }
        }
        return gson;
    }


    public static Context getAppContext() {
        return application;
    }

    /**
     * Loads iconfont.ttf from assets on the first call and returns the cached Typeface after that.
     */
    public static Typeface getIconfont(Context context) {
        if (iconfont != null) {
            return iconfont;
        }
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        return iconfont;
    }

    /**
     * A user counts as logged in only when a stored UserInfo row exists and its token is
     * non-empty. Each call to getUserInfo runs its own query.
     */
    public static boolean isLogin() {
        return getUserInfo() != null && !RxDataTool.isEmpty(getUserInfo().getToken());
    }

    public static String getUserPhone() {
        return RxSPTool.getContent(getAppContext(), "USER_PHONE");
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    /**
     * Returns the first UserInfo row, or null when the table is empty.
     */
    public static UserInfo getUserInfo() {
        List<UserInfo> users = getDaoInstant().getUserInfoDao().queryBuilder().limit(1).list();
        return users != null && users.size() > 0 ? users.get(0) : null;

    }

    /**
     * greenDAO's unique() returns null when there is no row and throws when there is more than
     * one, so the table is expected to hold at most one person.
     */
    public static PersonUserBean getPersonInfo() {
        PersonUserBean person = getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        return person;
    }

    /**
     * Returns false when getProcessName returns null, because the package name is compared against
     * null.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }


    /**
     * 得到当前进程的名字
     *
     * @param context
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        // Finds the name of this process by matching its pid in the running-process list. It
        // returns null if the list is unavailable or has no match.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * Returns the most recently created activity that has not yet been destroyed.
     * Stack.lastElement throws NoSuchElementException when no activity is alive.
     */
    public static Activity getCurActivity() {
        return MyApplication.store.lastElement();
    }


    /**
     * Copies each public field of infonew that is non-null onto userOld and returns userOld.
     * Primitive fields are boxed and so are never null, which means they are always copied. If
     * reflection fails partway, the fields copied so far stay copied.
     */
    public static UserInfo updataUserInfo(UserInfo infonew, UserInfo userOld) {
        try {
            Field[] field = UserInfo.class.getFields();
            for (int i = 0; i < field.length; i++) {
                Object value = field[i].get(infonew);
                if (value != null) {
                    field[i].set(userOld, value);
                }
            }
            return userOld;
        } catch (Exception e) {
            e.printStackTrace();
            return userOld;
        }


    }

    /**
     * Reads the user before the tables are cleared, because the push alias to remove is derived
     * from the stored token.
     */
    public static void exitApplication() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getToken() != null) {
            String trusword = EncryptUtils.encryptMD5ToString(userInfo.getToken());

            //小米推送
            MiPushClient.unsetAlias(application, trusword, null);
        }
        EventBus.getDefault().post(new CommonEvent(6));
        // Clears the cached user, person and home-type rows and the "token" preference, so isLogin
        // and getToken see a logged-out state.
        getDaoInstant().getUserInfoDao().deleteAll();
        getDaoInstant().getPersonUserBeanDao().deleteAll();
        getDaoInstant().getHomeTypeBeanDao().deleteAll();
        RxSPTool.putString(application, "token", "");
        RongIM.getInstance().logout();

        NiceUtil.clear(application);
    }


    /**
     * Uses the stored user when null is passed. The alias is the MD5 of the token, the same value
     * exitApplication later unsets.
     */
    public static void loginsuccess(UserInfo userInfo){
        if (userInfo == null) {
            userInfo = MyApplication.getUserInfo();
        }
        EventBus.getDefault().post(new CommonEvent(6));

        //小米推送
        String trusword = EncryptUtils.encryptMD5ToString(userInfo.getToken());
        MiPushClient.setAlias(application, trusword, null);
        //融云
        MyFragment.loginRong(userInfo);
    }

    /**
     * Returns a local proxy URL for the video; the false argument keeps the proxy from being
     * bypassed for files already cached.
     */
    public static String getCachUrl(String url) {
        return MyApplication.getProxy(application).getProxyUrl(url, false);
    }

    public static File getcachfileurl(String url) {
        return MyApplication.getProxy(application).getCacheFile(url);
    }

    /**
     * Replays every pending RemainBean. A paid row also sends a deduction, and whichever of its
     * two requests succeeds first deletes the row. A failed request leaves the row in place for
     * the next call.
     */
    static public void uploadRemaintime() {
        List<RemainBean> remains = getDaoInstant().getRemainBeanDao().queryBuilder().build().list();
        if (remains != null && remains.size() > 0) {

            for (RemainBean remain : remains) {
                uploadonetime(remain, null);
                if (remain.getIsPay()) {
                    payCourseKou(remain, null);
                }
            }

        }
    }

    /**
     * Sends course and class ids, the play position and the watched time, each cast to int. On
     * success the caller's callback receives null rather than the response, and the row is then
     * removed.
     */
    public static void uploadonetime(RemainBean remain, ResultCallBack callback) {
        new UpdateWatchProgressApiCase().execute(
                ReqParmUtils.updateWatchProgress(Integer.valueOf(remain.getCourseid()), Integer.valueOf(remain.getClassid()), (int) remain.getPlaytime(), (int) (remain.getTime())),
                new ResultCallBack<ResultMessage>() {

                    @Override
                    public void result(ResultMessage value) {

                        if (callback != null) {
                            callback.result(null);
                        }
                        try {
                            // Deletion is wrapped because a paid row may already have been removed
                            // by the deduction callback.
                            getDaoInstant().getRemainBeanDao().delete(remain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {

                    }
                });
    }

    /**
     * Sends a deduction for the watched time. On success it stores the returned coin balance on
     * the local PersonUserBean before removing the pending row.
     */
    public static void payCourseKou(RemainBean remain, ResultCallBack callback) {
        new PayWatchCourseApiCase().execute(ReqParmUtils.appWatchDeduction(Integer.valueOf(remain.getCourseid()), Integer.valueOf(remain.getClassid()), (int) (remain.getTime())),
                new ResultCallBack<ResultMessage>() {

                    @Override
                    public void result(ResultMessage value) {
                        ((LinkedTreeMap) value.getData()).get("cost");
                        // Gson parses untyped JSON numbers inside a LinkedTreeMap as Double, which
                        // is why the value is cast to double.
                        double coin = (double) ((LinkedTreeMap) value.getData()).get("coin");
                        PersonUserBean personUserBean = getPersonInfo();
                        personUserBean.setCoin(coin);
                        getDaoInstant().getPersonUserBeanDao().update(personUserBean);

                        if (callback != null) {
                            callback.result(null);
                        }
                        try {
                            getDaoInstant().getRemainBeanDao().delete(remain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void exception(Throwable ex) {

                    }
                });
    }

    private HttpProxyCacheServer proxy;

    /**
     * Returns an empty string, not null, when no user is stored.
     */
    public static String getToken() {
        return getUserInfo() == null ? "" : getUserInfo().getToken();
    }

    /**
     * Does nothing without a token. Otherwise it fetches the cart count and passes it to the
     * listener only when the request succeeds.
     */
    public static void catrSize(OnDoIntListener listener) {
        if (RxDataTool.isEmpty(getToken()))
            return;
        new CartSizeApiCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage value) {
                // cartSize arrives as a Double, for example 3.0, and is truncated to 3 for the
                // listener.
                double cartSize = (double) ((LinkedTreeMap) value.getData()).get("cartSize");

                listener.doSomething((int) cartSize);
            }

            @Override
            public void exception(Throwable ex) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Everything below runs only in the main process, so store, daoSession and application
        // stay unset in other processes.
        if (isMainProcess(this)) {
            //小米推送
            MiPushClient.registerPush(this, APP_XID, APP_KEY);
            LoggerInterface newLogger = new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    Log.d(TAG, content);
                }
            };
            Logger.setLogger(this, newLogger);
            MobSDK.init(this);
            //log工具
            RxLogTool.init(this);
            //注册SDK
            Utils.init(this);
            //Beta
            Beta.autoCheckUpgrade = true;// 设置自动检查更新开关
            Beta.autoInit = true;
            Bugly.init(MyApplication.this, "YOUR_BUGLY_APP_ID", true);
            // Must exist before the lifecycle callbacks are registered, because onActivityCreated
            // pushes onto it.
            store = new Stack<Activity>();
            registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());
            setupDatabase();
            //Stetho
            Stetho.initializeWithDefaults(this);
            //融云初始化
            RongIM.init(this, "YOUR_RONG_APP_KEY");
            registRongUser();
            //消息监听器
            RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int i) {
                    // Returns the inverse of the saved "RONG_IM" preference.
                    return RxSPTool.getBoolean(MyApplication.getAppContext(), "RONG_IM") ? false : true;
                }
            });
            //timber
            Timber.plant(new CrashReportingTree());
            MyApplication.application = this;
        }


    }

    /**
     * Swaps the first DefaultExtensionModule found in RongIM's extension list for a
     * SimpleExtensionModule. If no default module is present, the new module is still registered.
     */
    private void resetExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
        }
        RongExtensionManager.getInstance().registerExtensionModule(new SimpleExtensionModule());
    }

    /**
     * Keeps store in step with activity creation and destruction.
     */
    private static class SwitchBackgroundCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            MyApplication.store.add(activity);
            // Rescales screen density for each new activity against a 1080 design width, the same
            // value as designWidth.
            RudenessScreenHelper.resetDensity(MyApplication.application, 1080);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }


        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            MyApplication.store.remove(activity);
        }
    }

    /**
     * Sends every Timber message to Log.e under a fixed tag and ignores the priority, tag and
     * throwable it is given.
     */
    private class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {

            Log.e("message111111111  ", message);
        }
    }

    /**
     * Caps the video cache at 524288000 bytes (500 MiB) and 200 files.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this).maxCacheSize(524288000L).maxCacheFilesCount(200).build();
    }


    /**
     * Opens the writable Zhishi.db database and keeps a single DaoSession for all of the static
     * DAO helpers. greenDAO's DevOpenHelper drops and recreates all tables when the schema version
     * changes.
     */
    private void setupDatabase() {

        //创建数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "Zhishi.db", null);
        //获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        daoSession = daoMaster.newSession();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes stored there can load
        // during startup.
        MultiDex.install(base);
    }


    /**
     * Parses userId as an int, so an id that is not numeric throws NumberFormatException. The
     * lookup runs asynchronously, and its success callback pushes the nickname and avatar into
     * RongIM's user cache.
     */
    private io.rong.imlib.model.UserInfo findByUserId(String userId) {

        io.rong.imlib.model.UserInfo[] infos = new io.rong.imlib.model.UserInfo[1];
        new SearchUserByiIdApiCase().execute(ReqParmUtils.userById(Integer.parseInt(userId)), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage value) {
                RongUser rongUser = (RongUser) value.getData();
                io.rong.imlib.model.UserInfo and = new io.rong.imlib.model.UserInfo(userId, rongUser.getNickname(), rongUser.getHeadimage() == null ? null : Uri.parse(rongUser.getHeadimage()));
                // A null head image becomes a null portrait URI.
                RongIM.getInstance().refreshUserInfoCache(and);


            }

            @Override
            public void exception(Throwable ex) {

            }
        });

        return infos[0];
    }

    /**
     * Routes RongIM's user-info requests to findByUserId.
     */
    private void registRongUser() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public io.rong.imlib.model.UserInfo getUserInfo(String s) {

                return findByUserId(s);
            }
        }, true);
    }


}
