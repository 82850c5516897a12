/**
 * Describes a block of a given type placed at col*18 across and row*18 down; the constructor takes
 * col before row. Each known letter fixes width and height, and "C" leaves both at 0. Any other
 * type is parsed as a number n and gives an 18n by 44 block, so a non-numeric type makes
 * Integer.parseInt throw NumberFormatException. advance animates only O, whose frame loops 0 to 3,
 * and M, whose frame loops 0 to 2 while its y slides from row*18 to row*18 + 90 and back, 3 pixels
 * a call. From offset 0, M reaches 90 after 30 calls and turns on the 31st. direction is compared
 * by identity and is only ever set from literals.
 */
final class Tile {
   String type;
   String direction;
   int y;
   int height;
   int width;
   int x;
   int col;
   int row;
   int frame;
   int offset;

   public Tile(String type, int col, int row) {
      this.type = type;
      this.col = col;
      this.row = row;
      this.y = row * 18;
      this.x = col * 18;
      this.frame = 0;
      this.offset = 0;
      this.direction = "l";
      if(type.equals("F")) {
         this.width = 18;
         this.height = 72;
      } else if(type.equals("H")) {
         this.width = 2;
         this.height = 2;
      } else if(type.equals("K")) {
         this.width = 54;
         this.height = 72;
      } else if(type.equals("W")) {
         this.width = 18;
         this.height = 36;
      } else if(type.equals("B")) {
         this.width = 54;
         this.height = 10;
      } else if(type.equals("R")) {
         this.width = 54;
         this.height = 10;
      } else if(type.equals("T")) {
         this.width = 18;
         this.height = 288;
      } else if(type.equals("D")) {
         this.width = 36;
         this.height = 36;
      } else if(type.equals("S")) {
         this.width = 33;
         this.height = 36;
      } else if(type.equals("C")) {
         ;
      } else if(type.equals("O")) {
         this.width = 40;
         this.height = 11;
         this.frame = 0;
      } else if(type.equals("M")) {
         this.width = 36;
         this.height = 18;
         this.frame = 1;
         this.direction = "r";
         this.offset = 0;
      } else {
         this.width = 18 * Integer.parseInt(type);
         this.height = 44;
      }
   }

   public final void advance() {
      if(this.type.equals("O")) {
         ++this.frame;
         if(this.frame > 3) {
            this.frame = 0;
         }
      } else if(this.type.equals("M")) {
         ++this.frame;
         if(this.frame > 2) {
            this.frame = 0;
         }

         if(this.direction == "r") {
            this.offset += 3;
            if(this.offset > 90) {
               this.offset = 90;
               this.direction = "l";
            }
         } else if(this.direction == "l") {
            // Only one branch runs a call, so offset sits at its bound, 0 or 90, for two calls
            // before it turns.
            this.offset -= 3;
            if(this.offset < 0) {
               this.offset = 0;
               this.direction = "r";
            }
         }

         this.y = this.row * 18 + this.offset;
      }

   }
}
