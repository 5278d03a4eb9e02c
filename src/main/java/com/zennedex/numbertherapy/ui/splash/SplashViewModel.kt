/*
 * Runs the database import on a background thread for the splash screen and reports when it is
 * done through importCompleted. That value starts false and becomes true once the importer
 * returns.
 */
package com.zennedex.numbertherapy.ui.splash

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zennedex.numbertherapy.model.database.import_db.DatabaseImporter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : ViewModel() {
    val importCompleted: MutableLiveData<Boolean> = MutableLiveData(false)


    fun importDatabase(applicationContext: Context) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                DatabaseImporter(applicationContext).start()
                // postValue is needed because this runs on an IO thread; observers receive true on
                // the main thread.
                importCompleted.postValue(true)
            }
        }
    }
}
