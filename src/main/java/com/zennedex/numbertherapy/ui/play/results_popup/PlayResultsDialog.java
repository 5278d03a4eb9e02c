/*
 * Shows a non-cancelable results dialog whose list rows map to callbacks on the host activity.
 * newInstance packs every option into arguments, and onCreate unpacks them. onCreateView then
 * builds the row labels and a parallel list of item ids in the same order, so a tapped position
 * can be turned back into an action. onClick looks up that id, calls the matching listener method
 * and dismisses the dialog. Taps are ignored between onSaveInstanceState and the next onResume,
 * tracked through mState.
 */
package com.zennedex.numbertherapy.ui.play.results_popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.base.BaseImmersiveDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PlayResultsDialog extends BaseImmersiveDialogFragment {
  /**
   * Item ids in the same order as the row labels, so index N holds the action of row N.
   */
  private List<Integer> mItemIdArray = new ArrayList<Integer>();

  /**
   * Upper limit compared with the recording size argument; a larger recording is reported to the
   * listener as too big.
   */
  public static final float MAX_ALLOWED_ATTACHMENT_SIZE = 5.0f;

  private static final String ARG_TITLE = "title";
  private static final String ARG_MESSAGE = "message";
  private static final String ARG_ALLOW_CONTINUE = "allow_continue";
  private static final String ARG_ICONS = "ARG_ICONS";
  private static final String ARG_LITE = "ARG_LITE";
  private static final String ARG_RECORDING_SIZE = "ARG_RECORDING_SIZE";
  private static final String ARG_ITEM_BG = "ARG_ITEM_BG";
  private static final String ARG_DIALOG_BG = "ARG_DIALOG_BG";
  private static final String ARG_BOTTOM_TEXT = "ARG_BOTTOM_TEXT";

  private static final int ITEM_CONTINUE = 0;
  private static final int ITEM_EMAIL = 1;
  private static final int ITEM_EMAIL_RECORDINGS = 2;
  private static final int ITEM_TRY_AGAIN = 3;
  private static final int ITEM_GET_FULL = 4;
  private static final int ITEM_DONE = 5;

  /**
   * Set only between onSaveInstanceState and the following onResume; while it is non-null, onClick
   * does nothing.
   */
  private Bundle mState = null;

  private boolean isLite;
  private int resId;
  private String mTitle;
  private String mMessage;
  private String mBottomText;
  private boolean mAllowContinue;
  private ArrayList<Integer> mIcons = new ArrayList<Integer>();
  private PlayResultsDialogListener mListener;
  private View mSettings;
  private int mBackgroundDialog;
  private TextView mSettingsText;

  /**
   * Callback interface for the actions chosen in the results dialog.
   */
  public interface PlayResultsDialogListener {
    void onPlayResultsContinue();

    void onPlayResultsSendEmail();

    void onPlayResultsSendEmailRecordings(boolean isFileTooBig, float attachmentSize);

    void onPlayResultsTryAgain();

    void onPlayResultsDone();

    void onPlayResultsGetFull();

    /**
     * The host activity must implement this interface, because onAttach casts the activity to it.
     */
    boolean isResultsDialogShows();

    public void showResultsDialog(boolean canContinue);
  }

  /**
   * resId is the row layout handed to the adapter, and backgroundDialog is the background for the
   * dialog panels. A recordingSize of -1 means there is no recording, which shows the plain email
   * row instead of the email-recordings row.
   */
  public static PlayResultsDialog newInstance(String title, String message, boolean allowContinue,
          ArrayList<Integer> icons, boolean isLite, int resId, int backgroundDialog,
          float recordingSize, String bottomText) {
    PlayResultsDialog frag = new PlayResultsDialog();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_MESSAGE, message);
    args.putBoolean(ARG_ALLOW_CONTINUE, allowContinue);
    args.putBoolean(ARG_LITE, isLite);
    args.putIntegerArrayList(ARG_ICONS, icons);
    args.putString(ARG_BOTTOM_TEXT, bottomText);
    args.putInt(ARG_ITEM_BG, resId);
    args.putInt(ARG_DIALOG_BG, backgroundDialog);
    args.putFloat(ARG_RECORDING_SIZE, recordingSize);
    frag.setArguments(args);
    return frag;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keeping the saved bundle lets onClick skip dismiss, which commits a fragment transaction,
    // once state has been saved.
    mState = outState;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The dialog is visible and interactive again, so taps are accepted from here on.
    mState = null;

    Dialog currentDialog = getDialog();
    // Reapplied on every resume in addition to onCreateDialog, so the dialog stays non-cancelable
    // after being recreated.
    currentDialog.setCanceledOnTouchOutside(false);
    currentDialog.setCancelable(false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      mTitle = getArguments().getString(ARG_TITLE);
      mMessage = getArguments().getString(ARG_MESSAGE);
      mAllowContinue = getArguments().getBoolean(ARG_ALLOW_CONTINUE);
      // May be null if no icon list was passed; it goes unchanged to the adapter.
      mIcons = getArguments().getIntegerArrayList(ARG_ICONS);
      isLite = getArguments().getBoolean(ARG_LITE);
      resId = getArguments().getInt(ARG_ITEM_BG);
      mBackgroundDialog = getArguments().getInt(ARG_DIALOG_BG);
      mBottomText = getArguments().getString(ARG_BOTTOM_TEXT);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    // Inflate the layout to use as dialog or embedded fragment.
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.play_whats_next_dialog, container, false);

    ListView listView = view.findViewById(R.id.nt_dialog_list);
    TextView title = view.findViewById(R.id.title);
    mSettings = view.findViewById(R.id.setting_container);
    mSettings.setBackgroundResource(mBackgroundDialog);
    view.findViewById(R.id.dialog_list_container).setBackgroundResource(mBackgroundDialog);

    mSettingsText = view.findViewById(R.id.tv_settings);
    // The bottom bar shows only in lite mode with bottom text; tapping it takes the same path as
    // the get-full row.
    mSettings.setVisibility((isLite && mBottomText != null) ? View.VISIBLE : View.GONE);
    mSettings.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.onPlayResultsGetFull();
      }
    });
    // Set the title.
    title.setText(mTitle);

    // Set the message.
    TextView message = view.findViewById(R.id.message);
    // mMessage must be non-null here; an empty message hides the view instead of leaving a blank
    // gap.
    if (mMessage.isEmpty()) {
      message.setVisibility(View.GONE);
    } else {
      message.setVisibility(View.VISIBLE);
      message.setText(mMessage);
    }

    // Build the list; each row's item id is kept in mItemIdArray:
    // continue (optional), email results or email recordings, try again,
    // get full (lite only), done.
    List<String> strings = new ArrayList<String>();
    if (mAllowContinue) {
      strings.add(getResources().getString(R.string.result_dialog_continue));
      mItemIdArray.add(ITEM_CONTINUE);
    }
    // For example, with continue allowed, no recording (-1) and not lite, the rows are continue,
    // email results, try again and done, giving ids [0, 1, 3, 5]. Tapping position 2 then maps to
    // id 3 and calls onPlayResultsTryAgain.
    if (getRecordingSize() == -1.0f) { // No recording.
      strings.add(getResources().getString(R.string.result_dialog_email_results));
      mItemIdArray.add(ITEM_EMAIL);
    } else {
      strings.add(getResources().getString(R.string.result_dialog_email_recordings));
      mItemIdArray.add(ITEM_EMAIL_RECORDINGS);
    }
    strings.add(getResources().getString(R.string.result_dialog_try_again));
    mItemIdArray.add(ITEM_TRY_AGAIN);

    if (isLite) {
      mItemIdArray.add(ITEM_GET_FULL);
      strings.add(getResources().getString(R.string.play_results_get_full));
    }

    strings.add(getResources().getString(R.string.result_dialog_done));
    mItemIdArray.add(ITEM_DONE);

    // The recording size is passed as well, so the adapter can tell which email row it is drawing.
    PlayResultsAdapter listAdapter = new PlayResultsAdapter(getActivity(), resId,
            android.R.id.text1, strings, mIcons, getRecordingSize());
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        onClick(position);
      }
    });
    listView.setAdapter(listAdapter);

    if (isLite) {
      mSettingsText.setText(mBottomText);
    }

    return view;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Must run before the window's content is set, which is why it happens here and not in
    // onCreateView.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Disable auto-dismiss by touching outside the dialog.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that does not implement the listener fails fast here with a clearer message than a
    // later cast error.
    try {
      mListener = (PlayResultsDialogListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity must implement PlayResultsDialogListener.");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the detached activity is not held; any click after this point would find no
    // listener.
    mListener = null;
  }

  private float getRecordingSize() {
    // Reads the arguments each time; the value is 0 if the key is missing, which is treated as a
    // recording rather than as "none".
    return getArguments().getFloat(ARG_RECORDING_SIZE);
  }

  /** Callback handler for the list rows. */
  public void onClick(int position) {
    if (mState != null) {
      return;
    }

    int itemId = mItemIdArray.get(position);
    switch (itemId) {
    case ITEM_CONTINUE:
      mListener.onPlayResultsContinue();
      break;
    case ITEM_EMAIL:
      mListener.onPlayResultsSendEmail();
      break;
    case ITEM_EMAIL_RECORDINGS:
      // For example, a size of 7.2 gives isFileTooBig true, since 7.2 > 5.0; the raw size is
      // passed along too.
      mListener.onPlayResultsSendEmailRecordings(
          (getRecordingSize() > MAX_ALLOWED_ATTACHMENT_SIZE), getRecordingSize());
      break;
    case ITEM_TRY_AGAIN:
      mListener.onPlayResultsTryAgain();
      break;
    case ITEM_GET_FULL:
      // If not in lite mode, this case falls through to the done handling.
      if (isLite) {
        mListener.onPlayResultsGetFull();
        break;
      }
    case ITEM_DONE:
      mListener.onPlayResultsDone();
      break;
    default:
      break;
    }

    // Every handled tap closes the dialog, whichever action was chosen.
    dismiss();
  }
}
