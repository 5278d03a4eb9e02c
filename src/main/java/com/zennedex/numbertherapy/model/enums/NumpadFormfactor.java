/*
 * String codes for the two numeric keypad layouts, phone and calculator.
 */
package com.zennedex.numbertherapy.model.enums;

public class NumpadFormfactor {

    public static final String PHONE = "0";

    public static final String CALCULATOR = "1";

}
