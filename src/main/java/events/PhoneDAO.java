package events;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import util.HibernateUtil;

public class PhoneDAO
{
	/**
	 *
	 * @param person zadaná osoba
	 * @return seznam všech telefonů patřící zadané osobě
	 */
	public List getPhone(Person person)
	{
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		Query dotaz = session.createQuery("from Phone p where p.person = :person");
		// Binds the person as an entity, so the query compares by its identifier.
		dotaz.setEntity("person", person);
		List list = dotaz.list();		//seznam nalezenych telefonnich cisel zadane osoby
		session.getTransaction().commit();
		return list;
	}

	/**
	 *
	 * @param comment komentář k telefonu
	 * @param number telefonní číslo
	 * @param person zadaná osoba
	 * @return vytvořený nový telefon
	 */
	public Phone createPhone(String comment, String number, Person person)
	{
		Phone telefon = new Phone();
		telefon.setComment(comment);
		telefon.setNumber(number);
		// The phone is saved with this person as owner. getPhone and deletePerson find it through
		// that link.
		telefon.setPerson(person);

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.save(telefon);		//ulozeni noveho telefonu
		session.getTransaction().commit();
		return telefon;
	}

	/**
	 *
	 * @param phone zadaný telefon
	 * @param number nové telefonní číslo
	 * @param comment nový komentář
	 */
	public void updatePhone(Phone phone, String number, String comment)
	{
		phone.setComment(comment);
		phone.setNumber(number);

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.update(phone); //update telefonu
		session.getTransaction().commit();
	}

	/**
	 *
	 * @param phone zadaný telefon
	 */
	public void deletePhone(Phone phone)
	{
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		// Reattaching with update() before delete() lets a phone loaded in another transaction be
		// removed.
		session.update(phone);
		session.delete(phone); //smazani telefonu
		session.getTransaction().commit();
	}
}
