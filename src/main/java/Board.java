/*
 * Runs the game as three screens: a menu, a Progress page that types out stored text, and a play
 * field built from LEVEL. A background thread calls run, which ticks and repaints every 100 ms,
 * while key events and paint arrive on the phone's event thread. tick, keyPressed and paint are
 * synchronized on the board, so the loop never advances or removes pieces while a key adds a shot
 * or a frame is drawn. keyPressed switches screens through open. paint hands the Progress page
 * number back to keyPressed through page.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's canvas. A loop ticks about every 100 ms, advances what the screen holds and repaints.
 * screen ("Menu", "Progress", "Play") and facing ("l", "r") are compared by identity, so they must
 * only be set from string literals.
 */
final class Board extends Canvas implements Runnable {
   /**
    * Menu order fixes the 1-based selected value: 1 opens Play, 2 Progress, 3 Exit. open compares
    * the item with ==, which works because these literals are the same interned objects as the
    * ones open tests.
    */
   static final String[] ITEMS = new String[]{"Play", "Progress", "Exit"};
   // One char a cell of 18 pixels: '.' is empty, then Tile types, Actor kinds and Mover kinds.
   static final String[] LEVEL = new String[]{
      "M.O..dg",
      "...m.s.",
      "..q....",
      "......l",
      ".....k.",
      "...fa..",
      ".v....."
   };
   /**
    * A cell's character is looked up in TILES first, then ACTORS, then MOVERS; one found in none
    * of them, such as '.', adds nothing.
    */
   static final String TILES = "0123456789FHKWBRTDSCOM";
   static final String ACTORS = "lkrafvcq";
   static final String MOVERS = "gdims";
   // The Progress page shows one line at a time.
   static final int PAGE_LINES = 1;
   /**
    * Measures text in lineEnds and gives the line height that paint passes on, so wrapping and
    * line spacing come from the same font.
    */
   static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
   Game game;
   boolean running = true;
   String screen = "Menu";
   /**
    * 1-based index into ITEMS, kept between 1 and ITEMS.length by keyPressed.
    */
   byte selected = 1;
   // The cursor strip: three 18x18 frames, left blank while the art is missing.
   Image cursor = Image.createImage(54, 18);
   String text;
   Vector lineEnds;
   int firstLine;
   /**
    * Set from TextRenderer's return on each Progress paint and read by keyPressed: 2 or 0 allows
    * scrolling down, 8 or 0 allows scrolling up.
    */
   byte page;
   /**
    * Play-screen pieces stay null until open("Play") builds them; tick returns early on other
    * screens, so it never touches them before then.
    */
   Vector tiles;
   Vector movers;
   Vector actors;
   Vector shots;
   Hitbox player;
   String facing;

   Board(Game game) {
      this.game = game;
   }

   /**
    * Ends only when open clears running for Exit; an interrupted sleep is ignored and the loop
    * goes on.
    */
   public final void run() {
      while(this.running) {
         this.tick();
         this.repaint();

         try {
            Thread.sleep(100L);
         } catch (InterruptedException e) {
            ;
         }
      }

   }

   /**
    * A line ends before the first character that would make it wider than width, the last one at
    * the end of the text.
    */
   static final Vector lineEnds(String text, int width) {
      Vector ends = new Vector();
      int start = 0;

      // Trace with 10-pixel characters and width 25 on "abcdef": "abc" is 30 wide at end 3, so 2
      // is added and the next line starts at "c"; "cde" adds 4; the final 6 comes from the text's
      // end. The result is [2, 4, 6], the exclusive end of each line.
      for(int end = 1; end <= text.length(); ++end) {
         if(FONT.stringWidth(text.substring(start, end)) > width) {
            start = end - 1;
            ends.addElement(new Integer(start));
         }
      }

      // The last end is always the text length, so empty text gives one line ending at 0.
      ends.addElement(new Integer(text.length()));
      return ends;
   }

