/*
 * Chooses the input controller for the current trial by looking up the primary category that owns
 * the target's category id. Numbers, time, money and phone categories each get their own
 * controller. An unknown or missing category falls back to the plain controller.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.widget.TextView;

import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;

public class InputControllerFactory {
    public static BaseInputController getInputController(TextView outputView, TypePlayPresenter presenter) {
        PrimaryCategory primaryCategory = CategoryDBHelper.getPrimaryCategoryBySecondaryId(presenter.getCurrentTrial().getTarget().getCategoryId());
        // No matching primary category, for example an id not in the database, falls back to plain
        // input instead of failing.
        if (primaryCategory == null) {
            return new SimpleInputController(outputView, presenter);
        }
        // Ids are compared with ==, which compares values if these getters return primitive ints.
        if (primaryCategory.getId() == CategoryDBHelper.getNumbersPrimaryCategoryId()) {
            return new NumbersInputController(outputView, presenter);
        } else if (primaryCategory.getId() == CategoryDBHelper.getTimePrimaryCategopryId()) {
            return new TimeInputController(outputView, presenter);
        } else if (primaryCategory.getId() == CategoryDBHelper.getMoneyPrimaryCategopryId()) {
            return new MoneyInputController(outputView, presenter);
        } else if (primaryCategory.getId() == CategoryDBHelper.getPhonesPrimaryCategoryId()) {
            return new PhonesInputController(outputView, presenter);
        }
        return new SimpleInputController(outputView, presenter);
    }
}
