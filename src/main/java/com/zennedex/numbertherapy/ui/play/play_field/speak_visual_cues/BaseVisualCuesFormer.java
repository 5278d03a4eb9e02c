/*
 * Base for the visual cue builders. Each subclass turns the target numeral into a list of cue
 * strings. getVisualCue inflates one TextView per string into the shared VisualCuesLayout, and
 * strings made only of digits get the number background and are flagged to the layout as numbers.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import android.view.View;
import android.widget.TextView;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;

import java.util.ArrayList;

public abstract class BaseVisualCuesFormer {
    private final static String TAG = "BaseVisualCuesFormer";

    protected VisualCuesLayout mCueRootLayout;
    protected NumberTarget mTarget;

    public BaseVisualCuesFormer(VisualCuesLayout cues, NumberTarget target) {
        mCueRootLayout = cues;
        mTarget = target;
    }

    /**
     * Views are added straight to mCueRootLayout, and the method always returns null.
     */
    public View getVisualCue() {
        ArrayList<String> cues = formHintList();

        for(String cue : cues) {
            TextView view = (TextView) View.inflate(mCueRootLayout.getContext(), R.layout.visual_cue_simple, null);
            view.setText(cue);

            // Only strings made entirely of digits match, so cues like "20,", "___" or "thousand"
            // keep the plain style.
            if(cue.matches("[0-9]+"))
                DeprecatedWrapper.setBackgroundForView(view, R.drawable.bg_visual_cue_number, view.getContext());

            mCueRootLayout.addView(view, cue.matches("[0-9]+"));
        }

        return null;
    }

    protected int getTargetInt() {
        // Throws NumberFormatException for numerals that are not plain integers; the fraction and
        // money formers read mTarget's string themselves.
        return Integer.parseInt(mTarget.getNumeral());
    }

    protected int getDimen(int id) {
        return mCueRootLayout.getContext().getResources().getDimensionPixelOffset(id);
    }

    protected abstract ArrayList<String> formHintList();

}
