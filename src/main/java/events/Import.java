package events;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

import util.HibernateUtil;

public class Import
{
	/**
	 * Ulozeni osob ze souboru vybraneho uzivatelem do databaze
	 * @return 0 pokud vse probehlo v poradku; 1 pokud doslo k chybe pri importu osob
	 */
	public static int loadPersons()
	{
		PersonDAO personDAO = new PersonDAO();	//vytvoreni noveho personDAO

		//nacist cestu k souboru od uzivatele
		String cesta = (String) JOptionPane.showInputDialog(null, "Zadejte vstupni soubor: ", "NAZEV SOUBORU", JOptionPane.QUESTION_MESSAGE, null, null, "D:/osoby.txt");
		BufferedReader reader; //objekt pro cteni zadaneho souboru

		try
		{
			// A cancelled dialog gives a null path, which also lands in this catch.
			FileReader soubor = new FileReader(cesta);
			reader = new BufferedReader(soubor);
		} catch (Exception nast)	//soubor nebyl nalezen
		{
			JOptionPane.showMessageDialog(null, "Soubor " + cesta + "nenalezen!", "FILE NOT FOUND", JOptionPane.ERROR_MESSAGE);
			// Returns 1 without touching the database when the file cannot be opened.
			return 1;
		}
		String radek;	//aktualni platny radek
		String str[];	//pole retezcu

		try (reader)	//soubor se zavre i pri chybe
		{
			//zpracuj kazdy radek
			while ((radek = reader.readLine()) != null)
			{
				// Each line must hold at least two words separated by single spaces. The first is
				// saved as firstname and the second as lastname. Further words are ignored: "A B
				// C" saves A B. A line with fewer words, such as an empty last line, is skipped.
				str = radek.split(" ");
				if (str.length > 1)
				{
					personDAO.createPerson(str[0], str[1]);
				}
			}
		} catch (IOException nast)
		{
			JOptionPane.showMessageDialog(null, "Chyba pri cteni " + cesta + "!", "READ ERROR", JOptionPane.ERROR_MESSAGE);
			nast.printStackTrace();
			return 1;
		}
		HibernateUtil.getSessionFactory().close(); //uzavreni databaze
		return 0;
	}
}
