/*
 * Maps TypeTrialInfo objects to the TYPE_TRIAL_INFO SQLite table through greenDAO's AbstractDao.
 * The Properties ordinals 0 to 9 must match the column order in createTable, the 1-based bind
 * positions in both bindValues overloads, and the cursor offsets in readKey and readEntity. Saving
 * goes through bindValues and loading through readEntity. On insert, updateKeyAfterInsert copies
 * SQLite's new row id back into the entity. Booleans are stored as INTEGER 0 or 1 in NOT NULL
 * columns, and a null boxed field is simply left unbound so that its column gets NULL.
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
 * DAO for table "TYPE_TRIAL_INFO".
*/
public class TypeTrialInfoDao extends AbstractDao<TypeTrialInfo, Long> {

    /**
     * The DDL strings below spell the table name out instead of using this constant, so a rename
     * must change both places.
     */
    public static final String TABLENAME = "TYPE_TRIAL_INFO";

    /**
     * Properties of entity TypeTrialInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks Id as the primary key, mapped to the "_id" column; its ordinal
         * 0 is also the offset that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetId = new Property(1, Long.class, "TargetId", false, "TARGET_ID");
        /**
         * Properties of type boolean.class go to NOT NULL columns, because the primitive field has
         * no null to store.
         */
        public final static Property Answered = new Property(2, boolean.class, "Answered", false, "ANSWERED");
        public final static Property Completed = new Property(3, boolean.class, "Completed", false, "COMPLETED");
        public final static Property HintUsed = new Property(4, boolean.class, "HintUsed", false, "HINT_USED");
        public final static Property HintState = new Property(5, boolean.class, "HintState", false, "HINT_STATE");
        public final static Property RepeatRequested = new Property(6, boolean.class, "RepeatRequested", false, "REPEAT_REQUESTED");
        /**
         * WrongAnswers, TargetId and StateAnswer use boxed or reference types, so their columns
         * stay nullable.
         */
        public final static Property WrongAnswers = new Property(7, Integer.class, "WrongAnswers", false, "WRONG_ANSWERS");
        public final static Property StateWrong = new Property(8, boolean.class, "StateWrong", false, "STATE_WRONG");
        public final static Property StateAnswer = new Property(9, String.class, "StateAnswer", false, "STATE_ANSWER");
    }


    public TypeTrialInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also receives the DaoSession.
     */
    public TypeTrialInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing, so it can be called on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A column declared "INTEGER PRIMARY KEY" is SQLite's rowid alias, so inserting with _id
        // unbound lets SQLite assign the id that updateKeyAfterInsert later copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_TRIAL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TARGET_ID\" INTEGER," + // 1: TargetId
                "\"ANSWERED\" INTEGER NOT NULL ," + // 2: Answered
                "\"COMPLETED\" INTEGER NOT NULL ," + // 3: Completed
                "\"HINT_USED\" INTEGER NOT NULL ," + // 4: HintUsed
                "\"HINT_STATE\" INTEGER NOT NULL ," + // 5: HintState
                "\"REPEAT_REQUESTED\" INTEGER NOT NULL ," + // 6: RepeatRequested
                "\"WRONG_ANSWERS\" INTEGER," + // 7: WrongAnswers
                "\"STATE_WRONG\" INTEGER NOT NULL ," + // 8: StateWrong
                "\"STATE_ANSWER\" TEXT);"); // 9: StateAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_TRIAL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeTrialInfo entity) {
        // Statements are reused across entities, so clearing first keeps a previous entity's value
        // from surviving in a slot that this entity leaves unbound because its field is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so the column with ordinal n binds at n + 1; for
            // example, Id (ordinal 0) binds at 1.
            stmt.bindLong(1, id);
        }
 
        Long TargetId = entity.getTargetId();
        if (TargetId != null) {
            stmt.bindLong(2, TargetId);
        }
        // Booleans are written as 1 or 0; for example, Answered true binds 1 at position 3.
        stmt.bindLong(3, entity.getAnswered() ? 1L: 0L);
        stmt.bindLong(4, entity.getCompleted() ? 1L: 0L);
        stmt.bindLong(5, entity.getHintUsed() ? 1L: 0L);
        stmt.bindLong(6, entity.getHintState() ? 1L: 0L);
        stmt.bindLong(7, entity.getRepeatRequested() ? 1L: 0L);
 
        Integer WrongAnswers = entity.getWrongAnswers();
        if (WrongAnswers != null) {
            stmt.bindLong(8, WrongAnswers);
        }
        stmt.bindLong(9, entity.getStateWrong() ? 1L: 0L);
 
        String StateAnswer = entity.getStateAnswer();
        if (StateAnswer != null) {
            stmt.bindString(10, StateAnswer);
        }
    }

    /**
     * Does the same work for Android's SQLiteStatement; its bind order has to stay identical to
     * the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeTrialInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long TargetId = entity.getTargetId();
        if (TargetId != null) {
            stmt.bindLong(2, TargetId);
        }
        stmt.bindLong(3, entity.getAnswered() ? 1L: 0L);
        stmt.bindLong(4, entity.getCompleted() ? 1L: 0L);
        stmt.bindLong(5, entity.getHintUsed() ? 1L: 0L);
        stmt.bindLong(6, entity.getHintState() ? 1L: 0L);
        stmt.bindLong(7, entity.getRepeatRequested() ? 1L: 0L);
 
        Integer WrongAnswers = entity.getWrongAnswers();
        if (WrongAnswers != null) {
            stmt.bindLong(8, WrongAnswers);
        }
        stmt.bindLong(9, entity.getStateWrong() ? 1L: 0L);
 
        String StateAnswer = entity.getStateAnswer();
        if (StateAnswer != null) {
            stmt.bindString(10, StateAnswer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor row; the key is
        // always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TypeTrialInfo readEntity(Cursor cursor, int offset) {
        // Builds a fresh object; a NULL in a nullable column becomes null, and the NOT NULL flags
        // are read as non-zero meaning true.
        TypeTrialInfo entity = new TypeTrialInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // TargetId
            cursor.getShort(offset + 2) != 0, // Answered
            cursor.getShort(offset + 3) != 0, // Completed
            cursor.getShort(offset + 4) != 0, // HintUsed
            cursor.getShort(offset + 5) != 0, // HintState
            cursor.getShort(offset + 6) != 0, // RepeatRequested
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // WrongAnswers
            cursor.getShort(offset + 8) != 0, // StateWrong
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // StateAnswer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TypeTrialInfo entity, int offset) {
        // Overwrites every stored field of an existing object, including setting nullable ones to
        // null, but leaves mTarget as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAnswered(cursor.getShort(offset + 2) != 0);
        entity.setCompleted(cursor.getShort(offset + 3) != 0);
        entity.setHintUsed(cursor.getShort(offset + 4) != 0);
        entity.setHintState(cursor.getShort(offset + 5) != 0);
        entity.setRepeatRequested(cursor.getShort(offset + 6) != 0);
        entity.setWrongAnswers(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStateWrong(cursor.getShort(offset + 8) != 0);
        entity.setStateAnswer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TypeTrialInfo entity, long rowId) {
        // SQLite's row id becomes the entity's id, so hasKey turns true after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TypeTrialInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeTrialInfo entity) {
        // Dereferences the entity directly, so it needs a non-null argument; true whenever an id
        // is present.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows this DAO to update existing rows, not only insert them.
        return true;
    }
    
}
