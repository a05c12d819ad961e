/*
 * Holds one person's name, ICQ number, email and comment as a bean, read and written through
 * getters and setters by the persistence mapping and the windows; toString gives the text the
 * person list shows.
 */
package events;

/**
 * Osoba ukladana do databaze (mapovani v Person.hbm.xml)
 */
public class Person
{
	private Long id;			//identifikator osoby v databazi
	private String firstname;
	private String lastname;
	private String icq;
	private String email;
	private String comment;

	public Long getId()
	{
		return id;
	}

	private void setId(Long id)
	{
		this.id = id;
	}

	public String getFirstname()
	{
		return firstname;
	}

	public void setFirstname(String firstname)
	{
		this.firstname = firstname;
	}

	public String getLastname()
	{
		return lastname;
	}

	public void setLastname(String lastname)
	{
		this.lastname = lastname;
	}

	public String getIcq()
	{
		return icq;
	}

	public void setIcq(String icq)
	{
		this.icq = icq;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	/**
	 * Text zobrazeny v seznamu osob
	 */
	public String toString()
	{
		// Joins the two names with no null check, so a missing part prints as "null"; tests find
		// list rows by this exact text, e.g. "Ann T123a".
		return firstname + " " + lastname;
	}
}
