/*
 * Stores and queries the links between films and actors through the inherited HibernateTemplate,
 * listing a film's links or finding one by actor id.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Film;
import com.velravex.prep.model.FilmActor;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for filmActor.
 *
 */

public class FilmActorDao extends HibernateDaoSupport {
    public void save(FilmActor filmActor) {
        getHibernateTemplate().save(filmActor);
    }

    public void update(FilmActor filmActor) {
        getHibernateTemplate().update(filmActor);
    }

    public void delete(FilmActor filmActor) {
        getHibernateTemplate().delete(filmActor);
    }

    @SuppressWarnings("unchecked")
    public FilmActor[] findByFilm(Film film) {
        // Fetch-joining the actor loads it with each link and lets the query sort by
        // actor.lastName.
        List<FilmActor> filmActors = getHibernateTemplate().find("from FilmActor filmActor left join fetch filmActor.actor actor where filmActor.film=? ORDER BY actor.lastName ASC", film);
        return filmActors.toArray(new FilmActor[0]);
    }

    public FilmActor findByActorId(short filmActorId) {
        // Returns just the first link whose actor_id matches, or null when none does.
        List<?> result = getHibernateTemplate().find(
                "from FilmActor where actor_id=?", filmActorId);

        return result.isEmpty() ? null : (FilmActor) result.get(0);
    }
}
