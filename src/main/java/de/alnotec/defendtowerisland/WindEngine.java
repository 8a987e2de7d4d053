/*
 * Defines a tower whose images are loaded once into a shared table of three animation rows. Row 0
 * (8 frames) is set on construction. Row 1 (2 frames) is started by shoot when no animation is
 * running. Row 2 (20 frames) is started by receiveDamage when hitpoints first reach zero or below.
 * Each shoot call returns a new WindStrike that carries the tower's damage, range and speed.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * tower that fires WindStrike bullets
 * @see WindStrike
 * 
 *
 */
public class WindEngine extends Tower {

	/**
	 * Images are created through the default toolkit from class-path resources when the class is
	 * initialised, and all instances share this table; the row index passed to setAnimation
	 * decides which sequence plays.
	 */
	static Image[][] anim =  {{Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/1.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/2.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/3.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/4.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/5.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/6.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/7.png")),
		Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/8.png"))},
		
		{Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/shoot/1.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/shoot/2.png"))},
		
		{Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/1.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/2.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/3.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/4.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/5.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/6.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/7.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/8.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/9.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/10.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/11.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/12.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/13.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/14.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/15.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/16.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/17.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/18.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/19.png")),
			Toolkit.getDefaultToolkit().createImage(WindEngine.class.getClassLoader().getResource("anim/WindEngine/die/20.png"))}};
			

	
	WindEngine(Vertex pos,int delay, int dmg, int range, int speed, ImageObserver o) {
		// The whole table goes to the Tower constructor, while the row to play is chosen
		// separately below.
		super(75, 75, WindEngine.anim, 10, pos, delay, o);
		
		// Damage, range and speed are kept on the tower only to be copied into each bullet made by
		// shoot.
		this.damage = dmg;
		this.range = range;
		this.speed = speed;
		
		// Starts in row 0, the eight-frame sequence used before any shot or death.
		this.setAnimation(anim[0]);
	}

	/**
	 * receives given damage
	 */
	public boolean receiveDamage(int damage) {
		// Hitpoints keep falling even after death, because the subtraction runs before the dead
		// check.
		this.hitpoints -= damage;
		
		// The dead flag makes this branch run once. With 10 hitpoints, damage 4 leaves 6 and
		// returns false. Damage 7 then leaves -1 and returns true with the 20-frame row set. Any
		// later hit returns false.
		if(this.hitpoints <= 0 && !dead) {
			this.dead = true;
			this.setAnimation(anim[2]);
			return true;
		}
		return false;
	}
	
	/**
	 * starts the shoot animation if none is running and returns a new bullet
	 */
	public Bullet shoot() {
		
		// A running animation is not interrupted, so a shot during the death or a previous shot
		// sequence keeps that sequence, yet a bullet is still returned.
		if(!this.animating()) {
			this.setAnimation(anim[1]);
		}

		// The bullet starts 30 right and 50 down from the tower position, so (100, 200) gives
		// (130, 250); a new Vertex is built, so the tower's own position object is not handed to
		// the bullet.
		return new WindStrike(new Vertex(position.x+30, position.y+50), damage, range, speed, o);
	}

}
