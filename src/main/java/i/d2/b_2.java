/*
 * Table indexed by m1 ordinal: Done gives 1, Ready gives 2, other constants stay 0.
 */
package i.d2;

@i.b0(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 5, 1}
)
public final class b_2 {
   public static final int[] $SwitchMap$i$d2$m1 = new int[m1.values().length];

   static {
      $SwitchMap$i$d2$m1[m1.Done.ordinal()] = 1;
      $SwitchMap$i$d2$m1[m1.Ready.ordinal()] = 2;
   }
}
