/*
 * Slow heavy tower with 20 hitpoints. Rows of anim are idle, seven firing frames and five
 * explosion frames. shoot() spawns a Torpedo at the tower's launch point, and receiveDamage
 * switches to the explosion row on the killing hit.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Unterwassertorpedoturm
 */
public class TorpedoTower extends Tower {
	static Image[][] anim = {{Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/1.png"))},
		{Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/1.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/2.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/3.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/4.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/5.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/6.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/shoot/7.png"))},
		{Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/explode/1.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/explode/2.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/explode/3.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/explode/4.png")),
		Toolkit.getDefaultToolkit().createImage(TorpedoTower.class.getClassLoader().getResource("anim/TorpedoTower/explode/5.png"))}};
	
	TorpedoTower(Vertex position, int delay, int damage, int range, int speed, ImageObserver o) {
		// 75 by 75 with 20 hitpoints. With the shop's damage, range and speed arguments, the
		// torpedo receives damage 1000, range 1000 and speed 15.
		super(75, 75, anim, 20, position, delay, o);
		this.damage = damage;
		this.range = range;
		this.speed = speed;
		this.setAnimation(anim[0]);
	}
	
	public boolean receiveDamage(int damage){
		this.hitpoints-=damage;
		// Returns true only on the hit that takes hitpoints to zero or below while alive, so the
		// kill is reported and the explosion starts once.
		if(this.hitpoints<=0 && this.dead == false){
			this.dead = true;
			this.setAnimation(anim[2]);
			return true;
		} else return false;
	}
	
	public Bullet shoot() {
			// The firing row is started only when no animation is running, so quick shots don't
			// cut the seven frames short. Each call still returns a new torpedo.
			if(this.animating() == false) this.setAnimation(anim[1]);
			// The torpedo starts 70 right of and 38 below the tower's corner.
			return new Torpedo(new Vertex(position.x+70, position.y+38), this.damage, this.range, speed, o);
	}

}
