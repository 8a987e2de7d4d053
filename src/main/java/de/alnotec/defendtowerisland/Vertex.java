/*
 * Mutable 2D point with double coordinates. Other code moves objects by changing x and y in place.
 */
package de.alnotec.defendtowerisland;

/**
 * Punkt mit zwei Koordinaten
 *
 */
public class Vertex {
	double x;
	double y;
	
	Vertex(double x, double y){
		this.x = x;
		this.y = y;
	}
	
	public boolean equals(Object that){

	if(that instanceof Vertex){
			Vertex v = (Vertex) that;
			// Exact double comparison: 0.1+0.2 and 0.3 are not equal.
			if(this.x==v.x && this.y==v.y) return true;
			else return false;
		} else return false;
	}
	
}
