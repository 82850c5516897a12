/*
 * Pins Actor's start values and per-tick animation by calling advance a set number of times and
 * comparing text snapshots of position, hitbox, hits, state and stateFrame. Map kinds take (kind,
 * row, col) and place x at col * 18, while shot kinds "gl" and "gr" take pixel x and y directly.
 * Each count of advances is a running total since the actor was built.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActorTest {
   /**
    * Returns the same actor so calls chain; times counts ticks on from wherever the actor already
    * is.
    */
   static Actor advance(Actor actor, int times) {
      for(int i = 0; i < times; ++i) {
         actor.advance();
      }

      return actor;
   }

   static String box(Actor actor) {
      return actor.hitbox.x + "," + actor.hitbox.y + " " + actor.hitbox.width + "x" + actor.hitbox.height;
   }

   static String start(Actor actor) {
      return actor.x + "," + actor.y + " box " + box(actor) + " hits " + actor.hits + " " + actor.state;
   }

   @Test
   public void eachKindStartsWithItsPlaceHitboxHitsAndState() {
      // Row 2, column 3 gives 54,36 for most kinds. l and v start off that point, and several
      // hitboxes are offset from it or larger than one cell.
      assertEquals("54,32 box 54,36 18x66 hits 10 StandF", start(new Actor("l", 2, 3)));
      assertEquals("54,36 box 54,36 18x44 hits 6 StandF", start(new Actor("k", 2, 3)));
      assertEquals("54,36 box 54,18 36x72 hits 0 StandF", start(new Actor("r", 2, 3)));
      assertEquals("54,36 box 54,36 18x36 hits 5 StandF", start(new Actor("a", 2, 3)));
      assertEquals("54,36 box 54,36 18x36 hits 5 StandF", start(new Actor("f", 2, 3)));
      assertEquals("59,18 box 54,36 18x28 hits 1 l", start(new Actor("v", 2, 3)));
      assertEquals("54,36 box 51,36 26x36 hits 1 l", start(new Actor("c", 2, 3)));
      assertEquals("54,36 box 54,33 18x33 hits 2 r", start(new Actor("q", 2, 3)));
      assertEquals("40,20 box 40,20 18x18 hits 1 l", start(new Actor("gl", 40, 20)));
      assertEquals("40,20 box 40,20 18x18 hits 1 r", start(new Actor("gr", 40, 20)));
   }

   @Test
   public void aAttacksEveryThirtyTicksReachingLeftInFramesTwoToFive() {
      // After 29 advances a still stands, with a 44-wide box; the attack begins on the 30th
      // advance.
      Actor actor = advance(new Actor("a", 2, 3), 29);
      assertEquals("StandF", actor.state);
      assertEquals("54,36 44x36", box(actor));
      advance(actor, 1);
      assertEquals("Att 0", actor.state + " " + actor.stateFrame);
      // Frames 2 to 5 stretch the box left to widths of 33, 48 and then 78, reaching x -6; frame 6
      // restores it.
      advance(actor, 2);
      assertEquals("39,36 33x36", box(actor));
      advance(actor, 1);
      assertEquals("24,36 48x36", box(actor));
      advance(actor, 2);
      assertEquals("-6,36 78x36", box(actor));
      advance(actor, 1);
      assertEquals("54,36 44x36", box(actor));
      advance(actor, 3);
      // Att runs frames 0 to 9, and the next advance returns to StandF frame 0.
      assertEquals("Att 9", actor.state + " " + actor.stateFrame);
      advance(actor, 1);
      assertEquals("StandF 0", actor.state + " " + actor.stateFrame);
   }

   @Test
   public void kAttacksForEightFramesAndRegainsAHitEveryFortyTicks() {
      // k also starts attacking on the 30th advance, so 33 advances is frame 3; frames 0 to 7 play
      // before StandF.
      Actor actor = advance(new Actor("k", 2, 3), 33);
      assertEquals("Att 3", actor.state + " " + actor.stateFrame);
      assertEquals("24,36 48x44", box(actor));
      advance(actor, 5);
      assertEquals("StandF 0", actor.state + " " + actor.stateFrame);
      assertEquals(6, actor.hits);
      // hits rises from 6 to 7 on the 40th advance; after 101 advances tick has wrapped to 0 and
      // hits is 9.
      advance(actor, 2);
      assertEquals(7, actor.hits);
      advance(actor, 61);
      assertEquals(0, actor.tick);
      assertEquals(9, actor.hits);
   }

   @Test
   public void fLungesLeftAndBackDuringItsAttack() {
      // f moves its x, and its hitbox with it, from 54 to 9 and back within the attack, ending
      // where it started.
      Actor actor = advance(new Actor("f", 2, 3), 31);
      assertEquals("Att 1", actor.state + " " + actor.stateFrame);
      assertEquals(54, actor.x);
      advance(actor, 3);
      assertEquals(9, actor.x);
      assertEquals(9, actor.hitbox.x);
      advance(actor, 3);
      assertEquals(54, actor.x);
      advance(actor, 3);
      assertEquals("StandF 0", actor.state + " " + actor.stateFrame);
      assertEquals(54, actor.x);
   }

   @Test
   public void lPicksAttAtt2OrAtt3ByTick() {
      // l picks its attack by tick. Att from tick 30 moves x to -6 and back. Att2 at 43 and Att3
      // at 74 reach left with the box while x stays 54. By 101 tick has wrapped and Att starts
      // again.
      Actor actor = advance(new Actor("l", 2, 3), 31);
      assertEquals("Att", actor.state);
      advance(actor, 4);
      assertEquals(-6, actor.x);
      assertEquals(-6, actor.hitbox.x);
      advance(actor, 4);
      assertEquals(54, actor.x);
      advance(actor, 2);
      assertEquals("StandF", actor.state);
      advance(actor, 2);
      assertEquals("Att2 0", actor.state + " " + actor.stateFrame);
      advance(actor, 3);
      assertEquals("24,36 48x66", box(actor));
      assertEquals(54, actor.x);
      advance(actor, 28);
      assertEquals("Att3 0", actor.state + " " + actor.stateFrame);
      advance(actor, 3);
      assertEquals("24,36 48x66", box(actor));
      advance(actor, 24);
      assertEquals("Att 0", actor.state + " " + actor.stateFrame);
      assertEquals(0, actor.tick);
   }

   @Test
   public void qPatrolsPastItsRangeAndTurns() {
      // x reaches 108 after 54 advances and the next advance turns q left; 56 more bring it to 53,
      // turned right again.
      Actor actor = advance(new Actor("q", 2, 3), 54);
      assertEquals("r", actor.state);
      assertEquals(108, actor.x);
      advance(actor, 1);
      assertEquals("l", actor.state);
      assertEquals(109, actor.hitbox.x);
      advance(actor, 56);
      assertEquals("r", actor.state);
      assertEquals(53, actor.x);
   }

   @Test
   public void vBobsSixPixelsUpAndBack() {
      // v's y and its hitbox y move together: y is 12 after 13 advances and back to 18 after 20,
      // and stateFrame wraps to 0 after 36.
      Actor actor = advance(new Actor("v", 2, 3), 13);
      assertEquals(12, actor.y);
      assertEquals(12, actor.hitbox.y);
      advance(actor, 7);
      assertEquals(18, actor.y);
      advance(actor, 16);
      assertEquals(0, actor.stateFrame);
   }

   @Test
   public void shotsFlyFivePixelsATick() {
      // Two advances move gr from 40 to 50 and gl from 40 to 30, with y unchanged.
      Actor shot = advance(new Actor("gr", 40, 20), 2);
      assertEquals("50,20 18x18", box(shot));
      assertEquals(50, shot.x);
      assertEquals("30,20 18x18", box(advance(new Actor("gl", 40, 20), 2)));
   }

   @Test
   public void hitPlaysFourFramesAndDyingLoops() {
      // Sets the state by hand, as Board does on a hit; HitF shows frames 0 to 3 and then returns
      // to StandF.
      Actor actor = new Actor("q", 2, 3);
      actor.state = "HitF";
      advance(actor, 3);
      assertEquals("HitF 3", actor.state + " " + actor.stateFrame);
      advance(actor, 1);
      assertEquals("StandF 0", actor.state + " " + actor.stateFrame);
      // DieF plays frames 0 to 6, then wraps to 0 without moving; Board removes the enemy at frame
      // 6, before that wrap.
      actor.state = "DieF";
      advance(actor, 6);
      assertEquals("DieF 6", actor.state + " " + actor.stateFrame);
      advance(actor, 1);
      assertEquals("DieF 0", actor.state + " " + actor.stateFrame);
      assertEquals(54, actor.x);
   }
}
