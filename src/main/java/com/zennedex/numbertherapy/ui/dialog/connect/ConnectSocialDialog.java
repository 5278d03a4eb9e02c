/*
 * Shows a drop-down popup of five stacked rows anchored below a given view and turns a finger
 * release on it into one outbound action: opening a social app or its web page, a contact or
 * newsletter page, or the app store. loadPopup inflates the layout, installs the touch handler,
 * then creates and shows the window. The touch handler maps the release height to a row id, and
 * handleItemClick dispatches on that id and dismisses the window. Every dismissal posts onCancel
 * 100 ms later, which clears the shown flag and restores fullscreen on the host, so the activity
 * passed in must be a BaseActivity.
 */
package com.zennedex.numbertherapy.ui.dialog.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.base.BaseActivity;
import com.zennedex.numbertherapy.utils.AppStoreUtil;
import com.zennedex.numbertherapy.utils.AppUtil;

public class ConnectSocialDialog {

    /**
     * The touch handler yields 1 for the top row, 2 for the next and so on, so these ids must
     * follow the rows' top-to-bottom order.
     */
    private static final int ID_FACEBOOK = 1;
    private static final int ID_INSTAGRAM = 2;
    private static final int ID_NEWS_LETTER = 3;
    private static final int ID_GOOGLE = 4;
    private static final int ID_CONTACT = 5;

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private View mDropDown;
    /**
     * Becomes true when the window is shown and false only in onCancel, which runs 100 ms after
     * dismissal.
     */
    private boolean isShown = false;

    public ConnectSocialDialog(Activity activity, View dropDown) {
        this.mActivity = activity;
        mDropDown = dropDown;
    }

    public boolean isShown() {
        return isShown;
    }

    public void onCancel() {
        isShown = false;
        ((BaseActivity) mActivity).restoreFullscreen();
    }

    /**
     * Any id outside 1 to 5 matches no case, yet the window is still dismissed, so a release below
     * the last row just closes the popup.
     */
    private void handleItemClick(int id) {
        switch (id) {
            case ID_FACEBOOK:
                handleFacebookClick();
                break;
            case ID_INSTAGRAM:
                handleInstagramClick();
                break;
            case ID_NEWS_LETTER:
                handleNewsLetterClick();
                break;
            case ID_GOOGLE:
                handleAppStoreClick();
                break;
            case ID_CONTACT:
                handleContactClick();
                break;
        }
        mPopupWindow.dismiss();
    }

    private void handleContactClick() {
        AppUtil.openBrowser("http://www.vendor.example/contact", mActivity);
    }

    private void handleFacebookClick() {
        // Opens the installed app when the package is present, otherwise the page in a browser.
        if (AppUtil.isAppInstalled("com.facebook.katana", mActivity)) {
            AppUtil.openFacebookApp(mActivity);
        } else {
            AppUtil.openBrowser("http://www.facebook.com/vendorpage", mActivity);
        }
    }

    private void handleInstagramClick() {
        if (AppUtil.isAppInstalled("com.instagram.android", mActivity)) {
            AppUtil.openInstagramApp(mActivity);
        } else {
            AppUtil.openBrowser("https://instagram.com/vendorpage", mActivity);
        }
    }

    private void handleNewsLetterClick() {
        AppUtil.openBrowser("http://vendor.example/newsletter/", mActivity);
    }

    private void handleAppStoreClick() {
        AppStoreUtil.openStore(mActivity);
    }

    public void loadPopup() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_connect, null);

        View root = popupView.findViewById(R.id.root);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if(MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    float y  = motionEvent.getY();
                    // The popup holds five equally tall rows; map the touch position to a row id
                    int rowHeight = (mActivity.getResources().getDimensionPixelOffset(R.dimen.popup_height) - mActivity.getResources().getDimensionPixelOffset(R.dimen.popup_padding)) / 5;
                    // Worked example: with popup_height 500 px and popup_padding 50 px, rowHeight
                    // is 450 / 5 = 90; a release at y = 200 gives 2.2, truncated to 2, plus 1,
                    // which is ID_NEWS_LETTER.
                    int selected = (int) (y / rowHeight) + 1;
                    handleItemClick(selected);
                }
                // Every event is consumed, but only the release triggers an item.
                return true;
            }
        });

        bindPopupWindow(popupView);
    }

    private void bindPopupWindow(View popupView) {
        mPopupWindow = new PopupWindow(mActivity);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(popupView);
        mPopupWindow.setWidth(mActivity.getResources().getDimensionPixelSize(R.dimen.popup_width));
        mPopupWindow.setHeight(mActivity.getResources().getDimensionPixelSize(R.dimen.popup_height));
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        mPopupWindow.showAsDropDown(mDropDown);
        isShown = true;
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // new Handler() binds to the looper of the thread running this listener, so
                // onCancel runs on that thread after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCancel();
                    }
                }, 100);
            }
        });
    }
}
