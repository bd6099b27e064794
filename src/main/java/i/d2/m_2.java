/*
 * Final subclass of q_2 whose only member is a private constructor.
 */
package i.d2;

@i.b0(
   bv = {1, 0, 3},
   d1 = {"i/d2/n", "i/d2/o", "i/d2/p", "i/d2/q"},
   d2 = {},
   k = 4,
   mv = {1, 5, 1}
)
public final class m_2 extends q_2 {
   private m_2() {}
}
