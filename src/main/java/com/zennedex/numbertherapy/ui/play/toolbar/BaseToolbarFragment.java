/*
 * Runs the play-screen toolbar: trial progress, recording the user's own attempt, replaying it,
 * and comparing it with text-to-speech of the target word. EventBus messages drive it; each
 * MessageNewTrial resets the recording controls to that trial's file and updates progress and the
 * stored task word. The record button walks through states: with no file it records, while
 * recording it stops, and once a file exists it replays. One RecordController, created with the
 * fragment and released in onDestroy, owns all recording files in the records folder, and that
 * folder also backs the size and zip helpers. Subclasses supply the layout and may extend
 * additionalInit and showOverlay.
 */
package com.zennedex.numbertherapy.ui.play.toolbar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy._messages.tts.MessageSpeechTextEvent;
import com.zennedex.numbertherapy.ui.base.BaseFragment;
import com.zennedex.numbertherapy.ui.play.Gameplay;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageRecordPosition;
import com.zennedex.numbertherapy.ui.play.overlay.MessageHideOverlay;
import com.zennedex.numbertherapy.ui.view.ImageButton;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.ManufacturerUtil;
import com.zennedex.numbertherapy.utils.PermissionsUtils;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.recordings.RecordController;
import com.zennedex.numbertherapy.utils.recordings._messages.MessagePlayComplete;
import com.zennedex.numbertherapy.utils.recordings._messages.MessageStopRecording;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseToolbarFragment extends BaseFragment<ToolbarPresenter> {
    private final static String TAG = "BaseToolbarFragment";

    protected static final String ARG_LAYOUT_ID = "bottom_layout_id";

    ImageButton mRecordButton;
    ImageButton mDeleteButton;
    ImageButton mCompareButton;
    TextView mProgressText;
    ProgressBar mProgressBar;
    /**
     * Resolved when the fragment is constructed, so the application instance must already exist.
     */
    private String recordsFolder = NumberApplication.getInstance().getFilesDir().getAbsolutePath() + "/records/";
    protected Gameplay mGameplayPresenter;
    private RecordController mRecordController;

    private Integer mTrialNumber;

    private String mTaskText;

    private View rootView;

    public BaseToolbarFragment() {
        // The controller is prepared in the constructor, before any view exists, so it is ready
        // when the first trial event arrives.
        mRecordController = new RecordController();
        mRecordController.initFileName(recordsFolder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass layout must contain the shared toolbar ids that bindView looks up, or those
        // lookups yield null.
        rootView = inflateView(inflater, container);
        bindView(rootView);

        onCreateFragment(savedInstanceState);

        // The check avoids registering twice, which EventBus rejects; onResume repeats the same
        // guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The cast assumes the host activity is PlayActivity.
        setGameplayPresenter(((PlayActivity) getActivity()).getGameplayPresenter());
        // The listener fires on every layout pass until showOverlay removes it, so an override of
        // showOverlay has to call super.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        additionalInit();
        return rootView;
    }

    protected void additionalInit() {

    }

    protected abstract View inflateView(LayoutInflater inflater, @Nullable ViewGroup container);

    public void setGameplayPresenter(Gameplay gameplayPresenter) {
        this.mGameplayPresenter = gameplayPresenter;
    }

    protected PlayActivity getPlayActivity() {
        return (PlayActivity) getActivity();
    }

    protected String getActivityType() {
        return PrefUtils.getActivityType(getContext());
    }

    @Override
    public void onPause() {
        // Recording, replay and speech all stop when the screen is left; the EventBus subscription
        // stays in place until onDestroy.
        stopRecording();
        stopPlayRecording();
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistering comes before the controller is released and cleared, so no later event
        // reaches a released controller.
        mRecordController.onDestroy();
        mRecordController = null;
    }

    @Override
    protected ToolbarPresenter createPresenter() {
        return new ToolbarPresenter();
    }

    private void bindView(View view) {
        mProgressText = view.findViewById(R.id.progressText);
        mProgressBar = view.findViewById(R.id.toolbar_progress);
        mRecordButton = view.findViewById(R.id.record_button);
        mDeleteButton = view.findViewById(R.id.delete_record);
        mCompareButton = view.findViewById(R.id.compare_record_button);

        view.findViewById(R.id.action_home).setOnClickListener(clickedView -> onHomeClick());

        mRecordButton.setOnClickListener(clickedView -> onRecordClick());
        mDeleteButton.setOnClickListener(clickedView -> onDeleteRecording());
        mCompareButton.setOnClickListener(clickedView -> onCompareClick());
    }

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Log.d(TAG, "onGlobalLayout: ");
            showOverlay();
        }
    };

    protected void showOverlay() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    protected void presetTrialsData(MessageNewTrial message) {
        // Progress is shown 1-based: with current trial 0 of 10, the bar reads 1 of 10 and the
        // text reads "1/10".
        mProgressBar.setMax(message.getTrialCount());
        mProgressBar.setProgress(message.getCurrentTrialNumber() + 1);

        String progressString = (message.getCurrentTrialNumber() + 1) + "/" + (message.getTrialCount());
        mProgressText.setText(progressString);

        // The word is kept for onCompareClick to speak, and the number is kept to name the next
        // recording file.
        mTaskText = message.getTrial().getTarget().getWord();
        mTrialNumber = message.getCurrentTrialNumber();
    }

    private void startRecording() {
        try {
            mRecordController.start(getRecordingFileName(mTrialNumber));
        } catch (IllegalStateException e) {
            Toast.makeText(getPlayActivity(), R.string.microphone_is_busy, Toast.LENGTH_LONG).show();
            mRecordController.releaseRecorder();
            deleteRecording();
            return;
        }

        mRecordButton.setImageResource(R.drawable.ic_stop_recording_button);
    }

    protected void stopRecording() {
        // Only an active recording is stopped; afterwards the file exists, so the controls switch
        // to play, delete and compare.
        if (mRecordController.isRecording()) {
            Log.d(TAG, "stopRecording: ");
            mRecordController.stop();

            mDeleteButton.setVisibility(View.VISIBLE);
            mRecordButton.setImageResource(R.drawable.ic_play_recording_button);
            mCompareButton.setVisibility(View.VISIBLE);
        }
    }


    private void deleteRecording() {
        Log.d(TAG, "deleteRecording: ");
        mRecordController.deleteCurrentFile();

        mRecordButton.setImageResource(R.drawable.ic_record_button);
        mDeleteButton.setVisibility(View.INVISIBLE);
        mCompareButton.setVisibility(View.INVISIBLE);
    }

    private void startPlayRecording() {
        Log.d(TAG, "startPlayRecording: ");
        // Speech is silenced and any running replay restarted so that two sounds never overlap;
        // the dimmed record button marks playback until stopPlayRecording or MessagePlayComplete
        // restores it.
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
        if (mRecordController.isPlaying()) {
            mRecordController.stopReplay();
        }
        mRecordController.replay(getContext());


        mRecordButton.setAlpha(0.5f);
    }

    protected void stopPlayRecording() {
        if (mRecordController.isPlaying()) {
            Log.d(TAG, "stopPlayRecording: ");
            mRecordController.stopReplay();
            mRecordButton.setAlpha(1f);
        }
    }

    private String getRecordingFileName(int currentTrialNumber) {
        // For example, activity type "speak" and trial index 0 give "Number_speak_1".
        return "Number_" + getActivityType() + "_" + (currentTrialNumber + 1);
    }

    private void showPermissionDeniedPopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setTitle("Permission denied!")
                .setMessage(R.string.msg_mirophone_permission_denied)
                .setPositiveButton(R.string.lbl_ok, null)
                .setNegativeButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToSettings();
                    }
                });

        alertDialog.create().show();
    }

    private void goToSettings() {
        // Opens this app's system details page so that microphone access can be granted there; the
        // flags keep that page out of the app's back stack and the recents list.
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(myAppSettings);
    }

    private void setupRecordings(int trialNumber, boolean clean) {
        // Everything playing or recording for the previous trial is stopped before the controller
        // is pointed at the new trial's file.
        stopRecording();
        stopPlayRecording();

        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
        mRecordButton.setImageResource(R.drawable.ic_record_button);
        mDeleteButton.setVisibility(View.INVISIBLE);

        // At the start of a session the whole folder is emptied, so earlier recordings do not show
        // up as existing files.
        if (clean) {
            mRecordController.clearFolder();
        }
        mRecordController.setFileName(getRecordingFileName(trialNumber));

        // Returning to a trial that was already recorded restores the play state instead of the
        // record state.
        if (mRecordController.isCurrentRecordExist()) {
            mDeleteButton.setVisibility(View.VISIBLE);
            mRecordButton.setImageResource(R.drawable.ic_play_recording_button);
            mCompareButton.setVisibility(View.VISIBLE);
        } else {
            mCompareButton.setVisibility(View.INVISIBLE);
        }
    }


    public void onHomeClick() {
        // The activity is notified before recording and playback stop; SpeakToolbarFragment
        // reverses this order.
        getPlayActivity().onHomeClick();
        stopRecording();
        stopPlayRecording();
    }

    public void onRecordClick() {
        // The checks run in order: a manufacturer-level block shows a dialog, an unavailable
        // microphone is silently ignored, and a missing runtime permission is requested.
        if (ManufacturerUtil.isMicrophoneBlocked(getContext())) {
            showMicPermissionBlocked();
            return;
        }

        if (!ManufacturerUtil.isMicrophoneAvailable(getContext())) {
            return;
        }

        if (!PermissionsUtils.isMicrophonePermissionGranted(getContext())) {
            // The first refusal is requested through the system prompt and remembered. Afterwards
            // the prompt is shown again only while the system still offers a rationale; otherwise
            // the user is sent to the settings popup.
            if (!PrefUtils.isPermissionsAsked(getContext())) {
                PermissionsUtils.requestMicrophonePermission(getActivity());
                PrefUtils.setPermissionsAsked(getContext());
            } else if (PermissionsUtils.isMicrophoneRequestShowRationale(getActivity())) {
                PermissionsUtils.requestMicrophonePermission(getActivity());
            } else {
                showPermissionDeniedPopup();
            }
            return;
        }

        // With no recording in progress, an existing file is replayed and a missing one is
        // recorded; during a recording the same button stops it.
        if (!mRecordController.isRecording()) {
            if (!mRecordController.isCurrentRecordExist()) {
                startRecording();
            } else {
                startPlayRecording();
            }
        } else {
            stopRecording();
        }
    }

    public void onDeleteRecording() {
        stopPlayRecording();
        deleteRecording();
    }

    public void onCompareClick() {
        // A tap while speech is playing is ignored, so the word is never queued twice.
        if (TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).isPlaying()) {
            return;
        }
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onSpeech(
                new MessageSpeechTextEvent(mTaskText, false));
    }

    //Message Block
    @Subscribe
    public void onNewTrialEvent(MessageNewTrial messageNewTrial) {
        Log.d(TAG, "onNewTrialEvent: ");
        // Controls are reset from the message's own trial number before presetTrialsData updates
        // mTrialNumber and the progress.
        setupRecordings(messageNewTrial.getCurrentTrialNumber(), messageNewTrial.isSessionStart());
        presetTrialsData(messageNewTrial);
    }

    @Subscribe
    public void onPlayCompleteMessage(MessagePlayComplete completeMessage) {
        stopPlayRecording();
        // Alpha is reset explicitly because stopPlayRecording only restores it while the
        // controller still reports playback.
        mRecordButton.setAlpha(1f);
    }

    @Subscribe
    public void onStopRecordingMessage(MessageStopRecording recording) {
        stopRecording();
        stopPlayRecording();
    }

    public float getRecordingsSize() {
        File recordsFile = new File(recordsFolder);
        // Returns -1 when the folder is missing or its files total zero bytes, and otherwise the
        // size in megabytes.
        float size = -1;
        if (!recordsFile.exists()) {
            return size;
        }
        long longSize = getDirectorySize(recordsFile);
        if (longSize > 0) {
            size = convertToMegabytes(longSize);
        }
        return size;
    }

    private float convertToMegabytes(float size) {
        // The factors of 1000 cancel, leaving bytes divided by 1,048,576; for example, 2,097,152
        // bytes gives 2.0.
        return (size * 1000F / 1024F / 1024F / 1000F);
    }

    public static long getDirectorySize(File dir) {
        long size = 0;
        File[] fileList = dir.listFiles();
        // Only files directly inside the folder are counted; subfolders are not descended into.
        for (File file : fileList) {
            if (file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    public float zipFiles(String zipName) {
        long zippedSize;
        float size;
        try {
            // Returns the size of the zip in megabytes, or -1 when zipping throws an IOException.
            zippedSize = mRecordController.zipFiles(zipName);
            size = convertToMegabytes(zippedSize);
        } catch (IOException e) {
            size = -1;
        }
        return size;
    }

    public File getRecordingsFile(String zipFileName) {
        return mRecordController.getZipFile(zipFileName);
    }

    @Subscribe
    public void onMessageRecordPosition(MessageRecordPosition message) {
        // While the hint overlay highlights the recording controls, the compare button is forced
        // visible so the overlay can point at it.
        mCompareButton.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onHideOverlayMessage(MessageHideOverlay message) {
        // When the overlay closes, the compare button returns to the state the current recording
        // warrants.
        mCompareButton.setVisibility(mRecordController.isCurrentRecordExist()
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is the one PermissionsUtils.requestMicrophonePermission uses.
        // The short delay lets the permission dialog close before recording starts.
        if (requestCode == PermissionsUtils.REQUEST_MICROPHONE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Recording starts automatically after a grant only when this trial has no
                        // file yet, so an existing recording is not overwritten.
                        if (!mRecordController.isCurrentRecordExist()) {
                            startRecording();
                        }
                    }
                }, 50);
            }
        }
    }

    private void showMicPermissionBlocked() {
        // Unlike the permission-denied popup, this dialog offers no link to settings.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setTitle(getString(R.string.permissions_denied))
                .setMessage(R.string.you_need_allow_microphone_access)
                .setPositiveButton(R.string.lbl_ok, null);

        alertDialog.create().show();
    }
}
