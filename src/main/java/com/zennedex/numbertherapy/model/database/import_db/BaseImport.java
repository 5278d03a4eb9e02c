/*
 * Shared groundwork for importing bundled CSV resources into the database through a DAO session
 * built on the given SQLite handle. Subclasses open raw resources with the header row already
 * consumed. They record name-to-id and name-to-example lookups in protected maps, so later import
 * passes can link rows to ones inserted earlier. The maps live as long as one importer instance.
 */
package com.zennedex.numbertherapy.model.database.import_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import au.com.bytecode.opencsv.CSVReader;

import com.zennedex.numbertherapy.model.database.dao.DaoMaster;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public abstract class BaseImport {

    protected static final String TAG = "BaseImport";

    protected final Context mContext;

    protected DaoSession mDaoSession;

    protected HashMap<String, Long> mPrimaryCategories = new HashMap<>();

    protected HashMap<String, Long> mSecondaryCategories = new HashMap<>();

    protected HashMap<String, String> mExamples = new HashMap<>();

    public BaseImport(Context context, SQLiteDatabase db) {
        mContext = context;
        mDaoSession = new DaoMaster(db).newSession();
    }

    // Opens a raw CSV resource and skips its header line
    protected CSVReader getCSVReader(int resId) throws IOException {
        InputStream inputStream = mContext.getResources().openRawResource(resId);
        CSVReader csvReader = new CSVReader(new InputStreamReader(inputStream));
        csvReader.readNext();
        return csvReader;
    }

    /**
     * Only the exact lowercase string "y" counts as true; "Y", "yes", an empty cell or null all
     * give false.
     */
    protected boolean parseCsvBool(String strVal) {
        return "y".equals(strVal);
    }

    /**
     * Same rule for the alternate marker column: only the exact string "x" is true.
     */
    protected boolean parseCsvBoolAlt(String strVal) {
        return "x".equals(strVal);
    }


}
