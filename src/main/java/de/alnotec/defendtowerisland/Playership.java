/*
 * Player-controlled ship. move() adds the velocity in dX and dY, which other code sets. Each axis
 * moves only if the new coordinate stays strictly inside the playing field.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Spielerschiff.
 */
public class Playership extends GameObject implements Moveable {

	public int speed;
	int dX, dY;
	boolean dead = false;
	
	static Image[][] anim = {{Toolkit.getDefaultToolkit().createImage(Playership.class.getClassLoader().getResource("anim/Player/1.png")),
							 Toolkit.getDefaultToolkit().createImage(Playership.class.getClassLoader().getResource("anim/Player/2.png")),
							 Toolkit.getDefaultToolkit().createImage(Playership.class.getClassLoader().getResource("anim/Player/3.png")),
						     Toolkit.getDefaultToolkit().createImage(Playership.class.getClassLoader().getResource("anim/Player/4.png"))}};
	
	Playership(int hitpoints, int speed, Vertex position, ImageObserver o) {
		super(80, 80, position, anim, o);
		this.speed = speed;
		this.setAnimation(anim[0]);
	}

	public void move() {
		// The axes are checked one at a time, so the ship can slide along an edge. At x 636 with
		// dX 5, the new x of 641 is rejected while y still moves.
		if(this.position.x + this.dX > 0 && this.position.x + this.dX < 640) this.position.x += this.dX;
		// y is kept strictly between 30 and 520, which keeps the ship below the menu strip at the
		// top.
		if(this.position.y + this.dY > 30 && this.position.y + this.dY < 520) this.position.y += this.dY;
	}
}
