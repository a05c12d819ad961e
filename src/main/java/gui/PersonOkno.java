/*
 * Shows one person's fields for editing and the list of that person's phones, with buttons to save
 * the person and to add, change or delete a phone. The constructor builds the widgets, copies the
 * person's values into the first five text fields and fills the list through refreshPhones. Every
 * phone change goes to PhoneDAO and is followed by refreshPhones, which reads the phones from the
 * database again and installs a fresh ObsahJlistu model. Selecting a phone copies its number and
 * comment into the bottom two fields, which Add and Change then read.
 */
package gui;

import events.Person;
import events.PersonDAO;
import events.Phone;
import events.PhoneDAO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Okno s udaji osoby a jejimi telefony
 */
public class PersonOkno extends JFrame
{
	/**
	 * The person being edited; every DAO call in this window is made for this same object.
	 */
	Person person;							//zobrazena osoba
	/**
	 * Replaced, not updated, by each refreshPhones; the handlers read the chosen Phone from it by
	 * the list's selected index, so it must stay the model installed in jList1.
	 */
	ObsahJlistu phonesModel = null;			//model seznamu telefonu osoby
	PersonDAO personDAO = new PersonDAO();	//instance pro praci s osobami v databazi
	PhoneDAO phoneDAO = new PhoneDAO();		//instance pro praci s telefony v databazi

	/**
	 *
	 * @param person zobrazena osoba
	 */
	public PersonOkno(Person person)
	{
		this.person = person;
		// Must run first, because the text fields and the list are created there and are null
		// until then.
		initComponents();

		jTextField1.setText(person.getFirstname());
		jTextField2.setText(person.getLastname());
		jTextField3.setText(person.getIcq());
		jTextField4.setText(person.getEmail());
		jTextField5.setText(person.getComment());

		// Loads the phones last, once jList1 exists.
		refreshPhones();
	}

	/**
	 * Znovu nacte telefony osoby z databaze
	 */
	private void refreshPhones()
	{
		// Queries the database on every call, and the returned list is copied into the model, so
		// database changes show only after another call.
		phonesModel = new ObsahJlistu(phoneDAO.getPhone(person));
		// A new model clears the list selection, so after any refresh no phone is selected and
		// Change or Delete report an error until one is picked again.
		jList1.setModel(phonesModel);
	}

