/*
 * Runs the game as a Swing panel whose Timer calls actionPerformed every 60 ms. Each tick checks
 * for defeat, moves the player and its weapon, then updates enemy ships, towers, bullets and
 * power-ups in that order. It then advances time, may spawn a new wave, drops finished objects and
 * repaints. paintComponent draws the scene from the same public lists and counters that the key,
 * mouse and menu handlers read and change. pause and resume stop and restart both the timer and
 * the music.
 */
package de.alnotec.defendtowerisland;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Game extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	Sequence music_sequence;
	Sequencer music_sequencer;

	/**
	 * Lists shared with the input handlers and the painter; they are only replaced by adding and
	 * removing, never reassigned.
	 */
	public List<Enemyship> enemyships = new ArrayList<Enemyship>();
	public List<Tower> towers = new ArrayList<Tower>();
	public List<Bullet> bullets = new ArrayList<Bullet>();
	public List<PaintableString> paintablestrings = new ArrayList<PaintableString>();
	public List<PowerUp> powerups = new ArrayList<PowerUp>();
	public Playership player = new Playership(100, 10, new Vertex(630, 280), this);
	/**
	 * The player's current gun; powerupsTurn can swap it for a MiniGun or TorpedoTower, and
	 * correctPlayerWeaponVertex snaps it to the player every tick.
	 */
	public Tower playerweapon = new CannonTower(new Vertex(player.position.x, player.position.y), 10, 10, 300, 50, this);

	boolean buycannontower = false;
	boolean buyminigun = false;
	boolean buywindengine = false;
	boolean buytorpedotower = false;
	Tower tobuy = null;

	public Timer timer;
	static Image bg = Toolkit.getDefaultToolkit().createImage(
			Game.class.getClassLoader().getResource("anim/wasser.png"));
	static Image menu = Toolkit.getDefaultToolkit().createImage(
			Game.class.getClassLoader().getResource("gfx/menu_top.png"));
	static Image welcome = Toolkit.getDefaultToolkit().createImage(
			Game.class.getClassLoader().getResource("gfx/welcome.jpg"));
	static Image credits = Toolkit.getDefaultToolkit().createImage(
			Game.class.getClassLoader().getResource("gfx/credits.jpg"));

	/**
	 * Tick counter that shot delays and wave spawning are measured against.
	 */
	int time = 0;
	public int level = 1;
	public int life = 10;
	public int gold = 0;
	public int score = 0;
	boolean paused = false;
	boolean sound = true;
	boolean manual = false;
	boolean lost = false;
	boolean loadimages = false;
	boolean autoshoot = false;
	/**
	 * Set for the tick a ship gets through, so the next paint flashes the whole panel once.
	 */
	boolean lifedecrease = false;

	PaintableString showlevel = new PaintableString("Level: "+level, new Vertex(35, 52), 16,"Verdana", 255, 255, 255);
	PaintableString showlife = new PaintableString("Leben: "+life, new Vertex(120, 52), 16, "Verdana", 255, 255, 255);
	PaintableString showgold = new PaintableString("Gold: "+gold, new Vertex(235, 52), 16, "Verdana", 255, 255, 0);
	PaintableString showscore = new PaintableString("Score: "+score, new Vertex(335, 52), 16, "Verdana", 246, 82,82);
	PaintableString pause = new PaintableString("Pause", new Vertex(380, 280), 20, "Verdana", 255, 255, 0);

	public Dimension getPreferredSize() {
		return new Dimension(800, 600);
	}

	/**
	 * Runs first in each tick; once the timer is stopped no further ticks come, though the rest of
	 * the current tick still runs.
	 */
	private void checkPlayerLife() {
		if (life <= 0) {
			paintablestrings.add(new PaintableString("Ihr wurdet besiegt.", new Vertex(270, 330), 30, "Verdana", 255, 255, 255));
			paintablestrings.add(new PaintableString("Punktzahl: " + score, new Vertex(270, 360), 20, "Verdana", 255, 255, 255));
			this.repaint();
			timer.stop();
			lost = true;
		}
	}

	/**
	 * Offsets depend on the weapon class, and any other class sits exactly on the player; e.g. a
	 * cannon with the player at (630, 280) goes to (620, 285).
	 */
	private void correctPlayerWeaponVertex() {

		int correctionx = 0;
		int correctiony = 0;

		if (playerweapon instanceof CannonTower) {
			correctionx = -10;
			correctiony = 5;
		} else if (playerweapon instanceof MiniGun) {
			correctionx = 0;
			correctiony = 25;
		} else if (playerweapon instanceof TorpedoTower) {
			correctionx = -50;
			correctiony = 25;
		} 
		
		playerweapon.position.x = player.position.x + correctionx;
		playerweapon.position.y = player.position.y + correctiony;
	}

	/**
	 * Each ship's slow flag is cleared, then set again only while a WindStrike touches it; any
	 * other bullet deals its damage, and a kill pays 5 gold and 5 score.
	 */
	private void enemyshipsTurn() {
		for (Enemyship current : enemyships) { 
			current.slow = false;
			for (Bullet bu : bullets) { // Mache alles für das Feindschiff
				if (current.touches(bu)) {
					// trifft
					if(bu instanceof WindStrike)
					{
						current.slow = true;
					}
					else if (current.receiveDamage(bu.damage)) { // ohne Leben
						paintablestrings.add(new PaintableString("+5", new Vertex(current.position.x + 35, current.position.y + 35), 20, "Verdana", 255, 255, 0));
						gold += 5;
						score += 5;
					}
					bu.explode();
				}
			}
			// Ships reaching x >= 650 cost one life unless already dead, and are exploded either
			// way so they can't cost a second life.
			if (current.position.x >= 650) { // nicht getroffen, Spieler
													// verliert ein Leben
				if (!current.dead) {
					life--;
					lifedecrease = true;
				}
				current.explode();
			}
			current.animate();
			current.moveToNextPathPoint();
		}
	}

	private void towersTurn() {
		for (Tower current : towers) {
			// A tower fires once its delay has passed since its last shot; e.g. delay 50 and
			// lastshot 100 fire again at time 150.
			if ((current.lastshot + current.delay) <= time && !current.dead) {
				bullets.add(current.shoot());
				current.lastshot = time;
			}

			// Ramming a tower costs it 1 damage and destroys the ship.
			for (Enemyship en : enemyships) {
				if (current.touches(en)) {
					current.receiveDamage(1);
					en.explode();
				}
			}
			current.animate();
		}
	}

	private void bulletsTurn() {
		for (Bullet current : bullets) {
			// A bullet whose fly step reports false is marked dead and is removed later in the
			// tick.
			if (!current.fly()) {
				current.die();
			}
			current.animate();
			
			if(current instanceof Torpedo)
			{
				// Every ship in range is assigned in turn, so the last one in list order becomes
				// the torpedo's target.
				for(Enemyship en:enemyships)
				{
					Torpedo t = (Torpedo)current;
					if(t.inRange(en))
					{
						t.target = en;
					}
				}
			}
		}
	}

	private void powerupsTurn() {
		for (PowerUp current : powerups) {
			// The active flag makes each power-up take effect once; its delay then counts down
			// only while active.
			if (current.touches(player) && current.active==false) {
				current.active = true;
				if (current.type == 0) {
					paintablestrings.add(new PaintableString("Doppelte Turmgeschwindigkeit!", new Vertex(270, 330), 20, "Verdana", 255, 255, 255));
					for (Tower t : towers) {
						if(!(t instanceof WindEngine))
						{
							// Stores how much was taken off, for the undo at expiry; e.g. delay 7
							// stores 4 and becomes 3, and adding 4 back restores 7.
							current.halved.put(t, t.delay - t.delay / 2);
							t.delay /= 2;
						}
					}
				} else if (current.type == 1) {
					paintablestrings.add(new PaintableString("Minigun!", new Vertex(350, 330), 20, "Verdana", 255,255, 255));
					
					// Neue Playerweapon : Minigun
					playerweapon = new MiniGun(new Vertex(player.position.x, player.position.y+25), 4, 15, 300, 30, this);
				} else {
					paintablestrings.add(new PaintableString("Torpedos!", new Vertex(350,  330), 20, "Verdana", 255, 255, 255));
					
					// Neue Playerweapon : Torpedo
					playerweapon = new TorpedoTower(new Vertex(player.position.x-50, player.position.y+25),50,1000,1000,15,this);
				}
			}
			if (current.active && current.delay > 0) {
				current.delay--;
			}
			current.move();
		}
	}

	private void goToNextLevel() {
		// time is incremented before this call, so the first new level comes at tick 200, about 12
		// seconds at 60 ms per tick.
		if (time % 200 == 0) { // ein neues Level
			level++;
			nextWave(enemyships);
			generateNewPowerups();
		}
	}

	private void generateNewPowerups() {
		Random r = new Random();
		// Values 0 to 4: 1 gives a speed boost, 2 a minigun from level 6 and 3 torpedoes from
		// level 16; anything else spawns nothing.
		int random = r.nextInt(5);
		if (random == 1) 
			powerups.add(new PowerUp(new Vertex(-200, 100 + r.nextInt(400)), 100, 20, 0, this));
		else if (random == 2 && level > 5) 
			powerups.add(new PowerUp(new Vertex(-200, 100 + r.nextInt(400)), 100, 20, 1, this));
		else if (random == 3 && level > 15) {
			powerups.add(new PowerUp(new Vertex(-200, 100 + r.nextInt(400)), 100, 20, 2, this));
		}
	}

	public void actionPerformed(ActionEvent event) {
		checkPlayerLife();
		if(autoshoot)
		{
			// Fires one bullet every tick with no delay check while the space key holds autoshoot
			// on.
			bullets.add(playerweapon.shoot());
		}

		player.animate();
		player.move();
		correctPlayerWeaponVertex();
		playerweapon.animate();
		enemyshipsTurn();
		towersTurn();
		bulletsTurn();
		powerupsTurn();
		time++;
		goToNextLevel();
		deleteDeadEnemyships(enemyships);
		// Clearing happens after all updates, so objects marked dead this tick are still updated
		// but never painted.
		deleteDeadBullets(bullets);
		deleteDeadTowers(towers);
		deleteDelayedPaintableStrings(paintablestrings);
		deleteDelayedPowerUps(powerups);
		this.repaint();
	}

	/**
	 * Opening the manual pauses the game, and closing it always resumes.
	 */
	public void showManual(){
		if(manual)
		{
			manual=false;
			resume();
		}
		else
		{
			pause();
			manual=true;
		}
	}
	
	public void pause(){
		pause.visible = true;
		if(music_sequencer != null) music_sequencer.stop();
		this.repaint();
		timer.stop();
		paused = true;
	}
	
	public void resume(){
		pause.visible = false;
		if(sound && music_sequencer != null) music_sequencer.start();
		timer.start();
		paused = false;
	}
	
	
	/**
	 * paintComponent does the work on the next repaint.
	 */
	public void loadImages() {
		loadimages=true;
		repaint();
	}
	 
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Draws every image off-screen once so the toolkit starts loading them before they are
		// first needed; the flag is then cleared so this happens only once.
		if (loadimages) {
			g.drawImage(bg, -1000, -1000, this);
			g.drawImage(credits, -1000, -1000, this);
			g.drawImage(menu, -1000, -1000, this);
			g.drawImage(welcome, -1000, -1000, this);
			for (Image[] z : Enemyship.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : Playership.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : CannonTower.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : Cannonball.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : MiniGun.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : MiniGunBullet.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : WindEngine.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : WindStrike.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : TorpedoTower.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			for (Image[] z : Torpedo.anim) {
				for (Image s : z) {
					g.drawImage(s, -100, -100, this);
				}
			}
			
			
			loadimages = false;

		}

		// Later draws cover earlier ones: background, top menu image, ships, towers, bullets,
		// texts, uncollected power-ups, weapon, player, HUD, then overlays.
		g.drawImage(bg, 0, 0, this);
		g.drawImage(menu, 0, 23, this);
		
		
		

		for (Enemyship current : enemyships) {
			current.paintMeTo(g);
		}
		for (Tower current : towers) {
			current.paintMeTo(g);
		}
		for (Bullet current : bullets) {
			current.paintMeTo(g);
		}
		for (PaintableString current : paintablestrings) {
			current.paintMeTo(g);
			// Text lifetimes count down once per repaint, not per tick.
			current.delay--;
		}
		for (PowerUp current : powerups) {
			if (current.active == false) 
				current.paintMeTo(g);
		}
		
		
		playerweapon.paintMeTo(g);
		player.paintMeTo(g);

		showgold.setText("Gold: " + gold);
		showgold.paintMeTo(g);
		showlife.setText("Leben: " + life);
		showlife.paintMeTo(g);
		showscore.setText("Score: " + score);
		showscore.paintMeTo(g);
		showlevel.setText("Level: " + level);
		showlevel.paintMeTo(g);
		pause.paintMeTo(g);
		
		// Any buy flag being set requires tobuy to be non-null.
		if(buycannontower || buyminigun || buywindengine || buytorpedotower) {
			tobuy.paintMeTo(g);
		}
		
		if(lifedecrease)
		{
			lifedecrease = false;
			// Fills the whole panel with the graphics context's current color for one frame.
			g.fillRect(0, 0, 800, 600);
		}

		if(manual)
		{
			// The manual image is drawn last so it covers the whole scene.
			g.drawImage(welcome, 0, 0, this);
		}
	}
	
	/**
	 * Used power-ups are removed once their delay runs out; uncollected ones are removed once past
	 * the right edge.
	 */
	private void deleteDelayedPowerUps(List<PowerUp> l) {
		List<PowerUp> toremove = new ArrayList<PowerUp>();

		for (PowerUp current : l) {
			// Mindestdelay von 0Ticks
			if (current.delay <= 0) {
				toremove.add(current);

				// Undoes the type-0 halving when the boost runs out: the towers it halved get back
				// what it took off.
				if (current.type == 0) {
					for (Tower t : current.halved.keySet()) {
						t.delay += current.halved.get(t);
					}
				} 
			} else {
				if (current.active == false && current.position.x > 800) {
					toremove.add(current); // nicht eingesammelte Powerups löschen
				}
			}
		}
		// Removal is done in a second pass because removing from a list during its for-each loop
		// would break the iteration.
		for (PowerUp current : toremove) {
			l.remove(current);
		}
	}
	
	private void deleteDelayedPaintableStrings(List<PaintableString> l) {
		List<PaintableString> toremove = new ArrayList<PaintableString>();

		for (PaintableString current : l) {
			// Mindestdelay von 0Ticks
			if (current.delay <= 0)
				toremove.add(current);
		}
		for (PaintableString current : toremove) {
			l.remove(current);
		}
	}

	/**
	 * Only the right and bottom edges are checked, so ships spawned at x = -200 survive until they
	 * cross the screen.
	 */
	private void deleteDeadEnemyships(List<Enemyship> l) {
		List<Enemyship> toremove = new ArrayList<Enemyship>();

		for (Enemyship current : l) {
			if (current.isDead() || current.position.x > 800
					|| current.position.y > 600)
				toremove.add(current);
		}
		for (Enemyship current : toremove) {
			l.remove(current);
		}
	}

	private void deleteDeadBullets(List<Bullet> b) {
		List<Bullet> toremove = new ArrayList<Bullet>();

		for (Bullet current : b) {
			if (current.isDead() || current.position.x > 800
					|| current.position.y > 600)
				toremove.add(current);
		}
		for (Bullet current : toremove) {
			b.remove(current);
		}
	}

	private void deleteDeadTowers(List<Tower> t) {
		List<Tower> toremove = new ArrayList<Tower>();

		for (Tower current : t) {
			if (current.isDead() || current.position.x > 800
					|| current.position.y > 600)
				toremove.add(current);
		}
		for (Tower current : toremove) {
			t.remove(current);
		}
	}

	public void nextWave(List<Enemyship> l) {
		// Spawns one ship per level number; e.g. level 3 adds three ships.
		for (int i = 0; i < level; i++) {
			Random r = new Random();
			Vertex pos = new Vertex(-200, 100 + r.nextInt(400));
			// nextInt(level) needs level >= 1; at level 1 every ship has speed 5.
			int speed = r.nextInt(level) + 5;
			int nwlength = r.nextInt(3) + 1;
			Vertex[] nw = new Vertex[nwlength];
			int nx = 0;
			// Splits the width into 1 to 3 bands with one waypoint per band; e.g. 2 waypoints give
			// ix 400, x in 400..799 then 800..1199, and y in 100..499.
			int ix = 800 / nwlength;
			for (int j = 0; j < nwlength; j++) {
				nx += ix;
				Vertex v = new Vertex(nx + (r.nextInt(ix)), 100 + r
						.nextInt(400));
				nw[j] = v;
			}
			l.add(new Enemyship(100, nw, speed, 3, pos, this));
		}
	}

	private void loadMusic() {
		// Class.getResourceAsStream resolves this name relative to the class's package, while the
		// images above are loaded from the classpath root.
		try (InputStream midiFile = getClass().getResourceAsStream("music/music.mid")) {
			music_sequence = MidiSystem.getSequence(midiFile);
			music_sequencer = MidiSystem.getSequencer();
			music_sequencer.open();
			music_sequencer.setSequence(music_sequence);
			// On any failure only a message is printed and the game runs on.
			music_sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
		} catch (Exception e) {
			System.out.println("Fehler beim Laden der Sounddaten.");
		}
	}

	public Game() {
		// Music is loaded but not started here; resume starts it when sound is on.
		loadMusic();
		nextWave(enemyships);
		pause.visible = false;
		// One tick every 60 ms; the first wave at level 1 is a single ship.
		timer = new Timer(60, this);
		timer.start();
		addKeyListener(new GameKeyAdapter(this));
		addMouseMotionListener(new GameMouseMotionAdapter(this));
		addMouseListener(new GameMouseAdapter(this));
	}
}
