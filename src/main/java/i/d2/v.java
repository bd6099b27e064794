/*
 * Final e0 subclass with only a private constructor; its b0 annotation's d1 names ten class paths.
 */
package i.d2;

@i.b0(
   bv = {1, 0, 3},
   d1 = {
      "i/d2/w",
      "kotlin/collections/CollectionsKt__CollectionsKt",
      "i/d2/x",
      "i/d2/y",
      "i/d2/z",
      "i/d2/a0",
      "i/d2/b0",
      "i/d2/c0",
      "i/d2/d0",
      "i/d2/e0"
   },
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class v extends e0 {
   private v() {}
}
