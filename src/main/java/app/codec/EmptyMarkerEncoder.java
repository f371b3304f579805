/*
 * Encoder that EncoderRegistry registers for EmptyMarker. Its static block passes dd.u3_2.a a
 * chain built from new b1_2(1), then wrapped through s2_2.b with 2 and then 3.
 */
package app.codec;

public final class EmptyMarkerEncoder implements xg.d_2 {
  public static final EmptyMarkerEncoder INSTANCE = new EmptyMarkerEncoder();

  static {
    dd.u3_2.a(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, s2_2.b(h1_2.a(f1_2.class, new b1_2(1)), 2)), 3)));
  }

  @Override
  public void a(Object obj, Object obj2) {
    EmptyMarker value = (EmptyMarker) obj;
    xg.e_2 context = (xg.e_2) obj2;
    throw null;
  }
}
