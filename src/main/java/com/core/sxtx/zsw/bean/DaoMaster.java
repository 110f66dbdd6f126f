/*
 * The constructor records the seven DAO classes in daoConfigMap, and newSession hands that map to
 * a DaoSession. The open helpers create the tables on first open or, in DevOpenHelper, rebuild
 * them on a version change. A new entity must be added to createAllTables, dropAllTables and the
 * constructor alike.
 */
package com.core.sxtx.zsw.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the greenDAO schema: registers every DAO and creates or drops all tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers. Raising it makes the helper call onUpgrade
     * when it opens a database stored at the older version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates all tables of the schema. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        PersonUserBeanDao.createTable(db, ifNotExists);
        RemainBeanDao.createTable(db, ifNotExists);
        LiveFreeLookBeanDao.createTable(db, ifNotExists);
        HomeTypeBeanDao.createTable(db, ifNotExists);
        HistoryBeanDao.createTable(db, ifNotExists);
        BookDao.createTable(db, ifNotExists);
    }

    /** Drops all tables of the schema. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        PersonUserBeanDao.dropTable(db, ifExists);
        RemainBeanDao.dropTable(db, ifExists);
        LiveFreeLookBeanDao.dropTable(db, ifExists);
        HomeTypeBeanDao.dropTable(db, ifExists);
        HistoryBeanDao.dropTable(db, ifExists);
        BookDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass builds that DAO's DaoConfig into daoConfigMap. DaoSession looks each
     * one up and clones it, so a class left out here makes the session constructor throw a
     * NullPointerException.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(PersonUserBeanDao.class);
        registerDaoClass(RemainBeanDao.class);
        registerDaoClass(LiveFreeLookBeanDao.class);
        registerDaoClass(HomeTypeBeanDao.class);
        registerDaoClass(HistoryBeanDao.class);
        registerDaoClass(BookDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, so entities loaded through the new session are cached per
     * key.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the schema on first open; upgrades are left to subclasses. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so CREATE TABLE carries no IF NOT EXISTS and an existing table would
            // make it throw. The helper enters onCreate only for a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** On a schema version change, drops every table and creates them anew (stored rows are lost). */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // True adds IF EXISTS, so a table missing from the old file does not stop the upgrade
            // before onCreate rebuilds all seven.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
