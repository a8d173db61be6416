/*
 * Persists films and reads them back through the inherited HibernateTemplate. The filtered search
 * first runs native SQL on its own session to collect film ids, then loads each id as a Film
 * through the template.
 */
package com.velravex.prep.dao;

import com.velravex.bootcamp.ballardFinal.MovieFilter;
import com.velravex.prep.model.Film;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a film.
 *
 */
public class FilmDao extends HibernateDaoSupport {

    public void save(Film film) {
        getHibernateTemplate().save(film);
    }

    public void update(Film film) {
        getHibernateTemplate().update(film);
    }

    public void delete(Film film) {

        getHibernateTemplate().delete(film);
    }

    public Film findById(short filmId) {
        List<?> result = getHibernateTemplate().find("from Film where film_id=?", filmId);
        return result.isEmpty() ? null : (Film) result.get(0);
    }

    @SuppressWarnings("unchecked")
    public Film[] findAll() {
        List<Film> filmList = getHibernateTemplate().find("from Film film ORDER BY film.title ASC");
        return filmList.toArray(new Film[0]);
    }

    @SuppressWarnings("unchecked")
    public Film[] findAll(MovieFilter movieFilter) {

        // The filter renders either a bare ORDER BY clause or a WHERE condition
        Session session = getHibernateTemplate().getSessionFactory().openSession();
        // Filter text starting with ORDER BY is appended as is, anything else after WHERE; for
        // example ORDER BY title gives SELECT film.film_id FROM film ORDER BY title.
        SQLQuery sqlFindFilmId = session.createSQLQuery("SELECT film.film_id FROM film "
                + (movieFilter.toString().startsWith("ORDER BY") ? "" : "WHERE ")
                + movieFilter.toString());
        @SuppressWarnings("rawtypes")
        List results;
        // Closing in finally releases the separately opened session even when the query throws.
        try {
            results = sqlFindFilmId.list();
        } finally {
            session.close();
        }

        Film[] filmList = new Film[results.size()];
        for (int i = 0; i < results.size(); i++) {
            // Loads one Film per id, so n ids mean n more queries and the array keeps the SQL row
            // order.
            List<Film> film = getHibernateTemplate().find("from Film film WHERE film.filmId=?", results.get(i));
            filmList[i] = film.get(0);
        }

        return filmList;
    }
}
