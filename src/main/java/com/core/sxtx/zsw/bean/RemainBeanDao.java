/*
 * Persists RemainBean objects in the REMAIN_BEAN table through greenDAO's AbstractDao. Its seven
 * columns follow one order, shared by Properties, createTable, the bind indices (ordinal plus one)
 * and the cursor offsets. Two points set it apart: _id is AUTOINCREMENT with an added unique
 * index, and the boolean isPay is stored as the integer 1 or 0. The table must exist before use,
 * and updateKeyAfterInsert fills in ids that SQLite assigns.
 */
package com.core.sxtx.zsw.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RemainBeanDao extends AbstractDao<RemainBean, Long> {

    public static final String TABLENAME = "REMAIN_BEAN";

    /**
     * Properties of entity RemainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * cid, time and playtime are Java longs in INTEGER columns, so they keep the full 64-bit
         * range, while courseid and classid are nullable TEXT.
         */
        public final static Property Cid = new Property(1, long.class, "cid", false, "CID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Courseid = new Property(3, String.class, "courseid", false, "COURSEID");
        public final static Property Playtime = new Property(4, long.class, "playtime", false, "PLAYTIME");
        public final static Property Classid = new Property(5, String.class, "classid", false, "CLASSID");
        public final static Property IsPay = new Property(6, boolean.class, "isPay", false, "IS_PAY");
    }


    public RemainBeanDao(DaoConfig config) {
        super(config);
    }

    public RemainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite hands out ids above any it has used before in this table, so
        // a deleted row's id is not reused; a null id on insert triggers that assignment.
        db.execSQL("CREATE TABLE " + constraint + "\"REMAIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"COURSEID\" TEXT," + // 3: courseid
                "\"PLAYTIME\" INTEGER NOT NULL ," + // 4: playtime
                "\"CLASSID\" TEXT," + // 5: classid
                "\"IS_PAY\" INTEGER NOT NULL );"); // 6: isPay
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMAIN_BEAN__id ON \"REMAIN_BEAN\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemainBean entity) {
        // Clearing ensures a null courseid or classid is written as NULL rather than whatever an
        // earlier bind left at index 4 or 6.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getTime());
 
        String courseid = entity.getCourseid();
        if (courseid != null) {
            stmt.bindString(4, courseid);
        }
        stmt.bindLong(5, entity.getPlaytime());
 
        String classid = entity.getClassid();
        if (classid != null) {
            stmt.bindString(6, classid);
        }
        // The boolean becomes 1L for true and 0L for false in the NOT NULL IS_PAY column.
        stmt.bindLong(7, entity.getIsPay() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemainBean entity) {
        // Same sequence as the overload above, for Android's SQLiteStatement; any change to one
        // must be mirrored in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getTime());
 
        String courseid = entity.getCourseid();
        if (courseid != null) {
            stmt.bindString(4, courseid);
        }
        stmt.bindLong(5, entity.getPlaytime());
 
        String classid = entity.getClassid();
        if (classid != null) {
            stmt.bindString(6, classid);
        }
        stmt.bindLong(7, entity.getIsPay() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemainBean readEntity(Cursor cursor, int offset) {
        // isPay is read back as getShort(...) != 0, so any nonzero stored value counts as true: a
        // row holding 2 yields true, and 0 yields false.
        RemainBean entity = new RemainBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseid
            cursor.getLong(offset + 4), // playtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // classid
            cursor.getShort(offset + 6) != 0 // isPay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemainBean entity, int offset) {
        // Refills an existing instance from the same column layout as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setCourseid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlaytime(cursor.getLong(offset + 4));
        entity.setClassid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsPay(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemainBean entity, long rowId) {
        // Under AUTOINCREMENT the returned rowId is the new _id, for example 11 if ids up to 10
        // were ever issued, even after those rows were deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemainBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RemainBean entity) {
        // Dereferences entity without a null check, unlike getKey above, and returns false until
        // an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
