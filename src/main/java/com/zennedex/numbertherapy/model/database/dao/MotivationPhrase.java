/*
 * Holds one motivation phrase row: a nullable Long id, the phrase text and four primitive boolean
 * flags. MotivationPhraseDao reads and writes these field by field.
 */
package com.zennedex.numbertherapy.model.database.dao;

/**
 * Phrase for motivating the patient
 */
public class MotivationPhrase {

    /**
     * Null until the row is inserted; MotivationPhraseDao then sets it from the new row id.
     */
    private Long id;
    private String Phrase;
    /**
     * Primitive booleans default to false, so the no-argument and id-only constructors leave all
     * four flags false.
     */
    private boolean Bad;
    private boolean NotBad;
    private boolean Good;
    private boolean VeryGood;

    public MotivationPhrase() {
    }

    public MotivationPhrase(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order MotivationPhraseDao uses when it builds an
     * object from a cursor.
     */
    public MotivationPhrase(Long id, String Phrase, boolean Bad, boolean NotBad, boolean Good, boolean VeryGood) {
        this.id = id;
        this.Phrase = Phrase;
        this.Bad = Bad;
        this.NotBad = NotBad;
        this.Good = Good;
        this.VeryGood = VeryGood;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhrase() {
        return Phrase;
    }

    public void setPhrase(String Phrase) {
        this.Phrase = Phrase;
    }

    public boolean getBad() {
        return Bad;
    }

    public void setBad(boolean Bad) {
        this.Bad = Bad;
    }

    public boolean getNotBad() {
        return NotBad;
    }

    public void setNotBad(boolean NotBad) {
        this.NotBad = NotBad;
    }

    public boolean getGood() {
        return Good;
    }

    public void setGood(boolean Good) {
        this.Good = Good;
    }

    public boolean getVeryGood() {
        return VeryGood;
    }

    public void setVeryGood(boolean VeryGood) {
        this.VeryGood = VeryGood;
    }

}
