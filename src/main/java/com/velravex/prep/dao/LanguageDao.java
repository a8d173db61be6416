/*
 * Stores, changes, removes and looks up languages through the inherited HibernateTemplate.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Language;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a language.
 *
 */

public class LanguageDao extends HibernateDaoSupport {

    public void save(Language language) {
        getHibernateTemplate().save(language);
    }

    public void update(Language language) {
        getHibernateTemplate().update(language);
    }

    public void delete(Language language) {
        getHibernateTemplate().delete(language);
    }

    public Language findById(short languageId) {
        // Binds the id to the placeholder and returns the first language found, or null when none
        // match.
        List<?> result = getHibernateTemplate().find("from Language where language_id=?", languageId);
        return result.isEmpty() ? null : (Language) result.get(0);
    }
}
