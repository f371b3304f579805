/*
 * Encoder registered for zb_2. Its static block passes dd.u3_2.a a chain built from new b1_2(1),
 * then wrapped through s2_2.b with 2 and then 3.
 */
package app.codec;

public final class ThreeFieldEncoder implements xg.d_2 {
  public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

  static {
    dd.u3_2.a(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, new b1_2(1)), 2)), 3)));
  }

  @Override
  public void a(Object obj, Object obj2) {
    zb_2 value = (zb_2) obj;
    xg.e_2 context = (xg.e_2) obj2;
    throw null;
  }
}
