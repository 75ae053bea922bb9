/*
 * Holds one notification's message, event id, notify type and sent time as strings, filled from
 * JSON by the fetch task. Only the message and sent time have getters.
 */
package com.ixtefen.localvape.notification;

public final class NotificationItem {
	
	private String message,eventId,notifyType,sentDtime;
	


	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getSentDtime() {
		return sentDtime;
	}

	public final void setSentDtime(String sentDtime) {
		this.sentDtime = sentDtime;
	}

	public final void setEventId(String string) {
		this.eventId = string;
	}

	public final void setNotifyType(String string) {
		this.notifyType = string;
	}

}
