/*
 * Forwards film persistence and queries unchanged to a FilmDao set by setFilmDao, which must be
 * called first since the field starts null.
 */
package com.velravex.prep.bo;

import com.velravex.bootcamp.ballardFinal.MovieFilter;
import com.velravex.prep.dao.FilmDao;
import com.velravex.prep.model.Film;

/**
 * Bo for film databases.
 *
 */

public class FilmBo {
    FilmDao filmDao;

    public void setFilmDao(FilmDao filmDao) {
        this.filmDao = filmDao;
    }

    public void save(Film film) {
        filmDao.save(film);
    }

    public void update(Film film) {
        filmDao.update(film);
    }

    public void delete(Film film) {
        filmDao.delete(film);
    }

    public Film findById(short filmId) {
        return filmDao.findById(filmId);
    }

    public Film[] findAll() {
        return filmDao.findAll();
    }

    /**
     * Returns films chosen and ordered by the filter's SQL text, in the order the database returns
     * their ids.
     */
    public Film[] findAll(MovieFilter movieFilter) {
        return filmDao.findAll(movieFilter);
    }
}
