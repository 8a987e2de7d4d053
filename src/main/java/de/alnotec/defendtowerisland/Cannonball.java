/*
 * Cannonball projectile that moves toward smaller x on each call to fly and sinks once past half
 * its range, with separate die and explode frame sets chosen by whichever ends it first.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Cannonball extends Bullet {

	static Image anim[][] = {
			{
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/1.png"))
			},
			{
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/die/1.png")),
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/die/2.png")),
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/die/3.png"))
			},
			{
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/explode/1.png")),
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/explode/2.png")),
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/explode/3.png")),
				Toolkit.getDefaultToolkit().createImage(Cannonball.class.getClassLoader().getResource("anim/Bullets/Canonball/explode/4.png"))
			}
	};

	Cannonball(Vertex start, int damage, int range, int speed, ImageObserver o) {
		super(25, 25, start, anim, damage, range, speed, o);
		setAnimation(anim[0]);
	}

	@Override
	public boolean fly() {
		// It is out of range once it is range units left of start; for example, start.x 500 and
		// range 200 ends at x 300 or less.
		if(position.x <= (start.x-range)) {
			return false;
		}
		// Past the halfway mark (x below 400 in that example) it sinks one unit per call, even
		// when dead.
		if (position.x < (start.x - range/2)) {
			position.y += 1;
		}
		if(!dead) {
			position.x -= speed;
		}
		return true;
	}

	@Override
	public void die() {
		// Only the first of die or explode takes effect; later calls keep the frames already
		// chosen.
		if(!dead) {
			dead = true;
			setAnimation(anim[1]);
		}
	}

	@Override
	public void explode() {
		if(!dead) {
			dead = true;
			setAnimation(anim[2]);
		}
	}
}
