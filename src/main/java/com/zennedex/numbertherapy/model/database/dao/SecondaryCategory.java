package com.zennedex.numbertherapy.model.database.dao;

/**
 * Inner category: a named set of targets under a primary category, either stored or generated.
 */
public class SecondaryCategory {

    private Long id;
    /**
     * The ordering key, kept as text as it is in the ORDER column.
     */
    private String Order;
    /**
     * Name of the category to show the user.
     */
    private String Name;
    /**
     * Key of the parent primary category; SecondaryCategoryDao selects a primary category's list
     * by this value.
     */
    private Long PrimaryCategoryId;
    /**
     * Hint list as read from the CSV.
     */
    private String Hints;
    /**
     * Targets are made by a generator instead of stored rows.
     */
    private boolean Generated;
    private String Example;
    /**
     * Available in the lite build.
     */
    private boolean Trial;

    public SecondaryCategory() {
    }

    /**
     * Key-only instance; the other fields stay null or false.
     */
    public SecondaryCategory(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows the table's column order, which readEntity relies on.
     */
    public SecondaryCategory(Long id, String Order, String Name, Long PrimaryCategoryId, String Hints, boolean Generated, String Example, boolean Trial) {
        this.id = id;
        this.Order = Order;
        this.Name = Name;
        this.PrimaryCategoryId = PrimaryCategoryId;
        this.Hints = Hints;
        this.Generated = Generated;
        this.Example = Example;
        this.Trial = Trial;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String Order) {
        this.Order = Order;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Long getPrimaryCategoryId() {
        return PrimaryCategoryId;
    }

    public void setPrimaryCategoryId(Long PrimaryCategoryId) {
        this.PrimaryCategoryId = PrimaryCategoryId;
    }

    public String getHints() {
        return Hints;
    }

    public void setHints(String Hints) {
        this.Hints = Hints;
    }

    /**
     * Generated and Trial are stored as 0 or 1 in NOT NULL columns, so both always read back with
     * a value.
     */
    public boolean getGenerated() {
        return Generated;
    }

    public void setGenerated(boolean Generated) {
        this.Generated = Generated;
    }

    public String getExample() {
        return Example;
    }

    public void setExample(String Example) {
        this.Example = Example;
    }

    public boolean getTrial() {
        return Trial;
    }

    public void setTrial(boolean Trial) {
        this.Trial = Trial;
    }
}
