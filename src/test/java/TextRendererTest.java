/*
 * Exercises TextRenderer against a Recorder using five three-character lines ending at 3, 6, 9, 12
 * and 15, a line height of 10 and an origin of 4,20. drawWrapped returns a page code: 1 when every
 * line fits, 2 at the top with more below, 0 in the middle and 8 at the bottom. drawTyping keeps
 * its progress in TextRenderer's statics, so reset runs before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class TextRendererTest {
   static final String TEXT = "aaabbbcccdddeee";
   Vector lineEnds = new Vector();
   Recorder graphics = new Recorder();

   @Before
   public void fiveLinesOfThree() {
      for(int end = 3; end <= 15; end += 3) {
         this.lineEnds.addElement(new Integer(end));
      }

      TextRenderer.reset();
   }

   @Test
   public void drawMenuHighlightsTheOneBasedSelectedItem() {
      String[] items = new String[]{"Play", "Progress", "Exit"};
      // selected is 1-based: 2 highlights Progress and 0 highlights nothing. Rows step by the 16
      // passed in, and a null cursor is accepted.
      TextRenderer.drawMenu(this.graphics, items, 40, 30, (byte)2, null, 16);
      assertEquals("Play@40,30|*Progress@40,46|Exit@40,62", this.graphics.take());
      TextRenderer.drawMenu(this.graphics, items, 40, 30, (byte)0, null, 16);
      assertEquals("Play@40,30|Progress@40,46|Exit@40,62", this.graphics.take());
   }

   byte wrapped(int firstLine, int visibleLines) {
      return TextRenderer.drawWrapped(this.graphics, this.lineEnds, TEXT, 0, 0, 128, 128, (byte)10, 4, 20, firstLine, visibleLines);
   }

   @Test
   public void drawWrappedDrawsThePageAndTellsWhereItIs() {
      assertEquals(1, wrapped(0, 5));
      assertEquals("aaa@4,20|bbb@4,30|ccc@4,40|ddd@4,50|eee@4,60", this.graphics.take());
      assertEquals(2, wrapped(0, 2));
      assertEquals("aaa@4,20|bbb@4,30", this.graphics.take());
      assertEquals(0, wrapped(2, 2));
      assertEquals("ccc@4,20|ddd@4,30", this.graphics.take());
      assertEquals(8, wrapped(4, 2));
      assertEquals("eee@4,20", this.graphics.take());
   }

   byte typing() {
      return TextRenderer.drawTyping(this.graphics, this.lineEnds, TEXT, 0, 0, 128, 128, (byte)10, 4, 20, 0, 2);
   }

   @Test
   public void drawTypingRevealsACharacterACallUpToThePageEnd() {
      // One character appears per call. A finished line holds for one more call before the next
      // begins, and the new line is drawn before the earlier ones.
      assertEquals(1, typing());
      assertEquals("a@4,20", this.graphics.take());
      typing();
      this.graphics.take();
      typing();
      assertEquals("aaa@4,20", this.graphics.take());
      typing();
      assertEquals("aaa@4,20", this.graphics.take());
      typing();
      assertEquals("b@4,30|aaa@4,20", this.graphics.take());
      typing();
      typing();
      assertTrue(TextRenderer.writing);
      // The eighth call, after the page's six characters, returns 1 and clears writing; the next
      // call draws the page whole and reports 2.
      assertEquals(1, typing());
      assertFalse(TextRenderer.writing);
      this.graphics.take();
      assertEquals(2, typing());
      assertEquals("aaa@4,20|bbb@4,30", this.graphics.take());
      TextRenderer.reset();

      // With six visible lines the text runs out before the page does; 21 calls finish typing and
      // leave edge at 1.
      for(int call = 0; call < 21; ++call) {
         TextRenderer.drawTyping(this.graphics, this.lineEnds, TEXT, 0, 0, 128, 128, (byte)10, 4, 20, 0, 6);
      }

      assertFalse(TextRenderer.writing);
      assertEquals(1, TextRenderer.edge);
      this.graphics.take();
      TextRenderer.reset();
      typing();
      assertEquals("a@4,20", this.graphics.take());
   }
}
