/*
 * Hosts one play session. On first creation it adds a play fragment, a toolbar fragment and a
 * bottom bar fragment, each chosen by a factory from the saved activity type, and hands the bottom
 * bar the play fragment's Gameplay presenter. Touch input is gated by two flags: isDialogShow,
 * which back presses set and results-dialog actions clear, and mScreenLocked, which follows
 * MessageEnableTouches events from EventBus. Back or home builds a recommendation dialog from the
 * results builder, and closing it opens the results dialog. That dialog's buttons continue,
 * restart the session, email the report (with recordings zipped through PlayActivityPresenter),
 * open the store, or finish the activity.
 */
package com.zennedex.numbertherapy.ui.play;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zennedex.numbertherapy.GlobalConfig;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ActivityPlayBinding;
import com.zennedex.numbertherapy.model.results_builder.BaseResultsBuilder;
import com.zennedex.numbertherapy.model.results_builder.ResultBuilderFactory;
import com.zennedex.numbertherapy.ui.base.BaseActivity;
import com.zennedex.numbertherapy.ui.dialog.AlertDialogFragment;
import com.zennedex.numbertherapy.ui.dialog.recommendation.NumberRecommendation;
import com.zennedex.numbertherapy.ui.dialog.recommendation.Recommendation;
import com.zennedex.numbertherapy.ui.dialog.recommendation.RecommendationPopupFragment;
import com.zennedex.numbertherapy.ui.play._message.MessageEnableTouches;
import com.zennedex.numbertherapy.ui.play._message.MessagePostEnableTouches;
import com.zennedex.numbertherapy.ui.play.bottom_bar.BaseBottomBarFragment;
import com.zennedex.numbertherapy.ui.play.bottom_bar.BottomBarFactory;
import com.zennedex.numbertherapy.ui.play.overlay.OverlayPresenter;
import com.zennedex.numbertherapy.ui.play.play_field.BasePlayFragment;
import com.zennedex.numbertherapy.ui.play.play_field.PlayFragmentFactory;
import com.zennedex.numbertherapy.ui.play.results_popup.PlayResultsDialog;
import com.zennedex.numbertherapy.ui.play.toolbar.BaseToolbarFragment;
import com.zennedex.numbertherapy.ui.play.toolbar.ToolbarFactory;
import com.zennedex.numbertherapy.utils.AppStoreUtil;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.emails.EmailUtils;
import com.zennedex.numbertherapy.utils.recordings._messages.MessageStopRecording;
import com.zennedex.numbertherapy.utils.tts.MessageInitTtsError;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayActivity extends BaseActivity<PlayActivityPresenter> implements PlayResultsDialog.PlayResultsDialogListener, RecommendationPopupFragment.RecommendationPopupListener, AlertDialogFragment.AlertDialogListener {

    private static final String BOTTOM_BAR_TAG = "bottom_bar_tag";
    private static final String TOOLBAR_FRAGMENT_TAG = "toolbar_fragment_tag";
    private static final String PLAY_FRAGMENT_TAG = "play_fragment_tag";
    private static final String TAG_TTS = "TAG_TTS";
    private static final String TAG_PLAY_RESULTS = "TAG_PLAY_RESULTS";
    private static final String RECOMMENDATION_DIALOG_TAG = "recommendation_dialog";
    private static final String KEY_DIALOG_SHOW = "KEY_DIALOG_SHOW";

    private static final String TAG = "PlayActivity";
    /**
     * Computed once, when the class loads. Lower-casing means "Lite", "LITE" and "lite" in the
     * flavor name all match. When true, the results dialog gains a full-version icon.
     */
    private static boolean isLite = GlobalConfig.APP_FLAVOR.toLowerCase().contains("lite");
    private ActivityPlayBinding binding;
    private FragmentManager mFragmentManager;
    private BasePlayFragment playFragment;
    private boolean mIsTryAgain = false;
    private OverlayPresenter mOverlayPresenter;
    /**
     * Holds -1 until zipRecordings stores the size returned by the toolbar fragment's zip.
     */
    protected float mRecordSize = -1;
    /**
     * True while the last MessageEnableTouches event carried false. While it is set,
     * dispatchTouchEvent consumes every touch without delivering it.
     */
    private boolean mScreenLocked;
    /**
     * Saved and restored with the instance state, so a recreated activity keeps blocking touches
     * while a dialog is up. Dialog windows get their own touch events, so only this activity's
     * views are blocked.
     */
    private boolean isDialogShow;
    /**
     * Back presses made while the activity is paused build no dialog.
     */
    private boolean isPaused = false;

    @Override
    protected void onCreate(Bundle bundle) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(bundle);
        binding = ActivityPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Edge-to-edge UI for Android 15+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.bottomBarContainer.setFitsSystemWindows(true);
            binding.overlay.setFitsSystemWindows(true);
        }
        onCreateBase(bundle);
        // get Fragment Manager
        mFragmentManager = getSupportFragmentManager();
        // In Speak mode the bottom bar container is resized to a dedicated height taken from a
        // dimension resource.
        if (getActivityType().equals("Speak")) {
            ((RelativeLayout.LayoutParams) binding.bottomBarContainer.getLayoutParams()).height = getResources().getDimensionPixelOffset(R.dimen.bottom_bar_speak_height);
        }
        // With a saved bundle, the FragmentManager restores the fragments itself, so only the play
        // fragment reference is fetched again by tag. Adding the fragments again would create
        // duplicates.
        if (bundle == null) {
            // add play, toolbar and bottom bar fragments
            addFragments();
        } else {
            playFragment = (BasePlayFragment) mFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG);
        }

        mOverlayPresenter = new OverlayPresenter(binding.overlay);

        // Uses the application context because the TextToSpeechPresenter singleton outlives this
        // activity.
        TextToSpeechPresenter.getInstance(getApplicationContext()).bindRate();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
        // Speech stops whenever the screen leaves the foreground.
        TextToSpeechPresenter.getInstance(getApplicationContext()).onStopTTS();
        mOverlayPresenter.onPause();

        isPaused = true;
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        mOverlayPresenter.onResume();
        isPaused = false;
        // Posting enable=true clears any touch lock still set when the activity was paused,
        // through lockScreen.
        EventBus.getDefault().post(new MessageEnableTouches(true));
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        mOverlayPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the dialog flag is persisted; the touch lock always starts cleared after
        // recreation.
        outState.putBoolean(KEY_DIALOG_SHOW, isDialogShow);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "on Restore State");
        super.onRestoreInstanceState(savedInstanceState);
        isDialogShow = savedInstanceState.getBoolean(KEY_DIALOG_SHOW, false);
    }

    private void showRecommendationDialog(Recommendation recommendation, String results) {

        // The popup is not cancelable, so it closes only through the listener callbacks onClose,
        // onMakeChanges or onTryApp.
        RecommendationPopupFragment popup = RecommendationPopupFragment.newInstance(recommendation, results, R.drawable.bg_round_green, recommendation.getActivityName(), false);
        popup.setCancelable(false);
        showDialogFragment(popup, RECOMMENDATION_DIALOG_TAG);

    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before any other check, so touches are blocked from the first back press
        // onward.
        isDialogShow = true;
        if (!isPaused) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Looking the popup up by tag keeps a second back press from stacking a second
            // recommendation dialog.
            if (fragmentManager.findFragmentByTag(RECOMMENDATION_DIALOG_TAG) == null) {
                BaseResultsBuilder resultsBuilder = ResultBuilderFactory.getResultBuilder(this);
                NumberRecommendation recommendation = new NumberRecommendation();
                recommendation.setExplanationPhrase(resultsBuilder.getExplanation());
                recommendation.setMotivationPhrase(resultsBuilder.getMotivationPhrase());
                recommendation.setSettingSuggestion(resultsBuilder.getSuggestion().getSettingsSuggestions());
                recommendation.setRecommendationPhrase(resultsBuilder.getSuggestion().makeString(this).toString());
                recommendation.setActivityName(resultsBuilder.getActivityName());

                showRecommendationDialog(recommendation, resultsBuilder.getResults());
            }
        }

    }

    @Override
    protected PlayActivityPresenter createPresenter() {
        return new PlayActivityPresenter(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isDialogShow || mScreenLocked) {
            return true;
        } else if (getActivityType().equals("Understand")) {
            // In Understand mode touches are routed through BaseActivity's
            // buildDispatchTouchEvent.
            return buildDispatchTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Subscribe
    public void postLockScreen(MessagePostEnableTouches event) {
        // Unlocks touches 200 ms after the request. For example, a MessagePostEnableTouches at
        // time t becomes MessageEnableTouches(true) at t+200 ms, and lockScreen then clears
        // mScreenLocked.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEnableTouches(true));
            }
        }, 200);
    }

    @Subscribe
    public void lockScreen(MessageEnableTouches event) {
        Log.d(TAG, "disabled = " + event.isEnabled());
        // The value is inverted: enabled=false locks the screen, and enabled=true unlocks it.
        mScreenLocked = !event.isEnabled();
    }

    @Override
    protected int getDelayTouch() {
        // Type mode uses a 100 ms touch delay; other modes keep BaseActivity's value.
        return getActivityType().equals("Type") ? 100 : super.getDelayTouch();
    }

    private String getActivityType() {
        // Read from preferences on every call rather than cached, so each check sees the current
        // setting.
        return PrefUtils.getActivityType(this);
    }

    private void addFragments() {
        // An existing play fragment and bottom bar are removed and replaced, while an existing
        // toolbar fragment is kept.
        if (mFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG) != null) {
            mFragmentManager.beginTransaction().remove(mFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG)).commit();
        }
        // add play fragment
        playFragment = PlayFragmentFactory.getPlayFragment(this);
        mFragmentManager.beginTransaction().add(binding.playFragmentContainer.getId(), playFragment, PLAY_FRAGMENT_TAG).commit();

        // add toolbar fragment
        if (mFragmentManager.findFragmentByTag(TOOLBAR_FRAGMENT_TAG) == null) {
            BaseToolbarFragment toolbarFragment = ToolbarFactory.getToolbarFragment(getActivityType());
            mFragmentManager.beginTransaction().add(binding.toolbarContainer.getId(), toolbarFragment, TOOLBAR_FRAGMENT_TAG).commit();
        }

        if (mFragmentManager.findFragmentByTag(BOTTOM_BAR_TAG) != null) {
            mFragmentManager.beginTransaction().remove(mFragmentManager.findFragmentByTag(BOTTOM_BAR_TAG)).commit();
        }
        // add bottombar fragment
        BaseBottomBarFragment bottomBarFragment = BottomBarFactory.getBottomBar(this);
        bottomBarFragment.setGameplayPresenter(playFragment.getPlayPresenter());
        mFragmentManager.beginTransaction().add(binding.bottomBarContainer.getId(), bottomBarFragment, BOTTOM_BAR_TAG).commit();

    }

    public void onHomeClick() {
        TextToSpeechPresenter.getInstance(getApplicationContext()).onStopTTS();
        // Home stops speech and then follows the same path as back.
        onBackPressed();
    }

    public Gameplay getGameplayPresenter() {
        return playFragment.getPlayPresenter();
    }

    public SpeakPlayListener getSpeakPlayFragment() {
        // Returns null when there is no play fragment or when the current one does not implement
        // SpeakPlayListener.
        if (playFragment == null) {
            return null;
        }
        if (playFragment instanceof SpeakPlayListener) {
            return (SpeakPlayListener) playFragment;
        }
        return null;
    }

    @Override
    public void showResultsDialog(final boolean canContinue) {
        mIsTryAgain = false;
        // Speech and recording stop before the dialog appears, and the tag lookup keeps a single
        // results dialog on screen.
        TextToSpeechPresenter.getInstance(getApplicationContext()).onStopTTS();
        EventBus.getDefault().post(new MessageStopRecording());
        if (mFragmentManager.findFragmentByTag(TAG_PLAY_RESULTS) == null) {
            float recordingSize = getRecordSize();
            String title = getString(R.string.what_next_title);
            ArrayList<Integer> icons = new ArrayList<>();
            if (canContinue) {
                icons.add(R.drawable.numtresultspopupcontinueicon);
            }
            // A size of -1 means no recordings. It is also forced to -1 when attaching is turned
            // off in preferences, so the dialog shows the plain email icon. Example: with
            // canContinue true, a recording, attaching on and the lite flavor, the icons are
            // continue, email with recording, try again, full version, home.
            if (recordingSize == -1 || !PrefUtils.isAttachRecord()) {
                recordingSize = -1;
                icons.add(R.drawable.numtresultspopupemailicon);
            } else {
                icons.add(R.drawable.numtresultspopupemailrecordingicon);
            }
            icons.add(R.drawable.numtresultspopuptryagainicon);
            if (isLite) {
                icons.add(R.drawable.numtresultspopupfullversionicon);
            }
            icons.add(R.drawable.numtresultspopuphomeicon);
            final PlayResultsDialog playResultsDialog = PlayResultsDialog.newInstance(title, "", canContinue, icons, isLite, R.layout.wt_result_dialog_list, R.drawable.bg_round_green, recordingSize, null);
            playResultsDialog.show(mFragmentManager, TAG_PLAY_RESULTS);
        }
    }

    public float getRecordSize() {
        BaseToolbarFragment toolbarFragment = (BaseToolbarFragment) mFragmentManager.findFragmentByTag(TOOLBAR_FRAGMENT_TAG);
        // Asks the toolbar fragment for the recordings size, so this expects that fragment to be
        // attached.
        return toolbarFragment.getRecordingsSize();
    }

    // Play Results Listener goes here


    @Override
    public void onPlayResultsContinue() {
        Log.d(TAG, "onContinue: ");
        // Clearing the flag lets touches reach the play screen again.
        isDialogShow = false;
    }

    @Override
    public void onPlayResultsTryAgain() {
        Log.d(TAG, "onTryAgain: ");
        isDialogShow = false;
        mIsTryAgain = true;

        // A restart swaps in a fresh bottom bar bound to the same Gameplay presenter, starts a new
        // session in the play fragment and counts it in preferences.
        if (mFragmentManager.findFragmentByTag(BOTTOM_BAR_TAG) != null) {
            mFragmentManager.beginTransaction().remove(mFragmentManager.findFragmentByTag(BOTTOM_BAR_TAG)).commit();
        }
        // add bottombar fragment
        BaseBottomBarFragment bottomBarFragment = BottomBarFactory.getBottomBar(this);
        bottomBarFragment.setGameplayPresenter(playFragment.getPlayPresenter());
        mFragmentManager.beginTransaction().add(binding.bottomBarContainer.getId(), bottomBarFragment, BOTTOM_BAR_TAG).commit();

        playFragment.startNewSession();
        PrefUtils.increaseSessions();
    }

    @Override
    public void onPlayResultsSendEmail() {
        Log.d(TAG, "onEmail: ");
        // The session end is saved before the report is built, and the activity then finishes.
        getGameplayPresenter().saveSessionEnd();
        EmailUtils.sendEmailReport(this);
        finish();
    }

    @Override
    public void onPlayResultsSendEmailRecordings(boolean isFileTooBig, float recordSize) {
        Log.d(TAG, "onPlayResultsSendEmailRecordings: ");
        // When the recordings are too big to attach, the plain email path runs instead.
        if (isFileTooBig) {
            // Too big to attach: the report goes without the recordings.
            onPlayResultsSendEmail();
            return;
        }
        getGameplayPresenter().saveSessionEnd();
        // The presenter zips off the main thread and then calls onZipComplete, which sends the
        // report and finishes.
        mPresenter.startZipTask();
    }

    public void bindUpgradeActivity() {
    }

    @Override
    public void onPlayResultsGetFull() {
        // Opens the store page for the full version, then closes the session screen.
        AppStoreUtil.openStoreForFull(this, null);
        finish();
    }

    @Override
    public void onPlayResultsDone() {
        Log.d(TAG, "onDone: ");
        finish();
    }

    @Override
    public boolean isResultsDialogShows() {
        return mFragmentManager.findFragmentByTag(TAG_PLAY_RESULTS) != null;
    }

    /**
     * Called on the main thread from the presenter's LoadingTask.onPostExecute once zipping is
     * done.
     */
    public void onZipComplete() {
        bindUpgradeActivity();
        EmailUtils.sendEmailReportAttachment(PlayActivity.this);
        finish();
    }

    public float zipRecordings() {
        BaseToolbarFragment toolbarFragment = (BaseToolbarFragment) mFragmentManager.findFragmentByTag(TOOLBAR_FRAGMENT_TAG);
        // Runs on the LoadingTask's background thread. It uses the same "recordings" name as
        // getRecordingsFile, so the attached file matches what was zipped.
        mRecordSize = toolbarFragment.zipFiles("recordings");
        return mRecordSize;
    }

    public File getRecordingsFile() {
        BaseToolbarFragment toolbarFragment = (BaseToolbarFragment) mFragmentManager.findFragmentByTag(TOOLBAR_FRAGMENT_TAG);
        return toolbarFragment.getRecordingsFile("recordings");
    }

    @Override
    public void onClose(boolean isFirstSession, int sessionCount) {
        // The continue option is offered only when isFirstSession is true.
        showResultsDialog(isFirstSession);
    }

    @Override
    public void onMakeChanges(Recommendation recommendation) {
        // The results dialog opens with no continue option, and then the recommended changes are
        // applied.
        showResultsDialog(false);
        recommendation.makeRecommendedChanges(this);
    }

    @Override
    public void onTryApp(Recommendation recommendation) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        BaseToolbarFragment toolbarFragment = (BaseToolbarFragment) mFragmentManager.findFragmentByTag(TOOLBAR_FRAGMENT_TAG);
        if (toolbarFragment == null) {
            return;
        }
        // Permission results go to the toolbar fragment first, then to the base class.
        toolbarFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe
    public void onTtsError(MessageInitTtsError event) {
        // Only one TTS error alert is shown at a time. It cannot be cancelled, so the button click
        // callback below handles it.
        if (getSupportFragmentManager().findFragmentByTag(TAG_TTS) != null) {
            return;
        }
        AlertDialogFragment alertDialogFragment = AlertDialogFragment
                .newInstance(null, getString(R.string.msg_tts_error));
        alertDialogFragment
                .show(getSupportFragmentManager(), TAG_TTS);
        alertDialogFragment.setCancelable(false);
        Log.d(TAG, "TTS Error");
    }

    @Override
    public void onDialogButtonClick(AlertDialogFragment dialog) {
        // The activity stays open in Read mode; every other mode finishes after the TTS error.
        if (!"Read".equals(playFragment.getMode())) {
            finish();
        }
    }

    @Override
    public void onDialogCancel(AlertDialogFragment dialog) {
        if (!"Read".equals(playFragment.getMode())) {
            finish();
        }
    }
}
