/*
 * Maps UnderstandTrialInfo entities to rows of the UNDERSTAND_TRIAL_INFO table for greenDAO.
 * createTable and dropTable build and remove the schema. The bindValues pair writes an entity's 26
 * nullable fields into statement parameters 1 to 26, and readKey and the readEntity methods
 * rebuild values from cursor columns that start at an offset the caller passes in. One column
 * order is shared by the Properties ordinals, the CREATE TABLE column list, the bind indexes
 * (ordinal plus one) and the cursor offsets (ordinal), so adding or reordering a field means
 * changing all four together. Booleans are stored as INTEGER 0 or 1, and null fields are left
 * unbound so they are written as SQL NULL.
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
 * DAO for table "UNDERSTAND_TRIAL_INFO".
*/
public class UnderstandTrialInfoDao extends AbstractDao<UnderstandTrialInfo, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out themselves, since
     * neither method reads this constant.
     */
    public static final String TABLENAME = "UNDERSTAND_TRIAL_INFO";

    /**
     * Properties of entity UnderstandTrialInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property marked as the primary key, and it maps to the "_id"
         * column. Each Property's ordinal is also its cursor offset in readEntity and one less
         * than its bind index in bindValues, so Id reads from offset + 0 and binds at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TargetId and the six FoilsCatId properties are Long values that are stored in INTEGER
         * columns and bound with bindLong.
         */
        public final static Property TargetId = new Property(1, Long.class, "TargetId", false, "TARGET_ID");
        /**
         * The six Foil properties are the only String fields; they are stored as TEXT and read
         * back with getString.
         */
        public final static Property Foil1 = new Property(2, String.class, "Foil1", false, "FOIL1");
        public final static Property Foil2 = new Property(3, String.class, "Foil2", false, "FOIL2");
        public final static Property Foil3 = new Property(4, String.class, "Foil3", false, "FOIL3");
        public final static Property Foil4 = new Property(5, String.class, "Foil4", false, "FOIL4");
        public final static Property Foil5 = new Property(6, String.class, "Foil5", false, "FOIL5");
        public final static Property Foil6 = new Property(7, String.class, "Foil6", false, "FOIL6");
        /**
         * FoilState, FieldSize and WrongAnswers are Integer fields; they are widened to long when
         * bound and read back with getInt.
         */
        public final static Property FoilState1 = new Property(8, Integer.class, "FoilState1", false, "FOIL_STATE1");
        public final static Property FoilState2 = new Property(9, Integer.class, "FoilState2", false, "FOIL_STATE2");
        public final static Property FoilState3 = new Property(10, Integer.class, "FoilState3", false, "FOIL_STATE3");
        public final static Property FoilState4 = new Property(11, Integer.class, "FoilState4", false, "FOIL_STATE4");
        public final static Property FoilState5 = new Property(12, Integer.class, "FoilState5", false, "FOIL_STATE5");
        public final static Property FoilState6 = new Property(13, Integer.class, "FoilState6", false, "FOIL_STATE6");
        public final static Property FoilsCatId1 = new Property(14, Long.class, "FoilsCatId1", false, "FOILS_CAT_ID1");
        public final static Property FoilsCatId2 = new Property(15, Long.class, "FoilsCatId2", false, "FOILS_CAT_ID2");
        public final static Property FoilsCatId3 = new Property(16, Long.class, "FoilsCatId3", false, "FOILS_CAT_ID3");
        public final static Property FoilsCatId4 = new Property(17, Long.class, "FoilsCatId4", false, "FOILS_CAT_ID4");
        public final static Property FoilsCatId5 = new Property(18, Long.class, "FoilsCatId5", false, "FOILS_CAT_ID5");
        public final static Property FoilsCatId6 = new Property(19, Long.class, "FoilsCatId6", false, "FOILS_CAT_ID6");
        public final static Property FieldSize = new Property(20, Integer.class, "FieldSize", false, "FIELD_SIZE");
        public final static Property WrongAnswers = new Property(21, Integer.class, "WrongAnswers", false, "WRONG_ANSWERS");
        /**
         * The four Boolean properties have no boolean column type, so they are stored in INTEGER
         * columns as 1 or 0.
         */
        public final static Property Answered = new Property(22, Boolean.class, "Answered", false, "ANSWERED");
        public final static Property Completed = new Property(23, Boolean.class, "Completed", false, "COMPLETED");
        public final static Property HintShowed = new Property(24, Boolean.class, "HintShowed", false, "HINT_SHOWED");
        public final static Property RepeatRequested = new Property(25, Boolean.class, "RepeatRequested", false, "REPEAT_REQUESTED");
    }


    /**
     * Builds the DAO without a session and hands the config straight to AbstractDao.
     */
    public UnderstandTrialInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession passed on to AbstractDao, which keeps both for its own
     * use.
     */
    public UnderstandTrialInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "UNDERSTAND_TRIAL_INFO", so running it again is a no-op; with false, SQLite fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The number after each column comment is its Property ordinal and its position in query
        // results. "_id" is declared INTEGER PRIMARY KEY, so SQLite makes it the rowid alias, and
        // an insert with a NULL id gets a fresh rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"UNDERSTAND_TRIAL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TARGET_ID\" INTEGER," + // 1: TargetId
                "\"FOIL1\" TEXT," + // 2: Foil1
                "\"FOIL2\" TEXT," + // 3: Foil2
                "\"FOIL3\" TEXT," + // 4: Foil3
                "\"FOIL4\" TEXT," + // 5: Foil4
                "\"FOIL5\" TEXT," + // 6: Foil5
                "\"FOIL6\" TEXT," + // 7: Foil6
                "\"FOIL_STATE1\" INTEGER," + // 8: FoilState1
                "\"FOIL_STATE2\" INTEGER," + // 9: FoilState2
                "\"FOIL_STATE3\" INTEGER," + // 10: FoilState3
                "\"FOIL_STATE4\" INTEGER," + // 11: FoilState4
                "\"FOIL_STATE5\" INTEGER," + // 12: FoilState5
                "\"FOIL_STATE6\" INTEGER," + // 13: FoilState6
                "\"FOILS_CAT_ID1\" INTEGER," + // 14: FoilsCatId1
                "\"FOILS_CAT_ID2\" INTEGER," + // 15: FoilsCatId2
                "\"FOILS_CAT_ID3\" INTEGER," + // 16: FoilsCatId3
                "\"FOILS_CAT_ID4\" INTEGER," + // 17: FoilsCatId4
                "\"FOILS_CAT_ID5\" INTEGER," + // 18: FoilsCatId5
                "\"FOILS_CAT_ID6\" INTEGER," + // 19: FoilsCatId6
                "\"FIELD_SIZE\" INTEGER," + // 20: FieldSize
                "\"WRONG_ANSWERS\" INTEGER," + // 21: WrongAnswers
                "\"ANSWERED\" INTEGER," + // 22: Answered
                "\"COMPLETED\" INTEGER," + // 23: Completed
                "\"HINT_SHOWED\" INTEGER," + // 24: HintShowed
                "\"REPEAT_REQUESTED\" INTEGER);"); // 25: RepeatRequested
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "UNDERSTAND_TRIAL_INFO"; for false,
        // SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNDERSTAND_TRIAL_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UnderstandTrialInfo entity) {
        // A prepared statement can be reused for many entities, and clearing first resets every
        // parameter to NULL. Without it, a field that is null on this entity would keep the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound and so is written as NULL. On insert, SQLite then assigns the
        // next rowid, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indexes are 1-based and equal the Property ordinal plus one, so TargetId (ordinal
        // 1) goes to index 2.
        Long TargetId = entity.getTargetId();
        if (TargetId != null) {
            stmt.bindLong(2, TargetId);
        }
 
        // Foil strings bind at indexes 3 to 8; a null foil leaves its TEXT column NULL rather than
        // an empty string.
        String Foil1 = entity.getFoil1();
        if (Foil1 != null) {
            stmt.bindString(3, Foil1);
        }
 
        String Foil2 = entity.getFoil2();
        if (Foil2 != null) {
            stmt.bindString(4, Foil2);
        }
 
        String Foil3 = entity.getFoil3();
        if (Foil3 != null) {
            stmt.bindString(5, Foil3);
        }
 
        String Foil4 = entity.getFoil4();
        if (Foil4 != null) {
            stmt.bindString(6, Foil4);
        }
 
        String Foil5 = entity.getFoil5();
        if (Foil5 != null) {
            stmt.bindString(7, Foil5);
        }
 
        String Foil6 = entity.getFoil6();
        if (Foil6 != null) {
            stmt.bindString(8, Foil6);
        }
 
        // Each Integer is auto-unboxed and widened to long for bindLong, so FoilState1 = 2 is
        // stored as the integer 2 at index 9.
        Integer FoilState1 = entity.getFoilState1();
        if (FoilState1 != null) {
            stmt.bindLong(9, FoilState1);
        }
 
        Integer FoilState2 = entity.getFoilState2();
        if (FoilState2 != null) {
            stmt.bindLong(10, FoilState2);
        }
 
        Integer FoilState3 = entity.getFoilState3();
        if (FoilState3 != null) {
            stmt.bindLong(11, FoilState3);
        }
 
        Integer FoilState4 = entity.getFoilState4();
        if (FoilState4 != null) {
            stmt.bindLong(12, FoilState4);
        }
 
        Integer FoilState5 = entity.getFoilState5();
        if (FoilState5 != null) {
            stmt.bindLong(13, FoilState5);
        }
 
        Integer FoilState6 = entity.getFoilState6();
        if (FoilState6 != null) {
            stmt.bindLong(14, FoilState6);
        }
 
        // Category ids bind at indexes 15 to 20, one per foil in the same 1 to 6 order as the Foil
        // and FoilState groups.
        Long FoilsCatId1 = entity.getFoilsCatId1();
        if (FoilsCatId1 != null) {
            stmt.bindLong(15, FoilsCatId1);
        }
 
        Long FoilsCatId2 = entity.getFoilsCatId2();
        if (FoilsCatId2 != null) {
            stmt.bindLong(16, FoilsCatId2);
        }
 
        Long FoilsCatId3 = entity.getFoilsCatId3();
        if (FoilsCatId3 != null) {
            stmt.bindLong(17, FoilsCatId3);
        }
 
        Long FoilsCatId4 = entity.getFoilsCatId4();
        if (FoilsCatId4 != null) {
            stmt.bindLong(18, FoilsCatId4);
        }
 
        Long FoilsCatId5 = entity.getFoilsCatId5();
        if (FoilsCatId5 != null) {
            stmt.bindLong(19, FoilsCatId5);
        }
 
        Long FoilsCatId6 = entity.getFoilsCatId6();
        if (FoilsCatId6 != null) {
            stmt.bindLong(20, FoilsCatId6);
        }
 
        // FieldSize and WrongAnswers take indexes 21 and 22, after the three six-field groups.
        Integer FieldSize = entity.getFieldSize();
        if (FieldSize != null) {
            stmt.bindLong(21, FieldSize);
        }
 
        Integer WrongAnswers = entity.getWrongAnswers();
        if (WrongAnswers != null) {
            stmt.bindLong(22, WrongAnswers);
        }
 
        // Boolean.TRUE is stored as 1 and FALSE as 0. A null Answered leaves the column NULL,
        // which readEntity turns back into null, so null stays distinct from false across a round
        // trip.
        Boolean Answered = entity.getAnswered();
        if (Answered != null) {
            stmt.bindLong(23, Answered ? 1L: 0L);
        }
 
        Boolean Completed = entity.getCompleted();
        if (Completed != null) {
            stmt.bindLong(24, Completed ? 1L: 0L);
        }
 
        Boolean HintShowed = entity.getHintShowed();
        if (HintShowed != null) {
            stmt.bindLong(25, HintShowed ? 1L: 0L);
        }
 
        // RepeatRequested takes the last index, 26, matching the 26 columns in createTable.
        Boolean RepeatRequested = entity.getRepeatRequested();
        if (RepeatRequested != null) {
            stmt.bindLong(26, RepeatRequested ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UnderstandTrialInfo entity) {
        // Does the same work as the DatabaseStatement overload, field for field, for a raw Android
        // SQLiteStatement. Any change to indexes or null handling has to be made in both methods,
        // or the two write paths will store different rows.
        stmt.clearBindings();
 
        // As in the other overload, a null id stays unbound so the database assigns the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long TargetId = entity.getTargetId();
        if (TargetId != null) {
            stmt.bindLong(2, TargetId);
        }
 
        String Foil1 = entity.getFoil1();
        if (Foil1 != null) {
            stmt.bindString(3, Foil1);
        }
 
        String Foil2 = entity.getFoil2();
        if (Foil2 != null) {
            stmt.bindString(4, Foil2);
        }
 
        String Foil3 = entity.getFoil3();
        if (Foil3 != null) {
            stmt.bindString(5, Foil3);
        }
 
        String Foil4 = entity.getFoil4();
        if (Foil4 != null) {
            stmt.bindString(6, Foil4);
        }
 
        String Foil5 = entity.getFoil5();
        if (Foil5 != null) {
            stmt.bindString(7, Foil5);
        }
 
        String Foil6 = entity.getFoil6();
        if (Foil6 != null) {
            stmt.bindString(8, Foil6);
        }
 
        Integer FoilState1 = entity.getFoilState1();
        if (FoilState1 != null) {
            stmt.bindLong(9, FoilState1);
        }
 
        Integer FoilState2 = entity.getFoilState2();
        if (FoilState2 != null) {
            stmt.bindLong(10, FoilState2);
        }
 
        Integer FoilState3 = entity.getFoilState3();
        if (FoilState3 != null) {
            stmt.bindLong(11, FoilState3);
        }
 
        Integer FoilState4 = entity.getFoilState4();
        if (FoilState4 != null) {
            stmt.bindLong(12, FoilState4);
        }
 
        Integer FoilState5 = entity.getFoilState5();
        if (FoilState5 != null) {
            stmt.bindLong(13, FoilState5);
        }
 
        Integer FoilState6 = entity.getFoilState6();
        if (FoilState6 != null) {
            stmt.bindLong(14, FoilState6);
        }
 
        Long FoilsCatId1 = entity.getFoilsCatId1();
        if (FoilsCatId1 != null) {
            stmt.bindLong(15, FoilsCatId1);
        }
 
        Long FoilsCatId2 = entity.getFoilsCatId2();
        if (FoilsCatId2 != null) {
            stmt.bindLong(16, FoilsCatId2);
        }
 
        Long FoilsCatId3 = entity.getFoilsCatId3();
        if (FoilsCatId3 != null) {
            stmt.bindLong(17, FoilsCatId3);
        }
 
        Long FoilsCatId4 = entity.getFoilsCatId4();
        if (FoilsCatId4 != null) {
            stmt.bindLong(18, FoilsCatId4);
        }
 
        Long FoilsCatId5 = entity.getFoilsCatId5();
        if (FoilsCatId5 != null) {
            stmt.bindLong(19, FoilsCatId5);
        }
 
        Long FoilsCatId6 = entity.getFoilsCatId6();
        if (FoilsCatId6 != null) {
            stmt.bindLong(20, FoilsCatId6);
        }
 
        Integer FieldSize = entity.getFieldSize();
        if (FieldSize != null) {
            stmt.bindLong(21, FieldSize);
        }
 
        Integer WrongAnswers = entity.getWrongAnswers();
        if (WrongAnswers != null) {
            stmt.bindLong(22, WrongAnswers);
        }
 
        // Boolean columns follow the same 1L and 0L encoding as the other overload, so rows
        // written by either path read back the same way.
        Boolean Answered = entity.getAnswered();
        if (Answered != null) {
            stmt.bindLong(23, Answered ? 1L: 0L);
        }
 
        Boolean Completed = entity.getCompleted();
        if (Completed != null) {
            stmt.bindLong(24, Completed ? 1L: 0L);
        }
 
        Boolean HintShowed = entity.getHintShowed();
        if (HintShowed != null) {
            stmt.bindLong(25, HintShowed ? 1L: 0L);
        }
 
        Boolean RepeatRequested = entity.getRepeatRequested();
        if (RepeatRequested != null) {
            stmt.bindLong(26, RepeatRequested ? 1L: 0L);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor, which lets the rows of a
     * joined query hold several entities side by side.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL there gives a null key instead of the 0 that
        // getLong would return. For example, with offset 5 the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UnderstandTrialInfo readEntity(Cursor cursor, int offset) {
        // Arguments go in the entity constructor's parameter order, which must match the column
        // order. Each column is checked with isNull first, because getLong and getInt would
        // otherwise turn NULL into 0.
        UnderstandTrialInfo entity = new UnderstandTrialInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // TargetId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Foil1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Foil2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Foil3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Foil4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Foil5
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Foil6
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // FoilState1
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // FoilState2
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // FoilState3
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // FoilState4
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // FoilState5
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // FoilState6
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // FoilsCatId1
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // FoilsCatId2
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // FoilsCatId3
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // FoilsCatId4
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // FoilsCatId5
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // FoilsCatId6
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // FieldSize
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // WrongAnswers
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // Answered
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // Completed
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // HintShowed
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0 // RepeatRequested
        );
        // The new entity is not attached to any session or identity scope here; that is left to
        // the caller in AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UnderstandTrialInfo entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // checks as the constructing overload. A NULL column sets the field to null, so no stale
        // value from the entity survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFoil1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoil2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFoil3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFoil4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFoil5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFoil6(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFoilState1(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFoilState2(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFoilState3(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFoilState4(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFoilState5(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setFoilState6(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setFoilsCatId1(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setFoilsCatId2(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setFoilsCatId3(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setFoilsCatId4(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setFoilsCatId5(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setFoilsCatId6(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setFieldSize(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setWrongAnswers(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // The same short-and-compare decoding as the other overload: a stored 0 gives false, a
        // stored 1 gives true and NULL gives null.
        entity.setAnswered(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setCompleted(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setHintShowed(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setRepeatRequested(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UnderstandTrialInfo entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned. Storing it on the entity means
        // later updates and deletes by key reach the row just written; the same value is returned
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UnderstandTrialInfo entity) {
        // Returns null for a null entity instead of failing, and otherwise returns the entity's
        // id, which may itself be null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UnderstandTrialInfo entity) {
        // True only when the id is non-null. The entity itself must be non-null here, since getId
        // is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be changed in place by key,
        // so update calls are allowed.
        return true;
    }
    
}
