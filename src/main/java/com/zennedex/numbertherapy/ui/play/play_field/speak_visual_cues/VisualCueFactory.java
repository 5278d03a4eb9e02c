/*
 * Picks a hint former from the target's secondary category name and runs it. formVisualCue looks
 * up the category by the target's category id through CategoryDBHelper and then switches on the
 * exact name string. Several names share one former, such as the three phone categories or the ten
 * money categories. Each branch builds a fresh former with the cue layout and target and calls
 * getVisualCue on it. "All Trial Numbers" instead chooses by the target's numeral, and an unknown
 * category name throws IllegalArgumentException.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

public class VisualCueFactory {

    /**
     * Case labels must match the stored category names exactly, including capitals, spaces,
     * ampersands and colons; a name that differs in any way falls to the default branch and
     * throws.
     */
    public static void formVisualCue(VisualCuesLayout cues, NumberTarget target) {
        SecondaryCategory category = CategoryDBHelper.getSecondaryCategoryById(target.getCategoryId());
        switch (category.getName()) {
            case "Ten-Digit Phone Numbers":
            case "Custom Phone Numbers":
            case "Seven-Digit Phone Numbers":
                new PhonesVisuaCueFormer(cues, target).getVisualCue();
                break;
            case "Single Digits":
                new SingleDigitVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Zip Codes":
            case "All Zip Codes":
                new ZipCodesVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Fractions":
                new FractionsVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Double Digits: Tens":
                new DoubleTensVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Double Digits: Teens":
                new DoubleTeensVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Double Digits: Other":
                new DoubleOthersVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Three Digits: Hundreds":
                new ThreeHundredsVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Three Digits: Tens":
                new ThreeTensVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Three Digits: Other":
                new ThreeOthersVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Four Digits: Hundreds":
                new FourHundredsVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Four Digits: Thousands":
                new FourThousandsVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Four Digits: Tens":
                new FourTensVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Four Digits: Other":
                new FourOthersVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Big Numbers":
                new BigVisualCueFormer(cues, target).getVisualCue();
                break;
            case "20th Century":
                new YearsTwentythVisualCueFormer(cues, target).getVisualCue();
                break;
            case "21st Century":
                new YearsTwentyFirstVisualCueFormer(cues, target).getVisualCue();
                break;
            // This category spans numerals of several kinds, so the former is picked per numeral
            // by the helper below rather than per category.
            case "All Trial Numbers":
                getLiteNumbersVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Hours":
            case "Half Hours":
            case "Quarter Hours":
            case "Five Minutes":
            case "Ten Minutes":
            // All time categories share one former, which reads the hour and minute parts out of
            // the numeral itself.
            case "All Trial Time":
                new TimeVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Ordinals":
            case "All Trial Ordinals":
                new OrdinalsVisualCueFormer(cues, target).getVisualCue();
                break;
            case "Quarter & Half Dollars":
            case "Whole Dollars: Fives":
            case "Whole Dollars: Other":
            case "Ninety-Nine Cents":
            case "Quarter & Half Pounds":
            case "Whole Pounds: Fives":
            case "Whole Pounds: Other":
            case "Ninety-Nine Pence":
            case "All Trial Money":
            case "Other Amounts":
                new MoneyVisualCueFormer(cues, target).getVisualCue();
                break;
            default:
                throw new IllegalArgumentException("Not found category with name " + category.getName());
        }
    }

    /**
     * Maps each of seven specific numerals to the former for its kind; for example, "142" goes to
     * the three-digit other former and "3410" to the four-digit tens former. Any other numeral
     * matches no case and yields null.
     */
    private static BaseVisualCuesFormer getLiteNumbersVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
        String targetNumeral = target.getNumeral();
        switch (targetNumeral) {
            case "9":
                return new SingleDigitVisualCueFormer(cues, target);
            case "16":
                return new DoubleTeensVisualCueFormer(cues, target);
            case "80":
                return new DoubleTensVisualCueFormer(cues, target);
            case "142":
                return new ThreeOthersVisualCueFormer(cues, target);
            case "340":
                return new ThreeTensVisualCueFormer(cues, target);
            case "3410":
                return new FourTensVisualCueFormer(cues, target);
            case "7195":
                return new FourOthersVisualCueFormer(cues, target);
        }

        return null;
    }
}
