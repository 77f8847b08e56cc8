/*
 * Lifecycle shared by scenes: load, build, unload, and touch handling.
 */
package com.zenlavex.marbelketupat;

import org.andengine.input.touch.TouchEvent;

public interface InterfaceScene {
	public void load();
	public void initScene();
	public void unload();
	public void event(TouchEvent me);
}
