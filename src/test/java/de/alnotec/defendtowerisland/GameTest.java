/*
 * Tests the game by running it by hand, the way the main program starts it, and checking the state
 * left behind. Each test gets a fresh Game from start(), shown behind its manual and with a
 * GameMenu attached, and end() stops its timer and closes any sequencer. Helpers stand in for
 * Swing: tick() makes the call the timer would make, and key() and click() build AWT events and
 * hand them to every registered listener. play() starts the game through the menu and then stops
 * the timer, so the game only moves when a test calls tick().
 */
package de.alnotec.defendtowerisland;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the game as Main joins it: showManual() first, then ticks, keys, clicks and menu items by
 * hand, with the Swing timer stopped.
 */
class GameTest {

	Game g;
	GameMenu menu;

	@BeforeEach
	void start() {
		g = new Game();
		g.showManual();
		// The menu is built on the game, so clicking its items changes the game; item(m, i)
		// reaches into it by menu index and item index.
		menu = new GameMenu(g, null);
	}

	@AfterEach
	void end() {
		// play() starts the timer and the music, so both are shut down after every test; the null
		// check is needed because one test drops the sequencer on purpose.
		g.timer.stop();
		if (g.music_sequencer != null) g.music_sequencer.close();
	}

	/** Spiel → Starten, then the timer is stopped so that only the test ticks. */
	void play() {
		// A press time of 0 makes doClick fire at once; item (0, 0) is the start/manual toggle
		// checked in startenAndAnleitungToggleTheManual.
		item(0, 0).doClick(0);
		g.timer.stop();
	}

	JMenuItem item(int m, int i) {
		return menu.getMenu(m).getItem(i);
	}

	void tick(int n) {
		// Each call is one game step, made the way the Swing timer would make it but with no event
		// object.
		for (int i = 0; i < n; i++) g.actionPerformed(null);
	}

