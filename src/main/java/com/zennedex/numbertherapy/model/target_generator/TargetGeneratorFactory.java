/*
 * Maps a category name to a generator that the caller keeps, drawing a full list through
 * getTargets or single targets through getTarget. Matching is by exact, case-sensitive name, and
 * unknown names throw IllegalArgumentException. "Custom Phone Numbers" and "All Zip Codes" have no
 * case here, so they reach the throw even though SingleTargetGeneratorFactory accepts them.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

public class TargetGeneratorFactory {
    public static BaseTargetGenerator getTargetGenerator(Context context, SecondaryCategory category){
        switch (category.getName()){
            case "Seven-Digit Phone Numbers":
                return new PhonesSevenGenerator(context, category);
            case "Ten-Digit Phone Numbers":
                return new PhonesTenGenerator(context, category);
            case "Quarter & Half Dollars":
            case "Quarter & Half Pounds":
                // Both currency names map to one generator; the symbol in each target follows the
                // device locale through isUK.
                return new MoneyQuartersGenerator(context, category);
            case "20th Century":
                return new YearsGenerator(context, category);
            case "Four Digits: Hundreds":
                return new NumbersFourHundreds(context, category);
            case "Four Digits: Other":
                return new NumbersFourOthers(context, category);
            case "Four Digits: Tens":
                return new NumbersFourTens(context, category);
            case "Zip Codes":
                return new ZipCodesGenerator(context, category);
            case "Double Digits: Other":
                return new NumbersDoubleOthersGenerator(context, category);
            case "Other Amounts":
                return new MoneyOtherGenerator(context, category);
            case "Whole Dollars: Fives":
            case "Whole Pounds: Fives":
                return new MoneyWholeFivesGenerator(context, category);
            case "Whole Dollars: Other":
            case "Whole Pounds: Other":
                return new MoneyWholeOthersGenerator(context, category);
            case "Ninety-Nine Cents":
            case "Ninety-Nine Pence":
                // Cents and pence share one generator; only the symbol differs, chosen by locale.
                return new MoneyNinetyNineGenerator(context, category);
            case "Three Digits: Other":
                return new NumbersThreeOthers(context, category);
            case "Three Digits: Tens":
                return new NumbersThreeTens(context, category);
        }

        // Every case returns, so this runs only for names without a case.
        throw new IllegalArgumentException("Not found generated category with name " + category.getName());
    }
}
