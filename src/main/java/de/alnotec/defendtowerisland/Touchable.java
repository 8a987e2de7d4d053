package de.alnotec.defendtowerisland;

/**
 * Interface für Objekte, von denen geprüft werden soll, ob Sie sich mit anderen schneiden.
 *
 */
public interface Touchable {
	/**
	 * True if this object's box overlaps the other object's box.
	 */
	public boolean touches(GameObject that);
}
