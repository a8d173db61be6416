/*
 * Forwards category lookups to an injected CategoryDao. findAll returns the categories sorted by
 * name, and findById returns null when no row has that id.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.CategoryDao;
import com.velravex.prep.model.Category;

/**
 * Bo for category databases.
 *
 */

public class CategoryBo {
    CategoryDao categoryDao;

    public void setCategoryDao(CategoryDao categoryDao) {
        this.categoryDao = categoryDao;
    }

    public Category[] findAll() {
        return categoryDao.findAll();
    }

    public Category findById(short categoryId) {
        return categoryDao.findById(categoryId);
    }
}
