/*
 * Starts the game. It loads images, shows the manual, copies the Game's key and mouse listeners
 * onto the frame so the frame delivers those events too, then adds the menu and the Game panel and
 * packs the fixed-size window.
 */
package de.alnotec.defendtowerisland;

import java.awt.BorderLayout;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * Main-Klasse, startet das Spiel.
 */
public class Main {
	public static void main(String[] args) {
		Game g = new Game();
		
		g.loadImages();

		g.setLayout(new BorderLayout());
		JFrame f = new JFrame("Defend Tower Island");

		f.setResizable(false); //kann nicht in der Größe verändert werden
		f.addWindowListener(new GameWindow());

		g.showManual();
		
		for(KeyListener ki : g.getKeyListeners()) f.addKeyListener(ki);
		for(MouseListener mi : g.getMouseListeners()) f.addMouseListener(mi);
		
		g.add(new GameMenu(g, f), BorderLayout.NORTH);
		f.add(g);
		
		// pack() sizes the frame from the preferred sizes of Game and the menu. The frame can't be
		// resized afterwards.
		f.pack();
		f.setVisible(true);
		
	}
}
