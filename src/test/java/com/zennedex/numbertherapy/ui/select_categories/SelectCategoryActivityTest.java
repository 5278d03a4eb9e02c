/*
 * Robolectric tests of the category-selection screen for the Speak activity. Each test starts from
 * an imported database and a freshly built activity. It drives the expandable list, the mode
 * buttons, the Next button and the dialogs, then checks the started intent, the shown dialogs and
 * the selections stored through the DAO session. The helpers find a category row by name and click
 * it the way the list would, read stored Speak selections for one mode, and flush the main looper
 * before looking up a dialog fragment by tag. The default locale is forced to US during setUp and
 * put back afterwards, because stored-selection fallbacks behave differently outside the US.
 */
package com.zennedex.numbertherapy.ui.select_categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.CategorySelection;
import com.zennedex.numbertherapy.model.database.dao.CategorySelectionDao;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.database.import_db.DatabaseImporter;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.ui.dialog.FullVersionOnlyDialog;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.select_categories.adapter.SelectCategoryAdapter;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SelectCategoryActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before setUp changes the default, so restoreLocale
     * can hand the JVM its earlier locale back for later tests.
     */
    private final Locale mLocale = Locale.getDefault();
    private SelectCategoryActivity activity;
    private ExpandableListView list;
    private SelectCategoryAdapter adapter;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        // The database must be imported before the activity is built, otherwise the list adapter
        // would have no categories to show.
        new DatabaseImporter(context).start();
        // Set before the activity is built; savedSelections filters stored rows by SPEAK, so both
        // must agree.
        PrefUtils.setActivityType(context, ActivityType.SPEAK);
        activity = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        list = activity.findViewById(R.id.listview);
        adapter = (SelectCategoryAdapter) list.getExpandableListAdapter();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    // Taps the row of the named category as the list does.
    private long tapCategory(String name) {
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Child index 0 of each group is never matched by name; only positions from 1 upward
            // are compared.
            for (int c = 1; c < adapter.getChildrenCount(g); c++) {
                if (!adapter.getChild(g, c).getName().equals(name)) continue;
                // The group is expanded first so that the child has a flat position; without that,
                // getFlatListPosition has nothing to find.
                list.expandGroup(g);
                View row = adapter.getChildView(g, c, false, null, list);
                // performItemClick takes a flat list position, so the group and child pair is
                // packed and then converted, the same way a real tap arrives.
                int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                list.performItemClick(row, flat, adapter.getChildId(g, c));
                return adapter.getChildId(g, c);
            }
        }
        // A name found in no group fails the test, with the name as the message.
        throw new AssertionError(name);
    }

    private List<CategorySelection> savedSelections(String mode) {
        return NumberApplication.getInstance().getDaoSession().getCategorySelectionDao().queryBuilder()
                .where(CategorySelectionDao.Properties.ActivityType.eq(ActivityType.SPEAK))
                .where(CategorySelectionDao.Properties.SelectionMode.eq(mode)).list();
    }

    private DialogFragment dialog(String tag) {
        // Pending fragment transactions are committed only when the main looper runs, so without
        // this idle findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void assertPlayStarted() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Exactly one session is counted, because each test begins with fresh preferences and
        // starts play at most once.
        assertEquals(1, PrefUtils.getNumNumberSessions());
    }

    @Test
    public void singleTrialCategoryNextStartsPlayAndSavesItForTheActivity() {
        long id = tapCategory("All Trial Numbers");
        activity.findViewById(R.id.next_btn).performClick();

        assertPlayStarted();
        List<CategorySelection> single = savedSelections("single");
        assertEquals(1, single.size());
        assertEquals(Long.valueOf(id), single.get(0).getCategoryId());
        // The stored id belongs to a secondary category, so the primary flag is false.
        assertFalse(single.get(0).getIsPrimary());
    }

    @Test
    public void multipleSelectAllChoosesEveryTrialCategory() {
        activity.findViewById(R.id.mode_multiple).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_all_check_box).getVisibility());
        // The select-all box is toggled by clicking its label text, not the box itself.
        activity.findViewById(R.id.select_all_check_box_text).performClick();
        activity.findViewById(R.id.next_btn).performClick();

        assertPlayStarted();
        TreeSet<Long> trialIds = new TreeSet<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 1; c < adapter.getChildrenCount(g); c++) {
                SecondaryCategory category = adapter.getChild(g, c);
                // Only trial categories are expected to be saved, so non-trial children are left
                // out of the comparison.
                if (category.getTrial()) trialIds.add(category.getId());
            }
        }
        TreeSet<Long> saved = new TreeSet<>();
        for (CategorySelection selection : savedSelections("multiple")) saved.add(selection.getCategoryId());
        // Guards against the equality passing only because both sets are empty.
        assertFalse(trialIds.isEmpty());
        assertEquals(trialIds, saved);
        assertTrue(PrefUtils.getSelectedAllCategories(context));
    }

    @Test
    public void nextWithNothingChosenShowsAlert() {
        activity.findViewById(R.id.next_btn).performClick();

        // With nothing selected, Next starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView message = dialog("no_selection_dialog").getDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.msg_no_one_levels_selected), message.getText().toString());
    }

    @Test
    public void lockedCategoryOpensFullVersionDialogAndStaysUnselected() {
        // This category is not a trial one, so tapping it opens the full-version dialog instead of
        // selecting it.
        long id = tapCategory("Single Digits");

        assertTrue(dialog("full_version_dialog") instanceof FullVersionOnlyDialog);
        assertFalse(adapter.isItemSelected(id));
        activity.findViewById(R.id.next_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void customPhonesDialogAddsAndDeletesNumber() {
        activity.showCustomPhonesDialog();
        View content = dialog("custom_phones_dialog").requireView();
        ((EditText) content.findViewById(R.id.tv_number)).setText("555 0100");
        // Clicking delete_item after typing a number, then touching the overlay, leaves exactly
        // that number stored as a custom phone target.
        content.findViewById(R.id.delete_item).performClick();
        View overlay = activity.findViewById(R.id.click_overlay);
        // A single ACTION_DOWN on the overlay ends the edit. After idling, the overlay is GONE and
        // the target store shows the change.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, overlay.getVisibility());
        ArrayList<NumberTarget> saved = TargetDBHelper.getCustomPhonesTargets();
        assertEquals(1, saved.size());
        assertEquals("555 0100", saved.get(0).getNumeral());
        // A word form is stored alongside the typed numeral.
        assertNotNull(saved.get(0).getWord());

        activity.showCustomPhonesDialog();
        // Second round: the dialog reopens with the stored entry, and delete_item with no new text
        // leaves no custom phone targets.
        dialog("custom_phones_dialog").requireView().findViewById(R.id.delete_item).performClick();
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TargetDBHelper.getCustomPhonesTargets().isEmpty());
    }

    @Test
    public void storedSelectionsThatCantBeUsedGiveWayToUsableOnes() {
        // Understand chose category 3; Speak's single row is the unusable -1 of a multiple choice.
        PrefUtils.setActivityType(context, ActivityType.UNDERSTAND);
        CategoryDBHelper.saveSelection(new ArrayList<>(Collections.singletonList(3L)), 3L, false);
        PrefUtils.setActivityType(context, ActivityType.SPEAK);
        CategoryDBHelper.saveSelection(new ArrayList<>(Collections.singletonList(3L)), -1L, false);
        // The single-selection lookup does not return the -1 row; it yields category 3.
        assertEquals(Long.valueOf(3), CategoryDBHelper.getSingleSelectedCategory().getCategoryId());

        // Outside the US: a category chosen by several activities is listed once, and a lone Zip
        // Codes selection is replaced by category 1 for good.
        Locale.setDefault(Locale.UK);
        assertEquals(1, CategoryDBHelper.getMultipleSelectedSecondaryCategories().size());
        // Empty secondary list, with the Zip Codes primary id and the primary flag set to true.
        CategoryDBHelper.saveSelection(new ArrayList<>(), CategoryDBHelper.getZipCodesPrimaryCategoryId(), true);
        assertEquals(Long.valueOf(1), CategoryDBHelper.getSingleSelectedCategory().getCategoryId());
        // Asked a second time, the replacement still holds.
        assertEquals(Long.valueOf(1), CategoryDBHelper.getSingleSelectedCategory().getCategoryId());
        // The replacement leaves exactly one single-mode row for Speak, not one per lookup.
        assertEquals(1, savedSelections("single").size());
    }
}
