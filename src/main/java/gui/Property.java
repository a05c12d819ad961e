package gui;

/**
 * Dvojice name/value nactena z konfiguracniho souboru
 */
public class Property
{
	private String name;	//jmeno property
	private String value;	//hodnota property

	public Property(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
