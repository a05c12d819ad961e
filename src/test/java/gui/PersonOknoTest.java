/*
 * Tests the person window against the stored data: saving edited details, opening a person from
 * the main list with Enter, and adding, changing and deleting phones. Each test instance stores a
 * new person, and every test finds its own record by that person's id. Windows are built on the
 * event dispatch thread, and results are checked both in the widgets and through the DAOs.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import events.Person;
import events.PersonDAO;
import events.PhoneDAO;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Okno osoby: ulozeni udaju a telefony
 */
public class PersonOknoTest
{
	PersonDAO personDAO = new PersonDAO();
	/**
	 * The nanoTime suffix gives each run a distinct surname, so the Enter test can compare it with
	 * the opened window's field.
	 */
	Person osoba = personDAO.createPerson("Eva", "T" + System.nanoTime());

	PersonOkno otevri() throws Exception
	{
		// A one-element array lets the lambda hand the window back, since captured locals must be
		// effectively final.
		PersonOkno[] okno = new PersonOkno[1];
		EventQueue.invokeAndWait(() -> okno[0] = new PersonOkno(osoba));
		return okno[0];
	}

	void vypln(PersonOkno okno, String pole, String text) throws Exception
	{
		((JTextField) Okna.pole(okno, pole)).setText(text);
	}

	@Test
	public void savesChangedDetailsAndClosesAlone() throws Exception
	{
		PersonOkno okno = otevri();
		vypln(okno, "jTextField4", "eva@example.org");
		vypln(okno, "jTextField5", "friend");
		Okna.klikni(okno, "Save");

		Person ulozena = null;
		// If no stored person matches the id, ulozena stays null and the test fails at the next
		// line.
		for (Object p : personDAO.listPersons())
		{
			if (((Person) p).getId().equals(osoba.getId()))
			{
				ulozena = (Person) p;
			}
		}
		assertEquals("eva@example.org", ulozena.getEmail());
		assertEquals("friend", ulozena.getComment());
		// A fresh window for the stored person shows that the field is loaded from saved data, not
		// left over from the edited window.
		assertEquals("eva@example.org", ((JTextField) Okna.pole(new PersonOkno(ulozena), "jTextField4")).getText());

		// Sends a closing event; the window must then be disposed without any other call.
		EventQueue.invokeAndWait(() -> okno.dispatchEvent(new WindowEvent(okno, WindowEvent.WINDOW_CLOSING)));
		assertFalse(okno.isDisplayable());
	}

	@Test
	public void enterInMainListOpensSelectedPersonOnly() throws Exception
	{
		HlavniOkno hlavni = Okna.hlavniOkno();
		JList seznam = Okna.najdi(hlavni, JList.class, null);
		// Listeners are called directly with this event, so no keyboard focus is needed.
		KeyEvent enter = new KeyEvent(seznam, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED);
		Runnable stiskni = () ->
		{
			for (KeyListener l : seznam.getKeyListeners())
			{
				l.keyPressed(enter);
			}
		};
		Okna.dialog(stiskni);	//nic nevybrano: nic se neotevre

		for (int i = 0; i < seznam.getModel().getSize(); i++)
		{
			if (((Person) seznam.getModel().getElementAt(i)).getId().equals(osoba.getId()))
			{
				seznam.setSelectedIndex(i);
			}
		}
		Okna.dialog(stiskni);
		String prijmeni = null;
		// Only showing person windows count; each is disposed so none is left over for other
		// tests.
		for (Window w : Window.getWindows())
		{
			if (w instanceof PersonOkno && w.isShowing())
			{
				prijmeni = ((JTextField) Okna.pole(w, "jTextField2")).getText();
				w.dispose();
			}
		}
		hlavni.dispose();
		assertEquals(osoba.getLastname(), prijmeni);
	}

	@Test
	public void addsChangesAndDeletesPhones() throws Exception
	{
		PersonOkno okno = otevri();
		JList telefony = Okna.najdi(okno, JList.class, null);
		assertEquals("NO PHONE TO CHANGE: No phone has been chosen to change", Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Change").doClick(), (String) null));

		vypln(okno, "jTextField6", "111");
		vypln(okno, "jTextField7", "home");
		Okna.klikni(okno, "Add");
		vypln(okno, "jTextField6", "222");
		vypln(okno, "jTextField7", "work");
		Okna.klikni(okno, "Add");
		assertEquals(2, telefony.getModel().getSize());

		EventQueue.invokeAndWait(() -> telefony.setSelectedIndex(0));
		String zmeneny = ((JTextField) Okna.pole(okno, "jTextField6")).getText();
		vypln(okno, "jTextField7", "mobile");
		Okna.klikni(okno, "Change");
		// Row order is not assumed: if row 0 shows the changed phone, say "111 mobile", druhy is
		// 1, so the other phone is the one deleted.
		int druhy = telefony.getModel().getElementAt(0).toString().equals(zmeneny + " mobile") ? 1 : 0;
		EventQueue.invokeAndWait(() -> telefony.setSelectedIndex(druhy));
		Okna.klikni(okno, "Delete");

		// Reads from the DAO to prove the change and delete were saved, not only shown in the
		// list.
		List ulozene = new PhoneDAO().getPhone(osoba);
		assertEquals(1, ulozene.size());
		assertEquals(zmeneny + " mobile", ulozene.get(0).toString());
		assertEquals(1, telefony.getModel().getSize());
	}
}
