/*
 * Checks that getPerson, given the person count taken just before an insert, returns the newly
 * created person, so positions count from zero with the new person last.
 */
package events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * PersonDAO.getPerson: osoba na danem poradi mezi vsemi osobami
 */
public class PersonDAOTest
{
	@Test
	public void getPersonReturnsPersonAtPosition()
	{
		PersonDAO personDAO = new PersonDAO();
		long pocet = personDAO.listPersons().size();
		Person nova = personDAO.createPerson("Nth", "T" + System.nanoTime());

		assertEquals(nova.getId(), personDAO.getPerson(pocet).getId());
	}
}
