/*
 * Exercises the Bo beans, including ones the pages never call, through PageBean.appContext against
 * fixed loaded data. That data includes 27 films, a customer alice with id 1 and password rentals,
 * category 7 named Horror, and city 3 named Lyon. Tests that write rows either use fresh usernames
 * or undo their changes by deleting or returning the rentals they made.
 */
package com.velravex.prep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velravex.bootcamp.ballardFinal.MovieFilter;
import com.velravex.bootcamp.ballardFinal.beans.PageBean;
import com.velravex.bootcamp.ballardFinal.beans.UserBean;
import com.velravex.prep.bo.ActorBo;
import com.velravex.prep.bo.AddressBo;
import com.velravex.prep.bo.CategoryBo;
import com.velravex.prep.bo.CustomerBo;
import com.velravex.prep.bo.CustomerLoginBo;
import com.velravex.prep.bo.FilmActorBo;
import com.velravex.prep.bo.FilmBo;
import com.velravex.prep.bo.FilmCategoryBo;
import com.velravex.prep.bo.FilmTextBo;
import com.velravex.prep.bo.InventoryBo;
import com.velravex.prep.bo.LanguageBo;
import com.velravex.prep.bo.PaymentBo;
import com.velravex.prep.bo.RentalBo;
import com.velravex.prep.bo.StaffBo;
import com.velravex.prep.model.Address;
import com.velravex.prep.model.City;
import com.velravex.prep.model.Customer;
import com.velravex.prep.model.Film;
import com.velravex.prep.model.Payment;
import com.velravex.prep.model.Rental;
import com.velravex.prep.model.Staff;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The data layer against the loaded database, through the Spring context as the pages get it.
 *
 */
public class DataLayerTest {

