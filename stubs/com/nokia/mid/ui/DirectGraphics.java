/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves. The game only takes
 * one from DirectUtils and drops it, so it holds no more than the Graphics it was made for.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public final class DirectGraphics {
   final Graphics graphics;

   DirectGraphics(Graphics graphics) {
      this.graphics = graphics;
   }
}