	/**
	 * Creates the widgets, wires each button and the list to its handler method, and arranges
	 * labels and fields in two aligned columns; pack then sizes the window to the preferred sizes.
	 */
	private void initComponents()
	{
		jLabel1 = new JLabel();
		jTextField1 = new JTextField();
		jLabel2 = new JLabel();
		jTextField2 = new JTextField();
		jLabel3 = new JLabel();
		jTextField3 = new JTextField();
		jLabel4 = new JLabel();
		jTextField4 = new JTextField();
		jLabel5 = new JLabel();
		jTextField5 = new JTextField();
		jButton1 = new JButton();
		jScrollPane1 = new JScrollPane();
		jList1 = new JList();
		jLabel6 = new JLabel();
		jTextField6 = new JTextField();
		jLabel7 = new JLabel();
		jTextField7 = new JTextField();
		jButton2 = new JButton();
		jButton3 = new JButton();
		jButton4 = new JButton();

		// Closing disposes this window only, the main window goes on.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Person");

		jLabel1.setText("Firstname");
		jLabel2.setText("Lastname");
		jLabel3.setText("ICQ");
		jLabel4.setText("Email");
		jLabel5.setText("Comment");

		jButton1.setText("Save");
		jButton1.setToolTipText("Save person");
		jButton1.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});

		jScrollPane1.setBorder(BorderFactory.createTitledBorder("Phones"));
		// Single selection keeps getSelectedIndex meaningful for the Change and Delete handlers.
		jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList1.addListSelectionListener(new ListSelectionListener()
		{

			public void valueChanged(ListSelectionEvent evt)
			{
				jList1ValueChanged(evt);
			}
		});
		jScrollPane1.setViewportView(jList1);

		jLabel6.setText("Number");
		jLabel7.setText("Comment");

		jButton2.setText("Add");
		jButton2.setToolTipText("Add new phone");
		jButton2.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton2ActionPerformed(evt);
			}
		});

		jButton3.setText("Change");
		jButton3.setToolTipText("Change phone chosen in List");
		jButton3.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton3ActionPerformed(evt);
			}
		});

		jButton4.setText("Delete");
		jButton4.setToolTipText("Delete phone chosen in List");
		jButton4.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton4ActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontal layout: text fields default to 200 pixels and the phone list to 270, all able
		// to grow; Save and the Add, Change, Delete row align to the right edge.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(jLabel1).add(jLabel2).add(jLabel3).add(jLabel4).add(jLabel5).add(jLabel6).add(jLabel7)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(jTextField1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE).add(jTextField2, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE).add(jTextField3, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE).add(jTextField4, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE).add(jTextField5, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE).add(jTextField6, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE).add(jTextField7, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))).add(GroupLayout.TRAILING, jButton1).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(jButton2).addPreferredGap(LayoutStyle.RELATED).add(jButton3).addPreferredGap(LayoutStyle.RELATED).add(jButton4))).addContainerGap()));
		// Vertical layout: each label sits on its field's baseline, and only the phone list, 120
		// pixels by default, stretches when the window grows taller.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5).add(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jButton1).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel6).add(jTextField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel7).add(jTextField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jButton2).add(jButton3).add(jButton4)).addContainerGap()));
		pack();
	}

	/**
	 * Sends the current text of all five fields, empty ones included, to PersonDAO.updatePerson
	 * for this person; nothing is checked here.
	 */
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		//ulozeni zmen osoby
		personDAO.updatePerson(person, jTextField1.getText(), jTextField2.getText(), jTextField3.getText(), jTextField4.getText(), jTextField5.getText());
	}

	/**
	 * Runs on every selection change, including the clearing caused by a new model; index -1 then
	 * skips the copy, so the fields keep their last text.
	 */
	private void jList1ValueChanged(ListSelectionEvent evt)
	{
		int ix = jList1.getSelectedIndex();

		//zobrazeni vybraneho telefonu k uprave
		if (ix != -1)
		{
			Phone vybrany = (Phone) phonesModel.getElementAt(ix);
			jTextField6.setText(vybrany.getNumber());
			jTextField7.setText(vybrany.getComment());
		}
	}

	/**
	 * Builds a phone for this person from the number and comment fields, then reloads so it
	 * appears; the fields are not cleared, so pressing Add twice stores two phones.
	 */
	private void jButton2ActionPerformed(ActionEvent evt)
	{
		phoneDAO.createPhone(jTextField7.getText(), jTextField6.getText(), person); //novy telefon osoby
		refreshPhones();
	}

	private void jButton3ActionPerformed(ActionEvent evt)
	{
		int ix = jList1.getSelectedIndex();

		// -1 means nothing is selected, e.g. right after any refresh; a dialog is shown instead of
		// calling the DAO.
		if (ix == -1)
		{
			JOptionPane.showMessageDialog(null, "No phone has been chosen to change", "NO PHONE TO CHANGE", JOptionPane.ERROR_MESSAGE);
		} else
		{
			// Writes the edited number and comment to the phone at the selected index, then
			// reloads so the list row shows the new text.
			phoneDAO.updatePhone((Phone) phonesModel.getElementAt(ix), jTextField6.getText(), jTextField7.getText());
			refreshPhones();
		}
	}

	private void jButton4ActionPerformed(ActionEvent evt)
	{
		int ix = jList1.getSelectedIndex();

		if (ix == -1)
		{
			JOptionPane.showMessageDialog(null, "No phone has been chosen to delete", "NO PHONE TO DELETE", JOptionPane.ERROR_MESSAGE);
		} else
		{
			// Deletes the selected phone and reloads; the fields still hold its values afterwards.
			phoneDAO.deletePhone((Phone) phonesModel.getElementAt(ix));
			refreshPhones();
		}
	}
	// Variables declaration
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JList jList1;
	private JScrollPane jScrollPane1;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	private JTextField jTextField5;
	private JTextField jTextField6;
	private JTextField jTextField7;
	// End of variables declaration
}
