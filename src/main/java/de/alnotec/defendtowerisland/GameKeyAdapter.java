/*
 * Turns key presses into player actions on the shared Game. Arrow keys and WASD set the player's
 * velocity on one axis to plus or minus its speed, and releasing one sets that axis back to 0.
 * Space fires according to the current weapon, and P toggles pause.
 */
package de.alnotec.defendtowerisland;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class GameKeyAdapter extends KeyAdapter {

	Game g;

	public GameKeyAdapter(Game g) {
		this.g = g;
	}

	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
		case (KeyEvent.VK_UP):
			g.player.dY = -g.player.speed;
			break;
		case (KeyEvent.VK_DOWN):
			g.player.dY = g.player.speed;
			break;
		case (KeyEvent.VK_LEFT):
			g.player.dX = -g.player.speed;
			break;
		case (KeyEvent.VK_RIGHT):
			g.player.dX = g.player.speed;
			break;
		case (KeyEvent.VK_SPACE):
			// The minigun fires from actionPerformed on every tick until space is released.
			if(g.playerweapon instanceof MiniGun)
			{
				g.autoshoot = true;
			}
			else if(g.playerweapon instanceof TorpedoTower)
			{
				// Torpedoes obey the weapon's delay the same way towers do; the cannon below fires
				// on every key event.
				if(g.playerweapon.lastshot + g.playerweapon.delay <=g.time)
				{
					g.playerweapon.lastshot = g.time;
					g.bullets.add(g.playerweapon.shoot());
				}
			}
			else
			{
				g.bullets.add(g.playerweapon.shoot());
			}
			
			
			break;
			
		case (KeyEvent.VK_P):
			if(!g.paused)
				g.pause();
			else
				g.resume();
			break;
		case (KeyEvent.VK_W):
			g.player.dY = -g.player.speed;
			break;
		case (KeyEvent.VK_A):
			g.player.dX = -g.player.speed;
			break;
		case (KeyEvent.VK_S):
			g.player.dY = g.player.speed;
			break;
		case (KeyEvent.VK_D):
			g.player.dX = g.player.speed;
			break;
		}

	}

	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
		case (KeyEvent.VK_UP):
			// Releasing a key stops that whole axis, even if the opposite key is still held.
			g.player.dY =0;
			break;
		case (KeyEvent.VK_DOWN):
			g.player.dY =0;
			break;
		case (KeyEvent.VK_LEFT):
			g.player.dX =0;
			break;
		case (KeyEvent.VK_RIGHT):
			g.player.dX =0;
			break;
		case (KeyEvent.VK_SPACE):
			if(g.autoshoot)
			{
				g.autoshoot = false;
			}
			break;
		case (KeyEvent.VK_W):
			g.player.dY =0;
			break;
		case (KeyEvent.VK_A):
			g.player.dX =0;
			break;
		case (KeyEvent.VK_S):
			g.player.dY =0;
			break;
		case (KeyEvent.VK_D):
			g.player.dX =0;
			break;
		}		
	}

}
