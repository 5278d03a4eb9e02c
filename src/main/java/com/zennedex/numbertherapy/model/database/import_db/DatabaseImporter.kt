/*
 * Fills a newly created local database from bundled CSV resources. start opens the database
 * through DatabaseHelper, with this object as its listener. The create callback runs every import
 * inside one transaction, and version upgrades are only logged.
 */
package com.zennedex.numbertherapy.model.database.import_db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.zennedex.numbertherapy.R
import com.zennedex.numbertherapy.model.database.DatabaseHelper
import com.zennedex.numbertherapy.utils.Log

import java.io.IOException
import java.util.Locale

class DatabaseImporter(private val applicationContext: Context) : DatabaseHelper.OnDatabaseUpgradeListener {
    /**
     * The tested literal contains "lite", so this is true and onDatabaseCreate picks
     * ImportDatabaseLite.
     */
    private val isLite = "numberLite".lowercase(Locale.getDefault()).contains("lite")

    fun start() {
        DatabaseHelper(
            applicationContext,
            this
        ).also {
            // The database is opened only for what opening it sets off, then closed at once; the
            // helper itself is closed afterwards on the result of also.
            it.writableDatabase.close()
        }.close()
    }

    override fun onDatabaseCreate(database: SQLiteDatabase) {
        Log.d(TAG, "Import DB from CSV START")
        // All six imports share this transaction, so their rows commit together when it ends.
        database.beginTransaction()
        val ci: CsvImport = if (isLite) {
            ImportDatabaseLite(applicationContext, database)
        } else {
            CsvImport(applicationContext, database)
        }

        try {
            ci.importCategoryExamples(R.raw.numtexamplenumerals)
            ci.importCategories(R.raw.numtdatabase, false)
            // Categories and targets are each imported twice, the second time from the US resource
            // with the flag set to true.
            ci.importCategories(R.raw.numtdatabase_us, true)
            ci.importTargets(R.raw.numtdatabase, false)
            ci.importTargets(R.raw.numtdatabase_us, true)
            ci.importMotivationPhrases(R.raw.numtmotivationalphrases)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // This is also reached after a caught IOException, so rows inserted before the failure are
        // committed.
        database.setTransactionSuccessful()
        database.endTransaction()
        Log.d(TAG, "Import DB from CSV END")
    }

    /**
     * No migration happens here; the version change is only logged.
     */
    override fun onDatabaseUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.d(TAG, "onDatabaseUpgrade: $oldVersion -> $newVersion")
    }

    private companion object {
        const val TAG = "DatabaseImporter"
    }
}
