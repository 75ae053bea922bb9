/*
 * Plain holder for one note row: NotesFetchTask fills it from a JSON object through the setters,
 * and NotesAdapter and NotesItems read it back through the getters to draw the list row and to
 * open the note.
 */
package com.ixtefen.localvape.viewnotes;

public final class NoteItem  
{
	/**
	 * Every field stays null until its setter runs; NotesFetchTask calls a setter only when the
	 * matching JSON key is present, so a missing key leaves that field null.
	 */
	private String id,brandId,userId,typeId,brandName,typeName,note,date,typeImage;

	public final String getUserId() {
		return userId;
	}

	public final void setId(final String id) {
		this.id = id;
	}

	public final String getBrandId() {
		return brandId;
	}

	public final void setUserId(final String userId) {
		this.userId = userId;
	}

	public final String getTypeId() {
		return typeId;
	}

	public final void setBrandId(final String brandId) {
		this.brandId = brandId;
	}

	public final String getBrandName() {
		return brandName;
	}

	public final void setTypeId(final String typeId) {
		this.typeId = typeId;
	}

	public final String getTypeName() {
		return typeName;
	}

	public final void setBrandName(final String brandName) {
		this.brandName = brandName;
	}

	public final String getNote() {
		return note;
	}

	public final void setTypeName(final String typeName) {
		this.typeName = typeName;
	}

	public final String getTypeImage() {
		return typeImage;
	}

	public final void setNote(final String note) {
		this.note = note;
	}

	public final void setDate(final String date) {
		this.date = date;
	}

	public final void setTypeImage(final String typeImage) {
		this.typeImage = typeImage;
	}
}
