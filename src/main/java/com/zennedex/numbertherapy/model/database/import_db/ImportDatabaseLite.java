/*
 * Importer variant that inherits all CSV import behaviour unchanged and only adds a private trial
 * category id field.
 */
package com.zennedex.numbertherapy.model.database.import_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class ImportDatabaseLite extends CsvImport {
    private long trialCategoryId;

    public ImportDatabaseLite(Context context, SQLiteDatabase db) {
        super(context, db);
    }
}
