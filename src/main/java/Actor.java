/**
 * x holds the horizontal pixel position (col*18) and y the vertical one (row*18). state is
 * compared by identity, so it must only be set from string literals.
 */
final class Actor {
   /**
    * kind picks both the constructor branch and the advance branch. A kind that matches none of
    * them keeps a null hitbox and a null state. In advance, kinds "c" and "r" get only the tick
    * count and the DieF and HitF handling.
    */
   String kind;
   int x;
   int y;
   int row;
   int col;
   /**
    * Held apart from x and y. advance shifts hitbox.x, and for some kinds its width, but hitbox.y
    * keeps its constructed value for every kind except v.
    */
   Hitbox hitbox;
   /**
    * advance only reads "HitF" and "DieF" and never enters them. It moves between "StandF", "Att",
    * "Att2", "Att3", "l" and "r", where "l" and "r" also give the walking direction for gl, gr and
    * q.
    */
   String state;
   /**
    * Counts frames within the current state. Most state changes in advance reset it to 0, but q
    * keeps it when it turns between "r" and "l".
    */
   int stateFrame;
   /**
    * Only q uses range and drift: drift is its pixel offset from col*18, and range is the offset
    * where it turns back.
    */
   int range;
   int drift;
   /**
    * Counts calls to advance from 0 to 100 and then wraps; the attack and hit timers test it with
    * %.
    */
   int tick;
   /**
    * Each kind sets it in the constructor, r leaves it at 0, and advance raises it for k.
    */
   int hits;

   /**
    * Takes row before col. x and y start as col*18 and row*18, and each kind branch below may
    * change them.
    */
   public Actor(String kind, int row, int col) {
      this.kind = kind;
      this.row = row;
      this.col = col;
      this.x = col * 18;
      this.y = row * 18;
      this.tick = 0;
      // gl and gr take pixel coordinates, not cells. The row argument becomes x and hitbox.x, and
      // col becomes y.
      if(kind.equals("gl") || kind.equals("gr")) {
         this.x = row;
         this.y = col;
         this.hitbox = new Hitbox(this.x, this.y, 18, 18);
         if(kind.equals("gl")) {
            this.state = "l";
         } else if(kind.equals("gr")) {
            this.state = "r";
         }

         this.hits = 1;
      }

      if(kind.equals("l")) {
         // The l hitbox keeps its top at row*18 while y sits 4 pixels higher, and it reaches 66
         // pixels down.
         this.hitbox = new Hitbox(this.col * 18, this.row * 18, 18, 66);
         this.y = row * 18 - 4;
         this.x = col * 18;
         this.stateFrame = 0;
         this.state = "StandF";
         this.hits = 10;
      }

      if(kind.equals("k")) {
         this.hitbox = new Hitbox(this.col * 18, this.row * 18, 18, 44);
         this.y = row * 18;
         this.x = col * 18;
         this.stateFrame = 0;
         this.state = "StandF";
         this.hits = 6;
      }

      if(kind.equals("r")) {
         // The r hitbox starts one cell above row and spans two cells across. hits is not set
         // here, so it stays 0.
         this.hitbox = new Hitbox(this.col * 18, this.row * 18 - 18, 36, 72);
         this.y = row * 18;
         this.x = col * 18;
         this.stateFrame = 0;
         this.state = "StandF";
      }

      if(kind.equals("a")) {
         this.hitbox = new Hitbox(this.col * 18, this.row * 18, 18, 36);
         this.y = row * 18;
         this.x = col * 18;
         this.stateFrame = 0;
         this.state = "StandF";
         this.hits = 5;
      }

      if(kind.equals("f")) {
         this.hitbox = new Hitbox(this.col * 18, this.row * 18, 18, 36);
         this.y = row * 18;
         this.x = col * 18;
         this.stateFrame = 0;
         this.state = "StandF";
         this.hits = 5;
      }

      if(kind.equals("v")) {
         // v is placed 5 pixels right of its hitbox and one cell higher. The first advance sets
         // hitbox.y to y, so from then on the hitbox sits 18 pixels above where it started.
         this.hitbox = new Hitbox(this.col * 18, this.row * 18, 18, 28);
         this.y = row * 18 - 18;
         this.x = col * 18 + 5;
         this.stateFrame = 0;
         this.state = "l";
         this.hits = 1;
      }

      // "c" and "q" keep the cell positions set above. The "c" hitbox starts 3 pixels left of x
      // and is 26 wide.
      if(kind.equals("c")) {
         this.hitbox = new Hitbox(this.col * 18 - 3, this.row * 18, 26, 36);
         this.stateFrame = 0;
         this.state = "l";
         this.hits = 1;
      }

      if(kind.equals("q")) {
         // q's hitbox starts 3 pixels above its cell, and advance only ever updates its x.
         this.hitbox = new Hitbox(this.col * 18, this.row * 18 - 3, 18, 33);
         this.stateFrame = 0;
         this.range = 54;
         this.drift = 0;
         this.state = "r";
         this.hits = 2;
      }

   }

