/*
 * Final subclass of j1 declaring only a private constructor.
 */
package i.d2;

@i.b0(
   bv = {1, 0, 3},
   d1 = {"i/d2/h1", "i/d2/i1", "i/d2/j1"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class g1 extends j1 {
   private g1() {}
}
