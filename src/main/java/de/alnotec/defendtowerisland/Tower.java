package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Basis für alle Türme.
 *
 */
public abstract class Tower extends GameObject {
	public int hitpoints;
	int lastshot; //wann der letzte Schuss abgefeuert wurde
	int delay;
	

	int damage; //Schaden pro Kugel
	int range; //Schussradius
	int speed; //Schussgeschwindigkeit
	
	Tower(int width, int height, Image[][] anim, int hitpoints, Vertex position, int delay, ImageObserver o) {
		super(width, height, position, anim, o);
		this.hitpoints = hitpoints;
		this.delay = delay;
	}

	/**
	 * Each call returns a new bullet; both towers here also start their firing animation.
	 */
	public abstract Bullet shoot();
	
	/**
	 * In both towers here this returns true only on the hit that destroys the tower.
	 */
	public abstract boolean receiveDamage(int damage);
}
