/*
 * Final class extending a0 whose only member is a private constructor.
 */
package i;

@b0(
   bv = {1, 0, 3},
   d1 = {"i/z", "i/a0"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class y extends a0 {
   private y() {}
}
