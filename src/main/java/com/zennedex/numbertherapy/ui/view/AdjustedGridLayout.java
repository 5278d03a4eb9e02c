package com.zennedex.numbertherapy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;

import androidx.core.graphics.Insets;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.play.play_field.UnderstandNumberHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Understand answer field: one understand_item cell per target, all cells of equal size
 * sharing the grid's space. Each cell's tag is its UnderstandNumberHolder.
 */
public class AdjustedGridLayout extends GridLayout {

    private static final long FADE_UP_DURATION = 500;

    private List<NumberTarget> mTargets = new ArrayList<>();
    private OnClickListener mOnItemClickListener;
    private boolean mTouchesDisabled;

    private final OnClickListener mItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // This also stops clicks that don't come through touch, such as performClick, which
            // the interception below doesn't reach. A tap before a listener is set is dropped.
            if (!mTouchesDisabled && mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v);
            }
        }
    };

    public AdjustedGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the cells clear of the system bars above and below the grid.
     */
    public void setGridDimensions(Insets insets) {
        setPadding(getPaddingLeft(), insets.top, getPaddingRight(), insets.bottom);
    }

    /**
     * Two or three cells are stacked in one column; four and six take two columns.
     */
    public void bindGridSize(int fieldSize) {
        // Example: 4 cells make a 2 by 2 grid and 6 make three rows of two. A size of zero or less
        // gives one column.
        setColumnCount(fieldSize <= 3 ? 1 : 2);
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setTouchesDisabled(boolean disabled) {
        mTouchesDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, every touch is taken from the cells before they see it.
        return mTouchesDisabled || super.onInterceptTouchEvent(event);
    }

    public void setTargets(List<NumberTarget> targets) {
        mTargets = targets;
    }

    /**
     * Call setTargets first; the default list is empty and adds nothing. Cells are appended to any
     * already present, because the grid isn't cleared here.
     */
    public void fillGrid() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (NumberTarget target : mTargets) {
            // Inflating against this parent without attaching gives GridLayout.LayoutParams, which
            // the cast below relies on.
            View item = inflater.inflate(R.layout.understand_item, this, false);
            UnderstandNumberHolder holder = new UnderstandNumberHolder(item);
            holder.setText(target);
            // fadeUpItems later reads the alpha this state leaves on the cell as its fade target.
            holder.setState(target.getState());
            item.setTag(holder);
            item.setOnClickListener(mItemClickListener);
            // Equal weights and no size of their own share the grid out evenly; margins stay.
            LayoutParams params = (LayoutParams) item.getLayoutParams();
            params.rowSpec = spec(UNDEFINED, 1f);
            params.columnSpec = spec(UNDEFINED, 1f);
            params.width = 0;
            params.height = 0;
            addView(item);
        }
    }

    /**
     * The cells fade in to the alpha their state gave them; the fade is the same in every mode.
     */
    public void fadeUpItems(boolean listenMode) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // The current alpha is the target, so this must run before any fade: a second call
            // mid-fade takes the part-faded value.
            float alpha = item.getAlpha();
            item.setAlpha(0f);
            item.animate().alpha(alpha).setDuration(FADE_UP_DURATION);
        }
    }
}
