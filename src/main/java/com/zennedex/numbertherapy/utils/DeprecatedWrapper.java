/*
 * Delegates colour and drawable lookups to ContextCompat, which picks the framework call fitting
 * the running API level and applies the context's theme. The two setters combine a lookup with
 * applying it to a view.
 */
package com.zennedex.numbertherapy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Resource access that works the same on every API level.
 */
public class DeprecatedWrapper {

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(int drawableRes, Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setBackgroundForView(View view, int drawableRes, Context context) {
        // Replaces any background the view already had.
        view.setBackground(getDrawable(drawableRes, context));
    }

    public static void setTextColorForTextView(TextView textView, int colorRes, Context context) {
        textView.setTextColor(getColor(colorRes, context));
    }
}
