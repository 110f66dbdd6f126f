/*
 * Maps UserInfo objects to rows of USER_INFO for greenDAO. Static helpers create or drop the
 * table, the two bindValues overloads write an entity into an insert or update statement, and
 * readEntity and readKey rebuild entities and keys from a cursor. Keys are the nullable Long id,
 * and after an insert the generated rowid is written back into the entity. Column positions tie
 * all of this together. Adding a field therefore means changing Properties, the CREATE TABLE text,
 * both binders, both readers and the UserInfo constructor in step.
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
 * greenDAO mapping between UserInfo and table USER_INFO, keyed by a Long id in "_id".
 * Ordinals, bind indexes (ordinal + 1) and cursor columns (offset + ordinal) must stay aligned.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * createTable and dropTable write this name as a literal instead of using the constant, so
     * renaming the table means editing all three.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) and maps to _id, the column name
         * Android cursor adapters expect for row ids.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property HeadImage = new Property(6, String.class, "headImage", false, "HEAD_IMAGE");
        /**
         * The two int properties map to NOT NULL columns, unlike the String ones, so every row
         * holds a value for them.
         */
        public final static Property IsMember = new Property(7, int.class, "isMember", false, "IS_MEMBER");
        public final static Property IsTeacher = new Property(8, int.class, "isTeacher", false, "IS_TEACHER");
        public final static Property Education = new Property(9, String.class, "education", false, "EDUCATION");
        public final static Property Occupation = new Property(10, String.class, "occupation", false, "OCCUPATION");
        public final static Property Major = new Property(11, String.class, "major", false, "MAJOR");
        public final static Property Introduction = new Property(12, String.class, "introduction", false, "INTRODUCTION");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER_INFO" (...).
        // Calling it on an existing table then does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing rowids of deleted rows, so a newly inserted row
        // never takes the id of one removed earlier.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"PHONE\" TEXT," + // 5: phone
                "\"HEAD_IMAGE\" TEXT," + // 6: headImage
                "\"IS_MEMBER\" INTEGER NOT NULL," + // 7: isMember
                "\"IS_TEACHER\" INTEGER NOT NULL," + // 8: isTeacher
                "\"EDUCATION\" TEXT," + // 9: education
                "\"OCCUPATION\" TEXT," + // 10: occupation
                "\"MAJOR\" TEXT," + // 11: major
                "\"INTRODUCTION\" TEXT );"); // 12: introduction
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clears bindings first because the statement is reused across entities. Without this, a
        // null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the key on insert. For example,
        // a new UserInfo with a null id inserted into an empty table gets rowid 1.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable field is bound only when present, and the skipped ones stay NULL because
        // of clearBindings above. The parameter index is the ordinal plus one, e.g. token at
        // ordinal 1 binds at 2.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(7, headImage);
        }
        // The int flags are always bound, matching their NOT NULL columns. IsMember, ordinal 7,
        // binds at index 8.
        stmt.bindLong(8, entity.getIsMember());
        stmt.bindLong(9, entity.getIsTeacher());

        String education = entity.getEducation();
        if (education != null) {
            stmt.bindString(10, education);
        }

        String occupation = entity.getOccupation();
        if (occupation != null) {
            stmt.bindString(11, occupation);
        }

        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(12, major);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(13, introduction);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for the Android SQLiteStatement type.
     * Both must change together, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        // Same null-id rule as above: leaving the key unbound lets SQLite choose it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(7, headImage);
        }
        // Always bound, for the same NOT NULL reason as in the other overload.
        stmt.bindLong(8, entity.getIsMember());
        stmt.bindLong(9, entity.getIsTeacher());

        String education = entity.getEducation();
        if (education != null) {
            stmt.bindString(10, education);
        }

        String occupation = entity.getOccupation();
        if (occupation != null) {
            stmt.bindString(11, occupation);
        }

        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(12, major);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(13, introduction);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0. The offset lets the entity's columns start later
        // in a wider cursor row, e.g. with offset 5 the _id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Reads columns positionally into the UserInfo constructor in the same order. Nullable
        // columns go through isNull so that NULL maps to a Java null, while the two int columns
        // skip the check because they are NOT NULL.
        return new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headImage
            cursor.getInt(offset + 7), // isMember
            cursor.getInt(offset + 8), // isTeacher
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // education
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // occupation
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // major
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // introduction
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing entity in place instead of creating one. Every field is overwritten,
        // so a column that is now NULL clears the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull check here, since both int columns are declared NOT NULL.
        entity.setIsMember(cursor.getInt(offset + 7));
        entity.setIsTeacher(cursor.getInt(offset + 8));
        entity.setEducation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOccupation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMajor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIntroduction(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Writes the new rowid into the entity so that getId returns it after insert. Because _id
        // is INTEGER PRIMARY KEY, the rowid and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws. An entity not
        // yet inserted, with a null id, reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO run updates on UserInfo rows in addition to inserts and
        // deletes.
        return true;
    }

}
