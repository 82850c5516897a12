import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Test helper: a Graphics that writes down each drawString as "text@x,y", marked with "*" when
 * drawn in the highlight colour (yellow), entries joined by "|".
 */
final class Recorder extends Graphics {
   StringBuffer drawn = new StringBuffer();
   int color;

   public void setFont(Font font) {
   }

   public void setColor(int red, int green, int blue) {
      this.color = (red << 16) | (green << 8) | blue;
   }

   public void setClip(int x, int y, int width, int height) {
   }

   public void fillRect(int x, int y, int width, int height) {
   }

   public void drawImage(Image image, int x, int y, int anchor) {
   }

   public void drawString(String text, int x, int y, int anchor) {
      this.drawn.append(this.drawn.length() == 0 ? "" : "|").append(this.color == 0xFFFF00 ? "*" : "").append(text).append("@").append(x).append(",").append(y);
   }

   final String take() {
      String text = this.drawn.toString();
      this.drawn.setLength(0);
      return text;
   }
}
