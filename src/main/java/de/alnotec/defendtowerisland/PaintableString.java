/*
 * Coloured text drawn by the game loop, such as price labels and warnings. The color and the font
 * are built from the stored fields each time it is painted, and nothing is drawn while visible is
 * false.
 */
package de.alnotec.defendtowerisland;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Zuständig für anzeigbare Strings.
 */
public class PaintableString implements Paintable{
	Vertex position; //Punkt, an dem der String angezeigt werden soll
	int size;
	String font;
	String text;

	int r,g,b;
	
	int delay = 20;
	boolean visible = true;

	PaintableString(String text, Vertex position, int size, String font, int r, int g, int b){
		this.text = text;
		this.position = position;
		this.size = size;
		this.font = font;
		this.r=r;
		this.g=g;
		this.b=b;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public void paintMeTo(Graphics g){
		if(this.visible){
			// this.g is the green component; the parameter g is the Graphics that hides the field.
			g.setColor(new Color(r,this.g,b));
			g.setFont(new Font(font,Font.PLAIN,size));
			// drawString places the text's baseline at y, so the text appears above the given
			// point.
			g.drawString(text, (int)position.x, (int)position.y);
		}
	}
}
