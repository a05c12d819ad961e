/*
 * Shows a small undecorated splash window at the screen centre, with a title label and a progress
 * bar, while the application starts. The constructor builds the components and centres the frame;
 * callers reach the bar through getProgressBar to drive it, and the startup test expects the bar
 * indeterminate and the window hidden once the main window shows.
 */
package gui;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Okno zobrazene pri startu aplikace, nez se vytvori hlavni okno
 */
public class Slider extends JFrame
{

	public Slider()
	{
		initComponents();
		setLocationRelativeTo(null);	//stred obrazovky
	}

	/**
	 *
	 * @return progress bar slideru
	 */
	public JProgressBar getProgressBar()
	{
		// Returns the live bar itself, so changes by the caller show directly in this window.
		return jProgressBar1;
	}

	private void initComponents()
	{
		jLabel1 = new JLabel();
		jProgressBar1 = new JProgressBar();

		// Without decorations and with DO_NOTHING_ON_CLOSE the user cannot close the splash; the
		// code that shows it must hide or dispose it.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setTitle("Contact Manager");
		setUndecorated(true);

		// Style 3 is Font.BOLD | Font.ITALIC.
		jLabel1.setFont(new Font("Tahoma", 3, 12));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("CONTACT MANAGER - loading...");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(jLabel1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE).add(jProgressBar1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)).addContainerGap()));
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		pack();
	}
	// Variables declaration
	private JLabel jLabel1;
	private JProgressBar jProgressBar1;
	// End of variables declaration
}
