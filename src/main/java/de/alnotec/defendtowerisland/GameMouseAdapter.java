/*
 * Runs the tower purchase flow on the shared Game. A press on a shop button with enough gold marks
 * that tower type as pending and stores a template tower in g.tobuy. GameMouseMotionAdapter moves
 * the template with the cursor while it is pending. A later left press in the play area builds a
 * real tower from the template's position and stats, takes the price from gold and adds it to
 * score. Any other press cancels the pending purchase.
 */
package de.alnotec.defendtowerisland;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Nimmt Mausklicks entgegen.
 */
public class GameMouseAdapter extends MouseAdapter {
	Game g;
	
	public GameMouseAdapter(Game g){
		this.g = g;
	}
	
	public void mousePressed(MouseEvent e) {
		// The four shop buttons sit in a row at y 26 to 60. Each one is only checked while its own
		// purchase is not pending, so a second click on it goes to the later branches. A click on
		// another button replaces the pending purchase.
		if((e.getX() >= 463 && e.getX() <= 537 && e.getY() >= 26 && e.getY() <= 60) && g.buycannontower==false){

			// Gold is compared only here, when the button is pressed, and it is taken away only
			// when the tower is placed.
			if(g.gold >= 25){					
				g.buycannontower = true; //eine Kanoneturm kann gekauft werden
				// Clearing the other flags keeps at most one flag true. The placement branch
				// depends on this, because it builds the type of the first true flag it finds.
				g.buyminigun = g.buywindengine = g.buytorpedotower = false;
				// The template starts at (-100,-100) and stays there until the first mouse move.
				// Its delay, damage, range and speed are copied into the tower that is finally
				// built.
				g.tobuy = new CannonTower(new Vertex(-100,-100), 10, 20, 200, 15, g);
			}
			else g.paintablestrings.add(new PaintableString("Ihr habt nicht genug Gold!", new Vertex(270, 330), 20, "Verdana", 255, 255, 0));
		}
		else if((e.getX() >= 544 && e.getX() <= 621 && e.getY() >= 26 && e.getY() <= 60) && g.buyminigun==false){

			if(g.gold >= 100){					
				g.buyminigun = true; //ein MiniGunturm kann gekauft werden
				g.buycannontower = g.buywindengine = g.buytorpedotower = false;
				g.tobuy = new MiniGun(new Vertex(-100,-100), 4, 50, 400, 30, g);
			}
			else g.paintablestrings.add(new PaintableString("Ihr habt nicht genug Gold!", new Vertex(270, 330), 20, "Verdana", 255, 255, 0));
		}
		else if((e.getX() >= 627 && e.getX() <= 704 && e.getY() >= 26 && e.getY() <= 60) && g.buywindengine==false){

			if(g.gold >= 300){					
				g.buywindengine = true; //ein Windmotor kann gekauft werden
				g.buycannontower = g.buyminigun = g.buytorpedotower = false;
				g.tobuy = new WindEngine(new Vertex(-100,-100), 3, 0, 300, 15, g);
			}
			else g.paintablestrings.add(new PaintableString("Ihr habt nicht genug Gold!", new Vertex(270, 330), 20, "Verdana", 255, 255, 0));
		}
		else if((e.getX() >= 711 && e.getX() <= 787 && e.getY() >= 26 && e.getY() <= 60) && g.buytorpedotower==false){

			if(g.gold >= 500){					
				g.buytorpedotower = true; //ein Torpedoturm kann gekauft werden
				g.buycannontower = g.buyminigun = g.buywindengine = false;
				g.tobuy = new TorpedoTower(new Vertex(-100,-100), 50, 1000, 1000, 15, g);

			}
			else g.paintablestrings.add(new PaintableString("Ihr habt nicht genug Gold!", new Vertex(270, 330), 20, "Verdana", 255, 255, 0));
		}
		else if(e.getButton() == MouseEvent.BUTTON1 && g.tobuy != null && e.getY() >= 60 && e.getX()<650){
			// This branch runs only for a left press with a template pending, at y of at least 60
			// and x below 650. A second press on the active button at y 26 to 59 fails this check,
			// so it falls to the cancel branch. At y 60 the same press places the tower instead.
			if(g.buycannontower == true){
				g.towers.add(new CannonTower(new Vertex (g.tobuy.position.x, g.tobuy.position.y), g.tobuy.delay, g.tobuy.damage, g.tobuy.range, g.tobuy.speed, g));
				// The cannon label is offset by 35 pixels and the other types by 10. A cannon
				// placed at (200,300) shows "-25" at (235,335).
				g.paintablestrings.add(new PaintableString("-25", new Vertex(g.tobuy.position.x+35, g.tobuy.position.y+35), 20, "Verdana", 255,255,0));
				g.gold-=25;
				// Score rises by exactly the price paid.
				g.score+= 25;
				g.buycannontower = false;
			}				
			else if(g.buyminigun == true){
				g.towers.add(new MiniGun(new Vertex (g.tobuy.position.x, g.tobuy.position.y), g.tobuy.delay, g.tobuy.damage, g.tobuy.range, g.tobuy.speed, g));
				g.paintablestrings.add(new PaintableString("-100", new Vertex(g.tobuy.position.x+10, g.tobuy.position.y+10), 20, "Verdana", 255,255,0));
				g.gold-=100;
				g.score+= 100;
				g.buyminigun = false;		
			}	
			else if(g.buywindengine == true){
				g.towers.add(new WindEngine(new Vertex (g.tobuy.position.x, g.tobuy.position.y), g.tobuy.delay, g.tobuy.damage, g.tobuy.range, g.tobuy.speed, g));
				g.paintablestrings.add(new PaintableString("-300", new Vertex(g.tobuy.position.x+10, g.tobuy.position.y+10), 20, "Verdana", 255,255,0));
				g.gold-=300;
				g.score+= 300;
				g.buywindengine = false;		
			}
			else if(g.buytorpedotower == true){
				g.towers.add(new TorpedoTower(new Vertex (g.tobuy.position.x, g.tobuy.position.y), g.tobuy.delay, g.tobuy.damage, g.tobuy.range, g.tobuy.speed, g));
				g.paintablestrings.add(new PaintableString("-500", new Vertex(g.tobuy.position.x+10, g.tobuy.position.y+10), 20, "Verdana", 255,255,0));
				g.gold-=500;
				g.score+= 500;
				g.buytorpedotower = false;		
			}
			// Clearing the template ends placement, so the next left press in the play area falls
			// through to the cancel branch.
			g.tobuy = null;
		}
		//Wenn auf einen anderen Punkt geklickt wurde, wird der Kaufvorgang abgebrochen
		else {
			g.buycannontower = false;
			g.buyminigun = false;
			g.buywindengine = false;
			g.buytorpedotower = false;
	
			g.tobuy = null;
		}
	}
}
