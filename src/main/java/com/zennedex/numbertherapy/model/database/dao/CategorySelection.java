/*
 * Holds one CATEGORY_SELECTION row as a mutable object that CategorySelectionDao fills from a
 * cursor and reads back when it binds insert or update statements. Every field is a boxed type, so
 * a NULL column stays null instead of becoming 0 or false.
 */
package com.zennedex.numbertherapy.model.database.dao;

public class CategorySelection {

    /**
     * Row key that stays null until the entity is inserted, when
     * CategorySelectionDao.updateKeyAfterInsert writes the new row id here.
     */
    private Long id;

    private String ActivityType;

    private String SelectionMode;

    private Boolean IsPrimary;

    private Long categoryId;

    /**
     * The argument order matches the cursor column order that CategorySelectionDao.readEntity
     * passes in.
     */
    public CategorySelection(Long id, String ActivityType, String SelectionMode,
            Boolean IsPrimary, Long categoryId) {
        this.id = id;
        this.ActivityType = ActivityType;
        this.SelectionMode = SelectionMode;
        this.IsPrimary = IsPrimary;
        this.categoryId = categoryId;
    }

    public CategorySelection() {
    }

    public CategorySelection(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityType() {
        return this.ActivityType;
    }

    public void setActivityType(String ActivityType) {
        this.ActivityType = ActivityType;
    }

    public String getSelectionMode() {
        return this.SelectionMode;
    }

    public void setSelectionMode(String SelectionMode) {
        this.SelectionMode = SelectionMode;
    }

    public Boolean getIsPrimary() {
        return this.IsPrimary;
    }

    public void setIsPrimary(Boolean IsPrimary) {
        this.IsPrimary = IsPrimary;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
