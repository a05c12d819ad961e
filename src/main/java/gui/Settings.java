/*
 * Lets the user edit seven main-window settings of a Config as text: always-on-top, resizable,
 * width, height and the three background colour components. The constructor copies the current
 * values into seven text fields, each matched to a label showing its key name. OK writes every
 * field back under the same key, asks the Config to apply the changes, and closes this form. The
 * text is not parsed here; that is left to the Config.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Okno pro zmenu hodnot config.xml, ktere se aplikuji na hlavni okno
 */
public class Settings extends JFrame
{
	/**
	 * In the tests this is the main window's own config field, so values written here are the ones
	 * that window applies.
	 */
	private Config config;	//konfigurace hlavniho okna

	/**
	 *
	 * @param config konfigurace, jejiz hodnoty se zobrazi a meni
	 */
	public Settings(Config config)
	{
		// Stored before initComponents; the fields filled below exist only after it runs.
		this.config = config;
		initComponents();

		//zobrazeni aktualnich hodnot
		jTextField1.setText(config.getValue("allwaysOnTop"));
		// The keys must match those written back in jButton1ActionPerformed exactly,
		// "allwaysOnTop" included; any other spelling reads and writes a different entry.
		jTextField2.setText(config.getValue("resizable"));
		jTextField3.setText(config.getValue("width"));
		jTextField4.setText(config.getValue("height"));
		jTextField5.setText(config.getValue("bgColorRed"));
		jTextField6.setText(config.getValue("bgColorGreen"));
		jTextField7.setText(config.getValue("bgColorBlue"));
	}

	/**
	 * Builds seven label and field rows and one OK button; with DISPOSE_ON_CLOSE, closing the form
	 * by its frame drops the edits, since only OK writes them.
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
		jLabel6 = new JLabel();
		jTextField6 = new JTextField();
		jLabel7 = new JLabel();
		jTextField7 = new JTextField();
		jButton1 = new JButton();

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Settings");

		jLabel1.setText("allwaysOnTop");
		jLabel2.setText("resizable");
		jLabel3.setText("width");
		jLabel4.setText("height");
		jLabel5.setText("bgColorRed");
		jLabel6.setText("bgColorGreen");
		jLabel7.setText("bgColorBlue");

		jButton1.setText("OK");
		jButton1.setToolTipText("Apply settings");
		jButton1.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Fields start 100 pixels wide and may grow; OK sits at the right edge below them.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(jLabel1).add(jLabel2).add(jLabel3).add(jLabel4).add(jLabel5).add(jLabel6).add(jLabel7)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(jTextField1, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).add(jTextField2, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).add(jTextField3, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).add(jTextField4, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).add(jTextField5, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).add(jTextField6, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE).add(jTextField7, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))).add(GroupLayout.TRAILING, jButton1)).addContainerGap()));
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5).add(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel6).add(jTextField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel7).add(jTextField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jButton1).addContainerGap()));
		pack();
	}

	/**
	 * Ulozi zadane hodnoty a aplikuje je na hlavni okno (chybne hodnoty zobrazi chybove hlaseni)
	 */
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		// Every key is overwritten, unchanged ones too, so the config receives the full set from
		// this form.
		config.setValue("allwaysOnTop", jTextField1.getText());
		config.setValue("resizable", jTextField2.getText());
		config.setValue("width", jTextField3.getText());
		config.setValue("height", jTextField4.getText());
		config.setValue("bgColorRed", jTextField5.getText());
		config.setValue("bgColorGreen", jTextField6.getText());
		config.setValue("bgColorBlue", jTextField7.getText());
		// Applied before dispose; the tests expect a bad width such as "abc" to show a WRONG
		// FORMAT dialog and leave width at its previous 300 in both window and config.
		config.applyChanges(true);
		// Closes the form after applying; the new values remain only in the config.
		this.dispose();
	}
	// Variables declaration
	private JButton jButton1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	private JTextField jTextField5;
	private JTextField jTextField6;
	private JTextField jTextField7;
	// End of variables declaration
}
