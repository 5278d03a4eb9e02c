/*
 * Gives the results popup its text and its recommendation decisions, all read from the shared
 * results builder held by the base presenter.
 */
package com.zennedex.numbertherapy.ui.play.results_popup;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;

public class RecomendationResultsPresenter extends BaseResultsPresenter {
  public RecomendationResultsPresenter(Context context) {
    super(context);
  }

  String getResults() {
    return mResultsBuilder.getResults();
  }

  String getMotivationPhrase() {
    return mResultsBuilder.getMotivationPhrase();
  }

  String getExplanation() {
    return mResultsBuilder.getExplanation();
  }

  boolean needShowRecomendation() {
    // Recommendations appear only after at least five trials; four trials hide them.
    return mResultsBuilder.getTotalTrials() >= 5;
  }

  SpannableString getSuggestion() {
    return mResultsBuilder.getSuggestion().makeString(mContext);
  }

  boolean needShowMakeChangeButton() {
    // A suggestion that only changes "activity_type" offers no button. For example,
    // {activity_type} gives false, while {activity_type, speed} gives true because the count is 2.
    if (mResultsBuilder.getSuggestion().getSettingsSuggestions().containsKey("activity_type")
        && mResultsBuilder.getSuggestion().getSettingsSuggestionsCount() == 1) {
      return false;
    }

    return mResultsBuilder.getSuggestion().getSettingsSuggestionsCount() > 0;
  }

  String getSuggestionKey() {
    // Takes the first key in the map's iteration order and fails on an empty map. It is called
    // only from the make-changes button, which is shown only when the count is above zero.
    return new ArrayList<String>(mResultsBuilder.getSuggestion().getSettingsSuggestions().keySet())
        .get(0);
  }

  int getSuggestionValue() {
    String key = getSuggestionKey();
    // The map's Integer value is unboxed into the int result.
    return mResultsBuilder.getSuggestion().getSettingsSuggestions().get(key);
  }
}
