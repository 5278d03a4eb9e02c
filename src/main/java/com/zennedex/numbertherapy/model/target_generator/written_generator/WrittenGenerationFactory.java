package com.zennedex.numbertherapy.model.target_generator.written_generator;

import com.zennedex.numbertherapy.utils.PrefUtils;

/**
 * Writes a numeral out in lower-case words, the way it is spoken. "|" marks a pause: readers turn
 * it into a comma for speech and drop it for display.
 */
public class WrittenGenerationFactory {
    private static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    private static final long[] SCALE_VALUES = {1000000000L, 1000000L, 1000L, 100L};
    private static final String[] SCALE_NAMES = {" billion", " million", " thousand", " hundred"};

    /**
     * The form is chosen by the numeral's shape ("$7.99", "3:15", "3/4", "22nd", "142"); phone
     * numbers and zip codes (read digit by digit) and years are told by the category name.
     */
    public static String getWrittenPresentation(String numeral, String categoryName) {
        String number = numeral.trim();
        // Checked first, since numerals such as "555-0123" would fail in Long.parseLong.
        if (categoryName.contains("Phone") || categoryName.contains("Zip")) {
            return getDigits(number);
        }
        if (number.startsWith("$") || number.startsWith("£")) {
            return getMoney(number);
        }
        if (number.contains(":")) {
            return getTime(number);
        }
        if (number.contains("/")) {
            return getFraction(number);
        }
        // Drops the two-letter suffix: "22nd" gives 22, written "twenty-two", then
        // "twenty-second".
        if (number.matches("\\d+(st|nd|rd|th)")) {
            return getOrdinal(getNumber(Long.parseLong(number.substring(0, number.length() - 2))));
        }
        if (categoryName.endsWith("Century")) {
            return getYear(Integer.parseInt(number));
        }
        // Anything left must be a plain non-negative integer.
        return getNumber(Long.parseLong(number));
    }

    /**
     * One word per digit, 0 read as "oh"; a dash or space between groups becomes a pause, e.g.
     * "555-0123" gives "five five five| oh one two three".
     */
    private static String getDigits(String numeral) {
        StringBuilder words = new StringBuilder();
        for (char c : numeral.toCharArray()) {
            if (!Character.isDigit(c)) {
                // There is no pause at the start, and a run of separators gives only one pause. A
                // trailing separator leaves a trailing "|".
                if (words.length() > 0 && words.charAt(words.length() - 1) != '|') {
                    words.append('|');
                }
                continue;
            }
            if (words.length() > 0) {
                words.append(' ');
            }
            words.append(c == '0' ? "oh" : ONES[c - '0']);
        }
        return words.toString();
    }

    /**
     * "$7.99" gives "seven dollars| and ninety-nine cents", "£0.50" "fifty pence"; a zero part is
     * left out, as the money cue does.
     */
    private static String getMoney(String numeral) {
        boolean pounds = numeral.startsWith("£");
        String[] parts = numeral.substring(1).split("\\.");
        long whole = Long.parseLong(parts[0]);
        int small = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        String words = "";
        // A zero whole part is written only when there is no small part, so "$0.00" gives "zero
        // dollars".
        if (whole > 0 || small == 0) {
            words = getNumber(whole) + (pounds ? " pound" : " dollar") + (whole == 1 ? "" : "s");
        }
        if (small > 0) {
            words += (words.isEmpty() ? "" : "| and ") + getNumber(small)
                    + (pounds ? " pence" : small == 1 ? " cent" : " cents");
        }
        return words;
    }

    /**
     * "3:00" gives "three o'clock", "3:05" "three oh five", "3:45" "three forty-five".
     */
    private static String getTime(String numeral) {
        String[] parts = numeral.split(":");
        String words = getNumber(Integer.parseInt(parts[0]));
        int minutes = Integer.parseInt(parts[1]);
        if (minutes == 0) {
            return words + " o'clock";
        }
        return words + (minutes < 10 ? " oh " : " ") + getNumber(minutes);
    }

