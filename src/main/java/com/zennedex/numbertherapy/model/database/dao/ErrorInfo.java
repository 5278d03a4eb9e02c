/*
 * Holds one error record as a mutable object, and DaoSession registers ErrorInfoDao for this
 * class. All fields are boxed types, so any of them may be null.
 */
package com.zennedex.numbertherapy.model.database.dao;

public class ErrorInfo {

    private Long id;

    private Boolean Hint;

    private String Target;

    private String Error;

    private Integer TrialNumber;

    /**
     * Sets all five fields at once, in the order id, Hint, Target, Error, TrialNumber.
     */
    public ErrorInfo(Long id, Boolean Hint, String Target, String Error,
            Integer TrialNumber) {
        this.id = id;
        this.Hint = Hint;
        this.Target = Target;
        this.Error = Error;
        this.TrialNumber = TrialNumber;
    }

    /**
     * The no-argument and id-only constructors leave every other field null.
     */
    public ErrorInfo() {
    }

    public ErrorInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getHint() {
        return this.Hint;
    }

    public void setHint(Boolean Hint) {
        this.Hint = Hint;
    }

    public String getTarget() {
        return this.Target;
    }

    public void setTarget(String Target) {
        this.Target = Target;
    }

    public String getError() {
        return this.Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public Integer getTrialNumber() {
        return this.TrialNumber;
    }

    public void setTrialNumber(Integer TrialNumber) {
        this.TrialNumber = TrialNumber;
    }

}