	void key(int id, int code) {
		// Any id other than KEY_PRESSED is delivered as a release; only the key code is set.
		for (java.awt.event.KeyListener l : g.getKeyListeners())
			if (id == KeyEvent.KEY_PRESSED) l.keyPressed(new KeyEvent(g, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
			else l.keyReleased(new KeyEvent(g, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	void click(int x, int y) {
		// The mouse first moves to (x, y) and is then pressed there, so whatever the motion
		// listeners record matches the press position.
		for (java.awt.event.MouseMotionListener l : g.getMouseMotionListeners())
			l.mouseMoved(new MouseEvent(g, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
		for (java.awt.event.MouseListener l : g.getMouseListeners())
			l.mousePressed(new MouseEvent(g, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	Enemyship ship(double x, double y, int hitpoints, int speed, Vertex... path) {
		Vertex at = new Vertex(x, y);
		// With no path given, the ship's only path point is the Vertex it stands on.
		Enemyship s = new Enemyship(hitpoints, path.length > 0 ? path : new Vertex[] {at}, speed, 3, at, g);
		g.enemyships.add(s);
		return s;
	}

	boolean shown(String text) {
		// The text must match exactly, so a message counts only as shown while it is in
		// paintablestrings.
		return g.paintablestrings.stream().anyMatch(s -> s.text.equals(text));
	}

	@Test
	void startsPausedBehindTheManualWithMusicAndTheFirstShip() {
		// Before Starten the game is paused and the timer is stopped, yet the music is loaded and
		// the first ship is already in the list.
		assertTrue(g.paused && g.manual && g.pause.visible);
		assertFalse(g.timer.isRunning());
		assertTrue(g.music_sequencer.isOpen());
		assertEquals(1, g.enemyships.size());
	}

	@Test
	void startenAndAnleitungToggleTheManual() {
		// The same item toggles between starting play and showing the manual; its label names what
		// the next click will do.
		JMenuItem anleitung = item(0, 0);
		anleitung.doClick(0);
		assertFalse(g.manual || g.paused);
		assertTrue(g.timer.isRunning());
		assertEquals("Anleitung", anleitung.getText());
		anleitung.doClick(0);
		assertTrue(g.manual && g.paused);
		assertFalse(g.timer.isRunning());
		assertEquals("Fortsetzen", anleitung.getText());
	}

	@Test
	void keyPAndMenuPausePauseAndResume() {
		play();
		// P toggles pause in the same way as the first item of the second menu.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_P);
		assertTrue(g.paused && g.pause.visible && !g.timer.isRunning());
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_P);
		assertTrue(!g.paused && !g.pause.visible && g.timer.isRunning());
		item(1, 0).doClick(0);
		assertTrue(g.paused && g.pause.visible && !g.timer.isRunning());
		item(1, 0).doClick(0);
		assertTrue(!g.paused && g.timer.isRunning());
	}

	@Test
	void musikAusStaysOffAcrossPauseUntilAn() {
		play();
		assertTrue(g.music_sequencer.isRunning());
		// Item (1, 1) is a submenu whose items 0 and 1 are An and Aus.
		javax.swing.JMenu musik = (javax.swing.JMenu) item(1, 1);
		JMenuItem an = musik.getItem(0), aus = musik.getItem(1);
		aus.doClick(0);
		assertFalse(g.music_sequencer.isRunning());
		g.pause();
		g.resume();
		assertFalse(g.music_sequencer.isRunning());
		an.doClick(0);
		assertTrue(g.music_sequencer.isRunning());

		// With no music file or no MIDI device there is no sequencer, and the game goes on silent.
		g.music_sequencer.close();
		// With no sequencer, An, Aus, pause and resume must not fail, and the sound flag still
		// follows An.
		g.music_sequencer = null;
		aus.doClick(0);
		an.doClick(0);
		g.pause();
		g.resume();
		assertTrue(g.sound && !g.paused);
	}

	@Test
	void keysMoveThePlayerBySpeedWithinItsBounds() {
		play();
		Vertex p = g.player.position;
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		tick(1);
		// One tick with UP held leaves y at 270, and one with A held leaves x at 620 with y
		// unchanged. The arrows and W/A/S/D both steer, and once the key is released a tick moves
		// nothing.
		assertEquals(270, p.y);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A);
		tick(1);
		assertEquals(620, p.x);
		assertEquals(270, p.y);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
		tick(1);
		assertEquals(620, p.x);
		// A step that would reach or cross an edge is dropped, not clamped.
		int[][] edges = {{635, 35, KeyEvent.VK_RIGHT, KeyEvent.VK_W}, {5, 515, KeyEvent.VK_LEFT, KeyEvent.VK_S}};
		for (int[] e : edges) {
			p.x = e[0];
			p.y = e[1];
			key(KeyEvent.KEY_PRESSED, e[2]);
			key(KeyEvent.KEY_PRESSED, e[3]);
			tick(1);
			assertEquals(e[0], p.x);
			assertEquals(e[1], p.y);
		}
	}

	@Test
	void spaceFiresThePlayersWeapon() {
		play();
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		// The cannon fires on the key press itself, without waiting for a tick.
		assertTrue(g.bullets.size() == 1 && g.bullets.get(0) instanceof Cannonball);

		g.bullets.clear();
		g.playerweapon = new MiniGun(new Vertex(630, 305), 4, 15, 300, 30, g);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		// Pressing, three ticks held and two ticks after release yield exactly three bullets.
		tick(3);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
		tick(2);
		assertEquals(3, g.bullets.size());
		assertTrue(g.bullets.get(0) instanceof MiniGunBullet);

		g.bullets.clear();
		g.playerweapon = new TorpedoTower(new Vertex(580, 305), 50, 1000, 1000, 15, g);
		// With time set, two presses in the same tick launch only one torpedo.
		g.time = 100;
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		assertEquals(1, g.bullets.size());
		assertTrue(g.bullets.get(0) instanceof Torpedo);
	}

	@Test
	void everyTwoHundredTicksALevelAndItsWaveAndAShipThroughCostsALife() {
		play();
		// Tick 199 still leaves level 1; the 200th raises it to 2 and brings a wave of two ships
		// into the emptied list.
		tick(199);
		assertEquals(1, g.level);
		g.enemyships.clear();
		tick(1);
		assertEquals(2, g.level);
		assertEquals(2, g.enemyships.size());

		g.enemyships.clear();
		int life = g.life;
		// A living ship at x 650 moving at speed 5 costs one life within three ticks and is marked
		// dead.
		Enemyship through = ship(650, 300, 100, 5);
		tick(3);
		assertEquals(life - 1, g.life);
		assertTrue(through.dead);
		// A ship already sunk costs no life.
		ship(660, 300, 0, 5).receiveDamage(1);
		tick(1);
		assertEquals(life - 1, g.life);
	}

	@Test
	void hitsWearAShipDownAndTheKillPays() {
		play();
		g.enemyships.clear();
		// Both ships overlap one cannonball with damage 10. The ship with 10 hitpoints sinks, the
		// one with 11 keeps 1, and the single kill gives 5 gold, 5 score and a "+5" text.
		Enemyship s = ship(300, 300, 10, 5), tough = ship(300, 300, 11, 5);
		g.bullets.add(new Cannonball(new Vertex(310, 310), 10, 200, 0, g));
		tick(1);
		// The hit that brings the hitpoints to 0 sinks the ship.
		assertTrue(s.dead);
		assertFalse(tough.dead);
		assertEquals(1, tough.hitpoints);
		assertEquals(5, g.gold);
		assertEquals(5, g.score);
		assertTrue(shown("+5"));
		g.bullets.clear();
		// Boxes meet by their own width and height.
		GameObject wide = new GameObject(200, 10, new Vertex(0, 0), null, g);
		assertTrue(wide.touches(new GameObject(10, 10, new Vertex(150, 5), null, g)));
		assertFalse(wide.touches(new GameObject(10, 10, new Vertex(50, 100), null, g)));

		Tower t = new TorpedoTower(new Vertex(100, 300), 50, 1000, 1000, 15, g);
		g.towers.add(t);
		// Ramming costs the tower one hitpoint, 20 to 19, and destroys the ship without paying any
		// gold.
		Enemyship ram = ship(100, 300, 100, 5);
		tick(1);
		assertEquals(19, t.hitpoints);
		assertTrue(ram.dead);
		assertEquals(5, g.gold);
	}

	@Test
	void shopSellsEachTowerForItsPrice() {
		play();
		Class<?>[] kinds = {CannonTower.class, MiniGun.class, WindEngine.class, TorpedoTower.class};
		// The shop buttons sit at these x values with y 30; each price is the exact gold
		// available, so every purchase leaves 0.
		int[] buttons = {470, 550, 650, 720};
		int[] prices = {25, 100, 300, 500};
		for (int i = 0; i < 4; i++) {
			g.gold = prices[i];
			click(buttons[i], 30);
			assertTrue(kinds[i].isInstance(g.tobuy));
			click(200, 300);
			assertNull(g.tobuy);
			Tower placed = g.towers.get(i);
			assertTrue(kinds[i].isInstance(placed));
			// A click at (200, 300) places the tower at x 165, or at 130 for the torpedo tower.
			assertEquals(i == 3 ? 130 : 165, placed.position.x);
			assertEquals(0, g.gold);
		}
		// 925 = 25 + 100 + 300 + 500: every price spent is added to the score.
		assertEquals(925, g.score);

		click(470, 30);
		assertNull(g.tobuy);
		assertTrue(shown("Ihr habt nicht genug Gold!"));

		g.gold = 25;
		click(470, 30);
		// A click at x 700 places nothing, yet it clears the pending purchase and keeps the gold.
		click(700, 300);
		assertNull(g.tobuy);
		assertFalse(g.buycannontower);
		assertEquals(4, g.towers.size());
		assertEquals(25, g.gold);

		// A click on another button replaces the pending purchase.
		g.gold = 100;
		click(470, 30);
		click(550, 30);
		click(200, 300);
		assertTrue(g.towers.get(4) instanceof MiniGun);
		assertEquals(0, g.gold);
		assertFalse(g.buycannontower || g.buyminigun);
	}

	@Test
	void towersFireWindSlowsAndTorpedoesHome() {
		play();
		g.enemyships.clear();
		g.towers.add(new CannonTower(new Vertex(300, 300), 10, 20, 200, 15, g));
		// With delay 10, the tower is silent for ten ticks and fires on the eleventh.
		tick(10);
		assertTrue(g.bullets.isEmpty());
		tick(1);
		assertTrue(g.bullets.size() == 1 && g.bullets.get(0) instanceof Cannonball);
		g.towers.clear();
		g.bullets.clear();

		// The wind halves this ship's step from 10 to 5 and does no damage.
		Enemyship s = ship(100, 100, 100, 10, new Vertex(600, 100));
		g.bullets.add(new WindStrike(new Vertex(110, 110), 0, 300, 0, g));
		tick(1);
		assertEquals(105, s.position.x);
		assertEquals(100, s.hitpoints);
		g.enemyships.clear();
		g.bullets.clear();

		Enemyship target = ship(250, 200, 100, 5);
		Torpedo t = new Torpedo(new Vertex(400, 300), 50, 1000, 15, g);
		g.bullets.add(t);
		tick(2);
		assertSame(target, t.target);
		// After two ticks the torpedo has locked onto the ship and moved from (400, 300) to (370,
		// 285), 15 and 7.5 per tick.
		assertEquals(370, t.position.x);
		assertEquals(285, t.position.y);
	}

	@Test
	void powerUpsAreCollectedByThePlayer() {
		play();
		g.enemyships.clear();
		Tower cannon = new CannonTower(new Vertex(100, 100), 10, 20, 200, 15, g);
		Tower wind = new WindEngine(new Vertex(100, 300), 3, 0, 300, 15, g);
		g.towers.add(cannon);
		g.towers.add(wind);
		Vertex p = g.player.position;
		// Two boosts at once; when they run out, each tower has its own delay back, and one bought
		// meanwhile keeps its own.
		g.powerups.add(new PowerUp(new Vertex(p.x, p.y), 2, 0, 0, g));
		g.powerups.add(new PowerUp(new Vertex(p.x, p.y), 3, 0, 0, g));
		tick(1);
		assertEquals(2, cannon.delay);
		assertEquals(3, wind.delay);
		Tower bought = new CannonTower(new Vertex(300, 100), 10, 20, 200, 15, g);
		g.towers.add(bought);
		tick(2);
		assertEquals(10, cannon.delay);
		assertEquals(10, bought.delay);
		assertEquals(3, wind.delay);
		assertTrue(g.powerups.isEmpty());

		// Last argument 1 gives the player a MiniGun, and 2 gives a TorpedoTower.
		g.powerups.add(new PowerUp(new Vertex(p.x, p.y), 100, 0, 1, g));
		tick(1);
		assertTrue(g.playerweapon instanceof MiniGun);
		g.powerups.add(new PowerUp(new Vertex(p.x, p.y), 100, 0, 2, g));
		tick(1);
		assertTrue(g.playerweapon instanceof TorpedoTower);

		g.powerups.clear();
		// A power-up at x 790 is gone after one tick without the player reaching it.
		g.powerups.add(new PowerUp(new Vertex(790, 100), 100, 20, 0, g));
		tick(1);
		assertTrue(g.powerups.isEmpty());
	}

	@Test
	void gameOverWhenTheLivesAreGone() {
		play();
		g.score = 42;
		g.life = 0;
		// With no lives left and the timer running, a single tick ends the game, stops the timer
		// and shows the score.
		g.timer.start();
		tick(1);
		assertTrue(g.lost);
		assertFalse(g.timer.isRunning());
		assertTrue(shown("Ihr wurdet besiegt."));
		assertTrue(shown("Punktzahl: 42"));
	}

	@Test
	void shipsFollowTheirPathOneClampedAxisAtATime() {
		Enemyship s = ship(0, 0, 100, 5, new Vertex(12, 6), new Vertex(12, 20));
		// Speed 5 is applied to x first, clamped at 12 (0, 5, 10, 12), then to y up to 6. The ship
		// then heads for the next point, from 6 to 11.
		double[][] steps = {{5, 0}, {10, 0}, {12, 0}, {12, 5}, {12, 6}, {12, 11}};
		for (double[] step : steps) {
			s.moveToNextPathPoint();
			assertEquals(step[0], s.position.x);
			assertEquals(step[1], s.position.y);
		}
		s.slow = true;
		// Slowed, the step of 5 becomes 2: y goes from 11 to 13.
		s.moveToNextPathPoint();
		assertEquals(13, s.position.y);
	}

	@Test
	void deathIsReportedOnceAndTheObjectStaysUntilItsFramesHavePlayed() {
		Enemyship s = ship(0, 0, 0, 5);
		// At 0 hitpoints the first hit reports the death and later hits report nothing.
		assertTrue(s.receiveDamage(1));
		assertFalse(s.receiveDamage(1));
		s.explode();
		Tower t = new CannonTower(new Vertex(0, 0), 10, 20, 200, 15, g);
		assertTrue(t.receiveDamage(1));
		assertFalse(t.receiveDamage(1));
		Bullet b = new Cannonball(new Vertex(0, 0), 10, 200, 15, g);
		b.die();
		b.explode();
		GameObject[] dying = {s, t, b};
		// isDead() stays false until the ship, tower and bullet have run 5, 7 and 3 animate()
		// calls.
		int[] frames = {5, 7, 3};
		for (int i = 0; i < 3; i++) {
			for (int f = 0; f < frames[i]; f++) {
				assertFalse(dying[i].isDead());
				dying[i].animate();
			}
			assertTrue(dying[i].isDead());
		}
	}

	@Test
	void bulletsFlyLeftUntilTheirRangeIsSpent() {
		// Every kind starts at x 300 with range 100 and 30; four flights of 30 leave x at 180
		// before fly() returns false.
		Bullet[] kinds = {new Cannonball(new Vertex(300, 0), 1, 100, 30, g), new MiniGunBullet(new Vertex(300, 0), 1, 100, 30, g),
				new Torpedo(new Vertex(300, 0), 1, 100, 30, g), new WindStrike(new Vertex(300, 0), 1, 100, 30, g)};
		for (Bullet b : kinds) {
			int flights = 0;
			while (b.fly()) flights++;
			assertEquals(4, flights);
			assertEquals(180, b.position.x);
		}
		// Past half its range a cannonball sinks.
		assertEquals(2, kinds[0].position.y);
	}

	@Test
	void cleanUpRemovesWhatIsDoneOrOffTheRightAndBottom() {
		play();
		g.enemyships.clear();
		// A ship at x -200 stays, while anything past x 800 or y 600 is removed, as is a text
		// whose delay is 0.
		Enemyship spawned = ship(-200, 300, 100, 5);
		ship(801, 300, 100, 5);
		ship(300, 601, 100, 5);
		g.towers.add(new CannonTower(new Vertex(300, 601), 1000, 20, 200, 15, g));
		g.bullets.add(new WindStrike(new Vertex(805, 100), 0, 300, 0, g));
		PaintableString kept = new PaintableString("kept", new Vertex(0, 0), 10, "Verdana", 0, 0, 0);
		PaintableString done = new PaintableString("done", new Vertex(0, 0), 10, "Verdana", 0, 0, 0);
		done.delay = 0;
		g.paintablestrings.add(kept);
		g.paintablestrings.add(done);
		tick(1);
		assertEquals(java.util.List.of(spawned), g.enemyships);
		assertTrue(g.towers.isEmpty() && g.bullets.isEmpty());
		assertEquals(java.util.List.of(kept), g.paintablestrings);
	}
}
