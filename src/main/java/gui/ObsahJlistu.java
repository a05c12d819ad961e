package gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * Model JListu se seznamem osob nebo telefonu
 */
public class ObsahJlistu extends AbstractListModel
{
	private ArrayList obsah = new ArrayList();	//polozky seznamu

	public ObsahJlistu()
	{
	}

	/**
	 *
	 * @param seznam polozky, kterymi se seznam naplni
	 */
	public ObsahJlistu(List seznam)
	{
		obsah.addAll(seznam);
	}

	/**
	 * Prida polozku na konec seznamu
	 * @param polozka pridavana polozka
	 */
	public void pridej(Object polozka)
	{
		obsah.add(polozka);
		fireIntervalAdded(this, obsah.size() - 1, obsah.size() - 1);
	}

	public Object getElementAt(int index)
	{
		return obsah.get(index);
	}

	public int getSize()
	{
		return obsah.size();
	}
}
