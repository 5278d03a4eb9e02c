/*
 * ArrayAdapter for results menu rows. It sets an icon for each row from a parallel list of
 * drawable ids. The first row's background can be removed. The secondary line is shown only on the
 * email-recordings row, with the recordings size.
 */
package com.zennedex.numbertherapy.ui.play.results_popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;

import java.util.ArrayList;
import java.util.List;

public class PlayResultsAdapter extends ArrayAdapter {

    /**
     * Drawable ids matched to rows by position; there must be at least one per item.
     */
    ArrayList<Integer> mPics;
    private boolean isFirstLineAvailable = true;
    /**
     * Recordings size shown on the email row, printed with two decimals.
     */
    private float size;

    public PlayResultsAdapter(Context context, int resource, int textViewResourceId, List<String> objects, ArrayList<Integer> pics, float size) {
        super(context, resource, textViewResourceId, objects);
        mPics = pics;
        this.size = size;
    }

    public PlayResultsAdapter(Context context, int resource, int textViewResourceId, List<String> objects, ArrayList<Integer> pics, boolean isFirstLineAvailable,float size) {
        this(context, resource, textViewResourceId, objects, pics, size);
        this.isFirstLineAvailable = isFirstLineAvailable;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // With the flag false, the first row's background drawable is removed.
        if (position == 0 && !isFirstLineAvailable) {
            v.setBackgroundDrawable(null);
        }

        ImageView imageView = v.findViewById(R.id.iv_dialog);
        imageView.setImageDrawable(DeprecatedWrapper.getDrawable(mPics.get(position), getContext()));

        TextView tvSecondary =  v.findViewById(R.id.textSecondary);
        // The row is found by comparing its label with the email-recordings string resource.
        if (getItem(position).toString().equals(getContext().getString(R.string.result_dialog_email_recordings))) {
            tvSecondary.setVisibility(View.VISIBLE);
            // %.2f rounds to two decimals in the default locale, so 3.456 shows as "3.46".
            tvSecondary.setText(getContext().getString(R.string.total_recordings, String.format("%.2f",size)));
        } else {
            tvSecondary.setVisibility(View.GONE);
        }

        return v;
    }
}
