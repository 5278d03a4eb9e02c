package com.zennedex.numbertherapy.model.database.import_db;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.DatabaseHelper;
import com.zennedex.numbertherapy.utils.Log;

import java.io.IOException;

public class ImportDatabaseService extends IntentService implements DatabaseHelper.OnDatabaseUpgradeListener {
   public static final String ACTION_RESULT_COMPLETE = "db_import_complete";

   private static final String TAG = "ImportDatabaseService";
   /**
    * This literal always contains "lite", so the flag starts true and the lite importer is used
    * unless a subclass changes it.
    */
   protected boolean isLite = "numberLite".toLowerCase().contains("lite");

   public ImportDatabaseService() {
      super("ImportDatabaseService");
   }

   @Override
   protected void onHandleIntent(Intent intent) {
      // This service is passed as the listener, so creating the database runs onDatabaseCreate
      // below.
      DatabaseHelper helper = new DatabaseHelper(this, this);
      // Opening the database triggers creation and the CSV import if needed.
      SQLiteDatabase db = helper.getWritableDatabase();
      db.close();
      helper.close();
      // Sent only after the database and helper are closed, so receivers see the import finished.
      LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_RESULT_COMPLETE));
   }

   /**
    * Create the database
    *
    * @param db Created database
    */
   @Override public void onDatabaseCreate(SQLiteDatabase db) {
      Log.d(TAG, "Import DB from CSV START");
      // All CSV inserts run in one transaction, so they are committed together when it ends.
      db.beginTransaction();

      CsvImport _import;

      if(isLite){
         _import = new ImportDatabaseLite(this, db);
      }else{
         _import = new CsvImport(this, db);
      }

      try {
         _import.importCategoryExamples(R.raw.numtexamplenumerals);
         _import.importCategories(R.raw.numtdatabase, false);
         // The US file is imported after the base file of the same kind, with the flag marking its
         // rows as US.
         _import.importCategories(R.raw.numtdatabase_us, true);
         // Targets are imported only after both category files.
         _import.importTargets(R.raw.numtdatabase, false);
         _import.importTargets(R.raw.numtdatabase_us, true);
         _import.importMotivationPhrases(R.raw.numtmotivationalphrases);
      } catch (IOException e) {
         e.printStackTrace();
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      Log.d(TAG, "Import DB from CSV END");
   }

   /**
    * Called when the database version changes; only logs the event
    *
    * @param db         Existing database
    * @param oldVersion Old database version
    * @param newVersion New database version
    */
   @Override public void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.d(TAG, "onUpgradeDatabase");
      // No database upgrade is expected.
   }

}
