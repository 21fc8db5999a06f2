/*
 * Plays runs in GameScene and checks its mechanics: score and best, camera follow, parallax,
 * building ahead, recycling of building pieces into their pools, the plane flyover, jumping,
 * rolling, glass breaking and blasts, the pause board, game over and restart. Tests move the
 * player with teleport, which sets the Box2D body directly. They read or set private fields, and
 * call one private method, by reflection to reach state the scene does not expose. Pixel positions
 * become metres at 32 px per metre; for example, x = 600 px gives 18.75 m.
 */
package com.valvirix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.tiledmap.BirdSprite;
import com.welnetia.tiledmap.BuildingSprite;
import com.welnetia.tiledmap.GlassSprite;
import com.welnetia.tiledmap.Player;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.pool.GenericPool;
import org.junit.Test;

public class RunTest extends GameTestBase {

	/** Puts the player at (x, y) px, running, with this upward speed in m/s. */
	private static void teleport(Player player, float x, float y, float vy) {
		// Converts pixels to Box2D metres at 32 px per metre and clears the rotation; for example,
		// (60, 232) px becomes (1.875, 7.25) m.
		player.getBody().setTransform(x / 32, y / 32, 0);
		// The horizontal 7 m/s, which is 224 px/s, keeps the player moving right as a running
		// player does.
		player.getBody().setLinearVelocity(7, vy);
	}

	private static String text(GameScene run, String name) throws Exception {
		return ((Text) field(run, name)).getText().toString();
	}

	private static BaseAudioEntity audio(String name) throws Exception {
		return field(SFXManager.class, name);
	}

	@Test
	public void runScoresFollowsThePlayerAndBuildsAhead() throws Exception {
		final GameScene run = startRun();
		final BirdSprite bird = ((List<BirdSprite>) field(run, "birdsBuffer")).get(0);
		final float birdY = bird.getY();
		// Before the run starts moving the bird shows tile 3; once it flies, the checks below
		// expect a lower tile.
		assertEquals(3, bird.getCurrentTileIndex());
		play(2f);
		final int score = GameData.getInstance().score;
		assertTrue(score > 0);
		assertTrue(GameData.getInstance().bestscore >= score);
		assertEquals(score + "m", text(run, "mScoreText"));
		assertEquals("Best: " + GameData.getInstance().bestscore + "m", text(run, "mHighScoreText"));
		// The camera leads the player by 250 px, within a 5 px tolerance.
		assertEquals(run.player.getX() + 250, camera().getCenterX(), 5);
		// The last building placed must lie at least 500 px ahead of the player.
		assertTrue((float) field(run, "lastbuildingx") - run.player.getX() >= 500);
		// The sky stays on the screen while the far buildings scroll by a tenth of the travel.
		final float travel = run.mBackground.getChildByIndex(0).getX() - 400;
		assertTrue(travel > 0);
		// With the sky layer at 500, which is a travel of 100, layer 4 must sit at 490, 10 px
		// behind it.
		assertEquals(400 + travel * 0.9f, run.mBackground.getChildByIndex(4).getX(), 0.01f);
		// The bird has taken off by now, has risen above its start and has left its resting tile.
		assertTrue(bird.flying);
		assertTrue(bird.getY() > birdY);
		assertTrue(bird.getCurrentTileIndex() < 3);
	}

