/*
 * Maps NumberTarget objects to the NUMBER_TARGET table through greenDAO's AbstractDao, keyed by
 * the Long _id, and serves the to-many relation from a secondary category to its targets. The
 * schema helpers create and drop the table. bindValues writes the seven nullable fields into
 * statements, and readKey and readEntity rebuild objects from cursor rows.
 * _querySecondaryCategory_NumberTargetList resolves the relation: it lazily builds one shared
 * query filtered on CATEGORY_ID and runs it per thread. The Properties ordinals, the DDL order,
 * the 1-based bind indexes and the 0-based cursor offsets follow the same order, so a new column
 * must be added to all of them.
 */
package com.zennedex.numbertherapy.model.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NUMBER_TARGET".
*/
public class NumberTargetDao extends AbstractDao<NumberTarget, Long> {

    public static final String TABLENAME = "NUMBER_TARGET";

    /**
     * Properties of entity NumberTarget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Numeral = new Property(1, String.class, "Numeral", false, "NUMERAL");
        public final static Property Word = new Property(2, String.class, "Word", false, "WORD");
        public final static Property AltWord = new Property(3, String.class, "AltWord", false, "ALT_WORD");
        /**
         * IsUS and Generated are nullable Booleans stored as INTEGER 1 or 0, so each can be true,
         * false or null.
         */
        public final static Property IsUS = new Property(4, Boolean.class, "IsUS", false, "IS_US");
        public final static Property Generated = new Property(5, Boolean.class, "Generated", false, "GENERATED");
        /**
         * CategoryId is the column that the relation query filters on.
         */
        public final static Property CategoryId = new Property(6, Long.class, "CategoryId", false, "CATEGORY_ID");
    }

    /**
     * Built on the first relation lookup and reused after that; the null check and the assignment
     * happen while synchronized on this DAO.
     */
    private Query<NumberTarget> secondaryCategory_NumberTargetListQuery;

    public NumberTargetDao(DaoConfig config) {
        super(config);
    }
    
    public NumberTargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except the key is nullable, and CATEGORY_ID has no foreign-key clause, so
        // the table itself does not check that a category with that id exists.
        db.execSQL("CREATE TABLE " + constraint + "\"NUMBER_TARGET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NUMERAL\" TEXT," + // 1: Numeral
                "\"WORD\" TEXT," + // 2: Word
                "\"ALT_WORD\" TEXT," + // 3: AltWord
                "\"IS_US\" INTEGER," + // 4: IsUS
                "\"GENERATED\" INTEGER," + // 5: Generated
                "\"CATEGORY_ID\" INTEGER);"); // 6: CategoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NUMBER_TARGET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NumberTarget entity) {
        // Statements are reused, so clearing first makes every field that is null on this entity
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the Properties ordinal plus one; for example CategoryId, ordinal
            // 6, binds at 7. A null id leaves the key NULL, so SQLite assigns a new row id.
            stmt.bindLong(1, id);
        }
 
        String Numeral = entity.getNumeral();
        if (Numeral != null) {
            stmt.bindString(2, Numeral);
        }
 
        String Word = entity.getWord();
        if (Word != null) {
            stmt.bindString(3, Word);
        }
 
        String AltWord = entity.getAltWord();
        if (AltWord != null) {
            stmt.bindString(4, AltWord);
        }
 
        Boolean IsUS = entity.getIsUS();
        if (IsUS != null) {
            // true binds 1 and false binds 0; a null Boolean stays unbound and is stored as NULL.
            stmt.bindLong(5, IsUS ? 1L: 0L);
        }
 
        Boolean Generated = entity.getGenerated();
        if (Generated != null) {
            stmt.bindLong(6, Generated ? 1L: 0L);
        }
 
        Long CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindLong(7, CategoryId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's
     * SQLiteStatement; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NumberTarget entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Numeral = entity.getNumeral();
        if (Numeral != null) {
            stmt.bindString(2, Numeral);
        }
 
        String Word = entity.getWord();
        if (Word != null) {
            stmt.bindString(3, Word);
        }
 
        String AltWord = entity.getAltWord();
        if (AltWord != null) {
            stmt.bindString(4, AltWord);
        }
 
        Boolean IsUS = entity.getIsUS();
        if (IsUS != null) {
            stmt.bindLong(5, IsUS ? 1L: 0L);
        }
 
        Boolean Generated = entity.getGenerated();
        if (Generated != null) {
            stmt.bindLong(6, Generated ? 1L: 0L);
        }
 
        Long CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindLong(7, CategoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NumberTarget readEntity(Cursor cursor, int offset) {
        // Every column is NULL-checked, so missing values come back as null. Booleans are read as
        // shorts and compared with zero, so for IS_US a stored 1 gives true, 0 gives false and
        // NULL gives null.
        NumberTarget entity = new NumberTarget( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Numeral
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Word
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AltWord
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // IsUS
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // Generated
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // CategoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NumberTarget entity, int offset) {
        // Overwrites an existing object's fields, using the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumeral(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAltWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsUS(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setGenerated(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCategoryId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NumberTarget entity, long rowId) {
        // The rowId SQLite assigned on insert becomes the entity's id, so hasKey now returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NumberTarget entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NumberTarget entity) {
        // Calls getId directly, so the entity passed must not be null.
        return entity.getId() != null;
    }

    /** Internal query to resolve the to-many relationship of SecondaryCategory to its number targets. */
    public List<NumberTarget> _querySecondaryCategory_NumberTargetList(Long categoryId) {
        // Synchronizing makes the null check and the build one step, so two threads arriving
        // together do not both build and assign the query.
        synchronized (this) {
            if (secondaryCategory_NumberTargetListQuery == null) {
                QueryBuilder<NumberTarget> queryBuilder = queryBuilder();
                // The value given to eq is only a placeholder. Each call supplies the real id
                // through setParameter(0, ...) below; parameter 0 is this first condition.
                queryBuilder.where(Properties.CategoryId.eq(null));
                secondaryCategory_NumberTargetListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter here does not disturb the same query on another thread.
        Query<NumberTarget> query = secondaryCategory_NumberTargetListQuery.forCurrentThread();
        query.setParameter(0, categoryId);
        // Returns every target whose CATEGORY_ID equals categoryId. For example, categoryId 3
        // lists all rows with CATEGORY_ID 3, and an id with no rows gives an empty list.
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the DAO to update existing NUMBER_TARGET rows.
        return true;
    }
    
}