   final void open(String item) {
      if(item == "Play") {
         this.tiles = new Vector();
         this.movers = new Vector();
         this.actors = new Vector();
         this.shots = new Vector();

         // Rows become y and columns x in 18-pixel steps. Tile takes column before row, while
         // Actor and Mover take row first, as the tests' positions confirm.
         for(int row = 0; row < LEVEL.length; ++row) {
            for(int col = 0; col < LEVEL[row].length(); ++col) {
               String cell = LEVEL[row].substring(col, col + 1);
               if(TILES.indexOf(cell) >= 0) {
                  this.tiles.addElement(new Tile(cell, col, row));
               } else if(ACTORS.indexOf(cell) >= 0) {
                  this.actors.addElement(new Actor(cell, row, col));
               } else if(MOVERS.indexOf(cell) >= 0) {
                  this.movers.addElement(new Mover(cell, row, col));
               }
            }
         }

         // The player starts at the left of the bottom row: 6 * 18 = 108 for the seven LEVEL rows.
         this.player = new Hitbox(0, (LEVEL.length - 1) * 18, 18, 18);
         this.facing = "r";
         this.screen = "Play";
      } else if(item == "Progress") {
         // The text is wrapped at 120 pixels once here, and paint reuses lineEnds on every frame.
         this.text = SaveStore.getText();
         this.lineEnds = lineEnds(this.text, 120);
         this.firstLine = 0;
         this.page = 1;
         // Resets the renderer so the page types out again from its first character; page is 1
         // until the first paint sets it.
         TextRenderer.reset();
         this.screen = "Progress";
      } else {
         // Clearing running stops run's loop; destroyApp closes the save store before the MIDlet
         // tells the phone it is done.
         this.running = false;
         this.game.destroyApp(true);
         this.game.notifyDestroyed();
      }

   }

   final synchronized void tick() {
      if(this.screen != "Play") {
         return;
      }

      // Every piece advances before collisions are checked, so a shot is tested where it has just
      // moved to.
      for(int i = 0; i < this.tiles.size(); ++i) {
         ((Tile)this.tiles.elementAt(i)).advance();
      }

      for(int i = 0; i < this.movers.size(); ++i) {
         ((Mover)this.movers.elementAt(i)).advance();
      }

      for(int i = 0; i < this.actors.size(); ++i) {
         ((Actor)this.actors.elementAt(i)).advance();
      }

      for(int i = 0; i < this.shots.size(); ++i) {
         ((Actor)this.shots.elementAt(i)).advance();
      }

      // Walks backwards so removing shot i leaves the indices still to visit unchanged.
      for(int i = this.shots.size() - 1; i >= 0; --i) {
         Actor shot = (Actor)this.shots.elementAt(i);
         // A gl shot fired at x 0 moves to -5, -10, -15 and -20, and is dropped on the fourth
         // tick.
         if(shot.x <= -18 || shot.x >= 128) {
            this.shots.removeElementAt(i);
            continue;
         }

         for(int j = 0; j < this.actors.size(); ++j) {
            Actor enemy = (Actor)this.actors.elementAt(j);
            // Enemies already dying are skipped, so a shot passes through them. intersects is
            // one-sided, so the enemy's box must stay the receiver.
            if(enemy.state != "DieF" && enemy.hitbox.intersects(shot.hitbox)) {
               // The break stops the removed shot from hitting a second enemy; each shot lands at
               // most one hit.
               this.shots.removeElementAt(i);
               --enemy.hits;
               // An enemy with 5 hits turns HitF for four shots and DieF on the fifth; stateFrame
               // 0 restarts its animation.
               enemy.state = enemy.hits <= 0 ? "DieF" : "HitF";
               enemy.stateFrame = 0;
               break;
            }
         }
      }

      // A dying enemy goes once its frames 0-6 have played.
      for(int j = this.actors.size() - 1; j >= 0; --j) {
         Actor enemy = (Actor)this.actors.elementAt(j);
         // Actor wraps DieF from frame 6 back to 0, so removal has to happen at frame 6, before
         // the wrap.
         if(enemy.state == "DieF" && enemy.stateFrame == 6) {
            this.actors.removeElementAt(j);
         }
      }

   }