   public final void advance() {
      // tick takes the 101 values 0 to 100, so a test like tick % 30 == 0 fires at 30, 60, 90 and
      // 0, which is 30, 30, 30 and then 11 calls apart.
      ++this.tick;
      if(this.tick > 100) {
         this.tick = 0;
      }

      // DieF is checked before the kind, so it applies to every kind, gl and gr included:
      // stateFrame loops from 0 to 6 and the actor neither moves nor leaves the state.
      if(this.state == "DieF") {
         ++this.stateFrame;
         if(this.stateFrame > 6) {
            this.stateFrame = 0;
         }
      } else if(this.state == "HitF") {
         ++this.stateFrame;
         if(this.stateFrame > 3) {
            this.stateFrame = 0;
            this.state = "StandF";
         }
      } else if(!this.kind.equals("gl") && !this.kind.equals("gr")) {
         if(this.kind.equals("a")) {
            if(this.state == "StandF") {
               ++this.stateFrame;
               if(this.stateFrame > 1) {
                  this.stateFrame = 0;
               }
            }

            // Att runs frames 1 to 9, and the tenth call returns to StandF at frame 0.
            if(this.state == "Att") {
               ++this.stateFrame;
               if(this.stateFrame > 9) {
                  this.stateFrame = 0;
                  this.state = "StandF";
               }
            }

            if(this.state == "StandF" && this.tick % 30 == 0) {
               this.state = "Att";
               this.stateFrame = 0;
            }

            // Outside frames 2-5, including all of StandF, the hitbox sits at x and is 44 wide. In
            // frames 2-5 it reaches 15 pixels further left per frame, keeping its right edge at
            // x+18, so frame 3 gives hitbox.x x-30 and width 48. Att2, Att3 and k use the same
            // rule.
            if(this.stateFrame > 5 || this.stateFrame <= 1) {
               this.hitbox.x = this.x;
               this.hitbox.width = 44;
               return;
            }

            this.hitbox.x = this.x - 15 * (this.stateFrame - 1);
            this.hitbox.width = this.x - this.hitbox.x + 18;
         } else if(this.kind.equals("l")) {
            if(this.state == "StandF") {
               ++this.stateFrame;
               if(this.stateFrame > 1) {
                  this.stateFrame = 0;
               }
            } else if(this.state == "Att") {
               ++this.stateFrame;
               if(this.stateFrame > 9) {
                  this.stateFrame = 0;
                  this.state = "StandF";
               }
            } else if(this.state == "Att2") {
               ++this.stateFrame;
               if(this.stateFrame > 9) {
                  this.stateFrame = 0;
                  this.state = "StandF";
               }
            } else if(this.state == "Att3") {
               ++this.stateFrame;
               if(this.stateFrame > 9) {
                  this.stateFrame = 0;
                  this.state = "StandF";
               }
            }

            // The tests run in this order, so tick 0 always picks Att. Within 0 to 100, Att starts
            // at 0, 31, 62 and 93, Att2 at 43 and 86, and Att3 at 37 and 74, each only if the
            // actor is in StandF on that call.
            if(this.state == "StandF" && this.tick % 31 == 0) {
               this.state = "Att";
               this.stateFrame = 0;
            } else if(this.state == "StandF" && this.tick % 43 == 0) {
               this.state = "Att2";
               this.stateFrame = 0;
            } else if(this.state == "StandF" && this.tick % 37 == 0) {
               this.state = "Att3";
               this.stateFrame = 0;
            }

            if(this.state == "Att") {
               // A full Att moves x by -15 on frames 1-4 and +15 on frames 5-8, which is 60 pixels
               // left and back.
               if(this.stateFrame > 0 && this.stateFrame < 5) {
                  this.x -= 15;
               } else if(this.stateFrame >= 5 && this.stateFrame <= 8) {
                  this.x += 15;
               }

               // Att updates only hitbox.x, so the width stays at 18 from the constructor, or at
               // 44 if an Att2 or Att3 has run.
               this.hitbox.x = this.x;
               return;
            }

            // In StandF none of the Att, Att2 or Att3 branches runs, so the hitbox keeps whatever
            // x and width the last attack left it with.
            if(this.state == "Att2") {
               if(this.stateFrame > 5 || this.stateFrame <= 1) {
                  this.hitbox.x = this.x;
                  this.hitbox.width = 44;
                  return;
               }

               this.hitbox.x = this.x - 15 * (this.stateFrame - 1);
               this.hitbox.width = this.x - this.hitbox.x + 18;
               return;
            }

            if(this.state == "Att3") {
               if(this.stateFrame > 5 || this.stateFrame <= 1) {
                  this.hitbox.x = this.x;
                  this.hitbox.width = 44;
                  return;
               }

               this.hitbox.x = this.x - 15 * (this.stateFrame - 1);
               this.hitbox.width = this.x - this.hitbox.x + 18;
               return;
            }
         } else {
            if(this.kind.equals("f")) {
               if(this.state == "StandF") {
                  ++this.stateFrame;
                  if(this.stateFrame > 1) {
                     this.stateFrame = 0;
                  }
               }

               if(this.state == "Att") {
                  ++this.stateFrame;
                  if(this.stateFrame > 9) {
                     this.stateFrame = 0;
                     this.state = "StandF";
                  }
               }

               if(this.state == "StandF" && this.tick % 30 == 0) {
                  this.state = "Att";
                  this.stateFrame = 0;
               }

               // f lunges 15 pixels a frame on frames 2 to 4 and comes back on frames 5 to 7, 45
               // pixels out and back. The test ignores state, but StandF only reaches frames 0 and
               // 1.
               if(this.stateFrame > 1 && this.stateFrame < 5) {
                  this.x -= 15;
               } else if(this.stateFrame >= 5 && this.stateFrame < 8) {
                  this.x += 15;
               }

               this.hitbox.x = this.x;
               return;
            }

            if(this.kind.equals("k")) {
               if(this.state == "StandF") {
                  ++this.stateFrame;
                  if(this.stateFrame > 1) {
                     this.stateFrame = 0;
                  }
               }

               if(this.state == "Att") {
                  ++this.stateFrame;
                  // k's Att is shorter: it runs frames 1 to 7, and the eighth call returns to
                  // StandF.
                  if(this.stateFrame > 7) {
                     this.stateFrame = 0;
                     this.state = "StandF";
                  }
               }

               if(this.state == "StandF" && this.tick % 30 == 0) {
                  this.state = "Att";
                  this.stateFrame = 0;
               }

               if(this.stateFrame > 5 || this.stateFrame <= 1) {
                  this.hitbox.x = this.x;
                  this.hitbox.width = 44;
               } else {
                  this.hitbox.x = this.x - 15 * (this.stateFrame - 1);
                  this.hitbox.width = this.x - this.hitbox.x + 18;
               }

               // With tick running 0 to 100, this fires at 40, 80 and 0, adding three hits every
               // 101 calls in any state except DieF and HitF.
               if(this.tick % 40 == 0) {
                  ++this.hits;
                  return;
               }
            } else {
               if(this.kind.equals("q")) {
                  // q starts in "r" and patrols. drift rises past range and then falls below 0, so
                  // with range 54 it spans -1 to 55, and x = col*18 + drift.
                  if(this.state == "StandF" && this.tick % 10 == 0) {
                     this.state = "l";
                     this.stateFrame = 0;
                  }

                  if(this.state == "r") {
                     ++this.stateFrame;
                     if(this.stateFrame > 1) {
                        this.stateFrame = 0;
                     }

                     ++this.drift;
                     if(this.drift > this.range) {
                        this.state = "l";
                     }
                  } else if(this.state == "l") {
                     ++this.stateFrame;
                     if(this.stateFrame > 1) {
                        this.stateFrame = 0;
                     }

                     --this.drift;
                     if(this.drift < 0) {
                        this.state = "r";
                     }
                  }

                  // x is rebuilt from col and drift on each call rather than stepped, and hitbox.y
                  // stays at row*18 - 3.
                  this.x = 18 * this.col + this.drift;
                  this.hitbox.x = this.x;
                  return;
               }

               if(this.kind.equals("v")) {
                  ++this.stateFrame;
                  if(this.stateFrame > 35) {
                     this.stateFrame = 0;
                  }

                  // This is a 36-frame cycle. y drops 2 on frames 11-13 and rises 2 on frames
                  // 18-20, moving 6 pixels up and back, and hitbox.y follows.
                  if(this.stateFrame > 10 && this.stateFrame < 14) {
                     this.y -= 2;
                  }

                  if(this.stateFrame > 17 && this.stateFrame < 21) {
                     this.y += 2;
                  }

                  this.hitbox.y = this.y;
                  return;
               }
            }

         }
      } else if(this.state == "r") {
         // gl and gr move 5 pixels a call, with their hitbox; nothing in advance turns them around
         // or stops them.
         this.x += 5;
         this.hitbox.x += 5;
         return;
      } else if(this.state == "l") {
         this.x -= 5;
         this.hitbox.x -= 5;
         return;
      }

   }
}
