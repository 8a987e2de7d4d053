/*
 * Base for projectiles: it holds damage, range and speed, and keeps the launch point apart from
 * the moving position so subclasses can measure how far a shot has flown.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.image.ImageObserver;

public abstract class Bullet extends GameObject {

	int range;
	int speed;
	int damage;
	Vertex start;

	Bullet(int width, int height, Vertex start, Image[][] anim, int damage, int range, int speed, ImageObserver observer) {
		// This is a fresh copy, so moving position leaves start untouched.
		super(width, height, new Vertex(start.x, start.y), anim, observer);
		this.start = start;
		this.damage = damage;
		this.speed = speed;
		this.range = range;
	}

	// returns false once the bullet has left its range
	abstract public boolean fly();
	abstract public void die();
	abstract public void explode();

}
