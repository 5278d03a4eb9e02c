/*
 * Non-cancelable dialog that presents a Recommendation: a results message with an optional hint,
 * the motivation, explanation and highlighted suggestion texts, and buttons chosen by what the
 * recommendation allows. The factory methods pack the recommendation, texts, size flag, background
 * and activity name into the arguments. onCreateView reads the recommendation, sets the background
 * and wires the buttons. onResume builds the texts, takes the listener from the host activity and
 * sizes the window. Every button reports to RecommendationPopupListener, when one is attached, and
 * then dismisses the dialog.
 */
package com.zennedex.numbertherapy.ui.dialog.recommendation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.base.BaseImmersiveDialogFragment;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;

public class RecommendationPopupFragment extends BaseImmersiveDialogFragment {

    /**
     * Close codes passed as onClose's type: CLOSE_OK from the info-only layout,
     * CLOSE_NOT_NOW_SETTING when settings changes are declined, and CLOSE_NOT_TRY_APP from both
     * buttons of the try-app layout. Accepting settings changes reports onMakeChanges and no close
     * code.
     */
    public static final int CLOSE_OK = 0;
    public static final int CLOSE_NOT_NOW_SETTING = 1;
    public static final int CLOSE_NOT_TRY_APP = 2;
    private static final String TAG = "RecommendationPopupFragment";
    private static final String ARG_RECOMMENDATION = "ARG_RECOMMENDATION";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_MESSAGE_ADDITIONAL = "ARG_MESSAGE_ADDITIONAL";
    private static final String ARG_LARGE = "ARG_LARGE";
    private static final String ARG_BACKGROUND_RES_ID = "background_res_id";
    private static final String ARG_ACTIVITY_NAME = "activity_name";

    private Recommendation mRecommendation;
    /**
     * Null until onResume; a click before that skips the listener call but still dismisses.
     */
    private RecommendationPopupListener mListener;

    private TextView mResultsText;
    private TextView mMotivationPhraseText;
    private TextView mExplanationText;
    private TextView mRecommendationText;
    private TextView mTitleView;
    private View mOkayButton;
    private View mNotNowButton;
    private ImageView mTryAppButton;
    private SpannableString mResults;
    private boolean isLarge;

    public static RecommendationPopupFragment newInstance(Recommendation rec, String message, int backgroundResId, String activityName, boolean large) {
        // Passes an empty hint, so the results text is the message alone.
        return newInstanceWithHint(rec, message, "", backgroundResId, activityName, large);
    }

    public static RecommendationPopupFragment newInstanceWithHint(Recommendation rec, String message, String hint, int backgroundResId, String activityName, boolean large) {
        RecommendationPopupFragment fragment = new RecommendationPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RECOMMENDATION, rec);
        bundle.putString(ARG_MESSAGE, message);
        bundle.putBoolean(ARG_LARGE, large);
        bundle.putInt(ARG_BACKGROUND_RES_ID, backgroundResId);
        bundle.putString(ARG_ACTIVITY_NAME, activityName);
        bundle.putString(ARG_MESSAGE_ADDITIONAL, hint);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = View.inflate(getContext(), R.layout.recommendation_popup, null);

        // Read before bindViews, which branches on what this recommendation allows.
        mRecommendation = (Recommendation) getArguments().getSerializable(ARG_RECOMMENDATION);
        DeprecatedWrapper.setBackgroundForView(root, getArguments().getInt(ARG_BACKGROUND_RES_ID), getContext());

        bindViews(root);

        Dialog dialog = getDialog();
        // Window features must be requested before content is added to the window, which the
        // dialog fragment does only after this view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps do not close the dialog, so it closes only through a
        // button, and each button path reports through the listener.
        dialog.setCancelable(false);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Content, listener and size are set here rather than in onCreateView, so they are redone
        // each time the fragment resumes.
        isLarge = getArguments().getBoolean(ARG_LARGE);

        int height = getResources().getDimensionPixelOffset(R.dimen.ct_dialog_recommendation_height);
        int width = getResources().getDimensionPixelOffset(isLarge
                ? R.dimen.ct_dialog_recommendation_width_large :
                R.dimen.ct_dialog_recommendation_width);

        String message = getArguments().getString(ARG_MESSAGE);
        String hint = getArguments().getString(ARG_MESSAGE_ADDITIONAL);
        // The hint is appended straight after the message with no separator; with newInstance it
        // is empty.
        mResults = new SpannableString(message + hint);
        mResults.setSpan(new StyleSpan(Typeface.BOLD), 0, message.length(), 0);

        bindViewsContent();
        try {
            // The host activity must implement RecommendationPopupListener; any other host makes
            // this cast fail and the dialog throws.
            mListener = (RecommendationPopupListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement PlayFragmentListener");
        }
        // Width is the large or normal dimension depending on ARG_LARGE; the height is the same
        // either way.
        getDialog().getWindow().setLayout(width, height);
    }

