/*
 * Defines a bullet that plays a single 20-frame row and, on each fly call, moves left by speed
 * until it has travelled range from its start x, at which point fly returns false. die only sets
 * the dead flag, which stops further movement, and explode leaves the bullet unchanged.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Bullet that flies to the left
 * @see Bullet
 * 
 *
 */
public class WindStrike extends Bullet {

	/**
	 * A single row of 20 frames, loaded once from class-path resources and shared by all strikes.
	 */
	static Image[][] anim =  {{
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/1.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/2.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/3.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/4.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/5.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/6.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/7.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/8.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/9.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/10.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/11.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/12.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/13.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/14.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/15.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/16.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/17.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/18.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/19.png")),
			Toolkit.getDefaultToolkit().createImage(WindStrike.class.getClassLoader().getResource("anim/Bullets/WindStrike/20.png")),}};
	
	WindStrike(Vertex start, int damage, int range, int speed, ImageObserver o) {
		super(25, 25, start, anim, damage, range, speed, o);
		// Row 0 is the only row, so it is set here and never changed by the methods below.
		this.setAnimation(anim[0]);
	}

	/**
	 * sets dead boolean to true
	 */
	public void die() {
		// Calling die again has no further effect, and it changes neither animation nor position.
		if(!this.dead) {
			this.dead = true;
		}
	}
	
	/**
	 * does nothing
	 */
	public void explode() {
		
	}
	
	/**
	 * moves to the left
	 */
	public boolean fly() {
		// The limit is start.x minus range. With start.x 500, range 200 and speed 30, x goes 500,
		// 470, up to 320 and then 290, and the call at 290 returns false. The final position can
		// therefore pass the limit by less than speed.
		if(this.position.x <= this.start.x-this.range) {
			return false;
		}
		
		// A dead strike stays where it is, but fly still returns true while it is short of the
		// limit.
		if(!this.dead) {
			this.position.x -= this.speed;
		}
		
		return true;
	}

}
