/*
 * Holds the fields of one listed product as strings that StaffSpecialLoader fills from JSON, and
 * supplies three orderings: juiceComparator by colour name, modComparator by mod colour name, and
 * the natural compareTo by atom colour name. Every ordering uses case-sensitive String.compareTo
 * and throws NullPointerException when either item lacks the compared name.
 */
package com.ixtefen.localvape.staffspecial;

import java.util.Comparator;

public final class StaffSpecialItem implements Comparable{
	
	private String userId;
	/**
	 * itemId, colorId, name and colorName are shared by juices, mods and atomizers. The loader
	 * writes the juice keys first and lets the mod keys and then the atom keys overwrite them.
	 */
	private String itemId;
	private String colorId;
	private String name;
	private String imageUrl;
	private String colorName;
	private String fifteenMlPrice;
	private String thirtyMlPrice;
	private String staffFavorites;
	private String staffFavoritesContents;
	private String top10Juice;
	private String marketUrl;
	/**
	 * The mod and atom colour names are also kept in their own fields, so the mod and atom
	 * orderings each read a field that only their keys fill.
	 */
	private String modColorName;
	private String atomColorName;
	private String specials,specialsContents,outOfStock;
	
	/**
	 * The loader uses this ordering when the type is "juice".
	 */
	public static Comparator juiceComparator=new Comparator()
	{
		@Override
		public int compare(Object obj1, Object obj2) {
			StaffSpecialItem menuItem1=(StaffSpecialItem) obj1;
			StaffSpecialItem menuItem2=(StaffSpecialItem) obj2;
		
			return menuItem1.getColorName().compareTo(menuItem2.getColorName());
		}
	};
	
	/**
	 * The loader uses this ordering for the "mods" type. It reads modColorName rather than
	 * colorName, though the loader sets both from the same key.
	 */
	public static Comparator modComparator=new Comparator()
	{
		@Override
		public int compare(Object obj1, Object obj2) {
			StaffSpecialItem menuItem1=(StaffSpecialItem) obj1;
			StaffSpecialItem menuItem2=(StaffSpecialItem) obj2;
		
			return menuItem1.getModColorName().compareTo(menuItem2.getModColorName());
		}
	};

	public String getSpecialsContents() {
		return specialsContents;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setFifteenMlPrice(String fifteenMlPrice) {
		this.fifteenMlPrice = fifteenMlPrice;
	}
	public String getItemId() {
		return itemId;
	}
	public void setThirtyMlPrice(String thirtyMlPrice) {
		this.thirtyMlPrice = thirtyMlPrice;
	}
	public String getColorId() {
		return colorId;
	}
	public void setStaffFavorites(String staffFavorites) {
		this.staffFavorites = staffFavorites;
	}
	public String getName() {
		return name;
	}
	public void setStaffFavoritesContents(String staffFavoritesContents) {
		this.staffFavoritesContents = staffFavoritesContents;
	}
	public String getColorName() {
		return colorName;
	}
	public void setTop10Juice(String top10Juice) {
		this.top10Juice = top10Juice;
	}
	public String getModColorName() {
		return modColorName;
	}
	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}
	
	public String getAtomColorName() {
		return atomColorName;
	}
	public void setSpecials(String specials) {
		this.specials = specials;
	}
	public void setSpecialsContents(String specialsContents) {
		this.specialsContents = specialsContents;
	}
	public void setOutOfStock(String outOfStock) {
		this.outOfStock = outOfStock;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setColorId(String colorId) {
		this.colorId = colorId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setColorName(String colorName) {
		this.colorName = colorName;
	}
	public void setModColorName(String modColorName) {
		this.modColorName = modColorName;
	}
	public void setAtomColorName(String atomColorName) {
		this.atomColorName = atomColorName;
	}
	/**
	 * Gives the same order as AtomColorComparator; an argument that is not a StaffSpecialItem
	 * throws ClassCastException.
	 */
	public int compareTo(Object menuItem) {
		StaffSpecialItem menuItem1=(StaffSpecialItem) menuItem;	
		return this.atomColorName.compareTo(menuItem1.atomColorName);
	}	
	
}
