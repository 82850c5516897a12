/*
 * Fixes the rules of Hitbox.intersects: it is true when a corner or the centre of the argument
 * lies strictly inside the receiver, and false when edges only touch. Because the test is
 * one-sided, callers must choose which box is the receiver.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HitboxTest {
   @Test
   public void aCornerStrictlyInsideIntersects() {
      Hitbox box = new Hitbox(0, 0, 20, 20);
      assertTrue(box.intersects(new Hitbox(10, 10, 30, 30)));
      assertTrue(box.intersects(new Hitbox(-10, 10, 15, 30)));
      assertTrue(box.intersects(new Hitbox(-10, -10, 15, 15)));
      assertTrue(box.intersects(new Hitbox(10, -10, 30, 15)));
   }

   @Test
   public void onlyTheCentreInsideIntersects() {
      assertTrue(new Hitbox(0, 0, 20, 20).intersects(new Hitbox(-10, -10, 40, 40)));
   }

   @Test
   public void touchingEdgesDoNotCount() {
      Hitbox box = new Hitbox(0, 0, 20, 20);
      assertFalse(box.intersects(new Hitbox(20, 0, 20, 20)));
      assertFalse(box.intersects(new Hitbox(0, 20, 20, 20)));
      assertFalse(box.intersects(new Hitbox(-20, -20, 20, 20)));
   }

   @Test
   public void theTestIsOneSided() {
      Hitbox small = new Hitbox(0, 0, 10, 10);
      Hitbox large = new Hitbox(-50, -50, 100, 100);
      // The large box's corners all lie outside the small one, and its centre sits only on the
      // small box's edge.
      assertFalse(small.intersects(large));
      assertTrue(large.intersects(small));
   }
}
