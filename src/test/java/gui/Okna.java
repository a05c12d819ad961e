package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Pomocnik testu: hleda komponenty oken a odpovida na dialogy JOptionPane, jako by klikal uzivatel.
 * Testy bezi v target/ s vlastnim config.xml.
 */
public class Okna
{
	/**
	 * Zapise config.xml testu do pracovniho adresare, pokud tam neni
	 */
	public static void config() throws Exception
	{
		if (!new File("config.xml").exists())
		{
			Files.write(Paths.get("config.xml"), "<property name=\"width\" value=\"250\" />\n<property name=\"height\" value=\"580\" />\n".getBytes());
		}
	}

	/**
	 * Hlavni okno s config.xml testu, vytvorene na event threadu
	 */
	public static HlavniOkno hlavniOkno() throws Exception
	{
		config();
		HlavniOkno[] okno = new HlavniOkno[1];
		EventQueue.invokeAndWait(() -> okno[0] = new HlavniOkno());
		return okno[0];
	}

	/**
	 * Prvni komponenta daneho typu (a s danym textem, neni-li null) ve strome kontejneru
	 */
	public static <T extends Component> T najdi(Container kde, Class<T> typ, String text)
	{
		for (Component c : kde.getComponents())
		{
			if (typ.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
			{
				return typ.cast(c);
			}
			if (c instanceof Container)
			{
				T nalezena = najdi((Container) c, typ, text);
				if (nalezena != null)
				{
					return nalezena;
				}
			}
		}
		return null;
	}

	/**
	 * Privatni pole formulare (jTextField1...)
	 */
	public static <T> T pole(Object okno, String jmeno) throws Exception
	{
		java.lang.reflect.Field f = okno.getClass().getDeclaredField(jmeno);
		f.setAccessible(true);
		return (T) f.get(okno);
	}

	/**
	 * Pocka na dialog, vyplni vstup a stiskne OK; bez vstupu (null) stiskne Cancel vstupniho
	 * dialogu, jinak OK
	 * @return "titulek: zprava" dialogu
	 */
	public static String odpovez(String vstup) throws Exception
	{
		for (int i = 0; i < 600; i++)
		{
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					JOptionPane pane = najdi((JDialog) w, JOptionPane.class, null);
					String text = ((JDialog) w).getTitle() + ": " + pane.getMessage();
					EventQueue.invokeAndWait(() ->
					{
						if (vstup != null)
						{
							najdi(pane, JTextField.class, null).setText(vstup);
						}
						najdi(pane, AbstractButton.class, vstup == null && najdi(pane, JTextField.class, null) != null ? "Cancel" : "OK").doClick();
					});
					while (w.isShowing())
					{
						Thread.sleep(50);
					}
					return text;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * Provede akci na event threadu, odpovi na jeji dialogy (vstup nebo null pro kazdy) a pocka na
	 * jeji konec; vyjimku akce vyhodi znovu
	 * @return text posledniho dialogu
	 */
	public static String dialog(Runnable akce, String... vstupy) throws Exception
	{
		CountDownLatch konec = new CountDownLatch(1);
		RuntimeException[] chyba = new RuntimeException[1];
		EventQueue.invokeLater(() ->
		{
			try
			{
				akce.run();
			} catch (RuntimeException nast)
			{
				chyba[0] = nast;
			} finally
			{
				konec.countDown();
			}
		});
		String text = null;
		for (String vstup : vstupy)
		{
			text = odpovez(vstup);
		}
		if (!konec.await(60, TimeUnit.SECONDS))
		{
			throw new AssertionError("action did not end");
		}
		if (chyba[0] != null)
		{
			throw chyba[0];
		}
		return text;
	}

	/**
	 * Klikne na tlacitko s danym textem a pocka na konec jeho akce
	 */
	public static void klikni(Container okno, String text) throws Exception
	{
		EventQueue.invokeAndWait(() -> najdi(okno, AbstractButton.class, text).doClick());
	}
}
