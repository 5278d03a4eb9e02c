/*
 * Holds a first-sound clip name and whether its playback must be cut short after a stop delay.
 */
package com.zennedex.numbertherapy.utils.first_sounds;

public class FirstSoundInfo {
    private String mFileName;
    private long mStopDelay;
    private boolean mNeedInterrupt;

    /**
     * Passing a delay marks the clip as needing interruption.
     */
    public FirstSoundInfo(String fileName, long stopDelay) {
        mFileName = fileName;
        mStopDelay = stopDelay;
        mNeedInterrupt = true;
    }

    /**
     * Without a delay the clip plays uninterrupted, and the delay stays at its default of 0.
     */
    public FirstSoundInfo(String fileName) {
        mFileName = fileName;
        mNeedInterrupt = false;
    }

    public String getFileName() {
        return mFileName;
    }

    public long getStopDelay() {
        return mStopDelay;
    }

    public boolean isNeedInterrupt() {
        return mNeedInterrupt;
    }

    @Override
    public String toString() {
        return "FirstSoundInfo{" +
                "mFileName='" + mFileName + '\'' +
                ", mStopDelay=" + mStopDelay +
                ", mNeedInterrupt=" + mNeedInterrupt +
                '}';
    }
}
