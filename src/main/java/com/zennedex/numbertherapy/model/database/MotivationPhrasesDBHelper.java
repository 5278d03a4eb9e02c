/*
 * Maps a score percentage to one of four bands: up to 49, 50 to 69, 70 to 89, and above 89. For
 * its band it returns either a random motivation phrase from the database or a fixed explanation
 * string resource. Both methods use the same thresholds, so a given percent lands in the same band
 * for both.
 */
package com.zennedex.numbertherapy.model.database;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.MotivationPhrase;
import com.zennedex.numbertherapy.model.database.dao.MotivationPhraseDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class MotivationPhrasesDBHelper {
    private static final int BAD_THRESHOLD = 49;
    private static final int NOT_BAD_THRESHOLD = 69;
    private static final int GOOD_THRESHOLD = 89;
    private static final int VERY_GOOD_THRESHOLD= 100;

    public static String getMotivationPhraseForPercent(int percent) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        // Ordering by RANDOM() makes the first row of the filtered list a random pick. For
        // example, percent 75 is above 49 and 69 but not above 89, so only phrases flagged Good
        // qualify.
        QueryBuilder<MotivationPhrase> qb = daoSession.getMotivationPhraseDao().queryBuilder().orderRaw("RANDOM()");

        if (percent <= BAD_THRESHOLD) {
            qb.where(MotivationPhraseDao.Properties.Bad.eq(true));
        } else if (percent <= NOT_BAD_THRESHOLD) {
            qb.where(MotivationPhraseDao.Properties.NotBad.eq(true));
        } else if (percent <= GOOD_THRESHOLD) {
            qb.where(MotivationPhraseDao.Properties.Good.eq(true));
        } else {
            qb.where(MotivationPhraseDao.Properties.VeryGood.eq(true));
        }

        // At least one phrase must carry the chosen band's flag; an empty result makes get(0)
        // throw IndexOutOfBoundsException.
        return qb.list().get(0).getPhrase();
    }

    public static int getExplanationPhraseForPercent(int percent) {
        if (percent <= BAD_THRESHOLD) {
            return R.string.explanation_bad;
        } else if (percent <= NOT_BAD_THRESHOLD) {
            return R.string.explanation_not_bad;
        } else if (percent <= GOOD_THRESHOLD) {
            return R.string.explanation_good;
        } else {
            return R.string.explanation_very_good;
        }
    }
}
