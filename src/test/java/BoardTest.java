/*
 * Drives Board without its loop thread: the tests call open, keyPressed (through press) and tick
 * directly, then inspect the board's fields or paint into a Recorder. Phone must start before a
 * Board exists, because the Canvas and its cursor image need a device. Board gets a null Game, so
 * these tests never choose Exit, which would call into it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class BoardTest {
   Board board;

   @Before
   public void newBoard() throws Exception {
      Phone.start();
      this.board = new Board(null);
   }

   void press(int action, int times) {
      for(int i = 0; i < times; ++i) {
         // getKeyCode turns the game action into a key code that keyPressed's getGameAction maps
         // back.
         this.board.keyPressed(this.board.getKeyCode(action));
      }
   }

   static String kinds(Vector items) {
      StringBuffer kinds = new StringBuffer();
      for(int i = 0; i < items.size(); ++i) {
         Object item = items.elementAt(i);
         if(item instanceof Tile) {
            Tile tile = (Tile)item;
            kinds.append(tile.type + tile.x + "," + tile.y + " ");
         } else if(item instanceof Mover) {
            Mover mover = (Mover)item;
            kinds.append(mover.kind + mover.x + "," + mover.y + " ");
         } else {
            Actor actor = (Actor)item;
            // Actors are listed by hitbox position rather than by x.
            kinds.append(actor.kind + actor.hitbox.x + "," + actor.hitbox.y + " ");
         }
      }

      return kinds.toString();
   }

   @Test
   public void theMapGivesEachKindWhereItStands() {
      this.board.open("Play");
      // Only M and O in LEVEL's top row are tiles, each at x = column * 18.
      assertEquals("M0,0 O36,0 ", kinds(this.board.tiles));
      assertEquals("d90,0 g108,0 m54,18 s90,18 ", kinds(this.board.movers));
      // Actors come in row-major order; q's box sits 3 pixels above its row's y of 36.
      assertEquals("q36,33 l108,54 k90,72 f54,90 a72,90 v18,108 ", kinds(this.board.actors));
      assertEquals("0,108 18x18", this.board.player.x + "," + this.board.player.y + " " + this.board.player.width + "x" + this.board.player.height);
   }

   @Test
   public void shotsTakeAnEnemyDownThroughHitAndDieUntilItGoes() {
      this.board.open("Play");
      // Index 3 is f, whose box spans x 54 to 72 and y 90 to 126.
      Actor f = (Actor)this.board.actors.elementAt(3);
      // Six steps of 6 move the player to x 36; after one tick a shot covering 41 to 59 overlaps
      // f.
      press(Canvas.RIGHT, 6);
      // f starts with 5 hits, so four shots leave it in HitF with 4 down to 1 hits left.
      for(int hits = 4; hits > 0; --hits) {
         press(Canvas.FIRE, 1);
         this.board.tick();
         assertEquals("HitF " + hits, f.state + " " + f.hits);
         assertEquals(0, this.board.shots.size());
      }

      press(Canvas.FIRE, 1);
      this.board.tick();
      assertEquals("DieF 0", f.state + " " + f.hits);
      // Dying enemies are skipped, so this shot does not count. Five ticks reach frame 5, and the
      // sixth reaches frame 6 and removes f.
      press(Canvas.FIRE, 1);
      for(int i = 0; i < 5; ++i) {
         this.board.tick();
      }

      assertTrue(this.board.actors.contains(f));
      this.board.tick();
      assertFalse(this.board.actors.contains(f));
   }

   @Test
   public void aShotThatLeavesTheScreenGoes() {
      this.board.open("Play");
      // At x 0, LEFT only turns the player, so the shot starts at 0 and is dropped on the fourth
      // tick at -20.
      press(Canvas.LEFT, 1);
      press(Canvas.FIRE, 1);
      assertEquals("gl", ((Actor)this.board.shots.elementAt(0)).kind);
      this.board.tick();
      this.board.tick();
      this.board.tick();
      assertEquals(1, this.board.shots.size());
      this.board.tick();
      assertEquals(0, this.board.shots.size());
   }

   @Test
   public void theMenuKeysMoveWithinTheItemsAndOpen() {
      press(Canvas.UP, 1);
      assertEquals(1, this.board.selected);
      press(Canvas.DOWN, 3);
      assertEquals(3, this.board.selected);
      press(Canvas.UP, 1);
      press(Canvas.FIRE, 1);
      assertSame("Progress", this.board.screen);
      press(Canvas.FIRE, 1);
      // UP from 2 selects Play; inside Play, UP returns to Menu.
      press(Canvas.UP, 1);
      press(Canvas.FIRE, 1);
      assertSame("Play", this.board.screen);
      press(Canvas.UP, 1);
      assertSame("Menu", this.board.screen);
   }

   @Test
   public void theProgressPageTypesThenPages() {
      // Saves the same text SaveStoreTest uses as its default, which wraps into two lines at 120
      // pixels.
      SaveStore.save("A@0/B*0~C^0(D)0!E#0%F&0=1_3");
      this.board.open("Progress");
      Recorder graphics = new Recorder();
      this.board.paint(graphics);
      // The first typing paint shows one character at the page origin 4,58.
      assertEquals("A@4,58", graphics.take());
      while(TextRenderer.writing) {
         this.board.paint(graphics);
      }

      graphics.take();
      this.board.paint(graphics);
      // Page 2 means more text below, so DOWN scrolls. At the bottom, page 8 ignores DOWN and
      // leaves firstLine at 1.
      assertEquals(2, this.board.page);
      String first = graphics.take();
      press(Canvas.DOWN, 1);
      this.board.paint(graphics);
      assertEquals(8, this.board.page);
      String second = graphics.take();
      // The two one-line pages joined give back the whole text.
      assertEquals("A@0/B*0~C^0(D)0!E#0%F&0=1_3@4,58", first.replaceAll("@4,58$", "") + second);
      press(Canvas.DOWN, 1);
      assertEquals(1, this.board.firstLine);
      press(Canvas.UP, 1);
      this.board.paint(graphics);
      assertEquals(first, graphics.take());
   }
}
