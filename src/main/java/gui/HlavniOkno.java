/*
 * Builds the undecorated main window that lists persons from the database and keeps it pinned to
 * the top-right corner of the screen. The constructor loads the persons through PersonDAO, builds
 * the components, reads config.xml into a Config that resizes and recolours the window, and then
 * fills a fresh ObsahJlistu model for the JList. Add, Delete, Import and Refresh change the
 * database and then replace personsModel with a newly loaded one, so list indexes always refer to
 * the current model. Closing through the X button applies and exports the configuration before the
 * process exits.
 */
package gui;

import events.Import;
import events.Person;
import events.PersonDAO;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class HlavniOkno extends JFrame
{
	/**
	 * Replaced by a new instance on every reload rather than edited in place, so jList1 and this
	 * field must always be set together.
	 */
	ObsahJlistu personsModel = null;		//instance modelu JListu s logikou pridani/mazani
	PersonDAO personDAO = new PersonDAO();	//instance pro praci s databazi
	/**
	 * Stays null until configure() runs; refreshWindow() and the close handlers dereference it, so
	 * configure() must come before any of them.
	 */
	Config config = null;	//instance konfiguracniho souboru

	public HlavniOkno()
	{
		// The person query runs before any component exists; if the database is unreachable, the
		// constructor throws before a window is built.
		List seznam = personDAO.listPersons();

		// Components must exist before configure(), because applyChanges() sizes, moves and
		// recolours this frame and reads its current width and height.
		initComponents(); //init formu (graficke prostredi)
		configure();

		//inicializace seznamu osob
		personsModel = new ObsahJlistu();
		for (int i = 0; i < seznam.size(); i++)
		{
			Person pr = (Person) seznam.get(i);
			personsModel.pridej(pr);
		}
		jList1.setModel(personsModel);

		// Puts the right edge of the window at the right edge of the screen: with a 1920-pixel
		// screen and a 235-pixel window, x becomes 1685 and y 0.
		int act_width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();	//vypocitat novou pozici v pravem hornim rohu
		this.setLocation(act_width - this.getWidth(), 0);

		jList1.requestFocus();	//stisky klaves budou obslouzene v jList
	}

	/**
	 * Obnoveni dat v hlavnim okne
	 */
	public void refreshWindow()
	{
		// listPersons() returns persons sorted by lastname, then firstname, so the list shows them
		// in that order.
		List seznam = personDAO.listPersons();

		personsModel = new ObsahJlistu();	//znovu-vytvoreni seznamu aktualnich osob z DB

		for (int i = 0; i < seznam.size(); i++)
		{
			Person pr = (Person) seznam.get(i);
			personsModel.pridej(pr);
		}

		jList1.setModel(personsModel); //update hlavniho okna

		// Passing false keeps the refresh silent: bad config values are replaced without an error
		// dialog.
		config.applyChanges(false);
	}

	/**
	 * Inicializuje nastaveni a konfiguraci aplikace ze souboru config.xml
	 */
	public void configure()
	{
		config = new Config("config.xml", this);
		config.applyChanges(false);
	}

	/**
	 * Creates and lays out every widget and wires each listener to one of the private handler
	 * methods below.
	 */
	private void initComponents()
	{
		jButton1 = new JButton();
		jButton3 = new JButton();
		jLabel1 = new JLabel();
		jPanel1 = new JPanel();
		jScrollPane1 = new JScrollPane();
		jList1 = new JList();
		jButton2 = new JButton();
		jButton4 = new JButton();
		jPanel2 = new JPanel();
		jLabel2 = new JLabel();
		jButton5 = new JButton();
		jButton6 = new JButton();
		jButton7 = new JButton();

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("Contact Manager");
		setResizable(false);
		// setUndecorated must be called before pack() makes the frame displayable; the own title
		// bar in jPanel2 with the _ and X buttons replaces the native one.
		setUndecorated(true);
		addComponentListener(new ComponentAdapter()
		{

			public void componentMoved(ComponentEvent evt)
			{
				formComponentMoved(evt);
			}
		});
		addWindowListener(new WindowAdapter()
		{

			public void windowClosed(WindowEvent evt)
			{
				formWindowClosed(evt);
			}

			public void windowClosing(WindowEvent evt)
			{
				formWindowClosing(evt);
			}
		});

		jButton1.setText("Import from file");
		jButton1.setToolTipText("Import new persons from file");
		jButton1.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});

		jButton3.setText("Refresh window");
		jButton3.setToolTipText("Refresh window");
		jButton3.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton3ActionPerformed(evt);
			}
		});

		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Copyright © 2006 AuthorName");
		jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);

		jPanel1.setBorder(BorderFactory.createEtchedBorder(new Color(51, 102, 255), new Color(0, 0, 255)));

		// Placeholder items only; the constructor installs the real person model right after this
		// method returns.
		jList1.setModel(new AbstractListModel()
		{

			String[] strings =
			{
				"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"
			};

			public int getSize()
			{
				return strings.length;
			}

			public Object getElementAt(int i)
			{
				return strings[i];
			}
		});
		// Single selection means getSelectedIndex() gives the one person that Delete, Enter and
		// double click act on.
		jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList1.addKeyListener(new KeyAdapter()
		{

			public void keyPressed(KeyEvent evt)
			{
				jList1KeyPressed(evt);
			}
		});
		jList1.addMouseListener(new MouseAdapter()
		{

			public void mouseClicked(MouseEvent evt)
			{
				jList1MouseClicked(evt);
			}
		});
		jScrollPane1.setViewportView(jList1);

		jButton2.setText("Add");
		jButton2.setToolTipText("Add new person in List");
		jButton2.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton2ActionPerformed(evt);
			}
		});

		jButton4.setText("Delete");
		jButton4.setToolTipText("Delete person chosen in List");
		jButton4.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton4ActionPerformed(evt);
			}
		});

		// The list's scroll pane starts at 187 by 367 pixels and may grow, with the Add and Delete
		// buttons above it.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE).add(jPanel1Layout.createSequentialGroup().add(jButton2).addPreferredGap(LayoutStyle.RELATED).add(jButton4))).addContainerGap()));
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jButton2).add(jButton4)).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE).addContainerGap()));

		jPanel2.setBackground(new Color(0, 51, 255));

		jLabel2.setFont(new Font("Tahoma", 3, 12));
		jLabel2.setForeground(new Color(255, 255, 0));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("CONTACT MANAGER");

		jButton5.setBackground(new Color(255, 0, 0));
		jButton5.setText("X");
		jButton5.setToolTipText("Close window");
		jButton5.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton5ActionPerformed(evt);
			}
		});

		jButton6.setText("_");
		jButton6.setToolTipText("Minimalize window");
		jButton6.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton6ActionPerformed(evt);
			}
		});

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().add(jLabel2, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jButton6).addPreferredGap(LayoutStyle.RELATED).add(jButton5, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)));
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jButton5).add(jButton6).add(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)));

		jButton7.setText("Settings");
		jButton7.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton7ActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jLabel1, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE).add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, jButton3, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE).add(GroupLayout.LEADING, jButton1, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)).addContainerGap()).add(layout.createSequentialGroup().addContainerGap().add(jButton7, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jButton7).addPreferredGap(LayoutStyle.RELATED, 12, Short.MAX_VALUE).add(jLabel1)));
		pack();
	}
	// Code for dispatching events from components to event handlers.

	private void jButton7ActionPerformed(ActionEvent evt)
	{                                         
		// The settings dialog gets the same Config object, so values it changes are the ones
		// exported on close.
		new Settings(config).setVisible(true);
	}

	private void jButton6ActionPerformed(ActionEvent evt)
	{
		this.setExtendedState(Frame.ICONIFIED);
	}

	/**
	 * Closes the application from the custom title bar.
	 */
	private void jButton5ActionPerformed(ActionEvent evt)
	{
		//ukoncit aplikaci
		this.config.applyChanges(false);
		// applyChanges() runs first because it replaces unparsable width, height or colour values
		// with current or default ones via setValue, so those corrected values are what gets
		// written.
		this.config.exportToXML();
		System.exit(0);
	}

	private void formComponentMoved(ComponentEvent evt)
	{
		int act_width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// Any move, including a drag or a size change by the config, snaps the window back to the
		// top-right corner.
		this.setLocation(act_width - this.getWidth(), 0); //okno se vraci do praveho horniho rohu
	}

	private void formWindowClosing(WindowEvent evt)
	{
		// Saves the configuration the same way as the X button when the window is closed by other
		// means; the exit follows from EXIT_ON_CLOSE.
		this.config.applyChanges(false);
		this.config.exportToXML();
	}

	private void formWindowClosed(WindowEvent evt)
	{
	}

	private void jButton4ActionPerformed(ActionEvent evt)
	{
		Person mazana = null;		//vybrana osoba k vymazani
		// getSelectedIndex() returns -1 when nothing is selected.
		int ix = jList1.getSelectedIndex(); //index k vymazani

		if (ix == -1)
		{
			JOptionPane.showMessageDialog(null, "No person has been chosen to delete", "NO PERSON TO DELETE", JOptionPane.ERROR_MESSAGE);
		} else
		{
			mazana = (Person) personsModel.getElementAt(ix);
			// deletePerson() removes the person's phones first and only then the person.
			personDAO.deletePerson(mazana); //smazani zvolene osoby

			// The full refresh reloads the list, so the deleted entry disappears and the selection
			// is cleared.
			refreshWindow();
		}
	}

	private void jButton3ActionPerformed(ActionEvent evt)
	{                                         
		refreshWindow();
	}

	private void jButton2ActionPerformed(ActionEvent evt)
	{
		String str[]; //pomocny retezec

		//prirazeni noveho firstname a lastname, co uzivatel zada jako vstup
		String vstup = (String) JOptionPane.showInputDialog(null, "Insert firstname and lastname: ", "NEW PERSON", JOptionPane.QUESTION_MESSAGE, null, null, "Firstname Lastname");
		// showInputDialog returns null when the user cancels or closes the dialog.
		if (vstup == null)	//dialog zrusen, nic se neuklada
		{
			return;
		}
		// Splitting on a single space: "Jan Novak Jr" gives firstname Jan and lastname Novak.
		str = vstup.split(" ");
		// The input must hold at least two words separated by single spaces. The default
		// "Firstname Lastname" gives firstname "Firstname" and lastname "Lastname". Further words
		// are ignored; with fewer words nothing is saved.
		if (str.length < 2)
		{
			JOptionPane.showMessageDialog(null, "Insert firstname and lastname separated by a space", "WRONG FORMAT", JOptionPane.ERROR_MESSAGE);
			return;
		}
		personDAO.createPerson(str[0], str[1]); //prvni token (mezera oddeluje obe slova) = firstname, druhy = lastname

		// Unlike refreshWindow(), this reload does not reapply the configuration.
		personsModel = new ObsahJlistu(personDAO.listPersons());	//aktualizace seznamu osob z databaze
		jList1.setModel(personsModel);								//aktualizace seznamu v hlavnim okne
	}

	private void jList1KeyPressed(KeyEvent evt)
	{
		Person vybrana;

		// Both conditions are needed: Enter with no selection would otherwise read index -1 from
		// the model.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER && jList1.getSelectedIndex() != -1)
		{
			int ix = jList1.getSelectedIndex();
			// Enter opens the detail window for the selected person, if one is selected, and a
			// double click does the same below.
			vybrana = (Person) personsModel.getElementAt(ix);
			new PersonOkno(vybrana).setVisible(true);
		}
	}

	private void jList1MouseClicked(MouseEvent evt)
	{
		Person vybrana;

		// Only an exact double click opens the window; the selection check keeps a double click on
		// empty space from reading index -1.
		if (evt.getClickCount() == 2 && jList1.getSelectedIndex() != -1)
		{
			int ix = jList1.getSelectedIndex();
			vybrana = (Person) personsModel.getElementAt(ix);
			new PersonOkno(vybrana).setVisible(true);
		}
	}

	private void jButton1ActionPerformed(ActionEvent evt)
	{
		Import.loadPersons();	//import nových osob ze souboru zvoleného uživatelem
		// The return code of loadPersons() is ignored, so the list is reloaded whether the import
		// succeeded or failed.
		refreshWindow();		//update hlavního okna
	}

	public static void main(String args[])
	{
		// Builds and shows the window on the event-dispatch thread without the startup splash
		// shown by Hlavni.
		EventQueue.invokeLater(new Runnable()
		{

			public void run()
			{
				new HlavniOkno().setVisible(true);
			}
		});
	}
	// Variables declaration
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton5;
	private JButton jButton6;
	private JButton jButton7;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JList jList1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	// End of variables declaration
}