	@Test
	public void piecesFarBehindThePlayerGoBackToThePoolsOfTheirType() throws Exception {
		final GameScene run = startRun();
		play(1.1f);
		final Map<BuildingSprite, Float> placed = new HashMap<BuildingSprite, Float>();
		for (final BuildingSprite piece : run.buildings) {
			// The x of every placed piece is recorded before the jump ahead, so recycled pieces
			// can later be judged by where they stood.
			placed.put(piece, piece.getX());
		}
		// The jump to 600 px leaves the early pieces far behind the player.
		teleport(run.player, 600, 100, 0);
		play(1.1f);
		final Set<BuildingSprite> roofs = new HashSet<BuildingSprite>();
		final Set<BuildingSprite> walls = new HashSet<BuildingSprite>();
		for (final BuildingSprite piece : placed.keySet()) {
			// A recycled piece is parked at x = -5000.
			final boolean recycled = piece.getX() == -5000;
			// The clean-up ran while the player was between 600 and 870.
			if (placed.get(piece) < 200) {
				// These two checks bound the clean-up distance: a piece placed left of 200 must be
				// gone, and a recycled piece must have been placed left of 470.
				assertTrue(recycled);
			}
			if (recycled) {
				assertTrue(placed.get(piece) < 470);
				assertFalse(run.buildings.contains(piece));
				assertFalse(piece.isVisible());
				// Recycling must also remove the piece's physics connector, not only hide it.
				assertNull(run.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(piece));
				(piece.getType() == 0 ? roofs : walls).add(piece);
			}
		}
		// Type 0 counts as a roof and every other type as a wall, so the equal counts mean each
		// recycled roof went with one wall.
		assertTrue(roofs.size() >= 2);
		assertEquals(roofs.size(), walls.size());
		// Drawing exactly as many items as were recycled must give back the same pieces, so each
		// piece went into the pool for its own type.
		assertEquals(roofs, obtain(field(GameScene.class, "ROOF_POOL"), roofs.size()));
		assertEquals(walls, obtain(field(GameScene.class, "BUILDING4_POOL"), walls.size()));
	}

	/**
	 * Takes count items from the pool; this gives only recycled pieces while the pool holds at
	 * least count of them, because an empty GenericPool allocates new items.
	 */
	private static Set<Object> obtain(GenericPool<?> pool, int count) {
		final Set<Object> items = new HashSet<Object>();
		for (int i = 0; i < count; i++) {
			items.add(pool.obtainPoolItem());
		}
		return items;
	}

	@Test
	public void thePlaneCrossesOnceWhenABestAbove500IsBeaten() throws Exception {
		final GameScene run = startRun();
		// Setting the best to 501 puts it above 500, so overtaking it should bring on the plane.
		GameData.getInstance().bestscore = 501;
		teleport(run.player, 5200, 3000, 0);
		play(0.5f);
		final Sprite plane = field(run, "mPlaneSprite");
		assertTrue(audio("planeSound").isPlaying());
		// The plane must be on the run, no further left than half its width off screen, and flying
		// at y = 340.
		assertTrue(plane.getX() > -plane.getWidth() * 0.5f && plane.getY() == 340);
		// The sound is stopped by hand, so the final check shows that beating the best again by a
		// larger margin does not restart it.
		audio("planeSound").stop();
		teleport(run.player, 6000, 3000, 0);
		play(0.5f);
		assertTrue(GameData.getInstance().bestscore >= 600);
		assertFalse(audio("planeSound").isPlaying());
	}

	@Test
	public void tapJumpsFromARoofAndTheLandingRunsAgain() throws Exception {
		final GameScene run = startRun();
		play(1.1f);
		// Placed at y = 232 px, the player should come to rest on the first roof within one short
		// idle.
		teleport(run.player, 60, 232, 0);
		idle(0.05f);
		assertTrue(run.player.isonroof);
		assertTrue(audio("runMusic").isPlaying());
		tap(400, 300);
		assertTrue(run.player.getBody().getLinearVelocity().y > 0);
		// The tiles split into three bands: 0 to 8 are the run, 9 to 17 the jump and 18 and above
		// the roll.
		assertTrue(run.player.getCurrentTileIndex() >= 9 && run.player.getCurrentTileIndex() < 18);
		idle(0.2f);
		assertFalse(run.player.isonroof);
		// The run sound is paused while the player is in the air and playing again after the
		// landing.
		assertFalse(audio("runMusic").isPlaying());
		play(0.8f);
		assertTrue(run.player.isonroof);
		assertTrue(run.player.getCurrentTileIndex() < 9);
		assertTrue(audio("runMusic").isPlaying());
	}

