package de.alnotec.defendtowerisland;

/**
 * Interface für alle Objekte, die bewegt werden können.
 *
 */
public interface Moveable {
	/**
	 * Moves the object by one step; any bounds are checked by the implementation.
	 */
	public void move();
}
