/*
 * Final h0 subclass; its private constructor is its only member.
 */
package i;

@b0(
   bv = {1, 0, 3},
   d1 = {"i/d0", "i/e0", "i/f0", "i/g0", "i/h0"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class c0 extends h0 {
   private c0() {}
}
