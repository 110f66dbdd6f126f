/*
 * Maps PersonUserBean objects to rows of the PERSON_USER_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The Properties table, the CREATE TABLE column list,
 * the bind indices and the cursor offsets all describe the same twenty columns in the same order.
 * As a result, column n sits at ordinal n, at cursor offset+n and at statement index n+1.
 * createTable must run before any insert or query. AbstractDao then calls bindValues when writing,
 * readEntity and readKey when loading, and updateKeyAfterInsert to copy the row id SQLite chose
 * back into the entity.
 */
package com.core.sxtx.zsw.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PersonUserBeanDao extends AbstractDao<PersonUserBean, Long> {

    /**
     * Table name for this entity; the CREATE and DROP statements below spell the same quoted name
     * out again rather than using this constant, so the two must stay equal.
     */
    public static final String TABLENAME = "PERSON_USER_BEAN";

    /**
     * Properties of entity PersonUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in createTable and its cursor
         * offset in readEntity. Id is the only key column and maps to SQLite's _id name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Integralcount = new Property(2, int.class, "integralcount", false, "INTEGRALCOUNT");
        public final static Property Integral = new Property(3, int.class, "integral", false, "INTEGRAL");
        public final static Property Isopenteacher = new Property(4, int.class, "isopenteacher", false, "ISOPENTEACHER");
        public final static Property Kaizhibo = new Property(5, int.class, "kaizhibo", false, "KAIZHIBO");
        public final static Property Kaizhubo = new Property(6, int.class, "kaizhubo", false, "KAIZHUBO");
        public final static Property Helps = new Property(7, String.class, "helps", false, "HELPS");
        public final static Property Myfans = new Property(8, int.class, "myfans", false, "MYFANS");
        public final static Property Myfllow = new Property(9, int.class, "myfllow", false, "MYFLLOW");
        public final static Property Oknum = new Property(10, int.class, "oknum", false, "OKNUM");
        public final static Property Ismember = new Property(11, int.class, "ismember", false, "ISMEMBER");
        public final static Property Memberbegindatetime = new Property(12, String.class, "memberbegindatetime", false, "MEMBERBEGINDATETIME");
        public final static Property Memberdatetime = new Property(13, String.class, "memberdatetime", false, "MEMBERDATETIME");
        public final static Property Effectivedays = new Property(14, int.class, "effectivedays", false, "EFFECTIVEDAYS");
        public final static Property Studytime = new Property(15, int.class, "studytime", false, "STUDYTIME");
        /**
         * Coin and TotalCoin are doubles in REAL columns, so they round-trip as binary floating
         * point; a value such as 0.1 is not held exactly.
         */
        public final static Property Coin = new Property(16, double.class, "coin", false, "COIN");
        public final static Property TotalCoin = new Property(17, double.class, "totalCoin", false, "TOTAL_COIN");
        public final static Property PayPassword = new Property(18, String.class, "payPassword", false, "PAY_PASSWORD");
        public final static Property Nickname = new Property(19, String.class, "nickname", false, "NICKNAME");
    }


    public PersonUserBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to AbstractDao; the single-argument constructor above
     * leaves it unset.
     */
    public PersonUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid, and
        // inserting NULL there makes SQLite pick max(_id)+1, which can reuse the id of a deleted
        // highest row. Primitive fields get NOT NULL columns, while the five String fields get
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"INTEGRALCOUNT\" INTEGER NOT NULL ," + // 2: integralcount
                "\"INTEGRAL\" INTEGER NOT NULL ," + // 3: integral
                "\"ISOPENTEACHER\" INTEGER NOT NULL ," + // 4: isopenteacher
                "\"KAIZHIBO\" INTEGER NOT NULL ," + // 5: kaizhibo
                "\"KAIZHUBO\" INTEGER NOT NULL ," + // 6: kaizhubo
                "\"HELPS\" TEXT," + // 7: helps
                "\"MYFANS\" INTEGER NOT NULL ," + // 8: myfans
                "\"MYFLLOW\" INTEGER NOT NULL ," + // 9: myfllow
                "\"OKNUM\" INTEGER NOT NULL ," + // 10: oknum
                "\"ISMEMBER\" INTEGER NOT NULL ," + // 11: ismember
                "\"MEMBERBEGINDATETIME\" TEXT," + // 12: Memberbegindatetime
                "\"MEMBERDATETIME\" TEXT," + // 13: memberdatetime
                "\"EFFECTIVEDAYS\" INTEGER NOT NULL ," + // 14: effectivedays
                "\"STUDYTIME\" INTEGER NOT NULL ," + // 15: studytime
                "\"COIN\" REAL NOT NULL ," + // 16: coin
                "\"TOTAL_COIN\" REAL NOT NULL ," + // 17: totalCoin
                "\"PAY_PASSWORD\" TEXT," + // 18: payPassword
                "\"NICKNAME\" TEXT);"); // 19: nickname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is missing instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonUserBean entity) {
        // Clearing first matters because a field skipped below must go in as NULL. Without it, a
        // reused statement would keep the previous entity's value at that index, for example the
        // last nickname written.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, which the INTEGER PRIMARY KEY column turns into a
        // newly assigned row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are the Property ordinal plus one because SQLite parameters count from 1.
        // For example, userid (ordinal 1) goes to index 2 and nickname (ordinal 19) goes to index
        // 20. Each int getter widens to long for bindLong.
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getIntegralcount());
        stmt.bindLong(4, entity.getIntegral());
        stmt.bindLong(5, entity.getIsopenteacher());
        stmt.bindLong(6, entity.getKaizhibo());
        stmt.bindLong(7, entity.getKaizhubo());
 
        String helps = entity.getHelps();
        // Nullable strings are bound only when present; otherwise the slot stays NULL from
        // clearBindings.
        if (helps != null) {
            stmt.bindString(8, helps);
        }
        stmt.bindLong(9, entity.getMyfans());
        stmt.bindLong(10, entity.getMyfllow());
        stmt.bindLong(11, entity.getOknum());
        stmt.bindLong(12, entity.getIsmember());
 
        String Memberbegindatetime = entity.getMemberbegindatetime();
        if (Memberbegindatetime != null) {
            stmt.bindString(13, Memberbegindatetime);
        }
 
        String memberdatetime = entity.getMemberdatetime();
        if (memberdatetime != null) {
            stmt.bindString(14, memberdatetime);
        }
        stmt.bindLong(15, entity.getEffectivedays());
        stmt.bindLong(16, entity.getStudytime());
        // Doubles go through bindDouble into the REAL columns at indices 17 and 18.
        stmt.bindDouble(17, entity.getCoin());
        stmt.bindDouble(18, entity.getTotalCoin());
 
        String payPassword = entity.getPayPassword();
        if (payPassword != null) {
            stmt.bindString(19, payPassword);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(20, nickname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonUserBean entity) {
        // Same binding sequence as the DatabaseStatement overload above, here for Android's
        // SQLiteStatement; both must be kept identical so either path writes the same row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getIntegralcount());
        stmt.bindLong(4, entity.getIntegral());
        stmt.bindLong(5, entity.getIsopenteacher());
        stmt.bindLong(6, entity.getKaizhibo());
        stmt.bindLong(7, entity.getKaizhubo());
 
        String helps = entity.getHelps();
        if (helps != null) {
            stmt.bindString(8, helps);
        }
        stmt.bindLong(9, entity.getMyfans());
        stmt.bindLong(10, entity.getMyfllow());
        stmt.bindLong(11, entity.getOknum());
        stmt.bindLong(12, entity.getIsmember());
 
        String Memberbegindatetime = entity.getMemberbegindatetime();
        if (Memberbegindatetime != null) {
            stmt.bindString(13, Memberbegindatetime);
        }
 
        String memberdatetime = entity.getMemberdatetime();
        if (memberdatetime != null) {
            stmt.bindString(14, memberdatetime);
        }
        stmt.bindLong(15, entity.getEffectivedays());
        stmt.bindLong(16, entity.getStudytime());
        stmt.bindDouble(17, entity.getCoin());
        stmt.bindDouble(18, entity.getTotalCoin());
 
        String payPassword = entity.getPayPassword();
        if (payPassword != null) {
            stmt.bindString(19, payPassword);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(20, nickname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which can be past zero
        // when a query puts other columns first. The key is the first of these columns and comes
        // back as null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonUserBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity in the constructor's argument order, which follows the column order.
        // Nullable columns are checked with isNull so they become null, while NOT NULL columns are
        // read directly with getInt or getDouble.
        PersonUserBean entity = new PersonUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // integralcount
            cursor.getInt(offset + 3), // integral
            cursor.getInt(offset + 4), // isopenteacher
            cursor.getInt(offset + 5), // kaizhibo
            cursor.getInt(offset + 6), // kaizhubo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // helps
            cursor.getInt(offset + 8), // myfans
            cursor.getInt(offset + 9), // myfllow
            cursor.getInt(offset + 10), // oknum
            cursor.getInt(offset + 11), // ismember
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Memberbegindatetime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // memberdatetime
            cursor.getInt(offset + 14), // effectivedays
            cursor.getInt(offset + 15), // studytime
            cursor.getDouble(offset + 16), // coin
            cursor.getDouble(offset + 17), // totalCoin
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // payPassword
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // nickname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonUserBean entity, int offset) {
        // Overwrites every field of an existing instance from the same row layout, so these
        // offsets must match the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setIntegralcount(cursor.getInt(offset + 2));
        entity.setIntegral(cursor.getInt(offset + 3));
        entity.setIsopenteacher(cursor.getInt(offset + 4));
        entity.setKaizhibo(cursor.getInt(offset + 5));
        entity.setKaizhubo(cursor.getInt(offset + 6));
        entity.setHelps(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMyfans(cursor.getInt(offset + 8));
        entity.setMyfllow(cursor.getInt(offset + 9));
        entity.setOknum(cursor.getInt(offset + 10));
        entity.setIsmember(cursor.getInt(offset + 11));
        entity.setMemberbegindatetime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemberdatetime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEffectivedays(cursor.getInt(offset + 14));
        entity.setStudytime(cursor.getInt(offset + 15));
        entity.setCoin(cursor.getDouble(offset + 16));
        entity.setTotalCoin(cursor.getDouble(offset + 17));
        entity.setPayPassword(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNickname(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PersonUserBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now has a key; since _id aliases rowid,
        // rowId equals the stored _id. For example, inserting with a null id into a table whose
        // largest _id is 7 gives rowId 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonUserBean entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PersonUserBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // instance. It returns false while the id is null, for example before updateKeyAfterInsert
        // has set it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
