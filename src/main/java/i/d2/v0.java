/*
 * Final subclass of z0 declaring nothing beyond a private constructor.
 */
package i.d2;

@i.b0(
   bv = {1, 0, 3},
   d1 = {"i/d2/w0", "i/d2/x0", "i/d2/y0", "i/d2/z0"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class v0 extends z0 {
   private v0() {}
}
