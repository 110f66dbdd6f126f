/*
 * Converts between HomeTypeBean and HOME_TYPE_BEAN. bindValues fills insert and update statements,
 * readKey and both readEntity forms read cursor columns, and updateKeyAfterInsert writes the
 * generated id back. The three TEXT columns accept NULL, and each null field stays unbound.
 */
package com.core.sxtx.zsw.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping between HomeTypeBean and table HOME_TYPE_BEAN, keyed by a Long id in "_id".
 * Ordinals, bind indexes (ordinal + 1) and cursor columns (offset + ordinal) must stay aligned.
 */
public class HomeTypeBeanDao extends AbstractDao<HomeTypeBean, Long> {

    public static final String TABLENAME = "HOME_TYPE_BEAN";

    /**
     * Properties of entity HomeTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. QueryBuilder conditions such as
         * Properties.Type.eq(value) use the column names given on these lines.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Typename = new Property(2, String.class, "typename", false, "TYPENAME");
        public final static Property Picurl = new Property(3, String.class, "picurl", false, "PICURL");
    }

    public HomeTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no UNIQUE constraint, so inserting the same type twice stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TYPENAME\" TEXT," + // 2: typename
                "\"PICURL\" TEXT );"); // 3: picurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails on a database that lacks the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeTypeBean entity) {
        // Clearing first stops a reused statement from keeping an earlier entity's strings where a
        // field here is null. Example: type "5", typename null and picurl "a.png" binds indexes 2
        // and 4 and leaves index 3 as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(3, typename);
        }

        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(4, picurl);
        }
    }

    /**
     * Mirrors the overload above for the plain SQLiteStatement path, so a change in one must be
     * repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeTypeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(3, typename);
        }

        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(4, picurl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor's first entity column; with offset 0, _id is column 0 and
        // picurl is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeTypeBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, so column offset + 2 becomes typename.
        return new HomeTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // picurl
        );
    }

    @Override
    public void readEntity(Cursor cursor, HomeTypeBean entity, int offset) {
        // Overwrites every field, setting null wherever the column is NULL, so nothing from the
        // object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeTypeBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete by key
        // finds this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeTypeBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeTypeBean entity) {
        // True once the id is non-null, as after an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
