/*
 * Maps MotivationPhrase objects to the MOTIVATION_PHRASE table through greenDAO's AbstractDao,
 * keyed by the Long _id. The schema helpers create and drop the table. bindValues writes the id,
 * the phrase text and the four flags into statements, and readKey and readEntity rebuild objects
 * from cursor rows. The four flag columns are NOT NULL and map to primitive booleans, so they are
 * always bound and are read without a NULL check. The Properties ordinals, the DDL column order,
 * the bind indexes and the cursor offsets all follow the same order.
 */
package com.zennedex.numbertherapy.model.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MOTIVATION_PHRASE".
*/
public class MotivationPhraseDao extends AbstractDao<MotivationPhrase, Long> {

    public static final String TABLENAME = "MOTIVATION_PHRASE";

    /**
     * Properties of entity MotivationPhrase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phrase = new Property(1, String.class, "Phrase", false, "PHRASE");
        /**
         * Declared with the primitive boolean class, to match the NOT NULL flag columns in
         * createTable.
         */
        public final static Property Bad = new Property(2, boolean.class, "Bad", false, "BAD");
        public final static Property NotBad = new Property(3, boolean.class, "NotBad", false, "NOT_BAD");
        public final static Property Good = new Property(4, boolean.class, "Good", false, "GOOD");
        public final static Property VeryGood = new Property(5, boolean.class, "VeryGood", false, "VERY_GOOD");
    }


    public MotivationPhraseDao(DaoConfig config) {
        super(config);
    }
    
    public MotivationPhraseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four flag columns are declared NOT NULL, so every insert must supply them.
        // bindValues meets this by binding the flags unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"MOTIVATION_PHRASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHRASE\" TEXT," + // 1: Phrase
                "\"BAD\" INTEGER NOT NULL ," + // 2: Bad
                "\"NOT_BAD\" INTEGER NOT NULL ," + // 3: NotBad
                "\"GOOD\" INTEGER NOT NULL ," + // 4: Good
                "\"VERY_GOOD\" INTEGER NOT NULL );"); // 5: VeryGood
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOTIVATION_PHRASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MotivationPhrase entity) {
        // Clearing removes any value bound for the previous entity, so a null id or phrase ends up
        // NULL instead of stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Phrase = entity.getPhrase();
        if (Phrase != null) {
            stmt.bindString(2, Phrase);
        }
        // The flags are always bound, true as 1 and false as 0, because a NOT NULL column would
        // reject an unbound NULL.
        stmt.bindLong(3, entity.getBad() ? 1L: 0L);
        stmt.bindLong(4, entity.getNotBad() ? 1L: 0L);
        stmt.bindLong(5, entity.getGood() ? 1L: 0L);
        stmt.bindLong(6, entity.getVeryGood() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MotivationPhrase entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Phrase = entity.getPhrase();
        if (Phrase != null) {
            stmt.bindString(2, Phrase);
        }
        stmt.bindLong(3, entity.getBad() ? 1L: 0L);
        stmt.bindLong(4, entity.getNotBad() ? 1L: 0L);
        stmt.bindLong(5, entity.getGood() ? 1L: 0L);
        stmt.bindLong(6, entity.getVeryGood() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the column at offset+0, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MotivationPhrase readEntity(Cursor cursor, int offset) {
        // The id and phrase are NULL-checked. The flags are read as shorts without a check,
        // relying on NOT NULL, so a stored 1 gives true and 0 gives false.
        MotivationPhrase entity = new MotivationPhrase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Phrase
            cursor.getShort(offset + 2) != 0, // Bad
            cursor.getShort(offset + 3) != 0, // NotBad
            cursor.getShort(offset + 4) != 0, // Good
            cursor.getShort(offset + 5) != 0 // VeryGood
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MotivationPhrase entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhrase(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBad(cursor.getShort(offset + 2) != 0);
        entity.setNotBad(cursor.getShort(offset + 3) != 0);
        entity.setGood(cursor.getShort(offset + 4) != 0);
        entity.setVeryGood(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MotivationPhrase entity, long rowId) {
        // Copies the id SQLite assigned on insert into the entity, so hasKey returns true and
        // later updates address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MotivationPhrase entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MotivationPhrase entity) {
        // Calls getId directly, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the DAO to update existing MOTIVATION_PHRASE rows.
        return true;
    }
    
}
