/*
 * Maps SpeakTrialInfo objects to rows of the SQLite table SPEAK_TRIAL_INFO through greenDAO's
 * AbstractDao, keyed by a nullable Long in _id. Nine boolean flags are stored as NOT NULL INTEGER
 * columns holding 0 or 1, while TargetId and LastCueUsed may be NULL. Writes go through bindValues
 * and reads through readKey and the two readEntity methods, all using the same column order.
 * updateKeyAfterInsert copies the new row id back into the entity after an insert. The entity's
 * target object is not a column, so it is never restored on read.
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
 * DAO for table "SPEAK_TRIAL_INFO".
*/
public class SpeakTrialInfoDao extends AbstractDao<SpeakTrialInfo, Long> {

    public static final String TABLENAME = "SPEAK_TRIAL_INFO";

    /**
     * Properties of entity SpeakTrialInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetId = new Property(1, Long.class, "TargetId", false, "TARGET_ID");
        /**
         * boolean.class marks a primitive property, which matches the NOT NULL column created for
         * it in createTable.
         */
        public final static Property Answered = new Property(2, boolean.class, "Answered", false, "ANSWERED");
        public final static Property Completed = new Property(3, boolean.class, "Completed", false, "COMPLETED");
        public final static Property HasError = new Property(4, boolean.class, "HasError", false, "HAS_ERROR");
        public final static Property CueTrace = new Property(5, boolean.class, "CueTrace", false, "CUE_TRACE");
        public final static Property CueVisual = new Property(6, boolean.class, "CueVisual", false, "CUE_VISUAL");
        public final static Property CueSpellout = new Property(7, boolean.class, "CueSpellout", false, "CUE_SPELLOUT");
        public final static Property CueFirstSound = new Property(8, boolean.class, "CueFirstSound", false, "CUE_FIRST_SOUND");
        public final static Property CueFullSpoke = new Property(9, boolean.class, "CueFullSpoke", false, "CUE_FULL_SPOKE");
        public final static Property CueUsed = new Property(10, boolean.class, "CueUsed", false, "CUE_USED");
        public final static Property LastCueUsed = new Property(11, String.class, "LastCueUsed", false, "LAST_CUE_USED");
    }


    public SpeakTrialInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SpeakTrialInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL flag columns never reject an insert from this DAO because bindValues always
        // binds every flag. TARGET_ID has no foreign-key constraint, so it accepts any number or
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEAK_TRIAL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TARGET_ID\" INTEGER," + // 1: TargetId
                "\"ANSWERED\" INTEGER NOT NULL ," + // 2: Answered
                "\"COMPLETED\" INTEGER NOT NULL ," + // 3: Completed
                "\"HAS_ERROR\" INTEGER NOT NULL ," + // 4: HasError
                "\"CUE_TRACE\" INTEGER NOT NULL ," + // 5: CueTrace
                "\"CUE_VISUAL\" INTEGER NOT NULL ," + // 6: CueVisual
                "\"CUE_SPELLOUT\" INTEGER NOT NULL ," + // 7: CueSpellout
                "\"CUE_FIRST_SOUND\" INTEGER NOT NULL ," + // 8: CueFirstSound
                "\"CUE_FULL_SPOKE\" INTEGER NOT NULL ," + // 9: CueFullSpoke
                "\"CUE_USED\" INTEGER NOT NULL ," + // 10: CueUsed
                "\"LAST_CUE_USED\" TEXT);"); // 11: LastCueUsed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEAK_TRIAL_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeakTrialInfo entity) {
        // Clears earlier bindings so that a null TargetId or LastCueUsed becomes NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Positions are 1-based (ordinal + 1). Leaving the id unbound lets SQLite assign the
            // row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long TargetId = entity.getTargetId();
        if (TargetId != null) {
            stmt.bindLong(2, TargetId);
        }
        // Flags are primitives, so they need no null check and are always bound, true as 1 and
        // false as 0. For example, Answered true and Completed false bind 1 at position 3 and 0 at
        // position 4.
        stmt.bindLong(3, entity.getAnswered() ? 1L: 0L);
        stmt.bindLong(4, entity.getCompleted() ? 1L: 0L);
        stmt.bindLong(5, entity.getHasError() ? 1L: 0L);
        stmt.bindLong(6, entity.getCueTrace() ? 1L: 0L);
        stmt.bindLong(7, entity.getCueVisual() ? 1L: 0L);
        stmt.bindLong(8, entity.getCueSpellout() ? 1L: 0L);
        stmt.bindLong(9, entity.getCueFirstSound() ? 1L: 0L);
        stmt.bindLong(10, entity.getCueFullSpoke() ? 1L: 0L);
        stmt.bindLong(11, entity.getCueUsed() ? 1L: 0L);
 
        String LastCueUsed = entity.getLastCueUsed();
        if (LastCueUsed != null) {
            stmt.bindString(12, LastCueUsed);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeakTrialInfo entity) {
        // Binds the same values at the same positions as the DatabaseStatement variant; any column
        // change must be made in both.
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
        stmt.bindLong(5, entity.getHasError() ? 1L: 0L);
        stmt.bindLong(6, entity.getCueTrace() ? 1L: 0L);
        stmt.bindLong(7, entity.getCueVisual() ? 1L: 0L);
        stmt.bindLong(8, entity.getCueSpellout() ? 1L: 0L);
        stmt.bindLong(9, entity.getCueFirstSound() ? 1L: 0L);
        stmt.bindLong(10, entity.getCueFullSpoke() ? 1L: 0L);
        stmt.bindLong(11, entity.getCueUsed() ? 1L: 0L);
 
        String LastCueUsed = entity.getLastCueUsed();
        if (LastCueUsed != null) {
            stmt.bindString(12, LastCueUsed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 2, for example,
        // _id is column 2 and LAST_CUE_USED is column 13.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpeakTrialInfo readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort(...) != 0 and no isNull check, since their columns are NOT
        // NULL. Any nonzero value, not just 1, reads as true.
        SpeakTrialInfo entity = new SpeakTrialInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // TargetId
            cursor.getShort(offset + 2) != 0, // Answered
            cursor.getShort(offset + 3) != 0, // Completed
            cursor.getShort(offset + 4) != 0, // HasError
            cursor.getShort(offset + 5) != 0, // CueTrace
            cursor.getShort(offset + 6) != 0, // CueVisual
            cursor.getShort(offset + 7) != 0, // CueSpellout
            cursor.getShort(offset + 8) != 0, // CueFirstSound
            cursor.getShort(offset + 9) != 0, // CueFullSpoke
            cursor.getShort(offset + 10) != 0, // CueUsed
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // LastCueUsed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpeakTrialInfo entity, int offset) {
        // Refreshes an existing instance in place with the same offsets. mTarget is not touched,
        // so it can go stale if TargetId changes.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAnswered(cursor.getShort(offset + 2) != 0);
        entity.setCompleted(cursor.getShort(offset + 3) != 0);
        entity.setHasError(cursor.getShort(offset + 4) != 0);
        entity.setCueTrace(cursor.getShort(offset + 5) != 0);
        entity.setCueVisual(cursor.getShort(offset + 6) != 0);
        entity.setCueSpellout(cursor.getShort(offset + 7) != 0);
        entity.setCueFirstSound(cursor.getShort(offset + 8) != 0);
        entity.setCueFullSpoke(cursor.getShort(offset + 9) != 0);
        entity.setCueUsed(cursor.getShort(offset + 10) != 0);
        entity.setLastCueUsed(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SpeakTrialInfo entity, long rowId) {
        // Stores the SQLite row id from the insert into the entity, after which hasKey returns
        // true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpeakTrialInfo entity) {
        // Returns null for a null entity; hasKey below has no such guard and calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SpeakTrialInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
