package events;

/**
 * Telefon osoby ukladany do databaze (mapovani v Phone.hbm.xml)
 */
public class Phone
{
	private Long id;			//identifikator telefonu v databazi
	private String number;
	private String comment;
	private Person person;		//vlastnik telefonu

	public Long getId()
	{
		return id;
	}

	private void setId(Long id)
	{
		this.id = id;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public Person getPerson()
	{
		return person;
	}

	public void setPerson(Person person)
	{
		this.person = person;
	}

	/**
	 * Text zobrazeny v seznamu telefonu
	 */
	public String toString()
	{
		return number + " " + comment;
	}
}
