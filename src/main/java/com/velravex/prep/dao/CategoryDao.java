/*
 * Reads categories through Spring's HibernateTemplate with HQL and hands back single entities or
 * arrays rather than lists.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Category;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a category.
 *
 */

public class CategoryDao extends HibernateDaoSupport {

    public Category findById(short categoryId) {
        List<?> result = getHibernateTemplate().find("from Category where category_id=?", categoryId);
        // category_id is the key, so the query yields at most one row. An empty result gives null
        // instead of an exception.
        return result.isEmpty() ? null : (Category) result.get(0);
    }

    @SuppressWarnings("unchecked")
    public Category[] findAll() {
        List<Category> categoryList = getHibernateTemplate().find("from Category category order by category.name asc");
        return categoryList.toArray(new Category[0]);
    }
}
