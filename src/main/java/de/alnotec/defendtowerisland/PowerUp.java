/*
 * Tower upgrade pickup that drifts horizontally. Its type picks one of three single-frame images,
 * and halved records per tower what a speed boost took away.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.util.HashMap;
import java.util.Map;

/**
 * Upgrade für Türme.
 */
public class PowerUp extends GameObject implements Moveable {
	int speed;
	
	static Image[][] anim = {{Toolkit.getDefaultToolkit().createImage(PowerUp.class.getClassLoader().getResource("gfx/PowerUp/1.png"))},
							 {Toolkit.getDefaultToolkit().createImage(PowerUp.class.getClassLoader().getResource("gfx/PowerUp/2.png"))},
							 {Toolkit.getDefaultToolkit().createImage(PowerUp.class.getClassLoader().getResource("gfx/PowerUp/3.png"))}}; 
	int type; //Schweregrad des Verstärkungspaketes
				
	int delay;
		
	boolean active=false;

	Map<Tower, Integer> halved = new HashMap<Tower, Integer>(); //was der Speed-Boost jedem Turm abgezogen hat
	
	PowerUp(Vertex position, int delay, int speed, int type, ImageObserver o) {
		super(30, 30, position, anim, o);
		this.delay = delay;
		this.speed = speed;
		this.type = type;
		// type selects the image row, so it must be 0, 1 or 2. Any other value throws
		// ArrayIndexOutOfBoundsException here.
		this.setAnimation(anim[this.type]);
	}
	
	public void move() {
			// Adds speed to x on each call, so a negative speed moves the pickup left.
			this.position.x+=speed;
	}
}