    /**
     * "1/2" gives "one half", "3/4" "three quarters", "5/16" "five sixteenths".
     */
    private static String getFraction(String numeral) {
        String[] parts = numeral.split("/");
        int numerator = Integer.parseInt(parts[0].trim());
        int denominator = Integer.parseInt(parts[1].trim());
        String part;
        if (denominator == 2) {
            part = numerator == 1 ? "half" : "halves";
        } else {
            // Other denominators take the ordinal, so "2/3" gives "two thirds".
            part = (denominator == 4 ? "quarter" : getOrdinal(getNumber(denominator)))
                    + (numerator == 1 ? "" : "s");
        }
        return getNumber(numerator) + " " + part;
    }

    /**
     * Turns the last word into its ordinal, e.g. "twenty-two" into "twenty-second".
     */
    private static String getOrdinal(String words) {
        // The cut comes after the last space or dash; with neither, start is 0 and the whole
        // string is one word.
        int start = Math.max(words.lastIndexOf(' '), words.lastIndexOf('-')) + 1;
        String last = words.substring(start);
        switch (last) {
            case "one": last = "first"; break;
            case "two": last = "second"; break;
            case "three": last = "third"; break;
            case "five": last = "fifth"; break;
            case "eight": last = "eighth"; break;
            case "nine": last = "ninth"; break;
            case "twelve": last = "twelfth"; break;
            default:
                // Regular forms: "twenty" gives "twentieth", "seven" gives "seventh".
                last = last.endsWith("y") ? last.substring(0, last.length() - 1) + "ieth" : last + "th";
        }
        return words.substring(0, start) + last;
    }

    /**
     * As the year cues read them: 1900 "nineteen hundred", 1905 "nineteen oh five", 1942
     * "nineteen forty-two", 2015 "two thousand fifteen" ("two thousand and fifteen" outside the US).
     */
    private static String getYear(int year) {
        int rest = year % 100;
        // 2000 gives just "two thousand", since getRest returns "" for zero. Years from 2100 fall
        // through, so 2100 gives "twenty-one hundred".
        if (year >= 2000 && year < 2100) {
            return "two thousand" + getRest(rest);
        }
        String words = getNumber(year / 100);
        if (rest == 0) {
            return words + " hundred";
        }
        return words + (rest < 10 ? " oh " : " ") + getNumber(rest);
    }

    private static String getNumber(long number) {
        // Expects a non-negative number; a negative one fails the array lookup.
        if (number < 20) {
            return ONES[(int) number];
        }
        if (number < 100) {
            return TENS[(int) number / 10] + (number % 10 > 0 ? "-" + ONES[(int) number % 10] : "");
        }
        int scale = 0;
        // Stops at the largest scale not above number. For number >= 100 that is at most index 3,
        // so the loop stays in bounds. For example, 3410 stops at 1000 with rest 410.
        while (number < SCALE_VALUES[scale]) {
            scale++;
        }
        long rest = number % SCALE_VALUES[scale];
        // A pause follows thousands and millions before a rest of a hundred or more:
        // "three thousand| four hundred ten".
        return getNumber(number / SCALE_VALUES[scale]) + SCALE_NAMES[scale]
                + (scale < 3 && rest >= 100 ? "| " + getNumber(rest) : getRest(rest));
    }

    /**
     * Outside the US a last part under a hundred takes "and", as the visual cues do: "one hundred
     * and five".
     */
    private static String getRest(long rest) {
        if (rest == 0) {
            return "";
        }
        // Only a rest under a hundred gets "and". For example, 3205 gives "three thousand| two
        // hundred and five" outside the US, and the same without "and" in the US.
        return (rest < 100 && !PrefUtils.isUS() ? " and " : " ") + getNumber(rest);
    }
}
