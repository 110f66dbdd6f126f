/*
 * Maps LiveFreeLookBean objects to rows of the LIVE_FREE_LOOK_BEAN SQLite table for greenDAO.
 * createTable and dropTable manage the schema, and bindValues copies an entity into an insert or
 * update statement. readEntity and readKey turn cursor rows back into objects, and
 * updateKeyAfterInsert writes the new row id into the entity. Property ordinals, cursor offsets
 * and SQL parameter positions minus one all follow the same column order: _id, LID, LOOK_TM.
 */
package com.core.sxtx.zsw.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "LIVE_FREE_LOOK_BEAN". */
public class LiveFreeLookBeanDao extends AbstractDao<LiveFreeLookBean, Long> {

    public static final String TABLENAME = "LIVE_FREE_LOOK_BEAN";

    /**
     * Properties of entity LiveFreeLookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true marks _id as the key column; queries on
         * Lid or LookTm use these constants rather than raw column names.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Lid = new Property(1, int.class, "lid", false, "LID");
        public final static Property LookTm = new Property(2, long.class, "lookTm", false, "LOOK_TM");
    }


    public LiveFreeLookBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LiveFreeLookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_FREE_LOOK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"LID\" INTEGER NOT NULL ," + // 1: lid
                "\"LOOK_TM\" INTEGER NOT NULL );"); // 2: lookTm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_FREE_LOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveFreeLookBean entity) {
        // Clearing first matters because statements are reused; without it, an id bound for a
        // previous entity would stay in place when the current id is 0.
        stmt.clearBindings();
        // An unset id (0) stays unbound (NULL), so SQLite gives the row the next id.
        if (entity.getId() != 0) stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLid());
        stmt.bindLong(3, entity.getLookTm());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveFreeLookBean entity) {
        stmt.clearBindings();
        if (entity.getId() != 0) stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLid());
        stmt.bindLong(3, entity.getLookTm());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LiveFreeLookBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's three columns start in the cursor row, so the columns need
        // not be first in the row.
        LiveFreeLookBean entity = new LiveFreeLookBean( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lid
            cursor.getLong(offset + 2) // lookTm
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LiveFreeLookBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setLid(cursor.getInt(offset + 1));
        entity.setLookTm(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LiveFreeLookBean entity, long rowId) {
        // Example: an entity with id 0 is inserted, SQLite assigns row id 7, and this sets the
        // entity's id to 7 so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LiveFreeLookBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LiveFreeLookBean entity) {
        // Always throws, whatever the entity; any caller of hasKey on this DAO gets an
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base DAO that rows of this table may be updated in place.
        return true;
    }
    
}
