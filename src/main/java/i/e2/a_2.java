/*
 * Final subclass of d_2 whose sole member is a private constructor.
 */
package i.e2;

import app.util2.b0;

@b0(
   bv = {1, 0, 3},
   d1 = {"i/e2/b", "i/e2/c", "i/e2/d"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class a_2 extends d_2 {
   private a_2() {}
}
