/*
 * Reads category, example, target and motivation-phrase CSV resources and inserts their rows
 * through the DAO session. Order matters: importCategoryExamples must run before importCategories
 * so secondary categories can pick up their example text. importCategories must run before
 * importTargets, because targets resolve their category id from the secondary-category map filled
 * there. Within one importer instance, primary and secondary categories are de-duplicated by name,
 * so repeated rows insert each category once. Several column constants share an index because
 * different CSV files reuse the same positions.
 */
package com.zennedex.numbertherapy.model.database.import_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import au.com.bytecode.opencsv.CSVReader;

import com.zennedex.numbertherapy.model.database.dao.MotivationPhrase;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

import java.io.IOException;

public class CsvImport extends BaseImport {

    /**
     * Column indices for the category/target CSV; constants with equal values, such as BAD and
     * PRIMARY_NAME at 1, belong to different files.
     */
    protected static final int ORDER_COLUMN_INDEX = 0;
    protected static final int PRIMARY_NAME_COLUMN_INDEX = 1;
    protected static final int BAD_COLUMN_INDEX = 1;
    protected static final int NOTBAD_COLUMN_INDEX = 2;
    protected static final int SECONDARY_NAME_COLUMN_INDEX = 2;
    protected static final int NUMERAL_COLUMN_INDEX = 3;
    protected static final int GOOD_COLUMN_INDEX = 3;
    protected static final int WORD_COLUMN_INDEX = 4;
    protected static final int VERYGOOD_COLUMN_INDEX = 4;
    protected static final int ALT_WORD_COLUMN_INDEX = 5;
    protected static final int HINT_LIST_COLUMN_INDEX = 6;
    protected static final int GENERATE_COLUMN_INDEX = 7;
    protected static final int LITE_COLUMN_INDEX = 9;

    protected static final int PHRASE_COLUMN_INDEX = 0;

    protected static final int EXAMPLE_CATEGORY_NAME = 0;
    protected static final int EXAMPLE_EXAMPLE = 1;

