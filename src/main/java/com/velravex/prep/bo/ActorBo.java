/*
 * Forwards each actor operation unchanged to the ActorDao held in actorDao, which setActorDao must
 * fill first; until then every call throws NullPointerException.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.ActorDao;
import com.velravex.prep.model.Actor;

/**
 * Bo class for actor databases.
 *
 */

public class ActorBo {
    ActorDao actorDao;

    public void setActorDao(ActorDao actorDao) {
        this.actorDao = actorDao;
    }

    public void save(Actor actor) {
        actorDao.save(actor);
    }

    public void update(Actor actor) {
        actorDao.update(actor);
    }

    public void delete(Actor actor) {
        actorDao.delete(actor);
    }

    /**
     * Returns null when the DAO finds no matching actor.
     */
    public Actor findById(short actorId) {
        return actorDao.findById(actorId);
    }
}
