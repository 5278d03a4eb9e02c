/*
 * Inflates each generated view binding through its static inflate method, found by reflection,
 * under the app theme. The test asserts that each returns a binding with a root view. Ordinary
 * layouts use the one-argument inflate. Merge layouts use the two-argument form with a parent,
 * because their root is that parent. Any exception thrown during inflation fails the test under
 * the binding's simple name.
 */
package com.zennedex.numbertherapy.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zennedex.numbertherapy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    /**
     * The loop looks up inflate(LayoutInflater) on each class here, so a class without that
     * overload fails with NoSuchMethodException.
     */
    private static final Class<?>[] LAYOUT_BINDINGS = {
            ActivityInfoBinding.class, ActivityMainBinding.class, ActivityPlayBinding.class,
            ActivitySelectCategoryBinding.class, BothBottomBarBinding.class,
            DialogTitleResultBinding.class, ListItemCustomNumberAddBinding.class,
            ListItemCustomNumberBinding.class, ListItemGroupBinding.class,
            ListenBottomBarBinding.class, PlayToolbarBinding.class, PlayWhatsNextDialogBinding.class,
            PopupConnectBinding.class, PopupResultsBinding.class, PreferenceCategoryBinding.class,
            PreferenceListitemListBinding.class, PreferenceSpeedBinding.class,
            PreferencesHintBinding.class, PreferencesListitemCheckboxBinding.class,
            ReadBottomBarBinding.class, RecommendationPopupBinding.class,
            SpeakBottomBarBinding.class, SpeakPlayFragmentBinding.class,
            SpeakPlayToolbarBinding.class, ToolbarHomeNoTitleBinding.class,
            ToolbarHomeTitleBinding.class, ToolbarMainBinding.class, ToolbarMainLinksBinding.class,
            TypePlayFragmentBinding.class, UnderstandItemBinding.class,
            UnderstandPlayFragmentBinding.class, VisualCueSimpleBinding.class,
            WtResultDialogListBinding.class,
    };

    /** Bindings of merge layouts: inflated into a parent, which becomes their root. */
    private static final Class<?>[] MERGE_BINDINGS = {
            ModeSwitcherOptionsBinding.class, ModeSwitcherOptionsNamesBinding.class,
            NumpadCalculatorBinding.class, NumpadPhoneBinding.class,
            RecomenadationLauoutBinding.class, ViewOtherAppsBinding.class,
    };

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // Layouts that refer to theme attributes need a themed context to resolve them, so
        // AppTheme wraps the application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Class<?> binding : LAYOUT_BINDINGS) {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            assertNotNull(binding.getSimpleName(), call(binding, inflate, inflater).getRoot());
        }
        for (Class<?> binding : MERGE_BINDINGS) {
            // The two-argument form is looked up here because these are merge layouts, which are
            // inflated into a parent.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            assertNotNull(binding.getSimpleName(),
                    call(binding, inflate, inflater, new FrameLayout(context)).getRoot());
        }
    }

    private static ViewBinding call(Class<?> binding, Method inflate, Object... args)
            throws IllegalAccessException {
        try {
            // The receiver is null because inflate is static; the varargs array becomes the call's
            // arguments.
            return (ViewBinding) inflate.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException makes the failure show the inflation exception
            // itself, with the binding's name as the message.
            throw new AssertionError(binding.getSimpleName(), e.getCause());
        }
    }
}
