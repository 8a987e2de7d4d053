/*
 * Enemy ship that follows a list of waypoints one axis at a time, turning to face its direction of
 * travel, and that can be damaged, blown up or slowed. moveToNextPathPoint moves it up to speed
 * units toward the current waypoint and advances the index on arrival. Lethal damage or explode
 * replaces the path with its current position, so it stops while the die or explode frames play.
 * isDead turns true only after those frames finish.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Enemyship extends GameObject implements Pathfinder {

	public int hitpoints;
	public int speed;
	/**
	 * Waypoints are visited in order; pathindex is the next one to reach and equals path.length
	 * once all are done.
	 */
	private Vertex path[];
	private int pathindex;
	/**
	 * moveToNextPathPoint sets this to 3, 9, 6 or 12 when moving right, left, down or up.
	 */
	public int oclockposition;
	/**
	 * When set, speed is halved with integer division, so speed 1 becomes 0 and the ship stands
	 * still.
	 */
	boolean slow = false;
	/**
	 * Rows are 0 sailing, 1 dying and 2 exploding.
	 */
	static Image[][] anim = {
			{
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/1.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/2.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/3.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/4.png"))
			},
			{
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/die/1.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/die/2.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/die/3.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/die/4.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/die/5.png"))
			},
			{
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/1.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/2.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/3.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/4.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/5.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/6.png")),
				Toolkit.getDefaultToolkit().createImage(Enemyship.class.getClassLoader().getResource("anim/Schiff/explode/7.png"))

			}
	};

	Enemyship(int hitpoints, Vertex path[], int speed, int oclockposition, Vertex position, ImageObserver observer) {
		super(80, 80, position, anim, observer);
		this.speed = speed;
		this.hitpoints = hitpoints;
		this.path = path;
		this.oclockposition = oclockposition;
		setAnimation(anim[0]);

	}

	// returns true when the ship dies
	public boolean receiveDamage(int damage) {
		hitpoints -= damage;
		if(hitpoints <= 0 && !dead) {
			dead = true;
			setAnimation(anim[1]);
			stay();
			return true;
		}
		return false;
	}

	public void stay() {
		// A one-point path at the ship's own position keeps it from heading anywhere else.
		Vertex stay[] = {position};
		setPath(stay);
	}

	public void setPath(Vertex path[]) {
		this.path = path;
		// A new path always starts from its first waypoint.
		pathindex = 0;
	}

	public void moveToNextPathPoint() {
		int mspeed = speed;
		if(slow) {
			mspeed = speed/2;
		}
		// isDead stays false while death frames play, so this guard still lets the ship stand in
		// place during them.
		if(pathindex < path.length && !isDead()) {
			// Horizontal distance is closed first, and y changes only once x matches the waypoint,
			// so ships travel in L-shaped legs.
			if(position.x < path[pathindex].x) { // rechts
				if(this.oclockposition != 3) {
					this.setOclockPosition(3);
					this.setAnimation(anim[0]);
				}
				// This clamp lands exactly on the waypoint instead of overshooting; for example, x
				// 95 with target 100 and speed 10 sets x to 100.
				if(position.x + mspeed > path[pathindex].x) {
					position.x = path[pathindex].x;
				} else {
					position.x += mspeed;
				}
			} else if(position.x > path[pathindex].x) { // links
				if(this.oclockposition != 9) {
					this.setOclockPosition(9);
					this.setAnimation(anim[0]);
				}
				if(position.x - mspeed < path[pathindex].x) {
					position.x = path[pathindex].x;
				} else {
					position.x -= mspeed;
				}
			} else if(position.y < path[pathindex].y) { // unten
				if(this.oclockposition != 6) {
					this.setOclockPosition(6);
					this.setAnimation(anim[0]);
				}
				if(position.y + mspeed > path[pathindex].y) {
					position.y = path[pathindex].y;
				} else {
					position.y += mspeed;
				}
			} else if(position.y > path[pathindex].y) { // oben
				if(this.oclockposition != 12) {
					this.setOclockPosition(12);
					this.setAnimation(anim[0]);
				}
				if(position.y - mspeed < path[pathindex].y) {
					position.y = path[pathindex].y;
				} else {
					position.y -= mspeed;
				}
			}

			// Because of the clamping, arrival is detected exactly and the next waypoint becomes
			// the target.
			if(position.equals(path[pathindex])) {
				pathindex++;
			}

			// The sailing frames restart whenever the current set has run out, so the loop
			// repeats.
			if(!animating()) {
				this.setAnimation(anim[0]);
			}

		}

	}

	public void setOclockPosition(int oclockposition) {
		this.oclockposition = oclockposition;
	}

	@Override
	public boolean isDead() {
		// Callers see the ship alive until its die or explode frames have finished.
		if(dead && !animating()) {
			return true;
		} else {
			return false;
		}
	}

	void explode() {
		// Only the first fatal event chooses the frames; dying ships ignore explode.
		if(!dead) {
			dead = true;
			setAnimation(anim[2]);
			stay();
		}
	}

}
