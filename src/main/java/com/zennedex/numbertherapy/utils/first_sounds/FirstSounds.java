/*
 * Maps a number word to the recording of its first sound and lists every recording name.
 * getFirstSound strips "|" from the word and matches it against exact words, then against prefixes
 * in a fixed order. It returns a FirstSoundInfo whose file name is one of the constants here, with
 * a stop delay when the clip must be cut short. getAllSounds and getSoundCount enumerate those
 * names. getFirstSoundsDir gives a directory path, named by a string resource, under the
 * application's files directory.
 */
package com.zennedex.numbertherapy.utils.first_sounds;

import android.content.Context;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;

import java.util.ArrayList;

public class FirstSounds {
    private final static String TAG = "FirstSounds";
    public final static String EIGHT = "eight";
    public final static String ELEVEN = "eleven";
    public final static String FIFTY = "fifty";
    public final static String FIRST = "first";
    public final static String FIVE = "five";
    public final static String FORTY = "forty";
    public final static String FOUR = "four";
    public final static String HUNDRED = "hundred";
    public final static String NINE = "nine";
    public final static String ONE = "one";
    public final static String SECOND = "second";
    public final static String SEVEN = "seven";
    public final static String SIX = "six";
    public final static String TEN = "ten";
    public final static String THIRTY = "thirty";
    /**
     * THREE_FULL and TWO_FULL differ from THREE and TWO only by a trailing space, which gives
     * separate names for the clips that play without interruption.
     */
    public final static String THREE_FULL = "three ";
    public final static String THREE = "three";
    public final static String TWENTY = "twenty";
    public final static String TWELWE = "twelve";
    public final static String TWO_FULL = "two ";
    public final static String TWO = "two";
    public final static String ZERO = "zero";
    public final static String OH = "oh";


    /**
     * Builds a new list with all 23 names on each call, so changing one returned list affects no
     * other; getSoundCount therefore returns 23.
     */
    public static ArrayList<String> getAllSounds() {
        ArrayList<String> sounds = new ArrayList<>();
        sounds.add(EIGHT);
        sounds.add(ELEVEN);
        sounds.add(FIFTY);
        sounds.add(FIRST);
        sounds.add(FIVE);
        sounds.add(FORTY);
        sounds.add(FOUR);
        sounds.add(HUNDRED);
        sounds.add(NINE);
        sounds.add(ONE);
        sounds.add(SECOND);
        sounds.add(SEVEN);
        sounds.add(SIX);
        sounds.add(TEN);
        sounds.add(THIRTY);
        sounds.add(THREE);
        sounds.add(THREE_FULL);
        sounds.add(TWENTY);
        sounds.add(TWELWE);
        sounds.add(TWO);
        sounds.add(TWO_FULL);
        sounds.add(ZERO);
        sounds.add(OH);
        return sounds;
    }

    public static int getSoundCount(){
        return getAllSounds().size();
    }

    // Picks the first-sound recording for a word and, if it must be cut short, the delay before stopping it
    public static FirstSoundInfo getFirstSound(String word) {
        // Pipes are removed before matching, so "se|ven" is tested as "seven".
        String word_without_pipe = word.replace("|", "");

            // Exact matches for "two" and "three" come first, so the bare words get the
            // interrupted clip, while longer words starting "two" or "thr" fall through to the
            // uninterrupted _FULL clips below.
            if (word_without_pipe.equals(TWO)) {
                return new FirstSoundInfo(TWO, 240);
            }
            if (word_without_pipe.equals(THREE)) {
                return new FirstSoundInfo(THREE, 220);
            }
            if (word_without_pipe.equals(FOUR)) {
                return new FirstSoundInfo(FOUR, 380);
            }
            // Order matters where prefixes overlap: "fif", "fir" and "fiv" split the f-words, and
            // "fo" catches every remaining word starting with it, forty included, as FOUR with a
            // 380 delay.
            if (word_without_pipe.startsWith("ei")) {
                return new FirstSoundInfo(EIGHT, 270);
            }

            if (word_without_pipe.startsWith("el")) {
                return new FirstSoundInfo(ELEVEN, 260);
            }

            if (word_without_pipe.startsWith("fif")) {
                return new FirstSoundInfo(FIFTY, 365);
            }

            if (word_without_pipe.startsWith("fir")) {
                return new FirstSoundInfo(FIRST, 475);
            }

            if (word_without_pipe.startsWith("fiv")) {
                return new FirstSoundInfo(FIVE, 480);
            }

            if (word_without_pipe.startsWith("four")) {
                return new FirstSoundInfo(FOUR, 380);
            }

            if (word_without_pipe.startsWith("fo")) {
                return new FirstSoundInfo(FOUR, 380);
            }

            if (word_without_pipe.startsWith("hun")) {
                return new FirstSoundInfo(HUNDRED, 370);
            }

            if (word_without_pipe.startsWith("n")) {
                return new FirstSoundInfo(NINE, 460);
            }

            if (word_without_pipe.startsWith("oh")){
                return new FirstSoundInfo(OH);
            }

            if (word_without_pipe.startsWith("on")) {
                return new FirstSoundInfo(ONE, 225);
            }

            // "second" is tested before "se" so it gets its own clip with a 475 delay; "seventy"
            // fails this test and matches "se", giving SEVEN with 320.
            if (word_without_pipe.startsWith(SECOND)) {
                return new FirstSoundInfo(SECOND, 475);
            }

            if (word_without_pipe.startsWith("se")) {
                return new FirstSoundInfo(SEVEN, 320);
            }

            if (word_without_pipe.startsWith("si")) {
                return new FirstSoundInfo(SIX, 460);
            }

            if (word_without_pipe.startsWith("te")) {
                return new FirstSoundInfo(TEN, 300);
            }

            if (word_without_pipe.startsWith("thi")) {
                return new FirstSoundInfo(THIRTY, 280);
            }
            if (word_without_pipe.startsWith("thr")) {
                return new FirstSoundInfo(THREE_FULL);
            }
            if (word_without_pipe.startsWith("twen")) {
                return new FirstSoundInfo(TWENTY, 330);
            }

            if (word_without_pipe.startsWith("twel")) {
                return new FirstSoundInfo(TWELWE, 340);
            }
            if (word_without_pipe.startsWith("two")) {
                return new FirstSoundInfo(TWO_FULL);
            }
            if (word_without_pipe.startsWith("z")) {
                return new FirstSoundInfo(ZERO, 300);
            }
            // A word that matches nothing gets an empty file name and no interruption.
            return new FirstSoundInfo("");
        }

    /**
     * Takes the files directory from the application instance but uses the given context only to
     * read the directory name resource; no trailing separator is added.
     */
    public static String getFirstSoundsDir(Context context) {
        return NumberApplication.getInstance().getFilesDir().getAbsolutePath() + "/" + context.getString(R.string.first_sound_directory_name);

    }
}
