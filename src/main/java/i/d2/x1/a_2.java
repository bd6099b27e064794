/*
 * Final c_2 subclass with only a private constructor; its annotation sets pn to
 * kotlin.collections.
 */
package i.d2.x1;

import app.util2.b0;

@b0(
   bv = {1, 0, 3},
   d1 = {"i/d2/x1/b", "i/d2/x1/c"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1},
   pn = "kotlin.collections"
)
public final class a_2 extends c_2 {
   private a_2() {}
}
