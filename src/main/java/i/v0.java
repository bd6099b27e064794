/*
 * Final subclass of x0; the private constructor is its only member.
 */
package i;

@b0(
   bv = {1, 0, 3},
   d1 = {"i/w0", "i/x0"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class v0 extends x0 {
   private v0() {}
}
