-- The movie-rental shop's database: its tables and the data the pages start with.
-- Load it with: mariadb -u root < src/main/resources/db/blakebuster.sql (this drops and recreates it).
DROP DATABASE IF EXISTS blakebuster;
CREATE DATABASE blakebuster CHARACTER SET utf8mb4;
USE blakebuster;

CREATE TABLE country (country_id SMALLINT AUTO_INCREMENT PRIMARY KEY, country VARCHAR(50) NOT NULL);
CREATE TABLE city (city_id SMALLINT AUTO_INCREMENT PRIMARY KEY, city VARCHAR(50) NOT NULL, country_id SMALLINT NOT NULL);
CREATE TABLE address (address_id SMALLINT AUTO_INCREMENT PRIMARY KEY, address VARCHAR(50), district VARCHAR(20),
    city_id SMALLINT NOT NULL, postal_code VARCHAR(10), phone VARCHAR(20), last_update DATETIME);
CREATE TABLE store (store_id TINYINT PRIMARY KEY);
CREATE TABLE staff (staff_id TINYINT PRIMARY KEY);
CREATE TABLE customer (customer_id SMALLINT AUTO_INCREMENT PRIMARY KEY, store_id TINYINT NOT NULL,
    first_name VARCHAR(45) NOT NULL, last_name VARCHAR(45) NOT NULL, email VARCHAR(50), address_id SMALLINT NOT NULL,
    active BOOLEAN NOT NULL, create_date DATETIME, last_update DATETIME);
CREATE TABLE customer_login (customer_id SMALLINT PRIMARY KEY, username VARCHAR(20) NOT NULL UNIQUE,
    password CHAR(32) NOT NULL, last_login DATETIME);
CREATE TABLE language (language_id TINYINT PRIMARY KEY);
CREATE TABLE category (category_id SMALLINT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(25) NOT NULL);
CREATE TABLE film (film_id SMALLINT AUTO_INCREMENT PRIMARY KEY, title VARCHAR(128) NOT NULL, description TEXT,
    release_year SMALLINT, rating VARCHAR(5), length SMALLINT, rental_rate DECIMAL(4,2) NOT NULL);
CREATE TABLE film_text (film_id SMALLINT PRIMARY KEY);
CREATE TABLE actor (actor_id SMALLINT AUTO_INCREMENT PRIMARY KEY, first_name VARCHAR(45) NOT NULL, last_name VARCHAR(45) NOT NULL);
CREATE TABLE film_actor (actor_id SMALLINT NOT NULL, film_id SMALLINT NOT NULL, PRIMARY KEY (actor_id, film_id));
CREATE TABLE film_category (film_id SMALLINT NOT NULL, category_id SMALLINT NOT NULL, PRIMARY KEY (film_id, category_id));
CREATE TABLE inventory (inventory_id INT AUTO_INCREMENT PRIMARY KEY, film_id SMALLINT NOT NULL);
CREATE TABLE rental (rental_id INT AUTO_INCREMENT PRIMARY KEY, rental_date DATETIME NOT NULL, inventory_id INT NOT NULL,
    customer_id SMALLINT NOT NULL, return_date DATETIME, staff_id TINYINT NOT NULL, last_update DATETIME);
CREATE TABLE payment (payment_id INT AUTO_INCREMENT PRIMARY KEY, customer_id SMALLINT NOT NULL, staff_id TINYINT NOT NULL,
    rental_id INT NOT NULL, amount DECIMAL(5,2) NOT NULL, payment_date DATETIME NOT NULL, last_update DATETIME);

INSERT INTO country (country) VALUES ('Canada'), ('France'), ('Japan'), ('United States');
INSERT INTO city (city, country_id) VALUES ('Toronto', 1), ('Vancouver', 1), ('Lyon', 2), ('Paris', 2),
    ('Osaka', 3), ('Tokyo', 3), ('Chicago', 4), ('Seattle', 4);
INSERT INTO store VALUES (1);
INSERT INTO staff VALUES (1);
INSERT INTO language VALUES (1);

-- The shipped customer: username alice, password rentals
INSERT INTO address (address, district, city_id, postal_code, phone, last_update)
    VALUES ('12 Maple Street', 'Ontario', 1, 'M5V 2T6', '416-555-0101', NOW());
INSERT INTO customer (store_id, first_name, last_name, email, address_id, active, create_date, last_update)
    VALUES (1, 'Alice', 'Archer', 'alice@example.com', 1, TRUE, NOW(), NOW());
INSERT INTO customer_login VALUES (1, 'alice', MD5('rentals'), '2026-01-01 10:00:00');

INSERT INTO category (name) VALUES ('Action'), ('Animation'), ('Comedy'), ('Documentary'), ('Drama'), ('Family'),
    ('Horror'), ('Sci-Fi');

