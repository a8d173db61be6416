/*
 * Stores, changes, removes and looks up actors through the HibernateTemplate inherited from
 * HibernateDaoSupport, which needs a session factory or template configured before use.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Actor;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for an actor.
 *
 */

public class ActorDao extends HibernateDaoSupport {

    public void save(Actor actor) {
        getHibernateTemplate().save(actor);
    }

    public void update(Actor actor) {
        getHibernateTemplate().update(actor);
    }

    public void delete(Actor actor) {
        getHibernateTemplate().delete(actor);
    }

    public Actor findById(short actorId) {
        // Binds the id to the ? placeholder and returns the first match, or null when the list is
        // empty.
        List<?> result = getHibernateTemplate().find("from Actor where actor_id=?", actorId);
        return result.isEmpty() ? null : (Actor) result.get(0);
    }
}
