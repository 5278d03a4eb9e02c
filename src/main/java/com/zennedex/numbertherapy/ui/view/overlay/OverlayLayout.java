package com.zennedex.numbertherapy.ui.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The Speak help overlay: a dark scrim over the screen with clear holes at the highlighted
 * rectangles, and the instruction views as children above it.
 */
public class OverlayLayout extends FrameLayout {

    /**
     * Alpha byte B3 is 179 of 255, about 70% opaque black.
     */
    private static final int SCRIM_COLOR = 0xB3000000;

    private final List<Rect> mRectangles = new ArrayList<>();
    private final Paint mScrimPaint = new Paint();
    private final Path mScrimPath = new Path();
    private boolean mInited;

    public OverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrimPaint.setColor(SCRIM_COLOR);
        // FrameLayout skips onDraw by default; without this, no scrim is drawn.
        setWillNotDraw(false);
    }

    /**
     * A rectangle already highlighted is not added twice.
     */
    public void addRectangle(Rect rect) {
        // Rect.equals compares coordinates, so an equal copy counts as present.
        if (!mRectangles.contains(rect)) {
            // The stored copy keeps later changes to the caller's Rect from moving the hole.
            mRectangles.add(new Rect(rect));
            invalidate();
        }
    }

    /**
     * True once the overlay has been shown; its instructions are in place from then on.
     */
    public boolean isInited() {
        return mInited;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only showing sets the flag; hiding again leaves it true.
        if (visibility == VISIBLE) {
            mInited = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mScrimPath.reset();
        // Even-odd fill clears areas covered twice, which makes the screen plus a highlight a
        // hole. Where two highlights overlap, the area is covered three times and is filled again.
        mScrimPath.setFillType(Path.FillType.EVEN_ODD);
        mScrimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (Rect rect : mRectangles) {
            mScrimPath.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
        }
        canvas.drawPath(mScrimPath, mScrimPaint);
    }
}
