/*
 * Encoder registered for ua_2. Its static block passes dd.u3_2.a a chain built from new b1_2(1),
 * then wrapped once through s2_2.b with 2.
 */
package app.codec;

public final class TwoFieldEncoder implements xg.d_2 {
  public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

  static {
    dd.u3_2.a(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, new b1_2(1)), 2)));
  }

  @Override
  public void a(Object obj, Object obj2) {
    ua_2 value = (ua_2) obj;
    xg.e_2 context = (xg.e_2) obj2;
    throw null;
  }
}
