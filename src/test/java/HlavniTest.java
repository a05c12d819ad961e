/*
 * Tests the program's start paths and the closing of the main window. Paths that end the JVM run
 * in a child process started by potomek, which reruns this class's main with a task name and
 * checks the exit code and captured output. viditelneOkno polls the open frames, because the main
 * window may appear only some time after a main method returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import events.Person;
import events.PersonDAO;

import gui.Config;
import gui.HlavniOkno;
import gui.Okna;
import gui.Slider;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

/**
 * Starty programu: Hlavni, gui.HlavniOkno, gui.Config a zavreni hlavniho okna. Starty, ktere
 * konci System.exit, bezi v dalsim procesu (main teto tridy).
 */
public class HlavniTest
{
	/**
	 * Polls every 100 ms for up to 300 rounds, about 30 seconds, and returns the first visible
	 * HlavniOkno.
	 */
	static HlavniOkno viditelneOkno() throws Exception
	{
		for (int i = 0; i < 300; i++)
		{
			for (Frame f : Frame.getFrames())
			{
				if (f instanceof HlavniOkno && f.isVisible())
				{
					return (HlavniOkno) f;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no main window");
	}

	/**
	 * Spusti main teto tridy v novem procesu v adresari dir a overi jeho navratovy kod
	 * @return vystup procesu
	 */
	static String potomek(String dir, String ukol, int status) throws Exception
	{
		// Both output streams of the child go to dir/ukol.txt, so the assertion messages can show
		// everything it printed.
		File vystup = new File(dir, ukol + ".txt");
		String java = System.getProperty("java.home") + "/bin/java";
		// Same JVM binary and classpath as the running test, with the task name as the only
		// argument to main.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "HlavniTest", ukol)
			.directory(new File(dir)).redirectErrorStream(true).redirectOutput(vystup).start();
		boolean konec = p.waitFor(90, TimeUnit.SECONDS);
		p.destroyForcibly();
		String text = new String(Files.readAllBytes(vystup.toPath()));
		// The timeout assertion comes before exitValue, which needs an ended process.
		assertTrue(text, konec);
		assertEquals(text, status, p.exitValue());
		return text;
	}

	public static void main(String[] args) throws Exception
	{
		// The "databaze" task answers the expected error dialog from a side thread, printing its
		// text with the DIALOG prefix, and runs the real startup, whose exit status the parent
		// checks.
		if (args[0].equals("databaze"))
		{
			Thread odpoved = new Thread(() ->
			{
				try
				{
					System.out.println("DIALOG " + Okna.odpovez(null));
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			});
			// Daemon, so this helper thread does not keep the child JVM alive.
			odpoved.setDaemon(true);
			odpoved.start();
			Hlavni.main(args);
		} else
		{
			// Other tasks close the main window either by its "X" button or by a WINDOW_CLOSING
			// event, the two ways the close test covers.
			HlavniOkno okno = Okna.hlavniOkno();
			if (args[0].equals("X"))
			{
				Okna.klikni(okno, "X");
			} else
			{
				EventQueue.invokeAndWait(() -> okno.dispatchEvent(new WindowEvent(okno, WindowEvent.WINDOW_CLOSING)));
			}
		}
	}

	@Test
	public void startShowsSliderThenSortedMainWindowInCorner() throws Exception
	{
		PersonDAO personDAO = new PersonDAO();
		String prijmeni = "T" + System.nanoTime();
		// Two persons with the same unique last name, inserted with first names out of order, so
		// the sort check below has a pair to verify.
		personDAO.createPerson("Bo", prijmeni);
		personDAO.createPerson("Al", prijmeni);
		Okna.config();
		// An empty task on the event queue returns only after earlier queued work has run.
		EventQueue.invokeAndWait(() -> { });

		Hlavni.main(new String[0]);
		EventQueue.invokeAndWait(() -> { });
		HlavniOkno okno = viditelneOkno();

		Slider slider = null;
		for (Frame f : Frame.getFrames())
		{
			if (f instanceof Slider)
			{
				slider = (Slider) f;
			}
		}
		assertTrue(slider.getProgressBar().isIndeterminate());
		assertFalse(slider.isVisible());
		assertEquals("Contact Manager", okno.getTitle());
		assertTrue(okno.isUndecorated());
		// Expected at the top right corner, 250 pixels from the right edge, the width in the test
		// config.
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width - 250, okno.getX());
		assertEquals(0, okno.getY());
		ListModel osoby = Okna.najdi(okno, JList.class, null).getModel();
		// Checks each neighbouring pair: last names ascending, then first names among equal last
		// names, e.g. "Al T1" before "Bo T1".
		for (int i = 1; i < osoby.getSize(); i++)
		{
			Person a = (Person) osoby.getElementAt(i - 1), b = (Person) osoby.getElementAt(i);
			int poradi = a.getLastname().compareTo(b.getLastname());
			assertTrue(poradi < 0 || poradi == 0 && a.getFirstname().compareTo(b.getFirstname()) <= 0);
		}
		okno.dispose();
	}

	@Test
	public void startWithDatabaseHeldElsewhereShowsErrorAndExits1() throws Exception
	{
		// This JVM opens the database first, so the child's connection fails and it must show the
		// NO DATABAZE dialog and exit with 1.
		new PersonDAO().listPersons();	//tento proces drzi databazi
		String vystup = potomek(".", "databaze", 1);

		assertTrue(vystup, vystup.contains("DIALOG NO DATABAZE: Connection to the databaze failed!"));
	}

	@Test
	public void closeAppliesAndWritesConfigAndExits0() throws Exception
	{
		for (String ukol : new String[] { "X", "closing" })
		{
			File dir = new File("close-" + ukol);
			dir.mkdirs();
			// Each child starts with a non-numeric width; after closing, config.xml must hold a
			// numeric width and bgColorRed 255, so values were applied and saved.
			Files.write(new File(dir, "config.xml").toPath(), "<property name=\"width\" value=\"abc\" />".getBytes());
			potomek(dir.getPath(), ukol, 0);
			String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()));
			assertTrue(config, config.matches("(?s).*name=\"width\" value=\"\\d+\".*name=\"bgColorRed\" value=\"255\".*"));
		}
	}

	@Test
	public void hlavniOknoMainShowsWindowAlone() throws Exception
	{
		Okna.config();
		HlavniOkno.main(new String[0]);
		HlavniOkno okno = viditelneOkno();

		for (Window w : Window.getWindows())
		{
			// Started through HlavniOkno.main, neither the splash nor any dialog may be showing.
			assertFalse(w.isVisible() && (w instanceof Slider || w instanceof JDialog));
		}
		okno.dispose();
	}

	@Test(timeout = 60000)
	public void configMainLoadsDConfigOrShowsReadError() throws Exception
	{
		Okna.config();
		// Without D:/config.xml Config.main must report a read error; with a copy there it must
		// run without one.
		new File("D:/config.xml").delete();
		assertEquals("READ ERROR: File D:/config.xml can't be readed!", Okna.dialog(() -> Config.main(new String[0]), (String) null));

		new File("D:").mkdirs();
		Files.copy(Paths.get("config.xml"), Paths.get("D:/config.xml"));
		Config.main(new String[0]);
	}
}
