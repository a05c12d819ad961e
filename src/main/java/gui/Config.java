package gui;

import java.awt.Color;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Name/value pairs read from a config file and applied to the main window. The file is scanned
 * line by line, not parsed as XML, so each property must sit on one line.
 */
public class Config
{
	private ArrayList properties = new ArrayList();	//seznam property ve tvaru <name> <value>
	private String configXMLPath;				//umisteni konfiguracniho souboru config.xml
	private HlavniOkno mainWindow;				//hlavni okno aplikace, ktere se upravuje

	/**
	 *
	 * @param configXMLPath zadaná cesta ke konfiguračnímu souboru
	 * @param mainWindow zadaný hlavní uživatelské okno
	 */
	public Config(String configXMLPath, HlavniOkno mainWindow)
	{
		this.configXMLPath = configXMLPath;
		this.mainWindow = mainWindow;

		try (FileReader soubor = new FileReader(configXMLPath);	//cteni config.xml souboru
			BufferedReader reader = new BufferedReader(soubor))
		{

			String radek;										//radky v config.xml souboru
			String name, value;									//temp promenne pro name a value
			String name_temp, value_temp;						//docasne promenne pro name a value jako retezce
			Property property;									//nacteny objekt property

			while (true)
			{
				radek = reader.readLine();
				if (radek != null)
				{
					// Any line containing "property" is taken. The name is the text between the
					// first two quotes. The value is the text between the first quotes after the
					// word "value". Example: <property name="width" value="300" /> gives width =
					// 300.
					if (radek.indexOf("property") != -1)	//pokud se na radku nachazi "property"
					{
						//nastaveni name_temp
						name_temp = radek.substring(radek.indexOf("\"") + 1);
						name = name_temp.substring(0, name_temp.indexOf("\""));

						//nastaveni value_temp
						value_temp = radek.substring(radek.indexOf("value"));
						value_temp = value_temp.substring(value_temp.indexOf("\"") + 1);
						value = value_temp.substring(0, value_temp.indexOf("\""));

						property = new Property(name, value);	//vytvoreni noveho Property jako dvojice name, value
						properties.add(property);				//pridani noveho property
					}
				} else
				{
					break; //konec souboru
				}
			}
		} catch (Exception nast)
		{
			// A missing file or a property line without the expected quotes ends reading here.
			// Pairs read before are kept, and getValue returns null for the rest.
			JOptionPane.showMessageDialog(null, "File " + configXMLPath + " can't be readed!", "READ ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Navrací hlavní uživatelské okno
	 * @return hlavní uživatelské okno
	 */
	public HlavniOkno getMainWindow()
	{
		return this.mainWindow;
	}

	/**
	 *
	 * @param name jméno hledané property
	 * @return hodnota nalezené property nebo null pokud nebyla nalezena
	 */
	public String getValue(String name)
	{
		String result = null;

		//nalezeni a vraceni value zadane property
		if (properties.size() > 0)
		{
			for (int j = 0; j < properties.size(); j++)
			{
				Property property = (Property) properties.get(j);
				// Every entry is checked, so with duplicate names the last one wins.
				if (property.getName().equals(name))
				{
					result = property.getValue();
				}
			}
		}

		return result;
	}

	/**
	 *
	 * @param name zadané jméno hledané property
	 * @param value nová hodnota property
	 */
	public void setValue(String name, String value)
	{
		Property property;	//temp objekt property
		String pridat = ""; //podminka pridani do seznamu

		//nastaveni value nalezene property
		for (int i = 0; i < properties.size(); i++)
		{
			property = (Property) properties.get(i);

			// Every entry with this name is changed in place at index i, so list order is
			// preserved.
			if (property.getName().equals(name))
			{
				property.setValue(value);
				properties.remove(i);
				properties.add(i, property);
				pridat = "true";
			}
		}

		//pokud nebyla nalezena hledana property
		if (pridat == "")
		{
			// pridat keeps the empty literal only if no entry matched. Only then is the pair
			// appended.
			property = new Property(name, value); //vytvori novou property
			properties.add(property);			  //prida novou property
		}
	}

	/**
	 * Aplikovani property na uzivatelske okno
	 * @param showErrors true pokud se maji zobrazit chyby ve vstupnich property nebo false pokud se maji potlacit
	 */
	public void applyChanges(boolean showErrors)
	{
		String str;			//docasny retezec property

		// The key is spelled "allwaysOnTop" here and in exportToXML, and both must stay equal.
		str = getValue("allwaysOnTop");		//alwaysOnTop property

		if (str != null)
		{
			try
			{
				// parseBoolean does not throw. Any value other than "true", ignoring case, gives
				// false.
				mainWindow.setAlwaysOnTop(Boolean.parseBoolean(str));	//nastaveni alwaysOnTop hlavniho okna
			} catch (Exception nast)
			{
				if (showErrors == true)
				{
					JOptionPane.showMessageDialog(null, "Value allwaysOnTop has wrong format", "WRONG FORMAT", JOptionPane.ERROR_MESSAGE);
				}
			}
		}

		str = getValue("resizable");		//resizable property

		if (str != null)
		{
			try
			{
				mainWindow.setResizable(Boolean.parseBoolean(str));	//nastaveni resizable hlavniho okna
			} catch (Exception nast)
			{
				if (showErrors == true)
				{
					JOptionPane.showMessageDialog(null, "Value resizable has wrong format", "WRONG FORMAT", JOptionPane.ERROR_MESSAGE);
				}
			}
		}

		String str2;		//pomocny retezec pro property
		str = getValue("width");			//width property

		// A missing width or height keeps the window's current value for that side.
		if (str == null)
		{
			str = Integer.toString(mainWindow.getWidth());	//pokud width neexistuje ve tvaru retezce, vezme aktualni hodnotu hlavniho okna
		}

		str2 = getValue("height");		//height property

		if (str2 == null)
		{
			str2 = Integer.toString(mainWindow.getHeight());	//pokud height neexistuje ve tvaru retezce, vezme aktualni hodnotu hlavniho okna
		}

		try
		{
			mainWindow.setSize(Integer.parseInt(str), Integer.parseInt(str2)); //nastaveni velikosti hlavniho okna (pokud se nepovede, zustane aktualni)
		} catch (Exception nast)
		{
			if (showErrors == true)
			{
				JOptionPane.showMessageDialog(null, "Value width or height has wrong format", "WRONG FORMAT", JOptionPane.ERROR_MESSAGE);
			}
			// If either value is not an integer, the size stays as it was. Both properties are
			// then overwritten with it, so the next export writes numbers.
			str2 = Integer.toString(mainWindow.getHeight()); //nastaveni hodnot velikosti hlavniho okna jako retezce
			str = Integer.toString(mainWindow.getWidth());

			this.setValue("height", str2); //nastaveni property aktualni hodnotou
			this.setValue("width", str);
		}

		int act_width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(); //sirka plochy
		// Right edge at the screen's right edge, at the top. Example: screen 1920 wide, window 250
		// gives x = 1670.
		mainWindow.setLocation(act_width - mainWindow.getWidth(), 0);				  //nastaveni pozice hlavniho okna

		int r = 0, g = 0, b = 0; //RGB barva pozadi hlavniho okna
		try
		{
			// A missing property also lands in the catch, since parseInt(null) throws
			// NumberFormatException. The defaults 255, 255, 0 are stored back.
			r = Integer.parseInt(this.getValue("bgColorRed"));		//nastaveni bgColorRed property
		} catch (Exception nast)
		{
			r = 255;
			this.setValue("bgColorRed", "255");		//pokud se nepodari prevest na cislo, nastavi se default
			if (showErrors == true)
			{
				JOptionPane.showMessageDialog(null, "Value bgColorRed is not a number", "NOT A NUMBER", JOptionPane.ERROR_MESSAGE);
			}
		}
		try
		{
			g = Integer.parseInt(this.getValue("bgColorGreen"));	//nastaveni bgColorGreen property
		} catch (Exception nast)
		{
			g = 255;	//pokud se nepodari prevest na cislo, nastavi default
			this.setValue("bgColorGreen", "255");
			if (showErrors == true)
			{
				JOptionPane.showMessageDialog(null, "Value bgColorGreen is not a number", "NOT A NUMBER", JOptionPane.ERROR_MESSAGE);
			}
		}
		try
		{
			b = Integer.parseInt(this.getValue("bgColorBlue"));		//nastaveni bgColorBlue property
		} catch (Exception nast)
		{
			b = 0;	//pokud se nepodari prevest na cislo, nastavi default
			this.setValue("bgColorBlue", "0");
			if (showErrors == true)
			{
				JOptionPane.showMessageDialog(null, "Value bgColorBlue is not a number", "NOT A NUMBER", JOptionPane.ERROR_MESSAGE);
			}
		}

		// Clamped to 0..255 because the Color constructor throws IllegalArgumentException outside
		// that range. Example: 300 becomes 255, -5 becomes 0.
		if (r < 0)
		{
			r = 0;			//pouze kladne barvy
		}
		if (r > 255)
		{
			r = 255;		//nic nad 255
		}

		if (g < 0)
		{
			g = 0;
		}
		if (g > 255)
		{
			g = 255;
		}

		if (b < 0)
		{
			b = 0;
		}
		if (b > 255)
		{
			b = 255;
		}

		mainWindow.getContentPane().setBackground(new Color(r, g, b)); //nastaveni barvy pozadi hlavniho okna

	}

	/**
	 * Exportuje aktualni property a jejich value do definovaného konfiguračního souboru
	 */
	public void exportToXML()
	{
		try (FileWriter soubor = new FileWriter(configXMLPath);
			BufferedWriter writer = new BufferedWriter(soubor))
		{
			// Writes exactly these seven properties in this order, with name before value, so the
			// constructor can read them back. Other names read from the file are dropped, and an
			// unset one is written as value="null".
			String str = "";	//zapisovany radek

			//exportovat hodnoty property:
			str = "<configuration>";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"allwaysOnTop\" value=\"" + this.getValue("allwaysOnTop") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"resizable\" value=\"" + this.getValue("resizable") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"height\" value=\"" + this.getValue("height") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"width\" value=\"" + this.getValue("width") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"bgColorRed\" value=\"" + this.getValue("bgColorRed") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"bgColorGreen\" value=\"" + this.getValue("bgColorGreen") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "\t<property name=\"bgColorBlue\" value=\"" + this.getValue("bgColorBlue") + "\" />";
			writer.write(str);
			writer.newLine();

			str = "</configuration>";
			writer.write(str);
			writer.newLine();

			writer.flush();
		} catch (IOException nast)
		{
			JOptionPane.showMessageDialog(null, "File " + configXMLPath + " can't be written!", "WRITE ERROR", JOptionPane.ERROR_MESSAGE);
			nast.printStackTrace();
		}
	}

	/**
	 * Spousti testovaci nacteni konfigurace
	 */
	public static void main(String args[])
	{
		new Config("D:/config.xml", new HlavniOkno());
	}
}
