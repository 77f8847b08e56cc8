/*
 * Plays the game's two board scenes with simulated fingers. Pieces wait in a tray at y 600, one
 * slot every 188 px from x 64, and belong in a 3x3 grid whose cell corners CELLS lists 144 px
 * apart. A piece's tag is the index of its cell, so dragging it to CELLS[tag] is a right answer.
 * The tests check snapping, the return after a wrong drop, how the tray closes its gaps, scoring
 * and the round's countdown.
 */
package com.zenlavex.marbelketupat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PlayTest extends GameHarness {
	private static final int[][] CELLS = { { 296, 88 }, { 440, 88 }, { 584, 88 }, { 296, 232 }, { 440, 232 },
			{ 584, 232 }, { 296, 376 }, { 440, 376 }, { 584, 376 } };

	private Object scene;

	private void enter(String button, String sceneField) {
		toMenu();
		press(field(game, "scene_menu"), button);
		scene = field(game, sceneField);
		assertSame(scene, shown());
	}

	private Sprite piece(int index) {
		return this.<Sprite[]>field(scene, "spriteGame")[index];
	}

	private String text(String name) {
		return field(field(scene, name), "mText").toString();
	}

	/** The tray piece in the first slot, the one a finger reaches first. */
	private Sprite firstInTray() {
		for (int i = 0; i < 9; i++) {
			// Slot 0 is (64, 600); a piece with a negative tag never matches.
			if (piece(i).getX() == 64 && piece(i).getY() == 600 && piece(i).getTag() >= 0) {
				return piece(i);
			}
		}
		throw new AssertionError("no piece in the first tray slot");
	}

	/** Drags a piece by a finger 10 px inside it; the piece's corner trails the finger by 100 px. */
	private void drag(Sprite piece, int cell) {
		touch(MotionEvent.ACTION_DOWN, piece.getX() + 10, piece.getY() + 10);
		// For cell 4 at (440, 232), for example, the finger moves to and lifts at (540, 332).
		touch(MotionEvent.ACTION_MOVE, CELLS[cell][0] + 100, CELLS[cell][1] + 100);
		touch(MotionEvent.ACTION_UP, CELLS[cell][0] + 100, CELLS[cell][1] + 100);
		// 0.6 s lets the snap or the return finish before positions are read.
		pass(0.6);
	}

	private void fillBoard() {
		for (int n = 0; n < 9; n++) {
			// This relies on the tray shifting the rest left after each placement, so slot 0
			// refills until all nine pieces are placed.
			Sprite piece = firstInTray();
			drag(piece, piece.getTag());
		}
	}

	@Test
	public void learningPiecesJumpOneByOneIntoTheGridOverTheFadedPicture() {
		enter("spriteBtnBelajar", "scene_belajar");
		// The game index picks the picture; piece 9 is that picture's faded whole image at alpha
		// 0.7, not a movable piece.
		int picture = field(scene, "game");
		Object[][] textures = field(scene, "textureBelajar");
		assertSame(textures[picture][9], field(piece(9), "mTextureRegion"));
		assertEquals(0.7f, field(piece(9), "mAlpha"), 0);

		// After 6.2 s only piece 0 has reached its cell, and piece 1 is still on its way.
		pass(6.2);
		assertEquals(CELLS[0][0], piece(0).getX(), 0);
		assertEquals(CELLS[0][1], piece(0).getY(), 0);
		assertNotEquals(CELLS[1][1], piece(1).getY(), 0);
		assertEquals(1, plays("soundRight"));

		pass(20);
		for (int i = 0; i < 9; i++) {
			assertSame(textures[picture][i], field(piece(i), "mTextureRegion"));
			assertEquals(CELLS[i][0], piece(i).getX(), 0);
			assertEquals(CELLS[i][1], piece(i).getY(), 0);
		}
		// Nine placed pieces gave eight right sounds and one finish sound.
		assertEquals(8, plays("soundRight"));
		assertEquals(1, plays("soundFinish"));

		press(scene, "spriteBtnMenu");
		assertEquals(EnumScene.s_menu, game.s_current);
	}

	@Test
	public void playPieceDroppedOnItsCellSnapsThereAndTheClockCountsDown() {
		enter("spriteBtnBermain", "scene_play");
		assertEquals("0000", text("txtScore"));
		Sprite piece = firstInTray();
		int cell = piece.getTag();
		drag(piece, cell);
		assertEquals(CELLS[cell][0], piece.getX(), 0);
		assertEquals(CELLS[cell][1], piece.getY(), 0);
		assertEquals(1, plays("soundRight"));

		pass(10);
		// About 10.7 s into the round (0.1 + 0.6 + 10 s); the pattern accepts 0:51 or 0:52, so the
		// clock's rounding does not matter.
		assertTrue(text("txtTime"), text("txtTime").matches("0:5[12]"));
		press(scene, "spriteMenu");
		assertEquals(EnumScene.s_menu, game.s_current);
	}

	@Test
	public void pieceDroppedOnAnotherCellGoesBackWithTheWrongSound() {
		enter("spriteBtnBermain", "scene_play");
		Sprite piece = firstInTray();
		int tag = piece.getTag();
		// Adding 4 modulo 9 never gives the same cell: tag 7, for example, goes to cell 2.
		drag(piece, (tag + 4) % 9);
		assertEquals(64, piece.getX(), 0);
		assertEquals(600, piece.getY(), 0);
		assertEquals(tag, piece.getTag());
		assertEquals(1, plays("soundWrong"));
		assertEquals(0, plays("soundRight"));
	}

	@Test
	public void trayClosesTheGapLeftByAPlacedPiece() {
		enter("spriteBtnBermain", "scene_play");
		// Both arguments are evaluated before the drag, so both name the same piece.
		drag(firstInTray(), firstInTray().getTag());
		assertEquals(64, piece(1).getX(), 0);
		assertEquals(600, piece(1).getY(), 0);
		for (int i = 2; i < 9; i++) {
			// Piece 8, for example, moves from 1568 to 1380.
			assertEquals((i - 1) * 188 + 64, piece(i).getX(), 0);
		}
		// A later gap in the middle of the tray: only the pieces after it move.
		drag(piece(3), piece(3).getTag());
		// piece(3) sat in slot 2 at x 440: afterwards piece 4 moves from 628 to 440 and piece 8
		// from 1380 to 1192, while pieces 1 and 2 stay.
		assertEquals(64, piece(1).getX(), 0);
		assertEquals(252, piece(2).getX(), 0);
		assertEquals(440, piece(4).getX(), 0);
		assertEquals(1192, piece(8).getX(), 0);
	}

	@Test
	public void fullBoardScoresAHundredAndDealsANewPicture() {
		enter("spriteBtnBermain", "scene_play");
		fillBoard();
		// The score shows as four zero-padded digits.
		assertEquals("0100", text("txtScore"));
		assertEquals(100, game.getScore());
		assertEquals(1, plays("soundFinish"));

		pass(1.5);
		boolean[] dealt = new boolean[9];
		for (int i = 0; i < 9; i++) {
			assertEquals(i * 188 + 64, piece(i).getX(), 0);
			assertEquals(600, piece(i).getY(), 0);
			// Marking each tag and finding all nine true shows the new deal holds every cell
			// exactly once.
			dealt[piece(i).getTag()] = true;
		}
		for (boolean each : dealt) {
			assertTrue(each);
		}
	}

	@Test
	public void countdownEndShowsTheResultWhichKeepsTheBestUntilBeaten() {
		enter("spriteBtnBermain", "scene_play");
		fillBoard();
		// 0.1 + 9 × 0.6 + 55 = 60.5 s of play and still playing; by 62.5 s the result is shown.
		pass(55);
		assertEquals(EnumScene.s_play, game.s_current);
		pass(2);
		assertEquals(EnumScene.s_result, game.s_current);
		scene = field(game, "scene_result");
		assertEquals("0100", text("txtScore"));
		assertEquals("0100", text("txtBestScore"));

		// Playing again resets the score to 0, and a round scoring 0 leaves the best at 0100.
		press(scene, "spriteMainLagi");
		assertEquals(EnumScene.s_play, game.s_current);
		assertEquals(0, game.getScore());
		pass(63);
		assertEquals("0000", text("txtScore"));
		assertEquals("0100", text("txtBestScore"));

		press(scene, "spriteKembali");
		assertEquals(EnumScene.s_menu, game.s_current);
		restart();
		// The best score outlives the activity through the saved settings row.
		assertEquals(100, game.pojoSoundScore.getBest_score());
	}
}
