/*
 * Encoder registered for t9_2. Its static block passes dd.u3_2.a a chain built from new b1_2(1),
 * then wrapped through s2_2.b with 2, 3 and 4 in turn.
 */
package app.codec;

@SuppressWarnings("unused")
public final class FourFieldEncoder implements xg.d_2 {
  public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

  static {
    dd.u3_2.a(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, new b1_2(1)), 2)), 3)), 4)));
  }

  @Override
  public void a(Object obj, Object obj2) {
    t9_2 value = (t9_2) obj;
    xg.e_2 context = (xg.e_2) obj2;
    throw null;
  }
}
