import gui.HlavniOkno;
import gui.Slider;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

public class Hlavni
{
	private static Slider slider = new Slider(); //okno slideru otevrene na zacatku

	/**
	 *
	 * @param args arguments of console (not used)
	 */
	public static void main(String args[])
	{
		//zobrazeni slideru
		EventQueue.invokeLater(new Runnable()
			{
				public void run()
				{
					// Runs on the event thread while main continues building the main window
					// below.
					slider.setVisible(true);
					slider.getProgressBar().setIndeterminate(true);
				}
			});


		// Any exception while building the window, such as from the database query, shows an error
		// and exits with status 1.
		try
		{
			HlavniOkno okno = new HlavniOkno();	//spusteni hlavniho okna
			slider.setVisible(false);			//zavreni slideru
			okno.setVisible(true);				//zobrazeni hlavniho okna
		} catch (Exception pripojeni)	//neuspesne pripojeni k databazi
		{
			JOptionPane.showMessageDialog(null, "Connection to the databaze failed!\n(Try restart databaze or call databaze admin)", "NO DATABAZE", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}
}
