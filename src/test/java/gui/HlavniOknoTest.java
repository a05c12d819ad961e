/*
 * Drives the main window's buttons as a user would and checks both the list shown and the stored
 * persons. Each test opens a fresh window on the event thread before it and disposes it after, and
 * uses a last name unique to the test instance so rows from earlier runs do not match. radek finds
 * a row by its toString text and vDatabazi looks the same text up in the database.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import events.Person;
import events.PersonDAO;
import events.PhoneDAO;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Ulohy hlavniho okna: pridani, smazani, import, obnoveni, minimalizace, nastaveni
 */
public class HlavniOknoTest
{
	PersonDAO personDAO = new PersonDAO();
	/**
	 * JUnit makes a new instance for each test, so each test gets its own name.
	 */
	String jmeno = "T" + System.nanoTime();	//jedinecne jmeno osob testu
	HlavniOkno okno;
	JList seznam;

	@Before
	public void otevri() throws Exception
	{
		okno = Okna.hlavniOkno();
		seznam = Okna.najdi(okno, JList.class, null);
	}

	@After
	public void zavri()
	{
		okno.dispose();
	}

	/** radek seznamu s osobou daneho jmena, -1 pokud tam neni */
	int radek(String text)
	{
		// Reads the model on every pass, so it sees whatever model the list holds now, e.g. after
		// a refresh.
		for (int i = 0; i < seznam.getModel().getSize(); i++)
		{
			if (seznam.getModel().getElementAt(i).toString().equals(text))
			{
				return i;
			}
		}
		return -1;
	}

