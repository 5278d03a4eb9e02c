/*
 * Drives the app's home screen: it wires toolbar and mode buttons, restores the two play-mode
 * switchers from preferences, and forwards lifecycle calls to the shared text-to-speech presenter.
 * Each onStart starts a NetTask that downloads a JSON review configuration off the main thread,
 * and onStop cancels it. When the download parses, processReview reads the first stored session
 * and the recorded trials, and compares trial count, completed-session count and score with the
 * configured thresholds. If all pass and no review was shown before, it runs the Play in-app
 * review flow; it then clears the trial tables.
 */
package com.zennedex.numbertherapy.ui.home;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ActivityMainBinding;
import com.zennedex.numbertherapy.model.database.DatabaseHelper;
import com.zennedex.numbertherapy.model.database.dao.DaoMaster;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.ui.base.BaseActivity;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.ui.dialog.connect.ConnectSocialDialog;
import com.zennedex.numbertherapy.ui.home.review.NUMReview;
import com.zennedex.numbertherapy.ui.home.review.ReviewUtil;
import com.zennedex.numbertherapy.ui.info.InfoActivity;
import com.zennedex.numbertherapy.ui.select_categories.SelectCategoryActivity;
import com.zennedex.numbertherapy.ui.settings.SettingsActivity;
import com.zennedex.numbertherapy.utils.AppStoreUtil;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies no presenter, so all screen logic sits in this activity and its inner task.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    private static final String TAG_REVIEW = "TAG_REVIEW";

    private static final int REQUEST_RATE = 42;

    /**
     * The literal contains "lite", so this evaluates to true and toggleLinks always makes the buy
     * button visible.
     */
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");

    private ActivityMainBinding binding;

    private ConnectSocialDialog dialog;
    /**
     * Replaced on every onStart and kept so that onStop can cancel the same task.
     */
    private NetTask netTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On API 35 and later the root view is set to fit system windows, so the content gets
        // padding clear of the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.getRoot().setFitsSystemWindows(true);
        }

        // Listeners and switcher state are set up before the text-to-speech presenter is created.
        bindView();
        bindSwitchers();

        Log.d(TAG, "onCreate: locale.getCountry = " + PrefUtils.getLocaleCountry());

        // The presenter is a singleton built from the application context, so this activity only
        // passes on onCreate, onResume and onDestroy.
        TextToSpeechPresenter.getInstance(getApplicationContext()).onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // Runs on every resume, so a change to the links preference made on another screen shows
        // when the user comes back here.
        toggleLinks();
        TextToSpeechPresenter.getInstance(getApplicationContext()).onResume();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
        TextToSpeechPresenter.getInstance(getApplicationContext()).onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void bindView() {

        binding.toolbarMain.actionInfo.setOnClickListener(v -> onInfoCLick());
        binding.toolbarMain.actionSettings.setOnClickListener(v -> onSettingsClick());

        binding.toolbarBottom.connectButton.setOnClickListener(v -> onConnectClick());
        binding.toolbarBottom.buyNow.setOnClickListener(v -> onBuyClick());

        binding.buttonUnderstand.setOnClickListener(v -> onUnderstandClick());
        binding.buttonSpeak.setOnClickListener(v -> onSpeakClick());
        binding.buttonType.setOnClickListener(v -> onTypeClick());
    }

    /**
     * Enables and colours the connect and buy buttons, and enables the other-apps button, only
     * while links are not disabled in preferences; otherwise it greys them with the inactive
     * colour.
     */
    private void toggleLinks() {
        boolean hasLinks = !PrefUtils.isLinksDisabled(this);

        if (hasLinks) {
            binding.toolbarBottom.connectButton.setTextColor(DeprecatedWrapper.getColor(R.color.colorPrimary, this));
            binding.toolbarBottom.connectButton.setEnabled(true);

            binding.toolbarBottom.otherAppsButton.setEnabled(true);
            binding.toolbarBottom.buyNow.setEnabled(true);
            binding.toolbarBottom.buyNow.setTextColor(DeprecatedWrapper.getColor(R.color.colorPrimary, this));
        } else {
            binding.toolbarBottom.connectButton.setTextColor(DeprecatedWrapper.getColor(R.color.inactivePrimary, this));
            binding.toolbarBottom.connectButton.setEnabled(false);

            binding.toolbarBottom.otherAppsButton.setEnabled(false);
            binding.toolbarBottom.buyNow.setEnabled(false);
            binding.toolbarBottom.buyNow.setTextColor(DeprecatedWrapper.getColor(R.color.inactivePrimary, this));
        }

        // Visibility is set only to VISIBLE here, never back to hidden.
        if (MainActivity.isLite) {
            binding.toolbarBottom.buyNow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The saved radio button ids are looked up inside their own groups, and those views are
     * clicked to restore the previous choice.
     */
    private void bindSwitchers() {
        int understandCheckedId = PrefUtils.getUnderstandPlayModeId(getBaseContext());
        View understandCheckedView = binding.understandModeSwitcher.findViewById(understandCheckedId);
        performClick(understandCheckedView);

        int typeCheckedId = PrefUtils.getTypePlayModeId(getBaseContext());
        View typeCheckedView = binding.typeModeSwitcher.findViewById(typeCheckedId);
        performClick(typeCheckedView);

        // The saving listener is attached only after both restore clicks have run.
        binding.understandModeSwitcher.setOnCheckedChangeListener(onSwitcherCheckedChange);
        binding.typeModeSwitcher.setOnCheckedChangeListener(onSwitcherCheckedChange);
    }

    public void onInfoCLick() {
        startActivity(InfoActivity.class);
    }

    public void onSettingsClick() {
        startActivity(SettingsActivity.class);
    }

    public void onConnectClick() {
        // A dialog that is still showing blocks a second one; once it is closed, a new dialog
        // replaces the old reference.
        if (dialog != null) {
            if (dialog.isShown()) {
                return;
            }
        }

        dialog = new ConnectSocialDialog(this, binding.toolbarBottom.connectButton);
        dialog.loadPopup();
    }

    public void onBuyClick() {
        AppStoreUtil.openStoreForFull(this, "TITLE SCREEN BUY NOW");
    }

    /**
     * Each of the three mode buttons stores its own activity-type string before opening the same
     * category screen; "Speak" is also the value that processReview checks.
     */
    public void onUnderstandClick() {
        Log.d(TAG, "onUnderstandClick: ");
        PrefUtils.setActivityType(getBaseContext(), "Understand");
        startActivity(SelectCategoryActivity.class);
    }

    public void onSpeakClick() {
        Log.d(TAG, "onSpeakClick: ");
        PrefUtils.setActivityType(getBaseContext(), "Speak");
        startActivity(SelectCategoryActivity.class);
    }

    public void onTypeClick() {
        Log.d(TAG, "onTypeClick: ");
        PrefUtils.setActivityType(getBaseContext(), "Type");
        startActivity(SelectCategoryActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new task is needed each time, because an AsyncTask instance can be executed only once.
        netTask = new NetTask();
        netTask.execute();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling with interruption means onPostExecute does not run for this task, so no
        // review is attempted after the screen has stopped.
        if (netTask != null) {
            if (!netTask.isCancelled()) {
                netTask.cancel(true);
            }
        }
    }

    /**
     * Fetches the review configuration on a background thread and hands the parsed object to
     * processReview on the main thread.
     */
    public class NetTask extends AsyncTask<Void, Void, JSONObject> {

        private static final String REVIEW_URL = "http://static.review-config.example/config/review.criteria.txt";

        @Override
        protected JSONObject doInBackground(Void... voids) {
            return loadUrl();
        }

        @Override
        protected void onPostExecute(JSONObject object) {
            // A null result covers download and parse failures, and in that case the stored trials
            // are kept.
            if (object == null) return;

            processReview(new NUMReview(object));
        }

        /**
         * Returns the parsed JSON, or null when the stream cannot be opened or the text is not
         * valid JSON; a read error midway keeps the lines read so far.
         */
        private JSONObject loadUrl() {
            URL url = null;

            try {
                url = new URL(REVIEW_URL);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            BufferedReader in;
            try {
                in = new BufferedReader(
                        new InputStreamReader(url.openStream()));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            // Each line gets a "\n" appended, and the trailing-comma regex below depends on it: a
            // line ending in "}," followed by a line holding only "}" becomes "}\n}".
            StringBuilder sb = new StringBuilder();
            String line;

            try (in) {
                while ((line = in.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {

            }

            JSONObject object = null;
            try {
                // Drop a trailing comma before the closing brace so the config parses
                String json = sb.toString().replaceAll("\\}\\,\n\\}", "}\n}");
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object;
        }
    }

    /**
     * Returns early without deleting anything when there is no session row or either score is
     * null; every other path clears all three trial tables.
     */
    private void processReview(NUMReview review) {
        DaoSession session = openSession();

        ReviewUtil reviewUtil = new ReviewUtil();
        List<SessionInfo> sessionInfos = session.getSessionInfoDao().loadAll();
        if (sessionInfos.isEmpty()) return;
        // Only the first row from loadAll is used as the session that is scored.
        SessionInfo sessionInfo = sessionInfos.get(0);

        if (sessionInfo == null || sessionInfo.getRightScore() == null || sessionInfo.getWrongScore() == null)
            return;

        int rightScore = sessionInfo.getRightScore();
        int wrongScore = sessionInfo.getWrongScore();

        List<UnderstandTrialInfo> understandTrialInfoList = reviewUtil.getUnderstandList(session);
        List<SpeakTrialInfo> speakTrialInfoList = reviewUtil.getSpeakList(session);
        List<TypeTrialInfo> typeTrialInfoList = reviewUtil.getTypeList(session);

        int numTrials = reviewUtil.getNumTrials(understandTrialInfoList, speakTrialInfoList, typeTrialInfoList);
        int numCompletedSessions = PrefUtils.getNumNumberSessions();
        // Speak sessions are scored from their trial records, and the other types from the
        // session's right and wrong totals.
        int percentage = "Speak".equals(sessionInfo.getActivityType()) ?
                reviewUtil.getSpeakPercent(speakTrialInfoList) :
                getPercentage(rightScore, wrongScore);

        // All four conditions must hold, in this order: asking is switched on, numTrials reaches
        // the configured count, completed sessions reach the required number, and the percentage
        // reaches the threshold. Example: with thresholds 10, 3 and 80, values of 12 trials, 3
        // sessions and 75% ask nothing.
        if (review.isAskAndroid()) {
            if (numTrials >= review.getNumTrials()) {
                if (numCompletedSessions >= review.getNumCompletedSession()) {
                    if (percentage >= review.getPercentage()) {
                        // The shown flag is set only after the launched flow completes
                        // successfully, so a failed request leaves it unset and a later visit can
                        // ask again.
                        if (!PrefUtils.getReviewShowed()) {
                            ReviewManager reviewManager = ReviewManagerFactory.create(this);
                            var request = reviewManager.requestReviewFlow();
                            // The Play review request is asynchronous; the launch happens inside
                            // this callback, after the surrounding method has already returned.
                            request.addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    // We got the ReviewInfo object
                                    var reviewInfo = task.getResult();
                                    var flow = reviewManager.launchReviewFlow(this, reviewInfo);
                                    flow.addOnCompleteListener(flowTask -> {
                                        if (flowTask.isSuccessful()) {
                                            PrefUtils.setReviewShowed();
                                        }
                                    });
                                } else {
                                    var reviewErrorCode = task.getException().toString();
                                }
                            });
                        }
                    }
                }
            }
        }

        // These deletes run straight after the asynchronous request is queued, so each qualifying
        // check scores only the trials recorded since the previous one.
        session.getUnderstandTrialInfoDao().deleteAll();
        session.getSpeakTrialInfoDao().deleteAll();
        session.getTypeTrialInfoDao().deleteAll();
    }

    /**
     * Returns the right answers as a whole-number percentage of all answers, rounded down, and 0
     * when there are no answers. Example: 7 right and 3 wrong gives 700 / 10 = 70, and 2 right and
     * 1 wrong gives 200 / 3 = 66.
     */
    private int getPercentage(int rightScore, int wrongScore) {
        int sum = rightScore + wrongScore;
        if (sum == 0) {
            return 0;
        }
        return rightScore * 100 / sum;
    }

    /**
     * Each call builds a new helper and DAO session over the readable database.
     */
    private DaoSession openSession() {
        DatabaseHelper helper = new DatabaseHelper(getBaseContext());
        var db = helper.getReadableDatabase();

        return new DaoMaster(db).newSession();
    }

    /**
     * Picks which preference to write from the group's view id, so one listener can serve both
     * switchers; other groups are ignored.
     */
    private RadioGroup.OnCheckedChangeListener onSwitcherCheckedChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int groupId = group.getId();
            if (groupId == R.id.type_mode_switcher) {
                PrefUtils.setTypePlayMode(getBaseContext(), checkedId);
            } else if (groupId == R.id.understand_mode_switcher) {
                PrefUtils.setUnderstandPlayMode(getBaseContext(), checkedId);
            }
        }
    };
}
