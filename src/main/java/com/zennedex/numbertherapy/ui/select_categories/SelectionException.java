/*
 * Checked exception raised when the chosen levels cannot start a session. It carries one of two
 * string causes, which the activity maps to alert messages.
 */
package com.zennedex.numbertherapy.ui.select_categories;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectionException extends Exception {

    /**
     * Source-retained StringDef that limits annotated values to the two cause constants for lint;
     * nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NO_CATEGORY_SELECTED, CUSTOM_NUMBERS_INVALID})
    public @interface SelectionInvalideCause {

    }

    public static final String NO_CATEGORY_SELECTED = "no_category_selected";
    public static final String CUSTOM_NUMBERS_INVALID = "custom_number_invalid";

    private String mErrorCause;


    public SelectionException(String errorCause) {
        super();
        mErrorCause = errorCause;

    }

    @SelectionInvalideCause
    public String getErrorCause(){
        return mErrorCause;
    }
}
