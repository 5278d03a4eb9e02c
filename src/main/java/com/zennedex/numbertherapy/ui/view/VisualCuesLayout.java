/*
 * Places its children left to right in rows, starting a new row when the next child would pass the
 * inner width, and centres each row across the width and each child within its row's height.
 * onMeasure and onLayout apply the same wrapping rule separately, so their row breaks agree only
 * while the laid-out width equals the measured one. Children become visible only through alpha,
 * set to 0 on add and raised to 1 at once or in a staggered fade.
 */
package com.zennedex.numbertherapy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Speak visual cue: its words and digits in a centred row that wraps onto further rows. Cues
 * are added hidden and shown by showCues or, one after another, by animateCues.
 */
public class VisualCuesLayout extends ViewGroup {

    private static final int SPACING_DP = 8;
    private static final long CUE_FADE_DURATION = 300;

    private final int mSpacing;

    public VisualCuesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing between cues and between rows, in pixels; at density 2.0 the 8 dp give 16 px,
        // and the cast truncates (density 1.33 gives 10).
        mSpacing = (int) (SPACING_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * The former has already given number cues their own background; the layout treats number
     * and word cues alike.
     */
    public void addView(View cue, boolean isNumber) {
        // Starts transparent so the cue takes its place in the layout without being seen.
        cue.setAlpha(0f);
        addView(cue);
    }

    public void showCues() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(1f);
        }
    }

    public void animateCues() {
        for (int i = 0; i < getChildCount(); i++) {
            // Cue i starts fading i × 300 ms later, so three cues start at 0, 300 and 600 ms and
            // the last is fully shown at 900 ms.
            getChildAt(i).animate().alpha(1f).setStartDelay(i * CUE_FADE_DURATION).setDuration(CUE_FADE_DURATION);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every cue stays on a single row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Children may be at most the inner width, with height free; Math.max keeps padding wider
        // than the view from giving a negative size.
        measureChildren(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View cue = getChildAt(i);
            // A break needs a cue already on the row, so a cue wider than maxWidth sits alone on
            // its row instead of leaving an empty one.
            if (rowWidth > 0 && rowWidth + mSpacing + cue.getMeasuredWidth() > maxWidth) {
                height += rowHeight + mSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            // With maxWidth 200, spacing 16 and three cues 80 px wide: 80, then 176, then 272 >
            // 200, so the third wraps and width ends at 176.
            rowWidth += (rowWidth > 0 ? mSpacing : 0) + cue.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, cue.getMeasuredHeight());
            width = Math.max(width, rowWidth);
        }
        // Row heights are only added at breaks, so the last row is added here; no children gives
        // 0.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the actual bounds, which differ from the measured width when the parent forces a
        // size.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        while (rowStart < getChildCount()) {
            // Find the cues that fit this row, then place them centred.
            int rowEnd = rowStart;
            int rowWidth = 0;
            int rowHeight = 0;
            while (rowEnd < getChildCount()) {
                View cue = getChildAt(rowEnd);
                int added = (rowEnd > rowStart ? mSpacing : 0) + cue.getMeasuredWidth();
                // Same break rule as in onMeasure.
                if (rowEnd > rowStart && rowWidth + added > maxWidth) {
                    break;
                }
                rowWidth += added;
                rowHeight = Math.max(rowHeight, cue.getMeasuredHeight());
                rowEnd++;
            }
            // Centres the row: for a 176 px row in 200 px the first cue starts 12 px past the left
            // padding.
            int left = getPaddingLeft() + (maxWidth - rowWidth) / 2;
            for (int i = rowStart; i < rowEnd; i++) {
                View cue = getChildAt(i);
                // Shorter cues are centred vertically within the tallest cue of their row.
                int cueTop = top + (rowHeight - cue.getMeasuredHeight()) / 2;
                cue.layout(left, cueTop, left + cue.getMeasuredWidth(), cueTop + cue.getMeasuredHeight());
                left += cue.getMeasuredWidth() + mSpacing;
            }
            top += rowHeight + mSpacing;
            rowStart = rowEnd;
        }
    }
}
