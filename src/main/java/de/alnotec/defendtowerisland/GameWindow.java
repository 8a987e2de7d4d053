package de.alnotec.defendtowerisland;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Beendet das Spiel, wenn das Fenster geschlossen wird.
 */
public class GameWindow extends WindowAdapter {

	public void windowClosing(WindowEvent e) {
		// Like "Beenden": the timer and the music would otherwise keep the JVM alive.
		System.exit(-1);
	}
}
