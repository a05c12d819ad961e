package util;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Vytvari SessionFactory z hibernate.cfg.xml pri prvnim pouziti a znovu po jejim uzavreni
 * (Import.loadPersons ji po importu zavira). Chyba pripojeni se vyhodi jako vyjimka volajicimu.
 */
public class HibernateUtil
{
	private static SessionFactory sessionFactory;

	public static synchronized SessionFactory getSessionFactory()
	{
		if (sessionFactory == null || sessionFactory.isClosed())
		{
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}
}
