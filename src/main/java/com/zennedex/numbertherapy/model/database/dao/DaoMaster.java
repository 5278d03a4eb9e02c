/*
 * Ties the ten DAO classes to one database and one schema version. It creates or drops all of
 * their tables, registers each DAO class so its configuration is kept in daoConfigMap, and hands
 * that map to every new DaoSession. OpenHelper creates the tables when the database is first
 * built. DevOpenHelper also handles a version change by dropping and recreating every table, which
 * loses all stored rows.
 */
package com.zennedex.numbertherapy.model.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers; raising it sends an existing database at a
     * lower version through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PrimaryCategoryDao.createTable(db, ifNotExists);
        SecondaryCategoryDao.createTable(db, ifNotExists);
        CategorySelectionDao.createTable(db, ifNotExists);
        NumberTargetDao.createTable(db, ifNotExists);
        MotivationPhraseDao.createTable(db, ifNotExists);
        UnderstandTrialInfoDao.createTable(db, ifNotExists);
        SpeakTrialInfoDao.createTable(db, ifNotExists);
        TypeTrialInfoDao.createTable(db, ifNotExists);
        SessionInfoDao.createTable(db, ifNotExists);
        ErrorInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PrimaryCategoryDao.dropTable(db, ifExists);
        SecondaryCategoryDao.dropTable(db, ifExists);
        CategorySelectionDao.dropTable(db, ifExists);
        NumberTargetDao.dropTable(db, ifExists);
        MotivationPhraseDao.dropTable(db, ifExists);
        UnderstandTrialInfoDao.dropTable(db, ifExists);
        SpeakTrialInfoDao.dropTable(db, ifExists);
        TypeTrialInfoDao.dropTable(db, ifExists);
        SessionInfoDao.dropTable(db, ifExists);
        ErrorInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, creating or upgrading it as needed, so
        // an older schema version wipes all tables before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps Android's SQLiteDatabase in greenDAO's StandardDatabase so that both constructors
        // share one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass builds the DaoConfig that DaoSession later clones by class, so a
        // DAO class left out here makes DaoSession's lookup for it return null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(PrimaryCategoryDao.class);
        registerDaoClass(SecondaryCategoryDao.class);
        registerDaoClass(CategorySelectionDao.class);
        registerDaoClass(NumberTargetDao.class);
        registerDaoClass(MotivationPhraseDao.class);
        registerDaoClass(UnderstandTrialInfoDao.class);
        registerDaoClass(SpeakTrialInfoDao.class);
        registerDaoClass(TypeTrialInfoDao.class);
        registerDaoClass(SessionInfoDao.class);
        registerDaoClass(ErrorInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per loaded key within the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a new, empty database.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so that a table absent from the old schema does not stop the
            // upgrade, then recreates every table empty at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
