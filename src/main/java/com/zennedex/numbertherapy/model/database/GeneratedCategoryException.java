/*
 * Checked exception signalling that a category's targets must be generated rather than read from
 * storage, optionally carrying that category's id.
 */
package com.zennedex.numbertherapy.model.database;

public class GeneratedCategoryException extends Exception {
    private long categoryId;

    /**
     * This form leaves categoryId at 0 and the message null.
     */
    public GeneratedCategoryException(){}

    public GeneratedCategoryException(long categoryId){
        super("Category with Id = " + categoryId + " is need to be generated");
        this.categoryId = categoryId;
    }

    public long getCategoryId(){
        return categoryId;
    }
}
