/*
 * Encoder registered for va_2. Its static block passes dd.u3_2.a the same chain as
 * ThreeFieldEncoder: new b1_2(1), wrapped through s2_2.b with 2 and 3.
 */
package app.codec;

@SuppressWarnings("unused")
public final class TripleEncoder implements xg.d_2 {
  public static final TripleEncoder INSTANCE = new TripleEncoder();

  static {
    dd.u3_2.a(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, new b1_2(1)), 2)), 3)));
  }

  @Override
  public void a(Object obj, Object obj2) {
    va_2 value = (va_2) obj;
    xg.e_2 context = (xg.e_2) obj2;
    throw null;
  }
}
