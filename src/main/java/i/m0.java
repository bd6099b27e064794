/*
 * Final o0 subclass declaring only a private constructor.
 */
package i;

@b0(
   bv = {1, 0, 3},
   d1 = {"i/n0", "i/o0"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class m0 extends o0 {
   private m0() {}
}
