package de.alnotec.defendtowerisland;

/**
 * Interface für alle Objekte, die einem vorgeschriebenen Wegpunkt folgen sollen.
 */
public interface Pathfinder {
	/**
	 * Sets the waypoints to follow; moveToNextPathPoint moves along them.
	 */
	public void setPath(Vertex[] path);
	public void moveToNextPathPoint();
}
