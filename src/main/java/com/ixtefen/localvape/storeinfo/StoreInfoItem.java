/*
 * Holds one store's fields as plain strings. StoreInfoTask fills each field only when its JSON key
 * is present. The adapter reads the name and logo, and the row-click handler in StoreInfo copies
 * every field into intent extras.
 */
package com.ixtefen.localvape.storeinfo;

public final class StoreInfoItem
{
	/**
	 * Every field starts as an empty string, so a key missing from the JSON leaves "" rather than
	 * null; the adapter relies on this when it calls getLogo().equals("") directly.
	 */
	private String id = "";
	private String name = "";
	private String logo = "";
	private String hours = "";
	private String address = "";
	private String phone = "";
	private String email = "";
	private String description = "";
	/**
	 * The four photo fields are filled by position from the store's photos array; a store with two
	 * photos keeps photo3 and photo4 as "".
	 */
	private String photo1 = "";
	private String photo2 = "";
	private String photo3 = "";
	private String photo4 = "";
	/**
	 * Latitude and longitude stay as text and are never parsed here; they are passed on unchanged
	 * as extras.
	 */
	private String latitude = "";
	private String longitude = "";

	public final String getId()
	{
		return id;
	}

	public final void setId(String id)
	{
		this.id = id;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getPhoto1()
	{
		return photo1;
	}

	public final void setPhoto1(String ph1)
	{
		this.photo1 = ph1;
	}

	public final String getPhoto2()
	{
		return photo2;
	}

	public final void setPhoto2(String ph2)
	{
		this.photo2 = ph2;
	}

	public final String getPhoto3()
	{
		return photo3;
	}

	public final void setPhoto3(String ph3)
	{
		this.photo3 = ph3;
	}

	public final String getPhoto4()
	{
		return photo4;
	}

	public final void setPhoto4(String ph4)
	{
		this.photo4 = ph4;
	}

	public final String getLogo()
	{
		return logo;
	}

	public final void setLogo(String logo)
	{
		this.logo = logo;
	}

	public final String getHours()
	{
		return hours;
	}

	public final void setLatitude(String hours)
	{
		this.latitude = hours;
	}

	public final String getLatitude()
	{
		return latitude;
	}
	
	public final void setLongitude(String hours)
	{
		this.longitude = hours;
	}
	
	public final String getLongitude()
	{
		return longitude;
	}
	
	public final void setHours(String hours)
	{
		this.hours = hours;
	}

	public final String getAddress()
	{
		return address;
	}

	public final void setAddress(String address)
	{
		this.address = address;
	}

	public final String getPhone()
	{
		return phone;
	}

	public final void setPhone(String phone)
	{
		this.phone = phone;
	}

	public final String getEmail()
	{
		return email;
	}

	public final void setEmail(String email)
	{
		this.email = email;
	}

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(String desc)
	{
		this.description = desc;
	}
}
