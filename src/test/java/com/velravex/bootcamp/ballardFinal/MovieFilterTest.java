/*
 * Checks the SQL fragment that MovieFilter.toString builds from a category, title text, actor name
 * prefixes, page size and page number.
 */
package com.velravex.bootcamp.ballardFinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velravex.prep.model.Category;

import org.junit.Test;

public class MovieFilterTest {
	
	@Test
	public void noFilterGivesOnlyTheOrderAndTheFirstPage() {
		// With page size 20 and page 0, the offset is 0 × 20 = 0, hence LIMIT 0,20.
		assertEquals("ORDER BY film.title ASC LIMIT 0,20", new MovieFilter(null, "", "", "", 20, 0).toString());
	}
	
	@Test
	public void filtersAreJoinedByAndBeforeThePageOffset() {
		// An anonymous subclass fakes a category with id 7 without touching the database.
		Category horror = new Category() {
			@Override
			public Short getCategoryId() {
				return 7;
			}
		};
		// Page 2 at size 20 gives the offset 2 × 20 = 40, hence LIMIT 40,20. Each actor name
		// becomes its own EXISTS, so the first and last name may match different actors.
		assertEquals("EXISTS(SELECT category_id FROM film_category WHERE film_category.film_id=film.film_id AND film_category.category_id=7) "
				+ "AND INSTR(film.title, 'Moon') > 0 "
				+ "AND EXISTS(SELECT actor.first_name FROM film_actor LEFT JOIN actor ON actor.actor_id=film_actor.actor_id"
				+ " WHERE film_actor.film_id=film.film_id AND actor.first_name LIKE 'Nor%') "
				+ "AND EXISTS(SELECT actor.last_name FROM film_actor LEFT JOIN actor ON actor.actor_id=film_actor.actor_id"
				+ " WHERE film_actor.film_id=film.film_id AND actor.last_name LIKE 'Bell%') "
				+ "ORDER BY film.title ASC LIMIT 40,20",
				new MovieFilter(horror, "Moon", "Nor", "Bell", 20, 2).toString());
	}
	
	@Test
	public void quotesAndBackslashesAreEscaped() {
		// The Java literal is O'Brien followed by one backslash. The quote is doubled and the
		// backslash is doubled inside the SQL string.
		assertTrue(new MovieFilter(null, "O'Brien\\", "", "", 20, 0).toString()
				.startsWith("INSTR(film.title, 'O''Brien\\\\') > 0 ORDER BY"));
	}
}
