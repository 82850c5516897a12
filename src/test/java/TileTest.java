/*
 * Pins Tile geometry and animation for a tile built at column 2, row 3, which puts it at 36,54.
 * Width and height follow the type; a digit type is read as a number, so an unknown letter throws
 * NumberFormatException. O cycles frames 0 to 3. M cycles three frames while sliding down 3 pixels
 * a call to 90 below its row and back up, holding for one call at each end.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TileTest {
   static String size(String type) {
      Tile tile = new Tile(type, 2, 3);
      return tile.x + "," + tile.y + " " + tile.width + "x" + tile.height;
   }

   @Test
   public void sizeFollowsTheType() {
      assertEquals("36,54 18x72", size("F"));
      assertEquals("36,54 2x2", size("H"));
      assertEquals("36,54 54x72", size("K"));
      assertEquals("36,54 18x36", size("W"));
      assertEquals("36,54 54x10", size("B"));
      assertEquals("36,54 54x10", size("R"));
      assertEquals("36,54 18x288", size("T"));
      assertEquals("36,54 36x36", size("D"));
      assertEquals("36,54 33x36", size("S"));
      assertEquals("36,54 0x0", size("C"));
      assertEquals("36,54 40x11", size("O"));
      assertEquals("36,54 36x18", size("M"));
      assertEquals("36,54 54x44", size("3"));
   }

   @Test(expected = NumberFormatException.class)
   public void aNonNumericUnknownTypeThrows() {
      new Tile("Z", 2, 3);
   }

   @Test
   public void oCyclesFourFrames() {
      Tile tile = new Tile("O", 2, 3);
      StringBuffer frames = new StringBuffer();
      for(int i = 0; i < 5; ++i) {
         tile.advance();
         frames.append(tile.frame);
      }

      assertEquals("12301", frames.toString());
   }

   static String path(Tile tile, int calls) {
      StringBuffer offsets = new StringBuffer();
      for(int i = 0; i < calls; ++i) {
         tile.advance();
         // Offsets are measured from the tile's row, so they show the slide alone.
         offsets.append(tile.y - tile.row * 18).append(i + 1 < calls ? "," : "");
      }

      return offsets.toString();
   }

   @Test
   public void mCyclesThreeFramesAndSlidesDownThreePixelsACall() {
      Tile tile = new Tile("M", 2, 3);
      assertEquals("3,6,9", path(tile, 3));
      assertEquals(1, tile.frame);
      assertEquals("12,15,18,21,24,27,30,33,36,39,42,45,48,51,54,57,60,63,66,69,72,75,78,81,84,87,90", path(tile, 27));
   }

   @Test
   public void mTurnsAtNinetyTheWayItTurnsAtZero() {
      Tile tile = new Tile("M", 2, 3);
      path(tile, 28);
      // At 90, and again at 0, the offset repeats once before the slide reverses.
      assertEquals("87,90,90,87,84", path(tile, 5));
      path(tile, 26);
      assertEquals("3,0,0,3,6", path(tile, 5));
   }
}
