/*
 * Contract for objects that play a given array of image frames.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;

public interface Animateable {

	void setAnimation(Image[] images);
	void animate();
	boolean animating();
}