	@Test
	public void onALaterRoofTheRunSoundIsNotPausedEachFrame() throws Exception {
		final GameScene run = startRun();
		play(1.1f);
		final List<BuildingSprite> roofs = new ArrayList<BuildingSprite>();
		for (final BuildingSprite piece : run.buildings) {
			// In this test, types below 4 count as roof pieces.
			if (piece.getType() < 4) {
				roofs.add(piece);
			}
		}
		// The first roof stays in the list, behind the player.
		final BuildingSprite roof = roofs.get(1);
		// Puts the player 30 px left of the second roof's centre and 30 px above its top, because
		// Y is the centre and half the height reaches the top.
		teleport(run.player, roof.getX() - 30, roof.getY() + roof.getHeight() * 0.5f + 30, 0);
		idle(0.1f);
		assertTrue(run.player.isonroof);
		// The flag is cleared by hand; after one more frame on this roof it must still be false,
		// with the sound still playing.
		setField(SFXManager.class, "runMusicPaused", false);
		idle(0.02f);
		assertFalse((boolean) field(SFXManager.class, "runMusicPaused"));
		assertTrue(audio("runMusic").isPlaying());
	}

	@Test
	public void aTapInTheAirDoesNotJumpAndAHardLandingRolls() throws Exception {
		final GameScene run = startRun();
		play(1.1f);
		// The speed of -25 m/s, which is -800 px/s downward, gives the hard landing that makes the
		// player roll.
		teleport(run.player, 60, 400, -25);
		idle(0.02f);
		final float vy = run.player.getBody().getLinearVelocity().y;
		tap(400, 300);
		// A tap in mid-air must leave the vertical speed exactly as it was.
		assertEquals(vy, run.player.getBody().getLinearVelocity().y, 0);
		idle(0.2f);
		assertTrue(run.player.isRolling());
		assertTrue(run.player.getCurrentTileIndex() >= 18);
		// About 0.6 s after the roll starts, the player is back on the run tiles.
		idle(0.6f);
		assertFalse(run.player.isRolling());
		assertTrue(run.player.getCurrentTileIndex() < 9);
	}

	@Test
	public void runningIntoAPaneBreaksItIntoMovingPiecesInSlowMotion() throws Exception {
		final GameScene run = startRun();
		idle(0.5f);
		// addGlass is private, so it is called by reflection; it places a pane 60 px ahead of the
		// player at y = 200.
		final Method addGlass = GameScene.class.getDeclaredMethod("addGlass", float.class, float.class);
		addGlass.setAccessible(true);
		addGlass.invoke(run, run.player.getX() + 60, 200f);
		final List<GlassSprite> panes = field(run, "glassesBuffer");
		final GlassSprite pane = panes.get(panes.size() - 1);
		// Waits at most 60 frames of 0.02 s, which is 1.2 s, for the player to reach the pane.
		for (int i = 0; i < 60 && !pane.touched; i++) {
			idle(0.02f);
		}
		assertTrue(pane.touched);
		assertFalse(pane.isVisible());
		assertTrue((boolean) field(GameScene.class, "isSlowMotionActive"));
		for (final Body piece : (List<Body>) field(run, "GlassBodys")) {
			assertEquals(BodyDef.BodyType.DynamicBody, piece.getType());
			// Each shard starts within 1 m of the pane's x in metres, and each shard is moving.
			assertEquals(pane.getX() / 32, piece.getPosition().x, 1);
			assertTrue(piece.getLinearVelocity().len() > 0);
		}
	}

	@Test
	public void theBlastPushesPiecesAwayFromItsCentre() throws Exception {
		final GameScene run = startRun();
		run.bombGlass(600, 300);
		final List<Body> pieces = field(run, "GlassBodys");
		for (final Body piece : pieces) {
			// A blast at (600, 300) pushes the new shards right, and none of them upward.
			assertTrue(piece.getLinearVelocity().x > 0);
			assertTrue(piece.getLinearVelocity().y < 1e-5f);
		}
		final float before = pieces.get(0).getLinearVelocity().x;
		final float playerVelocity = run.player.getBody().getLinearVelocity().x;
		// A second blast at x = 700, right of the shards, must slow their rightward speed while
		// leaving the player's speed exactly unchanged.
		run.launchBomb(700, 300, 15, 12);
		assertTrue(pieces.get(0).getLinearVelocity().x < before);
		assertEquals(playerVelocity, run.player.getBody().getLinearVelocity().x, 0);
	}

