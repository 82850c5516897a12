import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start that the phone calls. It is public because the phone creates it by reflection. It shows
 * the Board and starts its loop once.
 */
public final class Game extends MIDlet {
   Board board;

   protected final void startApp() {
      if(this.board == null) {
         this.board = new Board(this);
         new Thread(this.board).start();
      }

      Display.getDisplay(this).setCurrent(this.board);
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
      SaveStore.close();
   }
}
