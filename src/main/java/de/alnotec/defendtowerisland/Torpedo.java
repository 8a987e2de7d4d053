/*
 * Torpedo fired by TorpedoTower. fly() first runs 48 pixels straight and invisible, then straight
 * and visible. Once target is set, it steers toward the target each tick until that target dies.
 * inRange offers a widened box test that can be used to pick a target. explode plays a five-frame
 * explosion, while die only marks the torpedo dead.
 */
package de.alnotec.defendtowerisland;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Torpedokugel, müsste unter Wasser fliegen, ist aber nur ein sichtbares Bild.
 */
public class Torpedo extends Bullet {
	static Image[][] anim = {{Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/1.png"))},
		{Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/invis/1.png"))},
		{Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/explode/1.png")),
		Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/explode/2.png")),
		Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/explode/3.png")),
		Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/explode/4.png")),
		Toolkit.getDefaultToolkit().createImage(Torpedo.class.getClassLoader().getResource("anim/Bullets/Torpedo/explode/5.png"))}};

	Enemyship target = null; //Ziel, das verfolgt werden soll

	Torpedo(Vertex start, int damage,int range, int speed, ImageObserver o) {
		super(5, 5, start, anim, damage, range, speed, o);
		this.setAnimation(anim[0]);
	}

	/**
	 * The animation is left as it is, so isDead becomes true once the current row has finished.
	 */
	public void die() {
		if(this.dead == false){
			this.dead = true;
		}
	}
	
	public void explode() {
		if(this.dead == false){
			this.dead = true;
			this.setAnimation(anim[2]);
		}
	}


	public boolean fly() {
		// Range is measured only as distance travelled left from start.x, and it is checked before
		// any steering.
		if(this.position.x <= start.x - this.range) return false;
		else {
			if(target == null){
				// Within 48 pixels of the start the invisible row is set and the torpedo moves,
				// whether or not it is dead.
				if(this.position.x >= start.x-48) {
					this.setAnimation(anim[1]);
					this.position.x -= this.speed; //gerade aus fliegen, da noch nicht im Tiefseeb. 
				}
				else if (this.dead==false) {
					// setAnimation runs on every tick, which resets the frame index each time.
					this.setAnimation(anim[0]);
					this.position.x -= this.speed;
				}
			} else {
				if(target.dead == false){
					// Each axis steps by the full speed toward the target's x and toward 50 pixels
					// below its y. Near the aim point it swings back and forth by one step.
					if(this.position.x <= target.position.x) this.position.x+=this.speed;
					else this.position.x-=this.speed;

					if(this.position.y <= target.position.y+50) this.position.y+=this.speed;
					else this.position.y-=this.speed;
				}
				else target = null;
				
				
			}
			return true;
		}
	}

	/**
	 * Ist das Ziel in Reichweite?
	 */
	public boolean inRange(Enemyship that){
		// Same test as touches but with 100 pixels of margin. A 5-wide torpedo at x 300 excludes a
		// ship at x 410, because 410 > 405, but not one at x 400.
		if(that.position.x > this.position.x + this.width + 100) return false;
		else if(this.position.x > that.position.x + that.width + 100) return false;
		else if(that.position.y > this.position.y + this.height + 100) return false;
		else if(this.position.y > that.position.y + that.height + 100) return false;
		else return true;
	}

}