   protected final synchronized void keyPressed(int keyCode) {
      // Keys are read as game actions, so any key the phone maps to UP, DOWN, LEFT, RIGHT or FIRE
      // works.
      int action = this.getGameAction(keyCode);
      if(this.screen == "Menu") {
         // UP at 1 and DOWN at 3 do nothing, so ITEMS[selected - 1] stays in range.
         if(action == UP && this.selected > 1) {
            --this.selected;
         } else if(action == DOWN && this.selected < ITEMS.length) {
            ++this.selected;
         } else if(action == FIRE) {
            this.open(ITEMS[this.selected - 1]);
         }
      } else if(this.screen == "Progress") {
         // firstLine moves only when the last paint reported more text in that direction. FIRE
         // leaves without resetting it, but open resets it on the next visit.
         if(action == DOWN && (this.page == 2 || this.page == 0)) {
            this.firstLine += PAGE_LINES;
         } else if(action == UP && (this.page == 8 || this.page == 0)) {
            this.firstLine -= PAGE_LINES;
         } else if(action == FIRE) {
            this.screen = "Menu";
         }
      } else if(action == LEFT) {
         // Steps are 6 pixels. 110 plus the player's 18-pixel width is 128, the x at which shots
         // are dropped.
         this.player.x = Math.max(0, this.player.x - 6);
         this.facing = "l";
      } else if(action == RIGHT) {
         this.player.x = Math.min(110, this.player.x + 6);
         this.facing = "r";
      } else if(action == FIRE) {
         // A shot starts at the player's top-left corner and flies the way the player faces; "gl"
         // and "gr" are Actor kinds placed in pixels.
         this.shots.addElement(new Actor(this.facing == "l" ? "gl" : "gr", this.player.x, this.player.y));
      } else if(action == UP) {
         // UP leaves Play but keeps the pieces; choosing Play again rebuilds them from LEVEL.
         this.screen = "Menu";
      }

      // Repaints at once, so a key's effect shows without waiting for the next tick.
      this.repaint();
   }

   protected final synchronized void paint(Graphics graphics) {
      graphics.setColor(0, 0, 0);
      graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
      if(this.screen == "Menu") {
         TextRenderer.drawMenu(graphics, ITEMS, 44, 40, this.selected, this.cursor, 18);
      } else if(this.screen == "Progress") {
         graphics.setColor(255, 255, 255);
         // While typing, each paint reveals one more character; once TextRenderer clears writing,
         // the page is drawn whole. Either way the return value becomes page.
         if(TextRenderer.writing) {
            this.page = TextRenderer.drawTyping(graphics, this.lineEnds, this.text, 0, 0, 128, 128, (byte)FONT.getHeight(), 4, 58, this.firstLine, PAGE_LINES);
         } else {
            this.page = TextRenderer.drawWrapped(graphics, this.lineEnds, this.text, 0, 0, 128, 128, (byte)FONT.getHeight(), 4, 58, this.firstLine, PAGE_LINES);
         }
      } else {
         graphics.setColor(0, 128, 255);
         for(int i = 0; i < this.tiles.size(); ++i) {
            Tile tile = (Tile)this.tiles.elementAt(i);
            graphics.drawRect(tile.x, tile.y, tile.width, tile.height);
         }

         graphics.setColor(0, 255, 0);
         for(int i = 0; i < this.movers.size(); ++i) {
            Mover mover = (Mover)this.movers.elementAt(i);
            graphics.drawRect(mover.x, mover.y, mover.width, mover.height);
         }

         for(int i = 0; i < this.actors.size(); ++i) {
            Actor enemy = (Actor)this.actors.elementAt(i);
            // Enemies flash white while in HitF or DieF and are red otherwise.
            graphics.setColor(enemy.state == "HitF" || enemy.state == "DieF" ? 0xFFFFFF : 0xFF0000);
            graphics.drawRect(enemy.hitbox.x, enemy.hitbox.y, enemy.hitbox.width, enemy.hitbox.height);
         }

         graphics.setColor(255, 255, 0);
         for(int i = 0; i < this.shots.size(); ++i) {
            Hitbox shot = ((Actor)this.shots.elementAt(i)).hitbox;
            graphics.drawRect(shot.x, shot.y, shot.width, shot.height);
         }

         // The player is filled in the shots' yellow, which is still the current colour from the
         // loop above.
         graphics.fillRect(this.player.x, this.player.y, this.player.width, this.player.height);
      }

   }
}