	@Test
	public void backShowsTheBoardAndFreezesTheRunAndBackAgainHidesIt() throws Exception {
		final GameScene run = startRun();
		final Sprite board = field(run, "boardMenu");
		idle(0.3f);
		back();
		idle(1.1f);
		assertTrue(run.isIgnoreUpdate());
		// With the centre at half its height, the board's bottom edge is at y = 0; when hidden,
		// the centre at minus half its height puts the top edge at y = 0.
		assertEquals(board.getHeight() * 0.5f, board.getY(), 0.01f);
		final float x = run.player.getX();
		idle(0.5f);
		// While the board is shown, the run is frozen, so the player's x does not change at all.
		assertEquals(x, run.player.getX(), 0);
		back();
		idle(1.1f);
		assertFalse(run.isIgnoreUpdate());
		assertEquals(-board.getHeight() * 0.5f, board.getY(), 0.01f);
		assertTrue(run.player.getX() > x);
	}

	@Test
	public void fallingEndsTheGameWithTheDieSoundTheBoardTheSavedBestAndABanner() throws Exception {
		final GameScene run = startRun();
		play(1.1f);
		// The banner is hidden first, so its visibility afterwards proves that game over showed
		// it.
		GameActivity.adView.setVisibility(View.INVISIBLE);
		// Moved left of every building at y = 100, the player falls until the run ends.
		teleport(run.player, -300, 100, 0);
		idle(1.5f);
		assertTrue(run.isIgnoreUpdate());
		assertTrue(audio("dieSound").isPlaying());
		final Sprite board = field(run, "boardMenu");
		assertEquals(board.getHeight() * 0.5f, board.getY(), 0.01f);
		final int best = GameData.getInstance().bestscore;
		assertTrue(best > 0);
		// The best score is written to the shared preferences under the key bestscore.
		assertEquals(best, activity.getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE).getInt("bestscore", 0));
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		// A game over below the 1500 mark does not show the interstitial.
		assertFalse(GameData.getInstance().isfulladshowed);
	}

	@Test
	public void from1500mTheGameOverShowsAnInterstitialAfterAMoment() throws Exception {
		final GameScene run = startRun();
		GameData.getInstance().isfulladshowed = false;
		GameData.getInstance().score = 1500;
		teleport(run.player, -300, -100, 0);
		// At 0.5 s the run is over, but the interstitial has not yet been shown; it is shown by
		// 1.0 s.
		idle(0.5f);
		assertTrue(run.isIgnoreUpdate());
		assertFalse(GameData.getInstance().isfulladshowed);
		idle(0.5f);
		assertTrue(GameData.getInstance().isfulladshowed);
	}

	@Test
	public void theGameEndsOnlyBelowMinus50() throws Exception {
		final GameScene run = startRun();
		// The end test lies between -45 and -55 px, so the game ends only once y falls below -50.
		teleport(run.player, -300, -45, 0);
		idle(0.02f);
		assertFalse(run.isIgnoreUpdate());
		teleport(run.player, -300, -55, 0);
		idle(0.02f);
		assertTrue(run.isIgnoreUpdate());
	}

	@Test
	public void boardRestartStartsAFreshRunAndExitReturnsToTheMenu() throws Exception {
		final GameScene run = startRun();
		teleport(run.player, -300, -100, 0);
		idle(1.1f);
		// The point (600, 60) hits the board's restart button and (200, 60) its exit button.
		tap(600, 60);
		final GameScene fresh = (GameScene) scene();
		assertNotSame(run, fresh);
		assertEquals(0, GameData.getInstance().score);
		idle(0.3f);
		assertFalse(fresh.isIgnoreUpdate());
		back();
		idle(1.1f);
		tap(200, 60);
		assertTrue(scene() instanceof MainMenuScene);
		// Back on the menu, the camera is centred at (400, 240) again.
		assertEquals(400, camera().getCenterX(), 0);
		assertEquals(240, camera().getCenterY(), 0);
	}
}
