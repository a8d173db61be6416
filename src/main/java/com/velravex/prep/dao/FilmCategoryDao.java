/*
 * Stores and queries the links between films and categories through the inherited
 * HibernateTemplate, listing a film's links or finding one by category id.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Film;
import com.velravex.prep.model.FilmCategory;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a film category.
 *
 */

public class FilmCategoryDao extends HibernateDaoSupport {
    public void save(FilmCategory filmCategory) {
        getHibernateTemplate().save(filmCategory);
    }

    public void update(FilmCategory filmCategory) {
        getHibernateTemplate().update(filmCategory);
    }

    public void delete(FilmCategory filmCategory) {
        getHibernateTemplate().delete(filmCategory);
    }

    @SuppressWarnings("unchecked")
    public FilmCategory[] findByFilm(Film film) {
        // Fetch-joining the category loads it with each link; without ORDER BY the database picks
        // the order.
        List<FilmCategory> filmCategories = getHibernateTemplate().find("from FilmCategory filmCategory left join fetch filmCategory.category where filmCategory.film=?", film);
        return filmCategories.toArray(new FilmCategory[0]);
    }

    public FilmCategory findByCategoryId(short filmCategoryId) {
        // Keeps only the first link whose category_id matches, or null when none does.
        List<?> result = getHibernateTemplate().find(
                "from FilmCategory where category_id=?", filmCategoryId);

        return result.isEmpty() ? null : (FilmCategory) result.get(0);
    }
}
