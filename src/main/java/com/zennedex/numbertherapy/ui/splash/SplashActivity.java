package com.zennedex.numbertherapy.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennedex.numbertherapy.ui.home.MainActivity;

/**
 * The app's start: imports the database from the CSV files on first run, then opens the home
 * screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // The view model, kept over a configuration change, may still be importing; after the
        // process was ended a new one imports again (a no-op once the database exists).
        if (getLastNonConfigurationInstance() == null) {
            // The application context outlives this activity, which the view model may outlast.
            viewModel.importDatabase(getApplicationContext());
        }
        // LiveData hands the last value to a new observer, so after a rotation a finished import
        // still opens the home screen. finish() keeps the splash off the back stack.
        viewModel.getImportCompleted().observe(this, completed -> {
            if (completed) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
    }
}
