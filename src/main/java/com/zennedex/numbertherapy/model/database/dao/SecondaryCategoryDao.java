/*
 * Maps SecondaryCategory objects to rows of the SECONDARY_CATEGORY table through greenDAO's
 * AbstractDao, which calls the binding, reading and key methods here during its inserts, updates,
 * loads and deletes. Properties fixes each column's position and name. Writes bind fields to
 * statement parameters 1 to 8, and reads take cursor columns starting at an offset, both in that
 * same column order. The _id column is the key: an insert writes the new row id back into the
 * entity. A cached query, shared by all callers, lists the rows that belong to one primary
 * category.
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
 * DAO for table "SECONDARY_CATEGORY".
*/
public class SecondaryCategoryDao extends AbstractDao<SecondaryCategory, Long> {

    public static final String TABLENAME = "SECONDARY_CATEGORY";

    /**
     * Properties of entity SecondaryCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the
         * parameter index used in bindValues, so reordering columns means changing all three
         * places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Order = new Property(1, String.class, "Order", false, "ORDER");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property PrimaryCategoryId = new Property(3, Long.class, "PrimaryCategoryId", false, "PRIMARY_CATEGORY_ID");
        public final static Property Hints = new Property(4, String.class, "Hints", false, "HINTS");
        /**
         * Booleans have no SQL type here, so Generated and Trial are stored as INTEGER NOT NULL
         * holding 1 or 0.
         */
        public final static Property Generated = new Property(5, boolean.class, "Generated", false, "GENERATED");
        public final static Property Example = new Property(6, String.class, "Example", false, "EXAMPLE");
        public final static Property Trial = new Property(7, boolean.class, "Trial", false, "TRIAL");
    }

    /**
     * Built on first use by _queryPrimaryCategory_SecondaryCategoryList and then reused; it is
     * shared by every thread calling that method, so it is only assigned inside synchronized
     * (this).
     */
    private Query<SecondaryCategory> primaryCategory_SecondaryCategoryListQuery;

    public SecondaryCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public SecondaryCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is quoted because ORDER is an SQL keyword and would not parse bare; in SQLite
        // an INTEGER PRIMARY KEY column is the rowid, so inserting a NULL _id makes SQLite assign
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"SECONDARY_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER\" TEXT," + // 1: Order
                "\"NAME\" TEXT," + // 2: Name
                "\"PRIMARY_CATEGORY_ID\" INTEGER," + // 3: PrimaryCategoryId
                "\"HINTS\" TEXT," + // 4: Hints
                "\"GENERATED\" INTEGER NOT NULL ," + // 5: Generated
                "\"EXAMPLE\" TEXT," + // 6: Example
                "\"TRIAL\" INTEGER NOT NULL );"); // 7: Trial
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECONDARY_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecondaryCategory entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // leaving values bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then picks the row id for the insert.
            stmt.bindLong(1, id);
        }
 
        String Order = entity.getOrder();
        if (Order != null) {
            stmt.bindString(2, Order);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Long PrimaryCategoryId = entity.getPrimaryCategoryId();
        if (PrimaryCategoryId != null) {
            stmt.bindLong(4, PrimaryCategoryId);
        }
 
        String Hints = entity.getHints();
        if (Hints != null) {
            stmt.bindString(5, Hints);
        }
        // Always bound, since the column is NOT NULL; true becomes 1 and false becomes 0.
        stmt.bindLong(6, entity.getGenerated() ? 1L: 0L);
 
        String Example = entity.getExample();
        if (Example != null) {
            stmt.bindString(7, Example);
        }
        stmt.bindLong(8, entity.getTrial() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload but for the Android SQLiteStatement type;
     * the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SecondaryCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Order = entity.getOrder();
        if (Order != null) {
            stmt.bindString(2, Order);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        Long PrimaryCategoryId = entity.getPrimaryCategoryId();
        if (PrimaryCategoryId != null) {
            stmt.bindLong(4, PrimaryCategoryId);
        }
 
        String Hints = entity.getHints();
        if (Hints != null) {
            stmt.bindString(5, Hints);
        }
        stmt.bindLong(6, entity.getGenerated() ? 1L: 0L);
 
        String Example = entity.getExample();
        if (Example != null) {
            stmt.bindString(7, Example);
        }
        stmt.bindLong(8, entity.getTrial() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SecondaryCategory readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a row: with offset 3, Name
        // is read from column 5. The two booleans are read with no null check because their
        // columns are NOT NULL, and any nonzero value counts as true.
        SecondaryCategory entity = new SecondaryCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // PrimaryCategoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Hints
            cursor.getShort(offset + 5) != 0, // Generated
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Example
            cursor.getShort(offset + 7) != 0 // Trial
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SecondaryCategory entity, int offset) {
        // Refills an existing object in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrimaryCategoryId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHints(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGenerated(cursor.getShort(offset + 5) != 0);
        entity.setExample(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrial(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SecondaryCategory entity, long rowId) {
        // After this, later updates and deletes of the same object find its row by the id SQLite
        // assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SecondaryCategory entity) {
        // Null-safe, unlike hasKey below, which dereferences the entity and so needs a non-null
        // argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SecondaryCategory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "secondaryCategoryList" to-many relationship of PrimaryCategory. */
    public List<SecondaryCategory> _queryPrimaryCategory_SecondaryCategoryList(Long primaryCategoryId) {
        synchronized (this) {
            // Only the first call builds the query; eq(null) reserves parameter slot 0 as a
            // placeholder that is filled in on every call.
            if (primaryCategory_SecondaryCategoryListQuery == null) {
                QueryBuilder<SecondaryCategory> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PrimaryCategoryId.eq(null));
                primaryCategory_SecondaryCategoryListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here cannot
        // change a query running on another thread.
        Query<SecondaryCategory> query = primaryCategory_SecondaryCategoryListQuery.forCurrentThread();
        query.setParameter(0, primaryCategoryId);
        // Returns every row whose PRIMARY_CATEGORY_ID equals the argument, or an empty list if
        // none match.
        return query.list();
    }

}
