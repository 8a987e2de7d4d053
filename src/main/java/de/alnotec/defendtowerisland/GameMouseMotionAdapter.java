/*
 * Keeps the pending template in g.tobuy under the cursor, so GameMouseAdapter places the new tower
 * where the template was last drawn.
 */
package de.alnotec.defendtowerisland;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Lauscht nach Bewegungen und reagiert entsprechend.
 */
public class GameMouseMotionAdapter extends MouseMotionAdapter {
	Game g;
	
	public GameMouseMotionAdapter(Game g){
		this.g = g;
	}
	
	public void mouseMoved(MouseEvent e){

		// Torpedo towers are offset 70 left and 20 up. The other types are offset 35 each way.
		if(g.buytorpedotower == true){
			g.tobuy.position.x = e.getX()-70;
			g.tobuy.position.y = e.getY()-20;
		}
		else if(g.buycannontower == true || g.buyminigun == true || g.buywindengine == true){
			g.tobuy.position.x = e.getX()-35;
			g.tobuy.position.y = e.getY()-35;
		}
	}
}
