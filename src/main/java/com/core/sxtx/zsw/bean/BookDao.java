/*
 * Maps Book entities to a SQLite table named BOOK through greenDAO's AbstractDao, using seven TEXT
 * columns and no primary key. createTable builds the table and a unique index over title, author
 * and web type, and dropTable removes the table. Both bindValues overloads copy an entity's fields
 * into statement parameters 1 to 7. Both readEntity methods read cursor columns offset+0 to
 * offset+6 in the same order. The column order in createTable, the Properties ordinals, the bind
 * positions and the cursor offsets must therefore all agree. The key methods return null or false
 * because no column serves as a key.
 */
package com.core.sxtx.zsw.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookDao extends AbstractDao<Book, Void> {
    public static final String TABLENAME = "BOOK";

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Ordinals 0 to 6 match the column positions in createTable and the cursor offsets in
     * readEntity. The last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(1, String.class, "author", false, "AUTHOR");
        public final static Property Indexs = new Property(2, String.class, "indexs", false, "INDEXS");
        public final static Property Pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property Descript = new Property(4, String.class, "descript", false, "DESCRIPT");
        public final static Property Last_chapter = new Property(5, String.class, "last_chapter", false, "LAST_CHAPTER");
        public final static Property Web_type = new Property(6, String.class, "web_type", false, "WEB_TYPE");
    }

    public BookDao(DaoConfig config) {
        super(config);
    }

    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // The same prefix goes into the index statement, so with ifNotExists true, running against
        // an existing database fails on neither the table nor the index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        database.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"AUTHOR\" TEXT," + // 1: author
                "\"INDEXS\" TEXT," + // 2: indexs
                "\"PIC\" TEXT," + // 3: pic
                "\"DESCRIPT\" TEXT," + // 4: descript
                "\"LAST_CHAPTER\" TEXT," + // 5: last_chapter
                "\"WEB_TYPE\" TEXT);"); // 6: web_type
        // A second row with the same title, author and web type fails the unique constraint on
        // insert. SQLite treats NULLs as distinct in a unique index, so rows with a null in any of
        // these three columns never collide.
        database.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_TITLE_AUTHOR_WEB_TYPE ON \"BOOK\"" +
                " (\"TITLE\" ASC,\"AUTHOR\" ASC,\"WEB_TYPE\" ASC);");
    }

    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        database.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Clearing first means a null field leaves its parameter unbound, so it is stored as NULL
        // instead of keeping the value bound for the previous entity when the statement is reused.
        stmt.clearBindings();

        // Bind indices are 1-based while Property ordinals are 0-based: title (ordinal 0) binds at
        // 1, and web_type (ordinal 6) binds at 7.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(2, author);
        }

        String indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindString(3, indexs);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }

        String descript = entity.getDescript();
        if (descript != null) {
            stmt.bindString(5, descript);
        }

        String last_chapter = entity.getLast_chapter();
        if (last_chapter != null) {
            stmt.bindString(6, last_chapter);
        }

        String web_type = entity.getWeb_type();
        if (web_type != null) {
            stmt.bindString(7, web_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(2, author);
        }

        String indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindString(3, indexs);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }

        String descript = entity.getDescript();
        if (descript != null) {
            stmt.bindString(5, descript);
        }

        String last_chapter = entity.getLast_chapter();
        if (last_chapter != null) {
            stmt.bindString(6, last_chapter);
        }

        String web_type = entity.getWeb_type();
        if (web_type != null) {
            stmt.bindString(7, web_type);
        }
    }

    @Override
    public Void getKey(Book entity) {
        return null;
    }

    @Override
    public boolean hasKey(Book entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a Java null. The offset
        // lets a Book be read from columns that start mid-row: with offset 3, title comes from
        // column 3 and web_type from column 9.
        Book entity = new Book(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // author
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // indexs
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descript
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // last_chapter
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // web_type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        // Fills an existing Book in place, using the same offsets and null checks as the
        // constructing overload.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndexs(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescript(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLast_chapter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeb_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Void updateKeyAfterInsert(Book entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
}
