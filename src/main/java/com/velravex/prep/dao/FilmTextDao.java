/*
 * Stores, changes, removes and looks up film text rows through the inherited HibernateTemplate.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.FilmText;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a film text.
 *
 */
public class FilmTextDao extends HibernateDaoSupport {

    public void save(FilmText filmText) {
        getHibernateTemplate().save(filmText);
    }

    public void update(FilmText filmText) {
        getHibernateTemplate().update(filmText);
    }

    public void delete(FilmText filmText) {
        getHibernateTemplate().delete(filmText);
    }

    public FilmText findById(short filmTextId) {
        // The parameter is matched against film_id; the first match is returned, or null when the
        // list is empty.
        List<?> result = getHibernateTemplate().find("from FilmText where film_id=?", filmTextId);
        return result.isEmpty() ? null : (FilmText) result.get(0);
    }
}
