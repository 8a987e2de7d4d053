/*
 * Builds the menu bar. "Spiel" holds start/manual, about and quit; "Optionen" holds pause and a
 * music submenu. Each item's listener keeps a reference to the Game and calls its pause, resume,
 * showManual or music controls.
 */
package de.alnotec.defendtowerisland;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class GameMenu extends JMenuBar {

	private static final long serialVersionUID = 1L;
	JFrame f;
	Game g;

	private class SpielBeendenAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// Ends the whole JVM with status -1.
			System.exit(-1);
		}
	}

	private class MusikAnAction implements ActionListener {
		Game g;

		public MusikAnAction(Game g) {
			this.g = g;
		}

		/**
		 * Also sets sound so that a later resume restarts the music.
		 */
		public void actionPerformed(ActionEvent event) {
			if(g.music_sequencer != null) g.music_sequencer.start();
			g.sound = true;
		}
	}

	private class MusikAusAction implements ActionListener {
		Game g;

		public MusikAusAction(Game g) {
			this.g = g;
		}

		public void actionPerformed(ActionEvent event) {
			if(g.music_sequencer != null) g.music_sequencer.stop();
			// Clearing sound keeps resume from restarting the music.
			g.sound = false;
		}
	}
	
	private class PauseAction implements ActionListener {
		Game g;

		public PauseAction(Game g) {
			this.g = g;
		}

		public void actionPerformed(ActionEvent event) {
			if(g.paused)
				g.resume();
			else
				g.pause();
		}
	}
	
	private class AnleitungAction implements ActionListener {
		Game g;
		JFrame f;
		JMenuItem i;
		public AnleitungAction(Game g, JFrame f, JMenuItem i) {
			this.g = g;
			this.f = f;
			this.i = i;
		}

		/**
		 * The label is chosen from the state before toggling: the first click shows the manual,
		 * pauses the game and relabels the item "Fortsetzen"; the next click resumes and relabels
		 * it "Anleitung".
		 */
		public void actionPerformed(ActionEvent event) {
			if(g.manual){
				i.setText("Anleitung");
				g.showManual();
			}
			else{
				i.setText("Fortsetzen");
				g.showManual();
			}
			
		}
	}

	private class UeberAction implements ActionListener {
		final Game g;
		JFrame f;

		public UeberAction(Game g, JFrame f) {
			this.g = g;
			this.f = f;
		}

		/**
		 * Each click opens a new 300x150 window, placed 300 and 200 pixels right of and below the
		 * main frame, that shows the credits image.
		 */
		public void actionPerformed(ActionEvent event) {
			final JFrame fr = new JFrame("Ueber");
			fr.setLocation(f.getLocationOnScreen().x + 300, f
					.getLocationOnScreen().y + 200);

			JPanel p = new JPanel() {
				private static final long serialVersionUID = 1L;

				public Dimension getPreferredSize() {
					return new Dimension(300, 150);
				}

				public void paintComponent(Graphics gr) {
					gr.drawImage(Game.credits, 0, 0, g);
				}
			};
			// Disposing only this window keeps the game running when it is closed.
			fr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			fr.setResizable(false);
			fr.add(p);
			fr.pack();
			fr.setVisible(true);
		}
	}

	public GameMenu(final Game g, JFrame f) {
		this.g = g;
		this.f = f;

		JMenu startMenu = new JMenu("Spiel");

		// The item's text starts as "Starten"; AnleitungAction changes it on each click.
		JMenuItem anleitung = new JMenuItem("Starten");
		anleitung.addActionListener(new AnleitungAction(g, f, anleitung));
		startMenu.add(anleitung);

		JMenuItem ueber = new JMenuItem("Ueber");
		ueber.addActionListener(new UeberAction(g, f));
		startMenu.add(ueber);

		JMenuItem spielbeenden = new JMenuItem("Beenden");
		spielbeenden.addActionListener(new SpielBeendenAction());
		startMenu.add(spielbeenden);

		JMenu optionenMenu = new JMenu("Optionen");
		JMenuItem pause = new JMenuItem("Pause (P)");
		pause.addActionListener(new PauseAction(g));
		optionenMenu.add(pause);
		
		
		JMenu musikMenu = new JMenu("Musik");

		JMenuItem musikan = new JMenuItem("An");
		JMenuItem musikaus = new JMenuItem("Aus");

		musikan.addActionListener(new MusikAnAction(g));
		musikaus.addActionListener(new MusikAusAction(g));

		musikMenu.add(musikan);
		musikMenu.add(musikaus);
		
		optionenMenu.add(musikMenu);
		
		this.add(startMenu);
		this.add(optionenMenu);
	}

}
