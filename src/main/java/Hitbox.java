final class Hitbox {
   int x;
   int y;
   int width;
   int height;
   /**
    * Always refers to this object.
    */
   Hitbox self;

   public Hitbox(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.self = this;
   }

   // True when a corner or the centre of the other box lies strictly inside this one.
   public final boolean intersects(Hitbox other) {
      // The test is not symmetric. This 10x10 box at 0,0 against a 100x100 box at -50,-50 gives
      // false, since no corner or centre is strictly inside, yet the reverse call gives true.
      // Touching edges do not count.
      return other.x > this.self.x && other.x < this.self.x + this.self.width && other.y > this.self.y && other.y < this.self.y + this.self.height?true:(other.x + other.width > this.self.x && other.x + other.width < this.self.x + this.self.width && other.y > this.self.y && other.y < this.self.y + this.self.height?true:(other.x + other.width > this.self.x && other.x + other.width < this.self.x + this.self.width && other.y + other.height > this.self.y && other.y + other.height < this.self.y + this.self.height?true:(other.x > this.self.x && other.x < this.self.x + this.self.width && other.y + other.height > this.self.y && other.y + other.height < this.self.y + this.self.height?true:(other.x + other.width / 2 > this.self.x && other.x + other.width / 2 < this.self.x + this.self.width && other.y + other.height / 2 > this.self.y && other.y + other.height / 2 < this.self.y + this.self.height?true:false))));
   }
}
