/*
 * Holds one list row as parallel arrays of store names and icon ids, where index k of each
 * describes one slot; the adapter reads indices 0 to 2.
 */
package com.zenlavex.marbelketupat.marbelcollection;

public class PojoMarbelCollection {
	private String[] link;
	private int[] idDrawable;
	
	public PojoMarbelCollection(String[] link, int[] idDrawable) {
		this.link = link;
		this.idDrawable = idDrawable;
	}
	
	public PojoMarbelCollection(){}

	public String[] getLink() {
		return link;
	}

	public void setLink(String[] link) {
		this.link = link;
	}

	public int[] getIdDrawable() {
		return idDrawable;
	}

	public void setIdDrawable(int[] idDrawable) {
		this.idDrawable = idDrawable;
	}
	
}