    public CsvImport(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    public void importCategoryExamples(int resId) throws IOException {
        try (CSVReader csvReader = getCSVReader(resId)) {
            String[] nextLine;
            while ((nextLine = csvReader.readNext()) != null) {
                // A later row with the same category name overwrites the earlier example.
                mExamples.put(nextLine[EXAMPLE_CATEGORY_NAME], nextLine[EXAMPLE_EXAMPLE]);
            }
        }
    }

    public void importCategories(int resId, boolean isUs) throws IOException {
        try (CSVReader csvReader = getCSVReader(resId)) {
            String[] nextLine;
            while ((nextLine = csvReader.readNext()) != null) {
                // The primary is handled first so its id is already in the map when the secondary
                // line looks it up.
                importPrimaryCategoryLine(nextLine);
                importSecondaryCategoryLine(nextLine);
            }
        }
    }

    protected void importPrimaryCategoryLine(String[] line) {
        String primaryCategoryName = line[PRIMARY_NAME_COLUMN_INDEX];
        // Only the first row for a given primary name creates it; order values on later rows with
        // that name are ignored.
        if (mPrimaryCategories.containsKey(primaryCategoryName)) {
            return;
        }

        PrimaryCategory primaryCategory = new PrimaryCategory();
        primaryCategory.setName(primaryCategoryName);
        primaryCategory.setOrder(line[ORDER_COLUMN_INDEX]);

        // insert returns the new row id, which is kept so secondary categories can reference their
        // primary.
        long primaryCategoryId = mDaoSession.getPrimaryCategoryDao().insert(primaryCategory);
        mPrimaryCategories.put(primaryCategory.getName(), primaryCategoryId);
    }

    protected void importSecondaryCategoryLine(String[] line) {
        // A blank secondary name means the row describes a primary category alone, so the primary
        // name is reused; e.g. primary "Dates" with an empty secondary yields a secondary category
        // also named "Dates".
        String nonEmptySecondaryCategoryName = line[SECONDARY_NAME_COLUMN_INDEX]
                .isEmpty() ? line[PRIMARY_NAME_COLUMN_INDEX] : line[SECONDARY_NAME_COLUMN_INDEX];
        if (mSecondaryCategories.containsKey(
                nonEmptySecondaryCategoryName)) {
            return;
        }

        SecondaryCategory secondaryCategory = new SecondaryCategory();
        secondaryCategory.setName(
                line[SECONDARY_NAME_COLUMN_INDEX].isEmpty() ? line[PRIMARY_NAME_COLUMN_INDEX]
                        : line[SECONDARY_NAME_COLUMN_INDEX]);
        secondaryCategory.setOrder(line[ORDER_COLUMN_INDEX]);
        secondaryCategory.setHints(line[HINT_LIST_COLUMN_INDEX]);
        secondaryCategory.setGenerated(parseCsvBool(line[GENERATE_COLUMN_INDEX]));
        // Example text is looked up by the resolved secondary name; a missing entry becomes an
        // empty string rather than null.
        secondaryCategory.setExample(
                mExamples.containsKey(secondaryCategory.getName()) ? mExamples.get(
                        secondaryCategory.getName()) : "");

        // When called from importCategories, this row's primary line has already been imported, so
        // the lookup finds its id.
        secondaryCategory.setPrimaryCategoryId(
                mPrimaryCategories.get(line[PRIMARY_NAME_COLUMN_INDEX]));
        // The lite column uses the same "y" rule as the generated flag.
        secondaryCategory.setTrial(parseCsvBool(line[LITE_COLUMN_INDEX]));

        long insertedCategoryId = mDaoSession.getSecondaryCategoryDao().insert(secondaryCategory);
        mSecondaryCategories.put(secondaryCategory.getName(), insertedCategoryId);
    }

    public void importTargets(int resId, boolean isUs) throws IOException {
        try (CSVReader csvReader = getCSVReader(resId)) {
            String[] nextLine;
            while ((nextLine = csvReader.readNext()) != null) {
                importTargetLine(nextLine, isUs);
            }
        }
    }

    protected void importTargetLine(String[] line, boolean isUs) {
        // Rows flagged as generated store no target, and rows with an empty numeral are skipped as
        // well.
        if (parseCsvBool(line[GENERATE_COLUMN_INDEX])) {
            return;
        }
        if (line[NUMERAL_COLUMN_INDEX].isEmpty()) {
            return;
        }
        NumberTarget numberTarget = new NumberTarget();

        // Same blank-secondary fallback as importSecondaryCategoryLine, so the target attaches to
        // the category created under the primary name.
        if (line[SECONDARY_NAME_COLUMN_INDEX].isEmpty()) {
            numberTarget.setCategoryId(mSecondaryCategories.get(line[PRIMARY_NAME_COLUMN_INDEX]));
        } else {
            numberTarget.setCategoryId(
                    mSecondaryCategories.get(line[SECONDARY_NAME_COLUMN_INDEX]));
        }
        // Every target read from CSV is tagged with the caller's region flag and marked as not
        // generated.
        numberTarget.setIsUS(isUs);
        numberTarget.setNumeral(line[NUMERAL_COLUMN_INDEX]);
        numberTarget.setWord(line[WORD_COLUMN_INDEX]);
        numberTarget.setAltWord(line[ALT_WORD_COLUMN_INDEX]);
        numberTarget.setGenerated(false);
        mDaoSession.getNumberTargetDao().insert(numberTarget);
    }

    public void importMotivationPhrases(int resId) throws IOException {
        try (CSVReader csvReader = getCSVReader(resId)) {
            String[] nextLine;
            while ((nextLine = csvReader.readNext()) != null) {
                importPhraseLine(nextLine);
            }
        }
    }

    protected void importPhraseLine(String[] line) {
        MotivationPhrase motivationPhrase = new MotivationPhrase();
        motivationPhrase.setPhrase(line[PHRASE_COLUMN_INDEX]);
        // A rating column marks the phrase for that band when it holds "x"; one phrase can belong
        // to several bands.
        motivationPhrase.setBad(parseCsvBoolAlt(line[BAD_COLUMN_INDEX]));
        motivationPhrase.setNotBad(parseCsvBoolAlt(line[NOTBAD_COLUMN_INDEX]));
        motivationPhrase.setGood(parseCsvBoolAlt(line[GOOD_COLUMN_INDEX]));
        motivationPhrase.setVeryGood(parseCsvBoolAlt(line[VERYGOOD_COLUMN_INDEX]));

        mDaoSession.getMotivationPhraseDao().insert(motivationPhrase);
    }
}
