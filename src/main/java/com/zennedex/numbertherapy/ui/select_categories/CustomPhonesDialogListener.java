/*
 * Lets the host learn when the custom-phones dialog is dismissed.
 */
package com.zennedex.numbertherapy.ui.select_categories;

public interface CustomPhonesDialogListener {
    void onDismiss();
}
