/*
 * Stand-in for the Nokia UI API's DirectUtils, which no registry serves. It holds only what the
 * game calls: getDirectGraphics, which hands back a DirectGraphics for the given Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public final class DirectUtils {
   private DirectUtils() {
   }

   public static DirectGraphics getDirectGraphics(Graphics graphics) {
      return new DirectGraphics(graphics);
   }
}
