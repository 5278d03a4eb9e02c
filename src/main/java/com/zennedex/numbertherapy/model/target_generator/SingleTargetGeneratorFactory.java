/*
 * Maps a category name to a generator and returns one generated target, building a new generator
 * on every call. Names are matched exactly and case-sensitively by the String switch. An unknown
 * name throws IllegalArgumentException, and a null name makes the switch itself throw
 * NullPointerException. It accepts "Custom Phone Numbers" and "All Zip Codes", which
 * TargetGeneratorFactory rejects.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

import java.util.Random;

public class SingleTargetGeneratorFactory {

    public static NumberTarget getTarget(Context context, SecondaryCategory category){
        switch (category.getName()){
            case "Custom Phone Numbers":
                // A coin flip, so custom phone targets are about half ten-digit and half
                // seven-digit.
                if(new Random().nextBoolean())
                    return new PhonesTenGenerator(context, category).getTarget();

                return new PhonesSevenGenerator(context, category).getTarget();
            case "Seven-Digit Phone Numbers":
                return new PhonesSevenGenerator(context, category).getTarget();
            case "Ten-Digit Phone Numbers":
                return new PhonesTenGenerator(context, category).getTarget();
            case "Quarter & Half Dollars":
            // Dollar and pound names share one generator; the symbol comes from the locale, not
            // from the category name.
            case "Quarter & Half Pounds":
                return new MoneyQuartersGenerator(context, category).getTarget();
            case "20th Century":
                return new YearsGenerator(context, category).getTarget();
            case "Four Digits: Hundreds":
                return new NumbersFourHundreds(context, category).getTarget();
            case "Four Digits: Other":
                return new NumbersFourOthers(context, category).getTarget();
            case "Four Digits: Tens":
                return new NumbersFourTens(context, category).getTarget();
            case "All Zip Codes":
            // Both zip code names go to the same generator.
            case "Zip Codes":
                return new ZipCodesGenerator(context, category).getTarget();
            case "Double Digits: Other":
                return new NumbersDoubleOthersGenerator(context, category).getTarget();
            case "Other Amounts":
                return new MoneyOtherGenerator(context, category).getTarget();
            case "Whole Dollars: Fives":
            case "Whole Pounds: Fives":
                return new MoneyWholeFivesGenerator(context, category).getTarget();
            case "Whole Dollars: Other":
            case "Whole Pounds: Other":
                return new MoneyWholeOthersGenerator(context, category).getTarget();
            case "Ninety-Nine Cents":
            case "Ninety-Nine Pence":
                return new MoneyNinetyNineGenerator(context, category).getTarget();
            case "Three Digits: Other":
                return new NumbersThreeOthers(context, category).getTarget();
            case "Three Digits: Tens":
                return new NumbersThreeTens(context, category).getTarget();
        }

        // Reached only when no case matched, since every case returns.
        throw new IllegalArgumentException("Not found generated category with name " + category.getName());
    }
}
