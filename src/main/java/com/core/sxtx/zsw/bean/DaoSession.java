/*
 * Built by DaoMaster.newSession. The constructor clones each DAO's config from the shared map,
 * sets its identity scope, creates one DAO per config and registers it under its entity class. The
 * getters then return those same DAO instances for the session's life. Each session builds its own
 * scopes, so objects cached in one session are not seen by another.
 */
package com.core.sxtx.zsw.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the schema: holds a DAO per entity, sharing an identity scope so that a row
 * loaded twice in a session is the same object.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each holding the identity scope chosen for this
     * session.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig personUserBeanDaoConfig;
    private final DaoConfig remainBeanDaoConfig;
    private final DaoConfig liveFreeLookBeanDaoConfig;
    private final DaoConfig homeTypeBeanDaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig bookDaoConfig;

    private final UserInfoDao userInfoDao;
    private final PersonUserBeanDao personUserBeanDao;
    private final RemainBeanDao remainBeanDao;
    private final LiveFreeLookBeanDao liveFreeLookBeanDao;
    private final HomeTypeBeanDao homeTypeBeanDao;
    private final HistoryBeanDao historyBeanDao;
    private final BookDao bookDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first means initIdentityScope works on this session's copy, which leaves the
        // entry in the shared map unchanged for other sessions.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        personUserBeanDaoConfig = daoConfigMap.get(PersonUserBeanDao.class).clone();
        personUserBeanDaoConfig.initIdentityScope(type);

        remainBeanDaoConfig = daoConfigMap.get(RemainBeanDao.class).clone();
        remainBeanDaoConfig.initIdentityScope(type);

        liveFreeLookBeanDaoConfig = daoConfigMap.get(LiveFreeLookBeanDao.class).clone();
        liveFreeLookBeanDaoConfig.initIdentityScope(type);

        homeTypeBeanDaoConfig = daoConfigMap.get(HomeTypeBeanDao.class).clone();
        homeTypeBeanDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        // BOOK has no key, so its rows cannot be told apart in an identity scope.
        bookDaoConfig.initIdentityScope(IdentityScopeType.None);

        // Each DAO takes the identity scope its config holds when it is constructed, so every
        // initIdentityScope call must come before these lines.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        personUserBeanDao = new PersonUserBeanDao(personUserBeanDaoConfig, this);
        remainBeanDao = new RemainBeanDao(remainBeanDaoConfig, this);
        liveFreeLookBeanDao = new LiveFreeLookBeanDao(liveFreeLookBeanDaoConfig, this);
        homeTypeBeanDao = new HomeTypeBeanDao(homeTypeBeanDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        bookDao = new BookDao(bookDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic calls such as insert(entity)
        // or load(Class, key) reach the right DAO. Book is mapped too, although its DAO has no
        // identity scope.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(PersonUserBean.class, personUserBeanDao);
        registerDao(RemainBean.class, remainBeanDao);
        registerDao(LiveFreeLookBean.class, liveFreeLookBeanDao);
        registerDao(HomeTypeBean.class, homeTypeBeanDao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(Book.class, bookDao);
    }


    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls share one
     * instance and its scope.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public PersonUserBeanDao getPersonUserBeanDao() {
        return personUserBeanDao;
    }

    public RemainBeanDao getRemainBeanDao() {
        return remainBeanDao;
    }

    public LiveFreeLookBeanDao getLiveFreeLookBeanDao() {
        return liveFreeLookBeanDao;
    }

    public HomeTypeBeanDao getHomeTypeBeanDao() {
        return homeTypeBeanDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public BookDao getBookDao() {
        return bookDao;
    }
}
