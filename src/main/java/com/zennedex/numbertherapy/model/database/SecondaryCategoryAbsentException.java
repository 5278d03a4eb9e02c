/*
 * Checked exception with no message or data, signalling that no other secondary category is
 * available.
 */
package com.zennedex.numbertherapy.model.database;

public class SecondaryCategoryAbsentException extends Exception {
    public SecondaryCategoryAbsentException(){ }
}
