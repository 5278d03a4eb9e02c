/*
 * Maps ErrorInfo objects to rows of the ERROR_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's five fields into statements, and readKey and the readEntity
 * overloads turn cursor rows back into objects. The Properties ordinals, the DDL column order, the
 * 1-based bind indexes and the 0-based cursor offsets all follow one order, so they must change
 * together. After an insert, updateKeyAfterInsert copies the new row id into the entity so later
 * updates and deletes can find the row.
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
 * DAO for table "ERROR_INFO".
*/
public class ErrorInfoDao extends AbstractDao<ErrorInfo, Long> {

    public static final String TABLENAME = "ERROR_INFO";

    /**
     * Properties of entity ErrorInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position relative to the row offset, and the last argument
         * is the SQL column name. Only Id is flagged as the primary key, and it is stored in
         * SQLite's conventional _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hint = new Property(1, Boolean.class, "Hint", false, "HINT");
        public final static Property Target = new Property(2, String.class, "Target", false, "TARGET");
        public final static Property Error = new Property(3, String.class, "Error", false, "ERROR");
        public final static Property TrialNumber = new Property(4, Integer.class, "TrialNumber", false, "TRIAL_NUMBER");
    }


    public ErrorInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ErrorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ERROR_INFO"
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HINT\" INTEGER," + // 1: Hint
                "\"TARGET\" TEXT," + // 2: Target
                "\"ERROR\" TEXT," + // 3: Error
                "\"TRIAL_NUMBER\" INTEGER);"); // 4: TrialNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorInfo entity) {
        // Statements are reused, and a field that is null on this entity is simply not bound.
        // Clearing first makes that field NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the Properties ordinal. A null id leaves the
            // key NULL, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        Boolean Hint = entity.getHint();
        if (Hint != null) {
            // Booleans are stored as integers: true binds 1, false binds 0, and null leaves the
            // column NULL.
            stmt.bindLong(2, Hint ? 1L: 0L);
        }
 
        String Target = entity.getTarget();
        if (Target != null) {
            stmt.bindString(3, Target);
        }
 
        String Error = entity.getError();
        if (Error != null) {
            stmt.bindString(4, Error);
        }
 
        Integer TrialNumber = entity.getTrialNumber();
        if (TrialNumber != null) {
            stmt.bindLong(5, TrialNumber);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's
     * SQLiteStatement; the two must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean Hint = entity.getHint();
        if (Hint != null) {
            stmt.bindLong(2, Hint ? 1L: 0L);
        }
 
        String Target = entity.getTarget();
        if (Target != null) {
            stmt.bindString(3, Target);
        }
 
        String Error = entity.getError();
        if (Error != null) {
            stmt.bindString(4, Error);
        }
 
        Integer TrialNumber = entity.getTrialNumber();
        if (TrialNumber != null) {
            stmt.bindLong(5, TrialNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ErrorInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so a missing value comes back as null rather than
        // 0 or false. HINT is read as a short and compared with zero, so a stored 1 gives true and
        // 0 gives false. Offsets are added to the caller's offset, so the row can sit inside a
        // wider cursor.
        ErrorInfo entity = new ErrorInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // Hint
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Target
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Error
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // TrialNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ErrorInfo entity, int offset) {
        // Fills an existing object instead of creating a new one, using the same offsets and NULL
        // handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHint(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setError(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrialNumber(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ErrorInfo entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back means hasKey returns true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ErrorInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ErrorInfo entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the DAO to update existing ERROR_INFO rows.
        return true;
    }
    
}
