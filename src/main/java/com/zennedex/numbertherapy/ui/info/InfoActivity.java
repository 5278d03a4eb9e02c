/*
 * Shows an information screen: a WebView page loaded from a string resource, a toolbar whose home
 * action closes the screen, and a text view that opens a fixed web address in the browser.
 * JavaScript is enabled, and a WebAppInterface is exposed to the page so the page can report a
 * checkbox change and ask for the current year. Taps on links in the page are caught by the
 * WebViewClient and routed by URL to the browser, the store or an email chooser. onCreate inflates
 * the layout, then wires the listeners, the toolbar and the web view in that order.
 */
package com.zennedex.numbertherapy.ui.info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ActivityInfoBinding;
import com.zennedex.numbertherapy.ui.base.BaseActivity;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.utils.AppStoreUtil;
import com.zennedex.numbertherapy.utils.AppUtil;

public class InfoActivity extends BaseActivity {
    private ActivityInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindView, setupToolbar and initWebView run, because all
        // three dereference it.
        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Edge-to-edge UI for Android 15+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From API 35, apps are drawn edge to edge, so the root view pads itself clear of the
            // system bars.
            binding.getRoot().setFitsSystemWindows(true);
        }
        bindView();
        setupToolbar();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void bindView() {
        binding.toolbar.actionHome.setOnClickListener(v -> onHomeClick());
        binding.textUrl.setOnClickListener(v -> onUrlClick());
    }

    public void onHomeClick() {
        finish();
    }

    public void onUrlClick() {
        AppUtil.openBrowser("http://sampleclinic.example/", this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above,
        // so these two lines must stay in this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public class WebAppInterface {

        WebAppInterface() {
        }

        @JavascriptInterface
        public void onDataCollectionChanged(boolean checked) {
            OnDataCollectionCheckedChange(checked);
        }

        @JavascriptInterface
        public String getYear() {
            // The year string is returned straight to the calling script.
            return AppUtil.getCurrentYear();
        }
    }

    private void initWebView() {
        binding.contentWebview.getSettings().setJavaScriptEnabled(true);
        // Scripts reach this object as window.Android, and only methods annotated with
        // @JavascriptInterface are callable from the page.
        binding.contentWebview.addJavascriptInterface(new WebAppInterface(), "Android");
        binding.contentWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                if (url != null) {
                    if (url.contains("http://www.facebook.com/sampleclinic")) {
                        handleFacebookUrl(url);
                    } else if (url.startsWith("mailto:")) {
                        openEmailIntent();
                    } else if (url.contains("http://sampleclinic.example/apps")) {
                        handleOtherApps(url);
                    } else {
                        handleOtherUrl(url);
                    }
                    // Returning true stops the WebView from loading the URL itself, so any
                    // non-null link leaves the info page only through the handlers above.
                    return true;
                }
                // A null URL is left to the WebView's default handling.
                return false;
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                if (getString(R.string.info_screen_content_path).equals(url)) {
                }
            }
        });
        // A loadUrl call is not passed through shouldOverrideUrlLoading, so this initial page
        // always loads inside the WebView.
        binding.contentWebview.loadUrl(getString(R.string.info_screen_content_path));

        binding.contentWebview.setHorizontalScrollBarEnabled(false);
        binding.contentWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Disable HORIZONTAL scroll only
        binding.contentWebview.setHorizontalScrollBarEnabled(false);
        binding.contentWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Pinch zoom stays enabled, while the on-screen zoom buttons are hidden by the next line.
        binding.contentWebview.getSettings().setBuiltInZoomControls(true); // Allow zoom
        binding.contentWebview.getSettings().setDisplayZoomControls(false); // Hide zoom buttons
        binding.contentWebview.getSettings().setSupportZoom(true);
    }

    private void handleFacebookUrl(String url){
        // If the package checked here is installed, AppUtil opens that app; otherwise the tapped
        // URL opens in the browser.
        if (AppUtil.isAppInstalled("com.facebook.katana", this)) {
            AppUtil.openFacebookApp(this);
        } else {
            AppUtil.openBrowser(url, this);
        }
    }

    private void handleOtherApps(String url){
        // Opens the store listing of all apps, whichever apps URL was tapped.
        AppStoreUtil.openStoreAllApps(this);
    }

    private void handleOtherUrl(String url){
        if (url.contains("http://sampleclinic.example/newsletter/")) {
        }
        // Every URL not matched earlier, including newsletter links, opens in the external
        // browser.
        AppUtil.openBrowser(url, this);
    }

    /**
     * Open email chooser addressed to support
     */
    protected void openEmailIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that handle email messages. The subject comes from
        // a string resource and the body is empty.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                "support@sampleclinic.example"
        });
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ct_info_email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // Wrapping the intent in a chooser makes the user pick an app each time instead of using a
        // saved default.
        startActivity(Intent.createChooser(intent, ""));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch on this screen is routed through BaseActivity's baseDispatchEvent instead of
        // the default dispatch.
        return baseDispatchEvent(event);
    }

    public void OnDataCollectionCheckedChange(boolean checked) {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
