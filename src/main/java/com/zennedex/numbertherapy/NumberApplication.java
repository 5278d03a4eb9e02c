/*
 * Keeps the running Application in a static field so other code can reach it. Holds one greenDAO
 * session, built from a writable database the first time it is asked for, and later calls reuse
 * that session.
 */
package com.zennedex.numbertherapy;

import android.app.Application;

import com.zennedex.numbertherapy.model.database.DatabaseHelper;
import com.zennedex.numbertherapy.model.database.dao.DaoMaster;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;

public class NumberApplication extends Application {
    private static NumberApplication sInstance;
    private DaoSession mDaoSession;

    public static NumberApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        sInstance = this;
    }

    /**
     * Opened on first use, so that nothing creates the database before the CSV import has run.
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DatabaseHelper(this).getWritableDatabase()).newSession();
        }
        return mDaoSession;
    }
}
