/*
 * Maps SessionInfo objects to rows of the SQLite table SESSION_INFO through greenDAO's
 * AbstractDao, keyed by a nullable Long stored in the _id column. Four numberings must stay in
 * step: the Property ordinals, the column order in createTable, the 1-based bind positions in
 * bindValues and the cursor offsets in readKey and readEntity. Writes go through bindValues, which
 * binds each non-null field and leaves null fields as SQL NULL. Reads rebuild or refresh an entity
 * column by column. After an insert, updateKeyAfterInsert stores the new row id back into the
 * entity so that later updates and deletes can find the row by key.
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
 * DAO for table "SESSION_INFO".
*/
public class SessionInfoDao extends AbstractDao<SessionInfo, Long> {

    /**
     * createTable and dropTable spell out the same quoted name in their SQL, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "SESSION_INFO";

    /**
     * Properties of entity SessionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the cursor offset readEntity adds to
         * its base offset; true marks the primary key, and the last argument is the SQL column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Start = new Property(1, Long.class, "Start", false, "START");
        public final static Property ActiveTime = new Property(2, Long.class, "ActiveTime", false, "ACTIVE_TIME");
        public final static Property Stop = new Property(3, Long.class, "Stop", false, "STOP");
        public final static Property RightScore = new Property(4, Integer.class, "RightScore", false, "RIGHT_SCORE");
        public final static Property WrongScore = new Property(5, Integer.class, "WrongScore", false, "WRONG_SCORE");
        public final static Property HintRightScore = new Property(6, Integer.class, "HintRightScore", false, "HINT_RIGHT_SCORE");
        public final static Property RepeatScore = new Property(7, Integer.class, "RepeatScore", false, "REPEAT_SCORE");
        /**
         * ActivityType and PlayType are the only text columns; every other column is INTEGER and
         * is read with getLong or getInt.
         */
        public final static Property ActivityType = new Property(8, String.class, "ActivityType", false, "ACTIVITY_TYPE");
        public final static Property PlayType = new Property(9, String.class, "PlayType", false, "PLAY_TYPE");
        public final static Property FieldSize = new Property(10, Integer.class, "FieldSize", false, "FIELD_SIZE");
        public final static Property Difficulty = new Property(11, Integer.class, "Difficulty", false, "DIFFICULTY");
    }


    public SessionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SessionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "SESSION_INFO", so
        // running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL, which matches the boxed Long, Integer and String fields
        // of the entity. "_id" INTEGER PRIMARY KEY makes the key an alias of SQLite's rowid, so an
        // insert with no id gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"START\" INTEGER," + // 1: Start
                "\"ACTIVE_TIME\" INTEGER," + // 2: ActiveTime
                "\"STOP\" INTEGER," + // 3: Stop
                "\"RIGHT_SCORE\" INTEGER," + // 4: RightScore
                "\"WRONG_SCORE\" INTEGER," + // 5: WrongScore
                "\"HINT_RIGHT_SCORE\" INTEGER," + // 6: HintRightScore
                "\"REPEAT_SCORE\" INTEGER," + // 7: RepeatScore
                "\"ACTIVITY_TYPE\" TEXT," + // 8: ActivityType
                "\"PLAY_TYPE\" TEXT," + // 9: PlayType
                "\"FIELD_SIZE\" INTEGER," + // 10: FieldSize
                "\"DIFFICULTY\" INTEGER);"); // 11: Difficulty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionInfo entity) {
        // Statements can be reused for several entities, so bindings are cleared first; otherwise
        // a field that is null now would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so the property with ordinal n goes to position n + 1.
            // An unbound id leaves _id NULL, which lets SQLite choose the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long Start = entity.getStart();
        if (Start != null) {
            stmt.bindLong(2, Start);
        }
 
        Long ActiveTime = entity.getActiveTime();
        if (ActiveTime != null) {
            stmt.bindLong(3, ActiveTime);
        }
 
        Long Stop = entity.getStop();
        if (Stop != null) {
            stmt.bindLong(4, Stop);
        }
 
        Integer RightScore = entity.getRightScore();
        if (RightScore != null) {
            // Integer scores are widened to long for bindLong and narrowed back with getInt when
            // read.
            stmt.bindLong(5, RightScore);
        }
 
        Integer WrongScore = entity.getWrongScore();
        if (WrongScore != null) {
            stmt.bindLong(6, WrongScore);
        }
 
        Integer HintRightScore = entity.getHintRightScore();
        if (HintRightScore != null) {
            stmt.bindLong(7, HintRightScore);
        }
 
        Integer RepeatScore = entity.getRepeatScore();
        if (RepeatScore != null) {
            stmt.bindLong(8, RepeatScore);
        }
 
        String ActivityType = entity.getActivityType();
        if (ActivityType != null) {
            stmt.bindString(9, ActivityType);
        }
 
        String PlayType = entity.getPlayType();
        if (PlayType != null) {
            stmt.bindString(10, PlayType);
        }
 
        Integer FieldSize = entity.getFieldSize();
        if (FieldSize != null) {
            stmt.bindLong(11, FieldSize);
        }
 
        Integer Difficulty = entity.getDifficulty();
        if (Difficulty != null) {
            stmt.bindLong(12, Difficulty);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionInfo entity) {
        // Binds the same values at the same positions as the DatabaseStatement variant above; any
        // column change must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long Start = entity.getStart();
        if (Start != null) {
            stmt.bindLong(2, Start);
        }
 
        Long ActiveTime = entity.getActiveTime();
        if (ActiveTime != null) {
            stmt.bindLong(3, ActiveTime);
        }
 
        Long Stop = entity.getStop();
        if (Stop != null) {
            stmt.bindLong(4, Stop);
        }
 
        Integer RightScore = entity.getRightScore();
        if (RightScore != null) {
            stmt.bindLong(5, RightScore);
        }
 
        Integer WrongScore = entity.getWrongScore();
        if (WrongScore != null) {
            stmt.bindLong(6, WrongScore);
        }
 
        Integer HintRightScore = entity.getHintRightScore();
        if (HintRightScore != null) {
            stmt.bindLong(7, HintRightScore);
        }
 
        Integer RepeatScore = entity.getRepeatScore();
        if (RepeatScore != null) {
            stmt.bindLong(8, RepeatScore);
        }
 
        String ActivityType = entity.getActivityType();
        if (ActivityType != null) {
            stmt.bindString(9, ActivityType);
        }
 
        String PlayType = entity.getPlayType();
        if (PlayType != null) {
            stmt.bindString(10, PlayType);
        }
 
        Integer FieldSize = entity.getFieldSize();
        if (FieldSize != null) {
            stmt.bindLong(11, FieldSize);
        }
 
        Integer Difficulty = entity.getDifficulty();
        if (Difficulty != null) {
            stmt.bindLong(12, Difficulty);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 3, for
        // example, _id is read from column 3 and Difficulty from column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SessionInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a NULL in the database becomes
        // a null field rather than a number such as 0.
        SessionInfo entity = new SessionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Start
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ActiveTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // Stop
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // RightScore
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // WrongScore
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // HintRightScore
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // RepeatScore
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ActivityType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PlayType
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // FieldSize
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // Difficulty
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SessionInfo entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the method above; the
        // id is overwritten as well.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStart(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setActiveTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStop(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRightScore(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWrongScore(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHintRightScore(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRepeatScore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setActivityType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlayType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFieldSize(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDifficulty(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SessionInfo entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it makes hasKey true, so the same
        // instance can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SessionInfo entity) {
        // A null entity yields a null key here, whereas hasKey below calls getId on the entity
        // without checking for null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SessionInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
