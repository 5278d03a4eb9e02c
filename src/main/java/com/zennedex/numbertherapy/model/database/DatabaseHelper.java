/*
 * Opens the SQLite database file data.db through the DAO layer's open helper and passes its
 * creation and upgrade callbacks to an optional listener. On creation the parent's table setup
 * runs first and then the listener. On upgrade only the listener runs, so without a listener an
 * upgrade changes nothing.
 */
package com.zennedex.numbertherapy.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zennedex.numbertherapy.model.database.dao.DaoMaster;

public class DatabaseHelper extends DaoMaster.OpenHelper {
    public static final String DATABASE_NAME = "data.db";
    private OnDatabaseUpgradeListener mListener;

    public DatabaseHelper(Context context, OnDatabaseUpgradeListener listener) {
        super(context, DATABASE_NAME, null);
        mListener = listener;
    }

    /**
     * With this constructor mListener stays null, so both callbacks below skip the listener step.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        if (mListener != null) {
            mListener.onDatabaseCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (mListener != null) {
            mListener.onDatabaseUpgrade(db, oldVersion, newVersion);
        }
    }

    public interface OnDatabaseUpgradeListener {
        void onDatabaseCreate(SQLiteDatabase db);
        void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
