/*
 * Holds an event page URL, an integer event state and an admin flag, each with a getter and
 * setter; getUrl returns "" when url is null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class EventPageBean implements Serializable{
	private String url;
	private int eventState;
	private boolean isAdmin;
	
	
	
	public boolean isAdmin() {
		return isAdmin;
	}

	public void setAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

	public int getEventState() {
		return eventState;
	}

	public void setEventState(int eventState) {
		this.eventState = eventState;
	}

	public String getUrl() {
		return null == url ? "" : url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
