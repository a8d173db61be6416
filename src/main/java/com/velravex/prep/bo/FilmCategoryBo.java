/*
 * Forwards film-category link operations unchanged to a FilmCategoryDao set by setFilmCategoryDao;
 * calling anything earlier throws NullPointerException because the field starts null.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.FilmCategoryDao;
import com.velravex.prep.model.Film;
import com.velravex.prep.model.FilmCategory;

/**
 * Film Category Bo for film category databases.
 *
 */

public class FilmCategoryBo {
    FilmCategoryDao filmCategoryDao;

    public void setFilmCategoryDao(FilmCategoryDao filmCategoryDao) {
        this.filmCategoryDao = filmCategoryDao;
    }

    public void save(FilmCategory filmCategory) {
        filmCategoryDao.save(filmCategory);
    }

    public void update(FilmCategory filmCategory) {
        filmCategoryDao.update(filmCategory);
    }

    public void delete(FilmCategory filmCategory) {
        filmCategoryDao.delete(filmCategory);
    }

    /**
     * Returns every category link of the film, with its category loaded, as a possibly empty
     * array.
     */
    public FilmCategory[] findByFilm(Film film) {
        return filmCategoryDao.findByFilm(film);
    }

    /**
     * Returns the first link for that category id, or null.
     */
    public FilmCategory findByCategoryId(short filmCategoryId) {
        return filmCategoryDao.findByCategoryId(filmCategoryId);
    }
}