INSERT INTO film (title, description, release_year, rating, length, rental_rate) VALUES
    ('Amber Harbor', 'A fisherman''s daughter runs the harbor through one long storm season.', 2004, 'PG', 112, 2.99),
    ('Arctic Parade', 'A year with the animals that march across the northern ice.', 2011, 'G', 88, 0.99),
    ('Brass Lantern', 'Two brothers restore their grandfather''s lighthouse and its secrets.', 1998, 'PG', 104, 2.99),
    ('Canyon Echo', 'A rescue pilot races a flash flood through a desert canyon.', 2015, 'PG-13', 97, 4.99),
    ('Clockwork Garden', 'A girl builds a garden of mechanical flowers that begin to grow.', 2009, 'G', 91, 2.99),
    ('Copper Moon', 'Miners on a distant moon find a signal buried in the rock.', 2018, 'PG-13', 126, 4.99),
    ('Desert Waltz', 'An old dancer teaches a roadside town to waltz again.', 2001, 'PG', 109, 0.99),
    ('Electric Orchard', 'A farmer wires his apple trees to the grid, with loud results.', 2013, 'PG', 95, 2.99),
    ('Feather Stampede', 'A flock of runaway ostriches crosses the county on parade day.', 2016, 'G', 84, 0.99),
    ('Glass Harvest', 'A glassblower''s family faces the last season of their furnace.', 2007, 'R', 118, 2.99),
    ('Granite Lullaby', 'Something sings in the quarry after dark.', 2012, 'R', 99, 2.99),
    ('Harbor Lights Again', 'Three retired sailors reunite for one more regatta.', 2019, 'PG', 101, 2.99),
    ('Iron Meadow', 'A ranger defends a wild meadow from a railway company.', 1995, 'PG-13', 122, 0.99),
    ('Jade Telegraph', 'A telegraph clerk uncovers a smuggling ring by its messages.', 2003, 'PG-13', 115, 4.99),
    ('Kettle Storm', 'A tea shop competition gets out of hand.', 2017, 'PG', 93, 0.99),
    ('Lemon Cartographer', 'A mapmaker who cannot read maps is hired to chart an island.', 2010, 'PG', 98, 2.99),
    ('Midnight Tugboat', 'The crew of a river tug hears knocking from below the deck.', 2014, 'R', 94, 2.99),
    ('Northern Puzzle', 'How a village solved the riddle of its frozen lake.', 2008, 'G', 79, 0.99),
    ('Orbit of Owls', 'A young owl hitches a ride on a weather satellite.', 2020, 'G', 86, 2.99),
    ('Paper Tiger Express', 'A courier must deliver a paper tiger across the city by noon.', 2006, 'PG-13', 103, 4.99),
    ('Quiet Volcano', 'Scientists listen to a volcano that has not spoken in a century.', 2005, 'G', 90, 0.99),
    ('Ribbon Circus', 'A travelling circus made of ribbon comes to a grey town.', 2002, 'G', 96, 2.99),
    ('Silver Accordion', 'A musician pawns her accordion and spends a year winning it back.', 1999, 'PG', 117, 2.99),
    ('Tangerine Signal', 'An orange light over the ocean starts answering radio calls.', 2021, 'PG-13', 108, 4.99),
    ('Tophat Squid', 'A squid in a tophat opens the finest restaurant under the sea.', 2022, 'G', 82, 0.99),
    ('Velvet Avalanche', 'A ski patrol is trapped with a thief on the mountain.', 2016, 'R', 111, 4.99),
    ('Winter Carousel', 'The carousel in the park turns by itself every winter night.', 2000, 'PG', 100, 2.99);
INSERT INTO film_text VALUES (1), (2), (3);

INSERT INTO actor (first_name, last_name) VALUES ('Nora', 'Bellweather'), ('Oscar', 'Delacroix'), ('Priya', 'Fenwick'),
    ('Quentin', 'Gallo'), ('Rosa', 'Hartley'), ('Samuel', 'Ives'), ('Tilda', 'Jansen'), ('Ulrich', 'Kowalski'),
    ('Vera', 'Lindqvist'), ('Walter', 'Moreau'), ('Nina', 'Okafor'), ('Oliver', 'Price');
INSERT INTO film_actor VALUES (1, 1), (5, 1), (2, 2), (3, 3), (6, 3), (4, 4), (8, 4), (7, 5), (9, 5), (2, 6), (10, 6),
    (5, 7), (11, 7), (3, 8), (12, 8), (1, 9), (7, 9), (4, 10), (9, 10), (6, 11), (8, 11), (1, 12), (10, 12),
    (4, 13), (11, 13), (2, 14), (12, 14), (3, 15), (5, 15), (6, 16), (7, 16), (8, 17), (9, 17), (10, 18),
    (11, 19), (12, 19), (1, 20), (4, 20), (5, 21), (2, 22), (7, 22), (3, 23), (9, 23), (6, 24), (10, 24),
    (1, 25), (12, 25), (4, 26), (8, 26), (5, 27), (11, 27);
INSERT INTO film_category VALUES (1, 5), (2, 4), (3, 5), (3, 6), (4, 1), (5, 6), (5, 8), (6, 8), (7, 5), (8, 3),
    (9, 2), (9, 6), (10, 5), (11, 7), (12, 3), (13, 1), (14, 1), (14, 5), (15, 3), (16, 3), (17, 7), (18, 4),
    (19, 2), (19, 8), (20, 1), (21, 4), (22, 6), (23, 5), (24, 8), (25, 2), (25, 3), (26, 1), (27, 6);

-- One or two copies of every film but Granite Lullaby (film 11)
INSERT INTO inventory (film_id) VALUES (1), (1), (2), (3), (3), (4), (5), (5), (6), (7), (7), (8), (9), (9), (10),
    (12), (13), (13), (14), (15), (15), (16), (17), (17), (18), (19), (19), (20), (21), (21), (22), (23), (23),
    (24), (25), (25), (26), (27), (27);
