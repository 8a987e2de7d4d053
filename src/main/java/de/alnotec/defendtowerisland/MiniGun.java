/*
 * Fast-firing tower. Row 0 of anim is the idle frame, row 1 the four firing frames and row 2 the
 * five explosion frames. Each shot restarts the firing row and creates a MiniGunBullet at one of
 * three heights. Damage lowers hitpoints and switches to the explosion row once.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.util.Random;

/**
 * MiniGun-Turm
 */
public class MiniGun extends Tower {
	static Image[][] anim = {{Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/1.png"))},
		{Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/2.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/3.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/4.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/5.png"))},
		{Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/explode/1.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/explode/2.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/explode/3.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/explode/4.png")),
		Toolkit.getDefaultToolkit().createImage(MiniGun.class.getClassLoader().getResource("anim/MiniGun/explode/5.png"))}};

	MiniGun(Vertex position, int delay, int damage, int range, int speed, ImageObserver o) {
		// The tower is 75 by 75 with 1 hitpoint, so any positive damage destroys it.
		super(75, 75, anim, 1, position, delay, o);
		this.damage = damage;
		this.range = range;
		this.speed = speed;
		this.setAnimation(anim[0]);
	}
	
	public Bullet shoot() {
		// Unlike TorpedoTower, this restarts the firing animation on every shot, even if it is
		// still running.
		this.setAnimation(anim[1]);

			Random r = new Random();
			// nextInt(3) yields 0, 1 or 2, which map to vertical offsets of 21, 24 or 30. The
			// bullet always starts 22 pixels to the right.
			int random = r.nextInt(3);
		int distance = 21;
			if(random == 1) distance = 24;
			else if(random == 2) distance = 30;
			return new MiniGunBullet(new Vertex(this.position.x+22,this.position.y+distance), this.damage, this.range, this.speed, o);
	}
	
	public boolean receiveDamage(int damage){
		this.hitpoints-=damage;
		// Returns true only on the hit that destroys the tower, so a kill is reported once. Later
		// hits lower hitpoints further but return false.
		if(this.hitpoints<=0 && this.dead == false){
			this.dead = true;
			this.setAnimation(anim[2]);
			return true;
		} else return false;

	}

}
