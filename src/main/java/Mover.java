/**
 * Holds a small object at col*18, row*18 and animates it by one step per advance call. Kinds g, d,
 * i, m and s are 18 by 18, and any other kind keeps width and height 0. d cycles frame 0 to 3, g
 * cycles 0 to 2, and i never changes. s bobs, swinging y between 4 pixels above and 2 below its
 * start over six calls. m rises 12 pixels over its first two calls, drops back on frames 4 and 5,
 * then holds still while frame loops 6 to 8.
 */
final class Mover {
   String kind;
   int x;
   int y;
   int width;
   int height;
   int frame;

   public Mover(String kind, int row, int col) {
      this.kind = kind;
      this.x = col * 18;
      this.y = row * 18;
      if(kind.equals("g")) {
         this.width = 18;
         this.height = 18;
         this.frame = 0;
      }

      if(kind.equals("d")) {
         this.width = 18;
         this.height = 18;
         this.frame = 0;
      }

      if(kind.equals("i")) {
         this.width = 18;
         this.height = 18;
         this.frame = 0;
      }

      if(kind.equals("m")) {
         this.width = 18;
         this.height = 18;
         this.frame = 0;
      }

      if(kind.equals("s")) {
         this.width = 18;
         this.height = 18;
         this.frame = 0;
      }

   }

   public final void advance() {
      if(this.kind.equals("d")) {
         ++this.frame;
         if(this.frame > 3) {
            this.frame = 0;
         }
      }

      if(this.kind.equals("g")) {
         ++this.frame;
         if(this.frame > 2) {
            this.frame = 0;
         }
      }

      if(this.kind.equals("m")) {
         ++this.frame;
         if(this.frame > 8) {
            this.frame = 6;
         }

         if(this.frame < 4) {
            this.y -= 6;
         }

         if(this.frame > 2 && this.frame < 6) {
            this.y += 6;
         }
      }

      if(this.kind.equals("s")) {
         ++this.frame;
         if(this.frame > 5) {
            this.frame = 0;
         }

         if(this.frame < 3) {
            this.y -= 2;
         } else {
            this.y += 2;
         }
      }

   }
}
