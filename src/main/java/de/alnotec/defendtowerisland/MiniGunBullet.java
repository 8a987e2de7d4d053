/*
 * Straight bullet from the MiniGun that moves left by speed each tick until it has covered range.
 * A hit or a timeout replaces its frame with the single explosion frame.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * MiniGunkugel
 */
public class MiniGunBullet extends Bullet {
	static Image[][] anim = {{Toolkit.getDefaultToolkit().createImage(MiniGunBullet.class.getClassLoader().getResource("anim/Bullets/MiniGunBullet/1.png"))},{Toolkit.getDefaultToolkit().createImage(MiniGunBullet.class.getClassLoader().getResource("anim/Bullets/MiniGunBullet/explode/1.png"))}};
	
	MiniGunBullet(Vertex start, int damage,int range, int speed, ImageObserver o) {
		super(25, 25, start, anim, damage, range, speed, o);
		this.setAnimation(anim[0]);
	}
	
	public boolean fly() {
		// Returns false once it has travelled range to the left. With start.x 500 and range 400,
		// it returns false at x 100 or less. A dead bullet stops moving but still returns true
		// until then.
		if(this.position.x <= start.x - this.range) return false;
		else {
			if(this.dead==false) this.position.x -= this.speed;
			return true;
		}
		
	}
	
	/**
	 * die and explode do the same thing. The dead check keeps a second call from restarting the
	 * explosion frame.
	 */
	public void die() {
		if(this.dead == false){
			this.dead = true;
			this.setAnimation(anim[1]);
		}
	}
	
	public void explode() {
		if(this.dead == false){
			this.dead = true;
			this.setAnimation(anim[1]);
		}
	}

}
