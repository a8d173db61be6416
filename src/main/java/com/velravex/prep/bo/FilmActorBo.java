/*
 * Forwards film-actor link operations unchanged to the FilmActorDao set by setFilmActorDao, which
 * must be called first because the field starts null.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.FilmActorDao;
import com.velravex.prep.model.Film;
import com.velravex.prep.model.FilmActor;

/**
 * Bo for film actor databases.
 *
 */

public class FilmActorBo {
    FilmActorDao filmActorDao;

    public void setFilmActorDao(FilmActorDao filmActorDao) {
        this.filmActorDao = filmActorDao;
    }

    public void save(FilmActor filmActor) {
        filmActorDao.save(filmActor);
    }

    public void update(FilmActor filmActor) {
        filmActorDao.update(filmActor);
    }

    public void delete(FilmActor filmActor) {
        filmActorDao.delete(filmActor);
    }

    /**
     * Gives an array, possibly empty, of the film's actor links sorted by actor last name.
     */
    public FilmActor[] findByFilm(Film film) {
        return filmActorDao.findByFilm(film);
    }

    /**
     * Returns the first link found for the actor id, or null when none exists.
     */
    public FilmActor findByActorId(short filmActorId) {
        return filmActorDao.findByActorId(filmActorId);
    }
}
