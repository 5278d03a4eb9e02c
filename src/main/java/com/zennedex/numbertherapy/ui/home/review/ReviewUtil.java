/*
 * Reads trial records from the DAO session and turns them into counts and success percentages for
 * the review decision. The list builders are queried first, and the results are passed to the
 * counting methods.
 */
package com.zennedex.numbertherapy.ui.home.review;

import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfoDao;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfoDao;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfoDao;

import java.util.List;

public class ReviewUtil {

    /**
     * Scores only the first non-empty list, in the order understand, speak, type, and returns 0
     * when all three lists are empty.
     */
    public int processPercentage(List<UnderstandTrialInfo> understandTrialInfoList,
                                 List<SpeakTrialInfo> speakTrialInfoList,
                                 List<TypeTrialInfo> typeTrialInfoList) {

        if (understandTrialInfoList.size() != 0) {
            return getUnderstandPercent(understandTrialInfoList);
        } else if (speakTrialInfoList.size() != 0) {
            return getSpeakPercent(speakTrialInfoList);
        } else if (typeTrialInfoList.size() != 0) {
            return getTypePercent(typeTrialInfoList);
        }
        return 0;
    }

    /**
     * A trial counts as a success when it is completed with zero wrong answers; the result is
     * rounded down. Example: 3 of 4 gives 300 / 4 = 75.
     */
    public int getTypePercent(List<TypeTrialInfo> typeTrialInfoList) {
        int counter = 0;
        for (TypeTrialInfo typeTrialInfo : typeTrialInfoList) {
            if (typeTrialInfo.getCompleted() && typeTrialInfo.getWrongAnswers() == 0) {
                counter++;
            }
        }

        return (counter * 100) / typeTrialInfoList.size();
    }

    /**
     * Unlike the other two percent methods, this one returns 0 for an empty list; a trial counts
     * as a success only if it is completed, has no error and used no cue.
     */
    public int getSpeakPercent(List<SpeakTrialInfo> speakTrialInfoList) {
        if (speakTrialInfoList.isEmpty()) return 0;

        int counter = 0;
        for (SpeakTrialInfo speakTrialInfo : speakTrialInfoList) {
            if (speakTrialInfo.getCompleted() && !speakTrialInfo.getHasError() && !speakTrialInfo.getCueUsed()) {
                counter++;
            }
        }

        return (counter * 100) / speakTrialInfoList.size();
    }

    public int getUnderstandPercent(List<UnderstandTrialInfo> understandTrialInfoList) {
        int counter = 0;
        for (UnderstandTrialInfo understandTrialInfo : understandTrialInfoList) {
            if (understandTrialInfo.getCompleted() && understandTrialInfo.getWrongAnswers() == 0) {
                counter++;
            }
        }

        return (counter * 100) / understandTrialInfoList.size();
    }

    /**
     * Returns the size of the first non-empty list, using the same order as processPercentage, so
     * trials of other types are not added in.
     */
    public int getNumTrials(List<UnderstandTrialInfo> understandTrialInfoList,
                            List<SpeakTrialInfo> speakTrialInfoList,
                            List<TypeTrialInfo> typeTrialInfoList) {

        if (!understandTrialInfoList.isEmpty()) {
            return understandTrialInfoList.size();
        }
        if (!speakTrialInfoList.isEmpty()) {
            return speakTrialInfoList.size();
        }
        if (!typeTrialInfoList.isEmpty()) {
            return typeTrialInfoList.size();
        }

        return 0;
    }

    /**
     * Only answered speak trials are returned.
     */
    public List<SpeakTrialInfo> getSpeakList(DaoSession session) {
        return session.getSpeakTrialInfoDao()
                .queryBuilder()
                .where(SpeakTrialInfoDao.Properties.Answered.eq(true))
                .list();
    }

    /**
     * Returns type trials that used a hint, had at least one wrong answer, or were answered.
     */
    public List<TypeTrialInfo> getTypeList(DaoSession session) {
        return session.getTypeTrialInfoDao()
                .queryBuilder()
                .whereOr(TypeTrialInfoDao.Properties.HintUsed.eq(true),
                        TypeTrialInfoDao.Properties.WrongAnswers.gt(0),
                        TypeTrialInfoDao.Properties.Answered.eq(true))
                .list();
    }

    /**
     * Returns understand trials that were answered, had a wrong-answer count other than zero, or
     * showed a hint.
     */
    public List<UnderstandTrialInfo> getUnderstandList(DaoSession session) {
        return session.getUnderstandTrialInfoDao()
                .queryBuilder()
                .whereOr(UnderstandTrialInfoDao.Properties.Answered.eq(true),
                        UnderstandTrialInfoDao.Properties.WrongAnswers.notEq(0),
                        UnderstandTrialInfoDao.Properties.HintShowed.eq(true))
                .list();
    }
}
