/*
 * Final m0 subclass with nothing but a private constructor.
 */
package i.d2;

@i.b0(
   bv = {1, 0, 3},
   d1 = {"i/d2/l0", "i/d2/m0"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class k0 extends m0 {
   private k0() {}
}
