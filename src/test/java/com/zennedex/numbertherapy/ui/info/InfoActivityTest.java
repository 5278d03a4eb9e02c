/*
 * Checks, under Robolectric, that the info screen loads the page named by a string resource into
 * its WebView, and that every href on that page is taken over by the WebView client and sent out
 * as an implicit intent instead of being loaded in place.
 */
package com.zennedex.numbertherapy.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zennedex.numbertherapy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsItsPageAndEveryLinkOnItOpensOutsideTheApp() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        WebView web = info.findViewById(R.id.content_webview);
        String page = info.getString(R.string.info_screen_content_path);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        String html;
        // The resource holds an asset URL, so the asset prefix is cut off to get the path that the
        // AssetManager opens.
        try (InputStream in = info.getAssets().open(page.replace("file:///android_asset/", ""))) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher links = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        int count = 0;
        while (links.find()) {
            // True means the client handles the URL itself; the next started intent having no
            // component shows it went to whichever app handles the link, not to a screen of this
            // app.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.group(1)));
            Intent outside = shadowOf(info).getNextStartedActivity();
            assertNotNull(links.group(1), outside);
            assertNull(links.group(1), outside.getComponent());
            count++;
        }
        // A lower bound stops the test from passing on a page where the regex matches nothing and
        // the loop never runs.
        assertTrue(count >= 4);
    }
}
