package com.zennedex.numbertherapy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ViewOtherAppsBinding;
import com.zennedex.numbertherapy.utils.AppStoreUtil;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;

/**
 * The home screen's "other apps" link: a tap opens the store page with all the developer's apps.
 * Disabling it greys its text as the other links are greyed.
 */
public class OtherApps extends LinearLayout {

    private final ViewOtherAppsBinding binding;

    public OtherApps(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root, the layout's views become children of this LinearLayout.
        binding = ViewOtherAppsBinding.inflate(LayoutInflater.from(context), this);
        setOnClickListener(v -> AppStoreUtil.openStoreAllApps(getContext()));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled view performs no click, so the store link stops here. The children are
        // disabled only for their look.
        super.setEnabled(enabled);
        binding.otherAppsAlert.setEnabled(enabled);
        binding.otherAppsText.setEnabled(enabled);
        // The text colour is set straight from the flag rather than left to the view's state.
        binding.otherAppsText.setTextColor(DeprecatedWrapper.getColor(enabled ? R.color.colorPrimary : R.color.inactivePrimary, getContext()));
    }
}
