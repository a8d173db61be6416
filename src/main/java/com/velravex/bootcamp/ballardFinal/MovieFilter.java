/*
 * Holds a movie search's criteria, and toString turns them into an SQL fragment: conditions on the
 * film table joined with AND, then an ORDER BY title and a page LIMIT.
 */
package com.velravex.bootcamp.ballardFinal;

import com.velravex.prep.model.Category;

public class MovieFilter {
	public Category category;
	/**
	 * title, actorFirst and actorLast must not be null, because toString calls isEmpty on them; an
	 * empty string leaves out that condition.
	 */
	public String title;
	public String actorFirst;
	public String actorLast;
	public int perPage;
	public int pageNumber;
	
	public MovieFilter(Category category, String title, 
			String actorFirst, String actorLast, int perPage, int pageNumber) {
		super();
		this.category = category;
		this.title = title;
		
		this.actorFirst = actorFirst;
		this.actorLast = actorLast;
		
		this.perPage = perPage;
		this.pageNumber = pageNumber;
	}
	
	@Override
	public String toString() {
		String result = "";
		
		if (category != null) {
			result = result.concat("EXISTS(SELECT category_id FROM film_category" +
					" WHERE film_category.film_id=film.film_id" +
					" AND film_category.category_id=" +
					category.getCategoryId() + ") ");
		}
		
		if (!title.isEmpty()) {
			// AND goes in only after an earlier condition, so the first condition never has a
			// leading AND.
			if (!result.isEmpty()) {
				result = result.concat("AND ");
			}
			
			result = result.concat("INSTR(film.title, " + quote(title) + ") > 0 ");
		}
		
		if (!actorFirst.isEmpty()) {
			if (!result.isEmpty()) {
				result = result.concat("AND ");
			}
			
			// The trailing % makes this a prefix match: "Jo" matches any film with an actor named
			// John.
			result = result.concat("EXISTS(" +
					"SELECT actor.first_name FROM film_actor" +
					" LEFT JOIN actor ON actor.actor_id=film_actor.actor_id" +
					" WHERE film_actor.film_id=film.film_id" +
					" AND actor.first_name LIKE " + quote(actorFirst + "%") + ") ");
		}
		
		if (!actorLast.isEmpty()) {
			if (!result.isEmpty()) {
				result = result.concat("AND ");
			}
			
			result = result.concat("EXISTS(" +
					"SELECT actor.last_name FROM film_actor" +
					" LEFT JOIN actor ON actor.actor_id=film_actor.actor_id" +
					" WHERE film_actor.film_id=film.film_id" +
					" AND actor.last_name LIKE " + quote(actorLast + "%") + ") ");
		}
		
		// The offset is perPage*pageNumber, so pages count from zero: perPage 20 and pageNumber 2
		// give LIMIT 40,20. With no conditions the string starts with ORDER BY.
		result = result.concat("ORDER BY film.title ASC LIMIT " + (perPage*pageNumber) + "," + perPage);
		
		return result;
	}
	
	/**
	 * Wraps the value in single quotes and doubles any backslash or quote, so O'Brien becomes
	 * 'O''Brien'.
	 */
	private static String quote(String value) {
		return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
	}
}
