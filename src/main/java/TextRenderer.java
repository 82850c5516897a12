import com.nokia.mid.ui.DirectUtils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class TextRenderer {
   /**
    * index is the text offset typed so far, lastIndex is the line being typed, and lastLines is
    * how many lines are complete. writing stays true until typing reaches the end of the window or
    * the last line.
    */
   static int index = 0;
   static int lastIndex = 0;
   static int lastLines = 0;
   static int startLine = 0;
   static byte edge;
   static boolean writing = true;

   /**
    * selected counts from 1, so 0 highlights nothing. The cursor image is drawn 36 pixels left of
    * an 18 by 18 clip, so only its columns 36 to 53 show, and afterwards the clip is set back to
    * 128 by 128.
    */
   public static final void drawMenu(Graphics graphics, String[] items, int x, int y, byte selected, Image cursor, int spacing) {
      DirectUtils.getDirectGraphics(graphics);
      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

      for(int item = 0; item < items.length; ++item) {
         if(item == selected - 1) {
            graphics.setColor(255, 255, 0);
            graphics.drawString(items[item], x, y + item * spacing, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(x - 20, y + item * spacing - 3, 18, 18);
            graphics.drawImage(cursor, x - 20 - 36, y + item * spacing - 3, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, 128, 128);
         } else {
            graphics.setColor(255, 255, 255);
            graphics.drawString(items[item], x, y + item * spacing, Graphics.TOP | Graphics.LEFT);
         }
      }

   }

   public static final void reset() {
      index = 0;
      lastIndex = 0;
      lastLines = 0;
      startLine = 0;
      writing = true;
   }

   // Returns 1 when all lines fit, 8 at the last page, 2 at the first page, else 0.
   public static final byte drawWrapped(Graphics graphics, Vector lineEnds, String text, int areaX, int areaY, int areaWidth, int areaHeight, byte lineHeight, int x, int y, int firstLine, int visibleLines) {
      DirectUtils.getDirectGraphics(graphics);
      int end = firstLine + visibleLines;
      int start = firstLine;
      byte result;
      if(lineEnds.size() <= visibleLines) {
         end = lineEnds.size();
         start = 0;
         result = 1;
      } else if(end >= lineEnds.size()) {
         end = lineEnds.size();
         result = 8;
      } else if(start <= 0) {
         start = 0;
         firstLine = 0;
         end = visibleLines;
         result = 2;
      } else {
         result = 0;
      }

      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

      for(int line = start; line < end; ++line) {
         if(line == 0) {
            graphics.drawString(text.substring(0, ((Integer)lineEnds.elementAt(line)).intValue()), x, y + (line - firstLine) * lineHeight, Graphics.TOP | Graphics.LEFT);
         } else {
            graphics.drawString(text.substring(((Integer)lineEnds.elementAt(line - 1)).intValue(), ((Integer)lineEnds.elementAt(line)).intValue()), x, y + (line - firstLine) * lineHeight, Graphics.TOP | Graphics.LEFT);
         }
      }

      return result;
   }

   // Reveals the text one character per call, then draws the finished lines.
   public static final byte drawTyping(Graphics graphics, Vector lineEnds, String text, int areaX, int areaY, int areaWidth, int areaHeight, byte lineHeight, int x, int y, int firstLine, int visibleLines) {
      startLine = firstLine;
      if(lineEnds.size() <= visibleLines) {
         startLine = 0;
         edge = 1;
      } else if(lastLines >= lineEnds.size()) {
         lastLines = lineEnds.size();
         edge = 8;
      } else if(startLine <= 0) {
         startLine = 0;
         edge = 2;
      } else {
         edge = 0;
      }

      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      if(writing && lastIndex < lineEnds.size()) {
         edge = 1;
         if(index < ((Integer)lineEnds.elementAt(lastIndex)).intValue()) {
            ++index;
            if(lastIndex == 0) {
               graphics.drawString(text.substring(0, index), x, y + (lastIndex - firstLine) * lineHeight, Graphics.TOP | Graphics.LEFT);
            } else {
               graphics.drawString(text.substring(((Integer)lineEnds.elementAt(lastIndex - 1)).intValue(), index), x, y + (lastIndex - firstLine) * lineHeight, Graphics.TOP | Graphics.LEFT);
            }
         } else {
            ++lastIndex;
            ++lastLines;
            index = ((Integer)lineEnds.elementAt(lastIndex - 1)).intValue();
            if(lastLines >= lineEnds.size()) {
               lastLines = lineEnds.size();
            }

            if(lastIndex >= firstLine + visibleLines || lastIndex >= lineEnds.size()) {
               writing = false;
            }
         }
      }

      // Completed lines are redrawn in full on every call, because the partial drawing above
      // covers only the line in progress.
      for(int line = startLine; line < lastLines; ++line) {
         if(line == 0) {
            graphics.drawString(text.substring(0, ((Integer)lineEnds.elementAt(line)).intValue()), x, y + (line - firstLine) * lineHeight, Graphics.TOP | Graphics.LEFT);
         } else {
            graphics.drawString(text.substring(((Integer)lineEnds.elementAt(line - 1)).intValue(), ((Integer)lineEnds.elementAt(line)).intValue()), x, y + (line - firstLine) * lineHeight, Graphics.TOP | Graphics.LEFT);
         }
      }

      return edge;
   }
}
