package events;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;

import util.HibernateUtil;

public class PersonDAO
{
	/**
	 *
	 * @param personID zadane poradi osoby v seznamu vsech osob
	 * @return nactena osoba
	 */
	public Person getPerson(Long personID)
	{
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		// personID is a zero-based position in the unordered result of all persons, not a database
		// key. The whole table is loaded on each call.
		List osoby = session.createQuery("from Person").list();
		session.getTransaction().commit();
		return (Person) osoby.get(personID.intValue());
	}

	/**
	 *
	 * @return seznam osob seradeny podle lastname a firstname
	 */
	public List listPersons()
	{
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(Person.class);
		// Sorted by lastname, then firstname.
		criteria.addOrder(Order.asc("lastname"));
		criteria.addOrder(Order.asc("firstname"));
		List vysledek = criteria.list();
		session.getTransaction().commit();
		return vysledek;
	}

	/**
	 *
	 * @param firstname zadane firstname osoby
	 * @param lastname zadane lastname osoby
	 * @return nove vytvorena osoba
	 */
	public Person createPerson(String firstname, String lastname)
	{
		Person nova = new Person();
		nova.setFirstname(firstname);
		nova.setLastname(lastname);

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.save(nova);
		session.getTransaction().commit();
		return nova;
	}

	/**
	 *
	 * @param stara zadaná osoba
	 * @param firstname zadané firstname osoby
	 * @param lastname zadané lastname osoby
	 * @param icq zadané ICQ osoby
	 * @param email zadaný email osoby
	 * @param comment zadaný komentář osoby
	 */
	public void updatePerson(Person stara, String firstname, String lastname, String icq, String email, String comment)
	{
		stara.setFirstname(firstname);
		stara.setLastname(lastname);
		stara.setIcq(icq);
		stara.setEmail(email);
		stara.setComment(comment);

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		// update() attaches the passed person to this session, even if it was loaded in an earlier
		// transaction, so the new field values are written.
		session.update(stara);
		session.getTransaction().commit();
	}

	/**
	 * Smaze osobu i vsechny jeji telefony
	 * @param person osoba k vymazani
	 */
	public void deletePerson(Person person)
	{
		PhoneDAO phoneDAO = new PhoneDAO();

		// Phones are deleted first, each in its own transaction, so none is left pointing at the
		// removed person.
		List telefony = phoneDAO.getPhone(person);	//seznam vsech odkazu na telefony zadane osoby

		for (int i = 0; i < telefony.size(); i++)
		{
			phoneDAO.deletePhone((Phone) telefony.get(i)); //smazani telefonu osoby
		}

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.delete(person); //smazani osoby
		session.getTransaction().commit();
	}
}