	boolean vDatabazi(String text)
	{
		for (Object p : personDAO.listPersons())
		{
			if (p.toString().equals(text))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void addSavesPersonAndShowsItInOrder() throws Exception
	{
		personDAO.createPerson("Bob", jmeno + "b");
		// Ann's last name ends in "a" and Bob's in "b", so sorted by last name Ann must be the row
		// just above Bob.
		Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Add").doClick(), "Ann " + jmeno + "a");

		assertTrue(vDatabazi("Ann " + jmeno + "a"));
		assertEquals(radek("Bob " + jmeno + "b") - 1, radek("Ann " + jmeno + "a"));

		// zruseny dialog a jedno slovo nic neulozi
		int pocet = personDAO.listPersons().size();
		// A cancelled input dialog and a one-word name must both leave the person count unchanged.
		Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Add").doClick(), (String) null);
		assertEquals("WRONG FORMAT: Insert firstname and lastname separated by a space", Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Add").doClick(), "Solo", null));
		assertEquals(pocet, personDAO.listPersons().size());
	}

	@Test
	public void deleteRemovesPersonWithPhones() throws Exception
	{
		// With nothing selected, Delete only reports an error.
		assertEquals("NO PERSON TO DELETE: No person has been chosen to delete", Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Delete").doClick(), (String) null));

		Person osoba = personDAO.createPerson("Del", jmeno);
		new PhoneDAO().createPhone("home", "123", osoba);
		// Refresh loads the new person into the list before it can be selected.
		Okna.klikni(okno, "Refresh window");
		seznam.setSelectedIndex(radek("Del " + jmeno));
		Okna.klikni(okno, "Delete");

		assertFalse(vDatabazi("Del " + jmeno));
		assertEquals(-1, radek("Del " + jmeno));
		// The person's phone must be gone from the database too.
		assertTrue(new PhoneDAO().getPhone(osoba).isEmpty());
	}

	@Test
	public void importSavesEachLineAndListGoesOnWorking() throws Exception
	{
		int pocet = personDAO.listPersons().size();
		// A missing file reports FILE NOT FOUND and imports nothing.
		assertEquals("FILE NOT FOUND: Soubor missing.txtnenalezen!", Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Import from file").doClick(), "missing.txt", null));
		assertEquals(pocet, personDAO.listPersons().size());

		File soubor = new File("osoby.txt");
		// The file mixes blank lines, a one-word line and a line with an extra word; both lines
		// with two names must still appear.
		Files.write(soubor.toPath(), ("Iva " + jmeno + "\n\nSolo\nOta " + jmeno + " navic\n\n").getBytes());
		Okna.dialog(() -> Okna.najdi(okno, JButton.class, "Import from file").doClick(), soubor.getPath());

		assertTrue(radek("Iva " + jmeno) != -1);
		assertTrue(radek("Ota " + jmeno) != -1);
		// the import closes the session factory; the window goes on with the database
		personDAO.createPerson("Po", jmeno);
		Okna.klikni(okno, "Refresh window");
		assertTrue(radek("Po " + jmeno) != -1);
	}

	@Test
	public void refreshReloadsPersonsAndReappliesConfig() throws Exception
	{
		personDAO.createPerson("Ref", jmeno);
		// Changing the config directly and pressing Refresh must resize the window to 333 pixels.
		okno.config.setValue("width", "333");
		Okna.klikni(okno, "Refresh window");

		assertTrue(radek("Ref " + jmeno) != -1);
		assertEquals(333, okno.getWidth());
	}

	@Test
	public void minimizeIconifiesAndMovedWindowReturnsToCorner() throws Exception
	{
		EventQueue.invokeAndWait(() -> okno.setVisible(true));
		Okna.klikni(okno, "_");
		// The sleeps give the window system time to act on iconify and move.
		Thread.sleep(500);
		assertEquals(Frame.ICONIFIED, okno.getExtendedState());
		EventQueue.invokeAndWait(() -> okno.setExtendedState(Frame.NORMAL));
		EventQueue.invokeAndWait(() -> okno.setLocation(10, 10));
		Thread.sleep(500);
		EventQueue.invokeAndWait(() -> { });

		int sirka = Toolkit.getDefaultToolkit().getScreenSize().width;
		// After a move the window must be back at the top right corner.
		assertEquals(sirka - okno.getWidth(), okno.getX());
		assertEquals(0, okno.getY());
	}

	@Test
	public void settingsApplyValuesAndShowFormatErrors() throws Exception
	{
		Settings settings = new Settings(okno.config);
		((JTextField) Okna.pole(settings, "jTextField3")).setText("300");
		((JTextField) Okna.pole(settings, "jTextField5")).setText("0");
		((JTextField) Okna.pole(settings, "jTextField6")).setText("0");
		((JTextField) Okna.pole(settings, "jTextField7")).setText("255");
		// Width 300 and colour 0, 0, 255 must give a 300 pixel wide window with a blue background,
		// and OK must close the form.
		Okna.klikni(settings, "OK");

		assertEquals(300, okno.getWidth());
		assertEquals(Color.BLUE, okno.getContentPane().getBackground());
		assertFalse(settings.isDisplayable());

		Settings spatne = new Settings(okno.config);
		((JTextField) Okna.pole(spatne, "jTextField3")).setText("abc");
		// A non-numeric width shows a format error, and the previous width stays in both window
		// and config.
		assertEquals("WRONG FORMAT: Value width or height has wrong format", Okna.dialog(() -> Okna.najdi(spatne, JButton.class, "OK").doClick(), (String) null));
		assertEquals(300, okno.getWidth());
		assertEquals("300", okno.config.getValue("width"));
	}

	@Test
	public void coloursOutOfRangeAreClampedAndNonNumbersGetDefaults()
	{
		okno.config.setValue("bgColorRed", "-5");
		okno.config.setValue("bgColorGreen", "300");
		okno.config.setValue("bgColorBlue", "x");
		okno.config.applyChanges(false);

		// Red -5 becomes 0, green 300 becomes 255, and non-numeric blue falls back to 0, which is
		// also written back to the config.
		assertEquals(new Color(0, 255, 0), okno.getContentPane().getBackground());
		assertEquals("0", okno.config.getValue("bgColorBlue"));
	}
}
