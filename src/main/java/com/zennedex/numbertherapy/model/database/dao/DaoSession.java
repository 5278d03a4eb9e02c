/*
 * Builds one session's set of DAOs from the configurations that DaoMaster registered. Each
 * configuration is cloned and given an identity scope of the requested type, then passed to a new
 * DAO, which is registered under its entity class. Because the configurations are clones, each
 * session's identity scope (its cache of loaded objects by key) belongs to that session and is not
 * shared with other sessions from the same master. The getters return these fixed DAOs, and clear
 * empties every scope.
 */
package com.zennedex.numbertherapy.model.database.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept so that clear can reach each DAO's identity scope after construction.
     */
    private final DaoConfig primaryCategoryDaoConfig;
    private final DaoConfig secondaryCategoryDaoConfig;
    private final DaoConfig categorySelectionDaoConfig;
    private final DaoConfig numberTargetDaoConfig;
    private final DaoConfig motivationPhraseDaoConfig;
    private final DaoConfig understandTrialInfoDaoConfig;
    private final DaoConfig speakTrialInfoDaoConfig;
    private final DaoConfig typeTrialInfoDaoConfig;
    private final DaoConfig sessionInfoDaoConfig;
    private final DaoConfig errorInfoDaoConfig;

    /**
     * Final and created once in the constructor, so every getter call returns the same DAO for
     * this session.
     */
    private final PrimaryCategoryDao primaryCategoryDao;
    private final SecondaryCategoryDao secondaryCategoryDao;
    private final CategorySelectionDao categorySelectionDao;
    private final NumberTargetDao numberTargetDao;
    private final MotivationPhraseDao motivationPhraseDao;
    private final UnderstandTrialInfoDao understandTrialInfoDao;
    private final SpeakTrialInfoDao speakTrialInfoDao;
    private final TypeTrialInfoDao typeTrialInfoDao;
    private final SessionInfoDao sessionInfoDao;
    private final ErrorInfoDao errorInfoDao;

    /**
     * type decides how each DAO caches loaded objects; DaoMaster.newSession passes
     * IdentityScopeType.Session unless a type is given.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // clone gives this session its own copy before initIdentityScope, so setting the scope
        // here leaves the master's map unchanged. A DAO class missing from the map makes get
        // return null, and the clone call then throws NullPointerException.
        primaryCategoryDaoConfig = daoConfigMap.get(PrimaryCategoryDao.class).clone();
        primaryCategoryDaoConfig.initIdentityScope(type);

        secondaryCategoryDaoConfig = daoConfigMap.get(SecondaryCategoryDao.class).clone();
        secondaryCategoryDaoConfig.initIdentityScope(type);

        categorySelectionDaoConfig = daoConfigMap.get(CategorySelectionDao.class).clone();
        categorySelectionDaoConfig.initIdentityScope(type);

        numberTargetDaoConfig = daoConfigMap.get(NumberTargetDao.class).clone();
        numberTargetDaoConfig.initIdentityScope(type);

        motivationPhraseDaoConfig = daoConfigMap.get(MotivationPhraseDao.class).clone();
        motivationPhraseDaoConfig.initIdentityScope(type);

        understandTrialInfoDaoConfig = daoConfigMap.get(UnderstandTrialInfoDao.class).clone();
        understandTrialInfoDaoConfig.initIdentityScope(type);

        speakTrialInfoDaoConfig = daoConfigMap.get(SpeakTrialInfoDao.class).clone();
        speakTrialInfoDaoConfig.initIdentityScope(type);

        typeTrialInfoDaoConfig = daoConfigMap.get(TypeTrialInfoDao.class).clone();
        typeTrialInfoDaoConfig.initIdentityScope(type);

        sessionInfoDaoConfig = daoConfigMap.get(SessionInfoDao.class).clone();
        sessionInfoDaoConfig.initIdentityScope(type);

        errorInfoDaoConfig = daoConfigMap.get(ErrorInfoDao.class).clone();
        errorInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration exists, and each one receives its
        // configuration with the identity scope already set.
        primaryCategoryDao = new PrimaryCategoryDao(primaryCategoryDaoConfig, this);
        secondaryCategoryDao = new SecondaryCategoryDao(secondaryCategoryDaoConfig, this);
        categorySelectionDao = new CategorySelectionDao(categorySelectionDaoConfig, this);
        numberTargetDao = new NumberTargetDao(numberTargetDaoConfig, this);
        motivationPhraseDao = new MotivationPhraseDao(motivationPhraseDaoConfig, this);
        understandTrialInfoDao = new UnderstandTrialInfoDao(understandTrialInfoDaoConfig, this);
        speakTrialInfoDao = new SpeakTrialInfoDao(speakTrialInfoDaoConfig, this);
        typeTrialInfoDao = new TypeTrialInfoDao(typeTrialInfoDaoConfig, this);
        sessionInfoDao = new SessionInfoDao(sessionInfoDaoConfig, this);
        errorInfoDao = new ErrorInfoDao(errorInfoDaoConfig, this);

        // Mapping each entity class to its DAO lets AbstractDaoSession's generic methods find the
        // right DAO from an object's class, for example errorInfoDao for an ErrorInfo passed to
        // insert.
        registerDao(PrimaryCategory.class, primaryCategoryDao);
        registerDao(SecondaryCategory.class, secondaryCategoryDao);
        registerDao(CategorySelection.class, categorySelectionDao);
        registerDao(NumberTarget.class, numberTargetDao);
        registerDao(MotivationPhrase.class, motivationPhraseDao);
        registerDao(UnderstandTrialInfo.class, understandTrialInfoDao);
        registerDao(SpeakTrialInfo.class, speakTrialInfoDao);
        registerDao(TypeTrialInfo.class, typeTrialInfoDao);
        registerDao(SessionInfo.class, sessionInfoDao);
        registerDao(ErrorInfo.class, errorInfoDao);
    }
    
    /**
     * Empties every identity scope so that later loads read rows from the database instead of
     * returning objects already cached in this session; objects already handed out are not
     * changed.
     */
    public void clear() {
        primaryCategoryDaoConfig.clearIdentityScope();
        secondaryCategoryDaoConfig.clearIdentityScope();
        categorySelectionDaoConfig.clearIdentityScope();
        numberTargetDaoConfig.clearIdentityScope();
        motivationPhraseDaoConfig.clearIdentityScope();
        understandTrialInfoDaoConfig.clearIdentityScope();
        speakTrialInfoDaoConfig.clearIdentityScope();
        typeTrialInfoDaoConfig.clearIdentityScope();
        sessionInfoDaoConfig.clearIdentityScope();
        errorInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor and never creates a new one.
     */
    public PrimaryCategoryDao getPrimaryCategoryDao() {
        return primaryCategoryDao;
    }

    public SecondaryCategoryDao getSecondaryCategoryDao() {
        return secondaryCategoryDao;
    }

    public CategorySelectionDao getCategorySelectionDao() {
        return categorySelectionDao;
    }

    public NumberTargetDao getNumberTargetDao() {
        return numberTargetDao;
    }

    public MotivationPhraseDao getMotivationPhraseDao() {
        return motivationPhraseDao;
    }

    public UnderstandTrialInfoDao getUnderstandTrialInfoDao() {
        return understandTrialInfoDao;
    }

    public SpeakTrialInfoDao getSpeakTrialInfoDao() {
        return speakTrialInfoDao;
    }

    public TypeTrialInfoDao getTypeTrialInfoDao() {
        return typeTrialInfoDao;
    }

    public SessionInfoDao getSessionInfoDao() {
        return sessionInfoDao;
    }

    public ErrorInfoDao getErrorInfoDao() {
        return errorInfoDao;
    }

}
