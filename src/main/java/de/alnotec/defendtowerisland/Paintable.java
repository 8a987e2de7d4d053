package de.alnotec.defendtowerisland;

import java.awt.Graphics;

/**
 * Interface für alle Objekte, die anzeigbar sein sollen.
 *
 */
public interface Paintable {	
	/**
	 * Draws the object at its current position onto the given graphics.
	 */
	public void paintMeTo(Graphics g);
}
