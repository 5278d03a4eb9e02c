/*
 * Maps CategorySelection objects to the CATEGORY_SELECTION table through greenDAO's AbstractDao,
 * which calls the methods here to bind an entity into a statement, rebuild one from a cursor row,
 * and read or assign its key. Properties, createTable, both bindValues overloads and both
 * readEntity overloads share the same column positions, so a column that is added or moved in one
 * must be changed in all of them. It also lists the selections whose CATEGORY_ID matches a given
 * category id, reusing one lazily built query.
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
 * DAO for table "CATEGORY_SELECTION".
 */
public class CategorySelectionDao extends AbstractDao<CategorySelection, Long> {

    public static final String TABLENAME = "CATEGORY_SELECTION";

    /**
     * Properties of entity CategorySelection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets that readEntity uses and are one less than the
         * statement indexes that bindValues uses. IsPrimary is a Boolean in Java but an INTEGER
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityType = new Property(1, String.class, "ActivityType", false, "ACTIVITY_TYPE");
        public final static Property SelectionMode = new Property(2, String.class, "SelectionMode", false, "SELECTION_MODE");
        public final static Property IsPrimary = new Property(3, Boolean.class, "IsPrimary", false, "IS_PRIMARY");
        public final static Property CategoryId = new Property(4, Long.class, "categoryId", false, "CATEGORY_ID");
    }

    /**
     * Built on first use by _querySecondaryCategory_CategorySelectionList under this DAO's
     * monitor, then reused.
     */
    private Query<CategorySelection> secondaryCategory_CategorySelectionListQuery;

    public CategorySelectionDao(DaoConfig config) {
        super(config);
    }

    public CategorySelectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "CATEGORY_SELECTION", so calling it on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting with the id
        // left unbound lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_SELECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTIVITY_TYPE\" TEXT," + // 1: ActivityType
                "\"SELECTION_MODE\" TEXT," + // 2: SelectionMode
                "\"IS_PRIMARY\" INTEGER," + // 3: IsPrimary
                "\"CATEGORY_ID\" INTEGER);"); // 4: categoryId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_SELECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategorySelection entity) {
        // Clearing first matters because statements are reused: a null field is simply not bound,
        // and without the clear it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ActivityType = entity.getActivityType();
        if (ActivityType != null) {
            stmt.bindString(2, ActivityType);
        }

        String SelectionMode = entity.getSelectionMode();
        if (SelectionMode != null) {
            stmt.bindString(3, SelectionMode);
        }

        Boolean IsPrimary = entity.getIsPrimary();
        if (IsPrimary != null) {
            // True is stored as 1 and false as 0, and readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(4, IsPrimary ? 1L: 0L);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategorySelection entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ActivityType = entity.getActivityType();
        if (ActivityType != null) {
            stmt.bindString(2, ActivityType);
        }

        String SelectionMode = entity.getSelectionMode();
        if (SelectionMode != null) {
            stmt.bindString(3, SelectionMode);
        }

        Boolean IsPrimary = entity.getIsPrimary();
        if (IsPrimary != null) {
            stmt.bindLong(4, IsPrimary ? 1L: 0L);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0, and a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategorySelection readEntity(Cursor cursor, int offset) {
        // A NULL IS_PRIMARY becomes null rather than false, so all three states survive a round
        // trip.
        CategorySelection entity = new CategorySelection(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ActivityType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SelectionMode
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // IsPrimary
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // categoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategorySelection entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null wherever its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelectionMode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsPrimary(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }
    @Override
    protected final Long updateKeyAfterInsert(CategorySelection entity, long rowId) {
        // Copies the insert's row id into the entity so that hasKey and later updates treat it as
        // stored.
        entity.setId(rowId);
        return rowId;
    }
    

    /** @inheritdoc */
    @Override
    public Long getKey(CategorySelection entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategorySelection entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "categorySelectionList" to-many relationship of SecondaryCategory. */
    public List<CategorySelection> _querySecondaryCategory_CategorySelectionList(Long categoryId) {
        // The lock covers only the lazy build, so two threads cannot both build the shared query.
        synchronized (this) {
            if (secondaryCategory_CategorySelectionListQuery == null) {
                QueryBuilder<CategorySelection> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CategoryId.eq(null));
                secondaryCategory_CategorySelectionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameter 0 does
        // not race with other callers. The value in the eq condition is replaced by categoryId, so
        // passing 7 returns the rows whose CATEGORY_ID is 7.
        Query<CategorySelection> query = secondaryCategory_CategorySelectionListQuery.forCurrentThread();
        query.setParameter(0, categoryId);
        return query.list();
    }

}
