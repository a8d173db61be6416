/*
 * Forwards film text operations unchanged to a FilmTextDao set by setFilmTextDao, which must run
 * before any other call since the field starts null.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.FilmTextDao;
import com.velravex.prep.model.FilmText;

/**
 * Bo for film text databases.
 *
 */

public class FilmTextBo {
    FilmTextDao filmTextDao;

    public void setFilmTextDao(FilmTextDao filmTextDao) {
        this.filmTextDao = filmTextDao;
    }

    public void save(FilmText filmText) {
        filmTextDao.save(filmText);
    }

    public void update(FilmText filmText) {
        filmTextDao.update(filmText);
    }

    public void delete(FilmText filmText) {
        filmTextDao.delete(filmText);
    }

    /**
     * The id is matched against the film_id column, so pass a film id.
     */
    public FilmText findById(short filmTextId) {
        return filmTextDao.findById(filmTextId);
    }
}
