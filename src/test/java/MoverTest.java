/*
 * Records frame and y after each advance of a Mover at row 2, column 3 (y 36). d and g cycle four
 * and three frames in place, m rises 12 pixels and drops back once before looping frames 6 to 8,
 * and s bobs 2 pixels a frame around 36.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoverTest {
   static String frames(Mover mover, int calls) {
      StringBuffer seen = new StringBuffer();
      for(int i = 0; i < calls; ++i) {
         mover.advance();
         seen.append(mover.frame).append(":").append(mover.y).append(i + 1 < calls ? "," : "");
      }

      return seen.toString();
   }

   @Test
   public void dAndGCycleTheirFramesInPlace() {
      assertEquals("1:36,2:36,3:36,0:36,1:36", frames(new Mover("d", 2, 3), 5));
      assertEquals("1:36,2:36,0:36,1:36", frames(new Mover("g", 2, 3), 4));
   }

   @Test
   public void mPopsUpAndBackOnceThenRests() {
      assertEquals("1:30,2:24,3:24,4:30,5:36,6:36,7:36,8:36,6:36,7:36", frames(new Mover("m", 2, 3), 10));
   }

   @Test
   public void sBobsTwoPixelsUpAndDown() {
      assertEquals("1:34,2:32,3:34,4:36,5:38,0:36,1:34", frames(new Mover("s", 2, 3), 7));
   }
}
