/*
 * Forwards language operations unchanged to a LanguageDao set by setLanguageDao, which must run
 * first because the field starts null.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.LanguageDao;
import com.velravex.prep.model.Language;

/**
 * Bo for language databases.
 *
 */

public class LanguageBo {
    LanguageDao languageDao;

    public void setLanguageDao(LanguageDao languageDao) {
        this.languageDao = languageDao;
    }

    public void save(Language language) {
        languageDao.save(language);
    }

    public void update(Language language) {
        languageDao.update(language);
    }

    public void delete(Language language) {
        languageDao.delete(language);
    }

    /**
     * Returns null when no language has this id.
     */
    public Language findById(short languageId) {
        return languageDao.findById(languageId);
    }
}
