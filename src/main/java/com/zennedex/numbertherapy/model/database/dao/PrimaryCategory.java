package com.zennedex.numbertherapy.model.database.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Outer category
 */
public class PrimaryCategory {

    private Long id;
    private String Order;
    /**
     * Name of the category to show the user.
     */
    private String Name;
    /**
     * Transient fields are set through __setDaoSession; null means detached, and the methods that
     * need the DAO throw.
     */
    private transient DaoSession daoSession;
    private transient PrimaryCategoryDao myDao;
    private List<SecondaryCategory> secondaryCategoryList;

    public PrimaryCategory() {
    }

    public PrimaryCategory(Long id) {
        this.id = id;
    }

    public PrimaryCategory(Long id, String Order, String Name) {
        this.id = id;
        this.Order = Order;
        this.Name = Name;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, and later delete, update or refresh then throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPrimaryCategoryDao() : null;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SecondaryCategory> getSecondaryCategoryList() {
        // Queries outside the lock and keeps the first result stored if two threads race; the
        // later result is discarded.
        if (secondaryCategoryList == null) {
            // Throws on a detached entity before daoSession is used.
            __throwIfDetached();
            SecondaryCategoryDao targetDao = daoSession.getSecondaryCategoryDao();
            // Passing a null id queries for categories whose primary category id is null.
            List<SecondaryCategory> secondaryCategoryListNew = targetDao._queryPrimaryCategory_SecondaryCategoryList(id);
            synchronized (this) {
                if(secondaryCategoryList == null) {
                    secondaryCategoryList = secondaryCategoryListNew;
                }
            }
        }
        return secondaryCategoryList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSecondaryCategoryList() {
        secondaryCategoryList = null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            // Raised by every DAO-backed call on an entity not loaded through or attached to a
            // session.
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String toString() {
        // Calling toString loads the secondary list, so it runs a query and throws DaoException if
        // the entity is detached.
        return "PrimaryCategory{" +
                "id=" + id +
                ", Order='" + Order + '\'' +
                ", Name='" + Name + '\'' +
                ", SecondaryCategories count='"+ getSecondaryCategoryList().size() + '\''+
                '}';
    }

    /**
     * Not persisted and package-visible; starts at 0 on each instance and is not reset by refresh.
     */
    int catsSelected = 0;

    public int getCatsSelected() {
        return catsSelected;
    }

    public void setCatsSelected(int catsSelected) {
        this.catsSelected = catsSelected;
    }

    public void incCatsSelected() {
        catsSelected++;
    }

}
