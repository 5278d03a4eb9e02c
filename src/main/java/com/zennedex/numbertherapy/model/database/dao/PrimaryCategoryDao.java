/*
 * Maps PrimaryCategory entities to the three-column PRIMARY_CATEGORY table for greenDAO. The
 * static methods create and drop the table, and bindValues writes an entity's fields into an
 * insert or update statement. readEntity and readKey rebuild entities and keys from a cursor, and
 * updateKeyAfterInsert stores the new row id.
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
 * DAO for table "PRIMARY_CATEGORY".
*/
public class PrimaryCategoryDao extends AbstractDao<PrimaryCategory, Long> {

    public static final String TABLENAME = "PRIMARY_CATEGORY";

    /**
     * Properties of entity PrimaryCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal matches the cursor offset read below and is one less than the
         * statement bind index, so Order is column 1 and bind slot 2; reordering one place means
         * reordering all.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Order = new Property(1, String.class, "Order", false, "ORDER");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
    }

    /**
     * Set only by the two-argument constructor; with the config-only one it stays null and
     * attachEntity hands entities a null session.
     */
    private DaoSession daoSession;

    public PrimaryCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public PrimaryCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER is an SQL keyword, so the column name stays quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIMARY_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER\" TEXT," + // 1: Order
                "\"NAME\" TEXT);"); // 2: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIMARY_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrimaryCategory entity) {
        // Clearing first matters when the statement is reused: a null field skips its bind, and
        // without the clear that slot would keep the previous entity's value rather than become
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite picks the INTEGER PRIMARY KEY,
        // which is the rowid.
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
    }

    /**
     * Mirrors the DatabaseStatement version for the plain Android statement type; both must bind
     * the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PrimaryCategory entity) {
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
    }

    @Override
    protected final void attachEntity(PrimaryCategory entity) {
        super.attachEntity(entity);
        // Loaded and inserted rows get the session, so getSecondaryCategoryList can query.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrimaryCategory readEntity(Cursor cursor, int offset) {
        // The offset shifts all three reads; for example, offset 3 reads id, Order and Name from
        // cursor columns 3, 4 and 5.
        PrimaryCategory entity = new PrimaryCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrimaryCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PrimaryCategory entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity; because _id is INTEGER PRIMARY
        // KEY, the rowid is the id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrimaryCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PrimaryCategory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
