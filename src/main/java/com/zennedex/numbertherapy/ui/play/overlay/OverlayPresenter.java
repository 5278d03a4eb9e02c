/*
 * Builds a help overlay that highlights on-screen play controls and puts instruction text beside
 * them. Position messages from the EventBus supply each control's view or rectangle. The presenter
 * shifts it by mViewsOffset into overlay coordinates, adds a highlight rectangle and an inflated
 * instruction view, and the record-position message also adds a close button and shows the
 * overlay. On API 35 and above the offsets stay zero; system-bar and cutout insets are applied as
 * overlay padding instead, and addCustomView compensates for them. A tap anywhere on the overlay
 * hides it and posts MessageHideOverlay.
 */
package com.zennedex.numbertherapy.ui.play.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.ui.play._message.MessageBottomBarPosition;
import com.zennedex.numbertherapy.ui.play._message.MessageRecordPosition;
import com.zennedex.numbertherapy.ui.play._message.MessageTargetPosition;
import com.zennedex.numbertherapy.ui.view.overlay.OverlayLayout;
import com.zennedex.numbertherapy.utils.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OverlayPresenter extends BasePresenter {

    private static final String TAG = "OverlayPresenter";

    static final int TO_LEFT = 0;
    static final int TO_RIGHT = 1;
    static final int TO_BOTTOM = 2;
    static final int TO_TOP = 3;
    static final int ON_POSITION = 4;
    /**
     * Source-only marker, so only lint checks that positions are one of these five constants.
     * There is no runtime check: any other value is centred by the margin helpers, and
     * getInstructionOffset returns 0 for it.
     */
    @IntDef({TO_LEFT, TO_RIGHT, TO_TOP, TO_BOTTOM, ON_POSITION})
    @Retention(RetentionPolicy.SOURCE)
    private @interface InstructionPosition {}

    private OverlayLayout mOverlay;
    /**
     * Shift added to every rectangle taken from global screen coordinates. It is set once by
     * calcViewsOffset and stays (0, 0) on API 35 and above.
     */
    private Point mViewsOffset;
    /**
     * Gap in pixels between a highlighted rectangle and its instruction, read from
     * main_button_padding.
     */
    private int mInstructionOffset;

    /**
     * Latest system-bar and cutout insets. It stays Insets.NONE below API 35, because the listener
     * that updates it is only installed there.
     */
    private Insets insets = Insets.NONE;


    protected Context mContext;

    public OverlayPresenter(OverlayLayout overlay) {
        mContext = overlay.getContext();
        mOverlay = overlay;
        // Any tap on the overlay, not just on the close button, hides it.
        mOverlay.setOnClickListener(onOverlayClickListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(mOverlay, (v, insets) -> {
                this.insets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // Apply the system bar and cutout insets as padding to the overlay.
                mOverlay.setPadding(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
                // The insets are passed on unconsumed, so the overlay's children still receive
                // them.
                return insets;
            });
        }

        // Offsets are computed only here, so a later rotation does not change them for this
        // presenter.
        calcViewsOffset();
    }

    public void showOverlay() {
        // The visibility change is queued on the view, so it happens after the caller returns; in
        // onRecordPositionMessage that is after the rectangles, instructions and close button have
        // been added.
        mOverlay.post(new Runnable() {
            @Override
            public void run() {
                mOverlay.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideOverlay() {
        // Subscribers are notified through the message first, then the overlay is taken out of
        // layout with GONE.
        sendHideOverlayMessage();
        mOverlay.setVisibility(View.GONE);
    }

    /**
     * Below API 35, y becomes minus the status bar height on tablets only, and x becomes the
     * navbar offset on non-tablets only, so at most one of the two is non-zero.
     */
    private void calcViewsOffset() {

        //get instructions offset
        mInstructionOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.main_button_padding);

        mViewsOffset = new Point(0, 0);


        // From API 35 the insets padding accounts for the system bars, so both offsets stay zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }


        //get status bar offset
        float statusBarHeight = 0;
        // For example, a 24 px status bar on a tablet gives mViewsOffset.y = -24, moving every
        // highlight up by 24 px.
        boolean tablet = NumberApplication.getInstance().getResources().getBoolean(R.bool.tablet_screen);
        if (tablet) {

            // The platform dimension is looked up by name; an id of 0 means it was not found, and
            // the height stays 0.
            int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = mContext.getResources().getDimensionPixelOffset(resourceId);
            }
        }
        mViewsOffset.y = -(int) statusBarHeight;

        //get navbar offset
        if (applyNavBarOffset(NumberApplication.getInstance()) && !tablet) {
            mViewsOffset.x = getNavbarOffset();
        }

    }

    /**
     * Returns true only on API 25 to 28 (N_MR1 up to but not including Q), and only when the
     * platform boolean config_showNavigationBar exists and is set. Every other case gives false.
     */
    private boolean applyNavBarOffset(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                return resources.getBoolean(id);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns zero or a negative x shift. Only Surface.ROTATION_270 adds the platform
     * navigation_bar_height, so a 48 px bar gives -48. The other rotations only log and return 0.
     */
    private int getNavbarOffset() {
        float offsetNavBar = 0;
        int rotation = ((WindowManager) mOverlay.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                Log.d(TAG, "calcViewsOffset: ROTATION_0");
                break;
            case Surface.ROTATION_90:
                Log.d(TAG, "calcViewsOffset: ROTATION_90");
                break;
            case Surface.ROTATION_180:
                Log.d(TAG, "calcViewsOffset: ROTATION_180");
                break;
            case Surface.ROTATION_270:
                Log.d(TAG, "calcViewsOffset: ROTATION_270");
                int resourceIdNavBarH = mOverlay.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");

                if (resourceIdNavBarH > 0) {
                    offsetNavBar += mOverlay.getContext().getResources().getDimensionPixelSize(resourceIdNavBarH);
                }


                break;
            default:
                Log.d(TAG, "calcViewsOffset: defauilt");
                break;
        }
        Log.d(TAG, "calcViewsOffset: " + offsetNavBar);

        return -(int) offsetNavBar;
    }

    @Override
    public void onDestroy() {
        // Removes the overlay's children and drops both references. The other methods dereference
        // mOverlay and mContext, so none of them may run after this.
        mOverlay.removeAllViews();
        mContext = null;
        mOverlay = null;
    }

    /**
     * Inflates an instruction TextView of fixed instruction_width by instruction_height and places
     * it with the margin helpers. It is added through addCustomView so the inset correction
     * applies. Nothing is added when mOverlay.isInited() is true.
     */
    private void addInstruction(Rect highlightedRect, String text, @InstructionPosition int position) {

        if (mOverlay.isInited()) {
            return;
        }

        TextView instruction = (TextView) View.inflate(mContext, R.layout.instruction_text_view, null);
        instruction.setText(text);

        LayoutParams lp = new LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.instruction_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.instruction_height));


        lp.topMargin = getTopMargin(highlightedRect, position, lp);
        lp.leftMargin = getLeftMargin(highlightedRect, position, lp);

        instruction.setGravity(getGravity(position));

        addCustomView(instruction, lp);
    }

    /**
     * ON_POSITION, TO_LEFT and TO_RIGHT centre the view vertically on the rectangle: top 100,
     * bottom 200 and height 80 give (100+200-80)/2 = 110. For TO_TOP with a 16 px gap, the offset
     * is 100-16 = 84 and the margin is 84-80 = 4, so the view's bottom sits 16 px above the
     * rectangle.
     */
    private int getTopMargin(Rect highlightedRect, @InstructionPosition int position, LayoutParams lp) {
        int topMargin;

        if (position == ON_POSITION) {
            topMargin = (highlightedRect.top + highlightedRect.bottom - lp.height) / 2;
        } else if (position == TO_BOTTOM || position == TO_TOP) {
            int offset = getInstructionOffset(position, highlightedRect);
            topMargin = position == TO_TOP ? offset - lp.height : offset;
        } else {

            topMargin = (highlightedRect.top + highlightedRect.bottom - lp.height) / 2;
        }

        return topMargin;
    }

    /**
     * TO_LEFT and TO_RIGHT put the view beside the rectangle, and ON_POSITION puts it at margin 0.
     * TO_TOP and TO_BOTTOM centre it horizontally: left 40, right 240 and width 160 give
     * (40+240-160)/2 = 60.
     */
    private int getLeftMargin(Rect highlightedRect, @InstructionPosition int position, LayoutParams lp) {
        int leftMargin;
        if (position == ON_POSITION) {
            leftMargin = 0;
        } else if (position == TO_LEFT || position == TO_RIGHT) {
            int offset = getInstructionOffset(position, highlightedRect);
            leftMargin = position == TO_LEFT ? offset - lp.width : offset;
        } else {

            leftMargin = (highlightedRect.left + highlightedRect.right - lp.width) / 2;
        }
        return leftMargin;
    }

    /**
     * Returns the edge that the instruction attaches to. TO_TOP, TO_LEFT and TO_RIGHT include the
     * mInstructionOffset gap, while TO_BOTTOM uses the rectangle's bottom unchanged.
     */
    private int getInstructionOffset(@InstructionPosition int position, Rect highlightedRect) {
        int offset = 0;
        if (position == TO_BOTTOM) {
            offset = highlightedRect.bottom;
        } else if (position == TO_TOP) {
            offset = highlightedRect.top - mInstructionOffset;
        } else if (position == TO_RIGHT) {
            offset = highlightedRect.right + mInstructionOffset;
        } else if (position == TO_LEFT) {
            offset = highlightedRect.left - mInstructionOffset;
        }

        return offset;
    }

    /**
     * The text hugs the side facing the highlighted rectangle: bottom-aligned above it,
     * top-aligned below it, and centred in every other case.
     */
    private int getGravity(@InstructionPosition int position) {
        if (position == TO_TOP) {
            return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }

        if (position == TO_BOTTOM) {
            return Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        } else {
            return Gravity.CENTER;
        }

    }

    private OnClickListener onOverlayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            hideOverlay();
        }
    };

    private void addCloseButton() {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.ic_overlay_exit_button);
        // The icon is the help button size minus padding on both sides: help 48 and padding 8 give
        // 32. The top margin (56-48+16)/2 = 12 equals (56-32)/2, which centres it in a 56 px
        // toolbar.
        LayoutParams lp = new LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.play_toolbar_help_button_size) - mContext.getResources().getDimensionPixelOffset(R.dimen.main_button_padding) * 2,
                mContext.getResources().getDimensionPixelOffset(R.dimen.play_toolbar_help_button_size) - mContext.getResources().getDimensionPixelOffset(R.dimen.main_button_padding) * 2);
        lp.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.main_button_padding);
        lp.topMargin = (int) ((mContext.getResources().getDimensionPixelOffset(R.dimen.toolbar_play_height) - mContext.getResources().getDimensionPixelOffset(R.dimen.play_toolbar_help_button_size) + mContext.getResources().getDimensionPixelOffset(R.dimen.main_button_padding) * 2) / 2.0f);

        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        // Added straight to the overlay rather than through addCustomView, so no inset subtraction
        // applies to its margins.
        mOverlay.addView(imageView, lp);
    }

    private String getRecordInstruction() {
        return mContext.getString(R.string.instruction_record);
    }

    private String getCorrectInstruction() {
        return mContext.getString(R.string.instuction_correct);
    }

    private String getCuesInstruction() {
        return mContext.getString(R.string.instruction_cues);
    }

    private String getCenterInstruction() {
        return mContext.getString(R.string.instruction_center);
    }

    private void sendHideOverlayMessage() {
        EventBus.getDefault().post(new MessageHideOverlay());
    }

    /**
     * SUBSCRIPTIONS
     */

    @Subscribe
    public void onRecordPositionMessage(MessageRecordPosition message) {
        // Highlights the record and correct buttons from their global visible rectangles, each
        // with an instruction below it. It then adds the close button and shows the overlay.
        Log.d(TAG, "onRecordPositionMessage: ");
        Rect buttonRect = new Rect();
        message.getRecordButton().getGlobalVisibleRect(buttonRect);
        buttonRect.offset(mViewsOffset.x, mViewsOffset.y);
        // The bottom is trimmed by the controls' vertical margin before the instruction is placed
        // under it, so the text starts closer to the button.
        buttonRect.bottom -= mContext.getResources().getDimensionPixelOffset(R.dimen.play_speak_toolbar_controls_vertical_margin);
        mOverlay.addRectangle(buttonRect);
        addInstruction(buttonRect, getRecordInstruction(), TO_BOTTOM);

        Rect correctButtonRect = new Rect();
        message.getCorrectButton().getGlobalVisibleRect(correctButtonRect);
        correctButtonRect.offset(mViewsOffset.x, mViewsOffset.y);
        correctButtonRect.bottom -= mContext.getResources().getDimensionPixelOffset(R.dimen.play_speak_toolbar_controls_vertical_margin);
        mOverlay.addRectangle(correctButtonRect);
        addInstruction(correctButtonRect, getCorrectInstruction(), TO_BOTTOM);

        // Only this handler adds the close button and makes the overlay visible; the other two
        // handlers only add highlights and instructions.
        addCloseButton();
        showOverlay();
    }

    @Subscribe
    public void onTargetPositionMessage(MessageTargetPosition message) {
        Log.d(TAG, "onTargetPositionMessage: ");
        Rect wrapTarget = message.getTarget();
        // Unlike the other handlers, this takes a ready-made Rect from the message and offsets
        // that object itself rather than a copy.
        wrapTarget.offset(mViewsOffset.x, mViewsOffset.y);
        mOverlay.addRectangle(wrapTarget);
        addInstruction(wrapTarget, getCenterInstruction(), TO_BOTTOM);
    }

    @Subscribe
    public void onBottomBarPosition(MessageBottomBarPosition message) {
        Log.d(TAG, "onBottomBarPosition: ");
        //cues
        Rect bottomControlsRect = new Rect();
        message.getCueView().getGlobalVisibleRect(bottomControlsRect);
        bottomControlsRect.offset(mViewsOffset.x, mViewsOffset.y);
        mOverlay.addRectangle(bottomControlsRect);
        // The cue instruction sits above the bottom bar, with its text bottom-aligned toward it.
        addInstruction(bottomControlsRect, getCuesInstruction(), TO_TOP);
    }

    public void addCustomView(View view, LayoutParams params) {


        // The overlay padding already shifts children right by insets.left and down by insets.top,
        // and the margins come from screen coordinates, so those insets are subtracted to avoid
        // counting them twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // For example, with insets.top 60, a topMargin of 200 becomes 140, and the 60 px top
            // padding brings it back to 200 on screen.
            params.leftMargin-=insets.left;
            params.topMargin-=insets.top;
        }

        mOverlay.addView(view, params);
    }

}
