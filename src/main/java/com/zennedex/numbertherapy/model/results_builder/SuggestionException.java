/*
 * Checked exception type with no added fields or methods, visible only within this package.
 */
package com.zennedex.numbertherapy.model.results_builder;

class SuggestionException extends Exception {

}
