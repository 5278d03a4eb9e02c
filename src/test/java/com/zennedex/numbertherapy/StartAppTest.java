/*
 * Starts the app through the launcher intent under Robolectric. The test then polls until the
 * start activity hands off to another activity, and checks that the hand-off went to MainActivity.
 * It also checks that the database import left secondary categories behind and that the home
 * screen shows its main buttons. Finally it runs the home screen from the intent the start
 * activity sent. The dump and picture are side output and assert nothing.
 */
package com.zennedex.numbertherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;


import com.zennedex.numbertherapy.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app started as from the launcher. With -Dstart=true it also prints what the home screen
 * shows and writes a picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startImportsTheDatabaseAndReachesTheHomeScreen() throws Exception {
        // The home screen's review config is not fetched over the network.
        ShadowPausedAsyncTask.overrideExecutor(command -> { });
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest, so the test follows whichever
        // activity is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume before the polling begins.
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        Intent next = null;
        // The loop runs up to 1000 rounds of 20 ms, about 20 seconds. Each round lets background
        // work progress, then idles the main looper so posted callbacks run. If nothing is started
        // in time, next stays null and the assertion below throws NullPointerException.
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The start activity finishes itself once it has launched the home screen.
        assertTrue(start.isFinishing());
        // A nonzero count shows that the import wrote categories before the hand-off.
        assertTrue(NumberApplication.getInstance().getDaoSession().getSecondaryCategoryDao().count() > 0);

        // Building from the captured intent hands any extras the start activity set on to
        // MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity home = controller.get();
        View screen = home.getWindow().getDecorView();
        assertTrue(home.findViewById(R.id.button_understand).isShown());
        // The Lite build offers the full version.
        assertTrue(home.findViewById(R.id.buy_now).isShown());

        // Boolean.getBoolean reads a JVM system property, which is true only when set to "true",
        // as with -Dstart=true.
        if (Boolean.getBoolean("start")) {
            System.out.println("Home screen (" + home.getClass().getSimpleName() + "):");
            print(screen);
            // The bitmap takes the decor view's size after setup laid it out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if target does not exist,
            // FileOutputStream throws FileNotFoundException.
            File png = new File("target", "home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }
        controller.pause().stop().destroy();
    }

    /**
     * Walks the view tree depth first. A hidden view returns before the recursion, so its whole
     * subtree is skipped.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // CompoundButton is tested first because check boxes and radio buttons are also
            // Buttons and TextViews. A plain text counts as a link when it or its parent is
            // clickable.
            String kind = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "(x)" : "( )")
                    : view instanceof Button ? "button:"
                    : view.isClickable() || ((View) view.getParent()).isClickable() ? "link:" : "text:";
            System.out.println("  " + kind + " " + ((TextView) view).getText()
                    + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view.getContentDescription() != null && view.isClickable()) {
            System.out.println("  button: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