    /**
     * The cast is unchecked because of erasure. A wrong type fails with ClassCastException where
     * the caller assigns the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T> T bean(String name) {
        return (T) PageBean.appContext.getBean(name);
    }

    private static String[] titles(MovieFilter filter) {
        // Runs the filter through FilmBo.findAll and keeps just the titles, in the order returned.
        return Arrays.stream(((FilmBo) bean("filmBo")).findAll(filter)).map(Film::getTitle).toArray(String[]::new);
    }

    private static List<Integer> ids(Rental[] rentals) {
        // Collects rental ids into a list so tests can check membership with contains.
        return Arrays.stream(rentals).map(Rental::getRentalId).collect(Collectors.toList());
    }

    @Test
    public void loginWelcomesTheShippedCustomerAndRefusesAWrongPassword() {
        UserBean user = new UserBean();
        // A wrong password returns the mismatch text and leaves the user logged out.
        assertEquals("Username/password mismatch", user.doLogin("alice", "wrong"));
        assertFalse(user.getLoggedIn());

        assertTrue(user.doLogin("alice", "rentals").startsWith("Welcome Alice (last logged in "));
        assertTrue(user.getLoggedIn());
        // Reads the login back to show that doLogin stamped lastLogin within the last 60000 ms,
        // one minute.
        Date lastLogin = ((CustomerLoginBo) bean("customerLoginBo")).findByCredentials("alice", "rentals").getLastLogin();
        assertTrue(lastLogin.getTime() > System.currentTimeMillis() - 60000);
    }

    @Test
    public void registrationSavesTheCustomerAndItsLogin() {
        City lyon = new City();
        // A City with only its id set stands for Lyon, id 3, when the address is saved.
        lyon.setCityId((short) 3);
        Address address = new Address(lyon, "3 Quai", "Rhone", "04-555", new Date());
        ((AddressBo) bean("addressBo")).save(address);
        // The remainder modulo 100000000 keeps the name to at most eight digits after reg, so it
        // is unlikely to exist already.
        String username = "reg" + System.nanoTime() % 100000000;

        UserBean user = new UserBean();
        // The address was saved above, so it has an id the customer row can reference. On success,
        // the first element of the returned array is true.
        assertArrayEquals(new Object[]{true}, user.doRegistration(username, "secret", "Remy", "Roux", "remy@example.com", address));
        Customer saved = ((CustomerBo) bean("customerBo")).findById(user.getUserDetails().getCustomerId());
        assertEquals("Roux", saved.getLastName());
        assertEquals("Lyon", saved.getAddress().getCity().getCity());
        // A fresh UserBean logs in with the new credentials, which shows the login row was stored
        // as well.
        assertTrue(new UserBean().doLogin(username, "secret").startsWith("Welcome Remy"));

        // An empty username is refused, and the first element of the result is false.
        assertEquals(false, new UserBean().doRegistration("", "secret", "No", "Name", "", address)[0]);
    }

    @Test
    public void moviesComeTwentyAPageInTitleOrderAndFiltered() {
        // Page 0 at size 20 returns 20 titles, compared with a sorted copy to prove title order.
        String[] first = titles(new MovieFilter(null, "", "", "", 20, 0));
        String[] sorted = first.clone();
        Arrays.sort(sorted);
        assertEquals(20, first.length);
        assertArrayEquals(sorted, first);
        // Page 1 holds the remaining 27 − 20 = 7 films, each after the last title of page 0.
        String[] rest = titles(new MovieFilter(null, "", "", "", 20, 1));
        assertEquals(7, rest.length);
        assertTrue(rest[0].compareTo(first[19]) > 0);

        CategoryBo categoryBo = bean("categoryBo");
        // Category 7, Horror, narrows the list to two films.
        assertArrayEquals(new String[]{"Granite Lullaby", "Midnight Tugboat"},
                titles(new MovieFilter(categoryBo.findById((short) 7), "", "", "", 20, 0)));
        // Harbor anywhere in the title matches two films.
        assertArrayEquals(new String[]{"Amber Harbor", "Harbor Lights Again"}, titles(new MovieFilter(null, "Harbor", "", "", 20, 0)));
        // The first name must start with Quen and the last name with Gal. Each is its own EXISTS,
        // so different actors of one film can satisfy them.
        assertArrayEquals(new String[]{"Canyon Echo", "Glass Harvest", "Iron Meadow", "Paper Tiger Express", "Velvet Avalanche"},
                titles(new MovieFilter(null, "", "Quen", "Gal", 20, 0)));
        // The apostrophe is escaped into the query, which runs and matches no title.
        assertEquals(0, titles(new MovieFilter(null, "Fisherman's", "", "", 20, 0)).length);
    }

    @Test
    public void rentalsMoveFromCartToDueAndBackToStock() {
        InventoryBo inventoryBo = bean("inventoryBo");
        RentalBo rentalBo = bean("rentalBo");
        // Customer 1 is alice, and film 1 and staff 1 come from the loaded data.
        Customer alice = ((CustomerBo) bean("customerBo")).findById((short) 1);
        Film film = ((FilmBo) bean("filmBo")).findById((short) 1);
        Staff staff = new Staff();
        staff.setStaffId((byte) 1);
        // The number of rentable copies before the test, compared again at the end.
        int inStock = inventoryBo.findAllRentable(film).length;

        Rental dropped = new Rental(staff, alice, inventoryBo.findAllRentable(film)[0], new Date(), new Date());
        rentalBo.save(dropped);
        // Saving the rental alone takes one copy out of stock and puts it in alice's reserved
        // list.
        assertEquals(inStock - 1, inventoryBo.findAllRentable(film).length);
        assertTrue(ids(rentalBo.findReservedByCustomer(alice)).contains(dropped.getRentalId()));
        // Deleting the reserved rental takes it off the reserved list again.
        rentalBo.delete(dropped);
        assertFalse(ids(rentalBo.findReservedByCustomer(alice)).contains(dropped.getRentalId()));

        // A copy is looked up again because the delete made the first one rentable once more.
        Rental rental = new Rental(staff, alice, inventoryBo.findAllRentable(film)[0], new Date(), new Date());
        rentalBo.save(rental);
        ((PaymentBo) bean("paymentBo")).save(new Payment(staff, alice, rental, film.getRentalRate(), new Date(), new Date()));
        // Once paid, the rental is due and no longer reserved.
        assertTrue(ids(rentalBo.findDueByCustomer(alice)).contains(rental.getRentalId()));
        assertFalse(ids(rentalBo.findReservedByCustomer(alice)).contains(rental.getRentalId()));

        // findById takes a short, so the Integer id is narrowed with shortValue, which holds ids
        // up to 32767.
        Rental returned = rentalBo.findById(rental.getRentalId().shortValue());
        returned.setReturnDate(new Date());
        // Saving the return date takes the rental off both lists.
        rentalBo.update(returned);
        assertFalse(ids(rentalBo.findDueByCustomer(alice)).contains(rental.getRentalId()));
        assertFalse(ids(rentalBo.findReservedByCustomer(alice)).contains(rental.getRentalId()));
        // The stock is back to its starting count.
        assertEquals(inStock, inventoryBo.findAllRentable(film).length);
    }

    @Test
    public void beansThePagesDoNotCallAnswerFromTheDatabase() {
        // These lookups cover beans the pages do not call, each checked against a known row of the
        // loaded data.
        assertEquals("Nora", ((ActorBo) bean("actorBo")).findById((short) 1).getFirstName());
        assertNotNull(((FilmTextBo) bean("filmTextBo")).findById((short) 1));
        assertNotNull(((LanguageBo) bean("languageBo")).findById((short) 1));
        assertNotNull(((StaffBo) bean("staffBo")).findById((short) 1));
        assertEquals("Gallo", ((FilmActorBo) bean("filmActorBo")).findByActorId((short) 4).getActor().getLastName());
        assertEquals("Horror", ((FilmCategoryBo) bean("filmCategoryBo")).findByCategoryId((short) 7).getCategory().getName());
        // Without a filter, findAll returns all 27 films, the first being Amber Harbor.
        Film[] all = ((FilmBo) bean("filmBo")).findAll();
        assertEquals(27, all.length);
        assertEquals("Amber Harbor", all[0].getTitle());
    }
}
