/*
 * Concrete tower that fires cannonballs. The constructor stores its firing stats and shows the
 * idle frame. shoot switches to the firing frames and returns a new Cannonball carrying those
 * stats. receiveDamage switches to the dying frames the first time hitpoints reach zero or below.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class CannonTower extends Tower {

	/**
	 * Frame sets by row are 0 idle, 1 firing and 2 dying; the constructor, shoot and receiveDamage
	 * pick rows by these indexes, so reordering rows changes which frames play.
	 */
	static Image anim[][] = {
			{
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/1.png"))
			},
			{
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/Shoot/1.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/Shoot/2.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/Shoot/3.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/Shoot/4.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/Shoot/5.png"))
			},
			{
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/1.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/2.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/3.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/4.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/5.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/6.png")),
				Toolkit.getDefaultToolkit().createImage(CannonTower.class.getClassLoader().getResource("anim/CanonTower/die/7.png"))
			}
	};

	CannonTower(Vertex position, int delay, int damage, int range, int speed, ImageObserver observer) {
		super(75, 75, anim, 1, position, delay, observer);
		this.damage = damage;
		this.range = range;
		this.speed = speed;
		setAnimation(anim[0]);
	}

	@Override
	public Bullet shoot() {
		setAnimation(anim[1]);
		// The cannonball starts 30 units right of and below the tower's position and takes this
		// tower's damage, range and speed.
		return new Cannonball(new Vertex(position.x + 30, position.y + 30), damage, range, speed, o);
	}

	@Override
	public boolean receiveDamage(int damage) {
		// Hitpoints keep dropping after death; the dead flag makes the true result and the dying
		// frames happen once. For example, 10 hitpoints hit for 15 gives -5 and true, and a
		// further hit gives -20 and false.
		hitpoints -= damage;
		if(hitpoints <= 0 && !dead) {
			dead = true;
			setAnimation(anim[2]);
			return true;
		}
		return false;
	}

}
