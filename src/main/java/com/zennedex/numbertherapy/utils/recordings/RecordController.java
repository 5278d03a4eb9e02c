/*
 * Records microphone audio into MPEG-4/AAC files in one sound folder, replays the latest record
 * through a single MediaPlayer, and packs the folder's .mp4 files into a zip archive. initFileName
 * must run first, since every instance path is built from the folder it stores. start and
 * setFileName then set the current record that replay, isCurrentRecordExist and deleteCurrentFile
 * act on. Recording ends through stop or releaseRecorder, or one minute after start a
 * MessageStopRecording is posted on the EventBus; a finished replay posts MessagePlayComplete.
 * After onDestroy the controller is not usable.
 */
package com.zennedex.numbertherapy.utils.recordings;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.recordings._messages.MessagePlayComplete;
import com.zennedex.numbertherapy.utils.recordings._messages.MessageStopRecording;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.greenrobot.eventbus.EventBus;

public class RecordController {

    private static final String TAG = "RecordController";

    /**
     * Time limit for one recording in milliseconds: 60 * 1000 = 60000, one minute, used as the
     * delay before MessageStopRecording is posted.
     */
    public static final long DELAY_STOP = 60 * 1000L;

    public static String RECORDS_ARCHIVE_EXTENSION = ".zip";
    public static String RECORD_FILE_EXTENSION = ".mp4";

    private MediaRecorder mRecorder = null;
    private boolean isRecording = false;

    /**
     * Full path of the record in use, set by setFileName or start; null until one of them runs.
     */
    private String mCurrentRecord;
    private String mSoundDir;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the controller, so the
     * stop timer fires on that thread and that thread must have a looper.
     */
    private Handler mStopHandler = new Handler();

    private MediaPlayer mMediaPlayer;

