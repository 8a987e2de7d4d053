/*
 * Base type for every sprite on the field. It holds a position and size for box collision, and a
 * table of animation rows from which setAnimation selects one. After that, animate() advances one
 * frame per call until the row runs out. The dead flag and the animation state together decide
 * removal through isDead().
 */
package de.alnotec.defendtowerisland;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Basisklasse für animierte und bewegte GameObjects
 *
 */
public class GameObject implements Animateable, Touchable, Paintable {
	
	int height; //Höhe
	int width; //Breite
	
	Vertex position;
	
	Image frame; //aktuelle Animationsphase
	
	ImageObserver o;
	
	Image[][] anim; //Alle Animationsphasen
	Image[] animation; //Die aktuelle Animation

	int animationindex;

	boolean dead = false;

	public GameObject(int width, int height, Vertex position, Image[][] anim, ImageObserver o) {
		this.width = width;
		this.height = height;
		this.position = position;
		this.anim = anim;
		this.o = o;
	}

	/**
	 * setAnimation must run first, or animation is null. The last frame stays shown after the row
	 * ends.
	 */
	public void animate() {
		if(animationindex < animation.length){
			frame = animation[animationindex];
			animationindex++;
		}
	}

	public boolean animating(){
		if(animationindex < animation.length) return true;
		else return false;
	}

	/**
	 * The first frame is shown at once. Because the index is reset to 0, the next animate() shows
	 * frame 0 again before moving on.
	 */
	public void setAnimation(Image[] animation){
		this.animation = animation;
		frame = animation[0];
		animationindex = 0;
	}

	/**
	 * Axis-aligned box overlap that includes the edges, so boxes that only share an edge count as
	 * touching.
	 */
	public boolean touches(GameObject that){
		if(that.position.x > this.position.x + this.width) return false;
		else if(this.position.x > that.position.x + that.width) return false;
		else if(that.position.y > this.position.y + this.height) return false;
		else if(this.position.y > that.position.y + that.height) return false;
		else return true;
	}

	public void paintMeTo(Graphics g){
		g.drawImage(frame, (int)this.position.x, (int)this.position.y, o);
	}

	public boolean isDead() {
		// Requires both the flag and a finished animation, so a death animation plays out before
		// the object counts as dead.
		if(dead == true && this.animating()==false) return true;
		else return false;
	}

}
