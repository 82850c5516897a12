/**
 * Axis-aligned box in pixels, anchored at its smallest x and y; Actor creates one per kind and
 * changes its fields directly. intersects tests points of the argument against the receiver with
 * strict bounds, so boxes that only share an edge give false. Swapping the boxes can change the
 * answer: a small box wholly inside a large one gives true from the large box's side and false
 * from the small one's.
 */
final class Hitbox {
   int x;
   int y;
   int width;
   int height;

   public Hitbox(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   // True when a corner or the centre of the other box lies strictly inside this one.
   public final boolean intersects(Hitbox other) {
      return other.x > this.x && other.x < this.x + this.width && other.y > this.y && other.y < this.y + this.height
         || other.x + other.width > this.x && other.x + other.width < this.x + this.width && other.y > this.y && other.y < this.y + this.height
         || other.x + other.width > this.x && other.x + other.width < this.x + this.width && other.y + other.height > this.y && other.y + other.height < this.y + this.height
         || other.x > this.x && other.x < this.x + this.width && other.y + other.height > this.y && other.y + other.height < this.y + this.height
         || other.x + other.width / 2 > this.x && other.x + other.width / 2 < this.x + this.width && other.y + other.height / 2 > this.y && other.y + other.height / 2 < this.y + this.height;
   }
}