    private void bindViews(View root) {
        bindTitle(root);
        mResultsText = root.findViewById(R.id.results);
        mMotivationPhraseText = root.findViewById(R.id.motivation_phrase);
        mExplanationText = root.findViewById(R.id.explanation);
        mRecommendationText = root.findViewById(R.id.suggestion);
        mOkayButton = root.findViewById(R.id.okayButton);
        mNotNowButton = root.findViewById(R.id.notNowButton);
        mTryAppButton = root.findViewById(R.id.tryAppButton);

        // Exactly one of three layouts is wired: settings changes take priority, then trying an
        // app, then a plain acknowledgement with only the OK button.
        if (mRecommendation.canMakeRecommendedChanges()) {
            mTryAppButton.setVisibility(View.GONE);
            mOkayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Accepting reports only onMakeChanges; no onClose follows on this path.
                        mListener.onMakeChanges(mRecommendation);
                    }
                    dismiss();
                }
            });

            mNotNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClose(mRecommendation.isAllowContinue(), CLOSE_NOT_NOW_SETTING);
                    }
                    dismiss();
                }
            });
        } else if (mRecommendation.canTryApp()) {
            // In this layout OK reports the same close code as the try-app button.
            mOkayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClose(mRecommendation.isAllowContinue(), CLOSE_NOT_TRY_APP);
                    }
                    dismiss();
                }
            });

            bindTryAppButton();

            mTryAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // onTryApp comes first, then onClose with the same code the OK button
                        // sends, so the listener sees a close on both paths.
                        mListener.onTryApp(mRecommendation);
                        mListener.onClose(mRecommendation.isAllowContinue(), CLOSE_NOT_TRY_APP);
                    }
                    dismiss();
                }
            });
            mNotNowButton.setVisibility(View.GONE);
        } else {
            mTryAppButton.setVisibility(View.GONE);
            mNotNowButton.setVisibility(View.GONE);
            mOkayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClose(mRecommendation.isAllowContinue(), CLOSE_OK);
                    }
                    dismiss();
                }
            });
        }
    }

    private void bindTitle(View root) {
        mTitleView = root.findViewById(R.id.title);
        // The activity name from the arguments is formatted into the title string, which is then
        // underlined in full.
        String title = getString(R.string.recommendations_dialog_title, getActivityName());
        SpannableString titleSpannable = new SpannableString(title);
        titleSpannable.setSpan(new UnderlineSpan(), 0, titleSpannable.length(), 0);
        mTitleView.setText(titleSpannable);
    }

    private void bindTryAppButton() {
        // Matches the stored app string id against known ids; any other, such as NAMING or ADV_LT,
        // keeps the generic button image.
        int appNameResId = mRecommendation.getAppNameResId();
        int resId = R.drawable.ic_recommendations_tryapp_button;

        if (appNameResId == R.string.recommendation_app_adv_ct) {
            resId = R.drawable.ic_recommendations_tryapp_advct_button;
        } else if (appNameResId == R.string.recommendation_app_reading) {
                resId = R.drawable.ic_recommendations_tryapp_rt_button;
        } else if (appNameResId == R.string.recommendation_app_apraxia) {
                resId = R.drawable.ic_recommendations_tryapp_apraxia_button;
        } else if (appNameResId == R.string.recommendation_app_conversations) {
                resId = R.drawable.ic_recommendations_tryapp_conv_button;
        } else if (appNameResId == R.string.recommendation_app_adv_naming) {
                resId = R.drawable.ic_recommendations_tryapp_advnt_button;
        } else if (appNameResId == R.string.recommendation_app_adv_rt) {
                resId = R.drawable.ic_recommendations_tryapp_advrt_button;
        } else if (appNameResId == R.string.recommendation_app_comprehension) {
                resId = R.drawable.ic_recommendations_tryapp_ct_button;
        } else if (appNameResId == R.string.recommendation_app_adv_wt) {
                resId = R.drawable.ic_recommendations_tryapp_advwt_button;
        }

        mTryAppButton.setImageResource(resId);
    }

    private void bindViewsContent() {
        // Newlines become <br> because Html.fromHtml treats a raw line break as ordinary
        // whitespace.
        String results = mResults.toString().replaceAll("\n", Recommendation.NEW_LINE);
        // Image tags are resolved with the application context, not the fragment's.
        mResultsText.setText(Html.fromHtml(results, new Recommendation.ImageGetter(NumberApplication.getInstance()), null));
        mMotivationPhraseText.setText(mRecommendation.getMotivationPhrase());
        mExplanationText.setText(mRecommendation.getSpannableExplanationPhrase(getContext()));
        // The phrase field is read directly within the package; a null phrase makes
        // makeHighlighting return null, leaving the view empty.
        mRecommendationText.setText(mRecommendation.makeHighlighting(getContext(), mRecommendation.mRecommendationPhrase));
    }

    private String getActivityName() {
        return getArguments().getString(ARG_ACTIVITY_NAME);
    }

    /**
     * Implemented by the host activity, which onResume casts to this type.
     */
    public interface RecommendationPopupListener {
        void onClose(boolean allowContinue, int type);

        void onMakeChanges(Recommendation rec);

        void onTryApp(Recommendation rec);
    }
}
