/*
 * Creates the zsw.db database with a host table of _id, address and name, seeds it from hostMap on
 * first creation, and rebuilds it on a version change.
 */
package com.vondear.rxtools.host;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述：保存可切换地址的数据库
 */

public class HostDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zsw.db";
    public static final String TABLE_NAME = "host";
    private static final int DB_VERSION = 1;
    /**
     * 预置的地址与名称
     */
    private LinkedHashMap<String, String> hostMap = new LinkedHashMap<>();

    /**
     * The preset pairs are added before any database is opened, and the LinkedHashMap keeps them
     * in this order for seeding.
     */
    public HostDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        hostMap.put("http://203.0.113.1/", "测试服");
        hostMap.put("http://192.168.1.129:8080/", "张三");
        hostMap.put("http://192.168.1.222:8083/", "李四");
        hostMap.put("http://dev-tunnel.example/", "zhaoliu");
    }

    public HostDbHelper(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                "_id integer PRIMARY KEY AUTOINCREMENT, " +
                "address text, " +
                "name text" +
                ")");
        // Each preset pair becomes one row in insertion order, so AUTOINCREMENT gives them _id 1,
        // 2, 3 and 4.
        Set keySet = hostMap.entrySet();
        for (Object aKeySet : keySet) {
            Map.Entry next = (Map.Entry) aKeySet;
            db.execSQL("INSERT INTO " + TABLE_NAME + "(address, name) values('" + next.getKey() + "', '" + next.getValue() + "')");
        }
    }

    /**
     * Drops the table and recreates it with only the presets, so rows added in the app are lost on
     * upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