    /**
     * Builds the one player used for every replay; its completion callback posts
     * MessagePlayComplete.
     */
    public RecordController() {

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onPlayComplete();
            }
        });
    }

    private void onPlayComplete() {
        EventBus.getDefault().post(new MessagePlayComplete());
    }

    /**
     * The name is joined to mSoundDir with no separator, so the file lands inside the folder only
     * if mSoundDir ends with one; for a folder ".../records/" and text "a1" the record is
     * ".../records/a1.mp4".
     */
    public void setFileName(String text) {
        mCurrentRecord = mSoundDir + text + RECORD_FILE_EXTENSION;
        Log.d(TAG, "setFileName: name = " + mCurrentRecord);
    }

    public void start(final String text) {

        String outputFile = mSoundDir + text + RECORD_FILE_EXTENSION;

        Log.d(TAG, "start() called with: outputFile = [" + outputFile + "]");

        // After this call mRecorder is always null, so the block below runs on every call, and any
        // earlier recorder and its stop timer are gone first.
        stop(); // if we have already started recording, just stop it every time start next

        mCurrentRecord = outputFile;

        if (mRecorder == null) {
            Log.d(TAG, "start: mRecorder == null");

            // mkdirs creates the parent folders and also an empty directory at the file path; the
            // delete then removes that directory, or an older file of the same name, so the
            // recorder writes to a free path.
            File file = new File(outputFile);
            file.mkdirs();
            if (file.exists()) {
                file.delete();
            }

            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // MediaRecorder needs source, format, encoder and output set in this order before
            // prepare.
            mRecorder.setOutputFile(outputFile);

            try {
                mRecorder.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.e(TAG, "start: mRecorder.prepare()", e);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "start: mRecorder.prepare()", e);
            }


            // The flag is set before start so stop and releaseRecorder know to call
            // MediaRecorder.stop.
            isRecording = true;

            mRecorder.start();

            // Unless stop, releaseRecorder or onDestroy cancels it first, MessageStopRecording is
            // posted DELAY_STOP after recording began.
            mStopHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageStopRecording());
                }
            }, getStopOffset());
        }
    }

    public void stop() {

        // Clearing all callbacks first cancels the one-minute stop message even when no recorder
        // exists.
        mStopHandler.removeCallbacksAndMessages(null);

        Log.d(TAG, "stop()");

        if (mRecorder != null) {
            if (isRecording) {
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    // Stopped before any audio was captured.
                    Log.d(TAG, "stop: failed");
                }
            }
            // The recorder is released whether or not stop succeeded, and mRecorder is nulled so
            // the next start builds a new one.
            mRecorder.release();
            mRecorder = null;
            isRecording = false;
        }
    }

    /**
     * mkdir creates only the last folder level, so its parent must already exist; the stored path
     * is the base for every instance path in the class.
     */
    public void initFileName(String fileSoundDir) {
        mSoundDir = fileSoundDir;

        new File(fileSoundDir).mkdir();

    }

    /**
     * The archive is written into the sound folder itself as name + ".zip", replacing any earlier
     * one; an IOException while adding files is logged, the partial archive deleted, and the
     * method returns normally.
     */
    public void zipFile(String name) throws IOException {

        File fileArchive = new File(mSoundDir, name + RECORDS_ARCHIVE_EXTENSION);
        if (fileArchive.exists()) {
            Log.d(TAG, "zipFile: delete file =" + fileArchive.getName());
            fileArchive.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(fileArchive);

        try (ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
            addFilesToArchive(zipOutputStream, fileArchive);
        } catch (IOException e) {
            Log.d(TAG, "Add file to archive exception, may cause email exception");
            e.printStackTrace();
            fileArchive.delete();
        }
    }

    /**
     * Stops replay and recording but keeps the player, which replay resets before use, so the
     * controller stays usable afterwards.
     */
    public void releaseRecorder() {

        // As in stop(), a RuntimeException from MediaRecorder.stop() is caught here and the
        // recorder is still released.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

        mStopHandler.removeCallbacksAndMessages(null);

        Log.d(TAG, "stop()");

        if (mRecorder != null) {
            try {
                if (isRecording) {
                    mRecorder.stop();
                }

                mRecorder.release();
            } catch (RuntimeException e) {
                Log.d(TAG, "stop: failed");
                mRecorder.release();
            }
            mRecorder = null;
            isRecording = false;
        }
    }

    /**
     * Releases the player and drops the handler; after this, start, stop, releaseRecorder and the
     * replay methods would dereference null fields, so the controller must not be used again.
     */
    public void onDestroy() {
        stop();

        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;

        mStopHandler.removeCallbacksAndMessages(null);
        mStopHandler = null;
    }

    /**
     * Only names ending in ".mp4" are copied, so the archive being written, which sits in the same
     * folder with a ".zip" name, is skipped; with no such files the archive holds no entries.
     */
    private void addFilesToArchive(ZipOutputStream zipOutputStream, File fileArchive) throws IOException {
        File folder = new File(mSoundDir);
        String[] fileNames = folder.list();
        // When the folder lists nothing, the stream is closed and the archive removed before
        // returning.
        if (fileNames.length == 0) {
            zipOutputStream.close();
            fileArchive.delete();
            return;
        }

        for (String fileName : fileNames) {
            if (!fileName.endsWith(".mp4")) {
                continue;
            }
            Log.d(TAG, "Adding file to archive: " + mSoundDir + "/" + fileName);

            // Each file is copied in 1024-byte reads; a 2500-byte record goes in as chunks of
            // 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];

            File fileToAdd = new File(mSoundDir + "/" + fileName);
            try (FileInputStream fis = new FileInputStream(fileToAdd)) {
                // The entry name is the bare file name, so the archive has no folders inside.
                zipOutputStream.putNextEntry(new ZipEntry(fileToAdd.getName()));

                int length;
                while ((length = fis.read(buffer)) > 0) {
                    zipOutputStream.write(buffer, 0, length);
                }

                zipOutputStream.closeEntry();
            }
        }
    }

    /**
     * Removes only the .mp4 records, so archives in the folder stay; a missing or empty folder is
     * left alone.
     */
    public void clearFolder() {
        File folder = new File(mSoundDir);

        Log.d(TAG, "clearFolder: folder = " + folder.getName());

        File[] filesInFolder = folder.listFiles();
        if (filesInFolder == null || filesInFolder.length == 0) {
            return;
        }
        for (File fileToRemove : filesInFolder) {
            if (fileToRemove.getName().endsWith(".mp4")) {
                fileToRemove.delete();
            }
        }
    }

    public boolean isRecording() {
        return this.isRecording;
    }

    /**
     * False when no record name has been set yet; otherwise reports whether the file is on disk
     * now.
     */
    public boolean isCurrentRecordExist() {
        if (mCurrentRecord == null) {
            return false;
        }

        File record = new File(mCurrentRecord);
        Log.d(TAG, "isCurrentRecordExist: file.getName() = " + record.getName() + ", is exist = " + record.exists());

        return record.exists();
    }

    public void logAllRecords() {
        File recordingFolder = new File(mSoundDir);
        Log.d(TAG, "logAllRecords: Recording folder = " + mSoundDir);

        for (File record : recordingFolder.listFiles()) {
            Log.d(TAG, "logAllRecords: " + record.getName());
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * Needs a record name set by setFileName or start, since the path is built from
     * mCurrentRecord.
     */
    public void deleteCurrentFile() {
        File file = new File(mCurrentRecord);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * If preparing fails, nothing is played.
     */
    public void replay(Context context) {
        try {
            // reset returns the player to its idle state from any earlier state, such as after
            // stopReplay or a finished replay, so a new source can be set.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(context, Uri.fromFile(new File(mCurrentRecord)));
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        mMediaPlayer.start();
    }

    public void stopReplay() {
        mMediaPlayer.stop();
    }

    /**
     * Looks in the "records" folder under the app files directory, independent of mSoundDir, for
     * sessionId + "Recordings.zip"; getRecordings returns that same path.
     */
    public static boolean isRecordExist(String sessionId) {
        File file = new File(NumberApplication.getInstance().getFilesDir() + "/records", sessionId + "Recordings.zip");
        return file.exists();
    }

    public static File getRecordings(String sessionId) {
        return new File(NumberApplication.getInstance().getFilesDir() + "/records", sessionId + "Recordings.zip");
    }

    // Returns the archive size in bytes
    public long zipFiles(String name) throws IOException {
        File fileArchive = new File(mSoundDir, name + RECORDS_ARCHIVE_EXTENSION);
        if (fileArchive.exists()) {
            Log.d(TAG, "zipFile: delete file =" + fileArchive.getName());
            fileArchive.delete();
        }

        FileOutputStream fileOutputStream = new FileOutputStream(fileArchive);

        try (ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
            addFilesToArchive(zipOutputStream, fileArchive);
        } catch (IOException e) {
            Log.d(TAG, "Add file to archive exception, may cause email exception");
            e.printStackTrace();
            fileArchive.delete();
            throw new IOException();
        }

        // File.length gives 0 for a file that no longer exists, so an archive removed in the
        // empty-folder case reports 0.
        return fileArchive.length();
    }

    /**
     * Points at the path that zipFile and zipFiles write for the same name, whether or not it
     * exists yet.
     */
    public File getZipFile(String sessionName) {
        return new File(mSoundDir, sessionName + RecordController.RECORDS_ARCHIVE_EXTENSION);
    }

    /**
     * The delay handed to postDelayed in start.
     */
    private long getStopOffset() {
        return DELAY_STOP;
    }

}
