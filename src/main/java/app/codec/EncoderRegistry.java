/*
 * Groups three separate helpers. The first is delivery of undelivered elements to a handler, with
 * failures routed to a CoroutineContext. The second is a table of class-to-encoder bindings filled
 * into a builder. The third is a get() that reads a value from a shared supplier and returns it as
 * an Integer. The two undelivered-element methods work as a pair: the public entry point runs the
 * catching variant with no prior exception and only escalates when the handler threw.
 */
package app.codec;

import java.util.List;

import f3.MessageBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class EncoderRegistry implements qd.b3_2 {
    /**
     * Two distinct instances. The class has no instance fields, so both behave alike.
     */
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();
    public static final EncoderRegistry OTHER_INSTANCE = new EncoderRegistry();

    /**
     * Runs function1 on obj through the catching variant with a null prior exception. If the
     * handler threw, the resulting wrapper goes with coroutineContext to f80.e0_2.a; if it
     * returned normally, nothing more happens.
     */
    public static final void callUndeliveredElement(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        k80.o0_2 callUndeliveredElementWithCatch = callUndeliveredElementWithCatch(function1, obj, null);
        if (callUndeliveredElementWithCatch != null) {
            f80.e0_2.a(coroutineContext, callUndeliveredElementWithCatch);
        }
    }

    /**
     * Invokes function1 on obj and merges any failure into undeliveredException. With no failure
     * the argument comes back unchanged, which may be null. Example: a null prior plus a throw
     * yields a fresh k80.o0_2, while a prior E plus an unrelated throw returns E itself after
     * passing both to k60.b_2.a.
     */
    public static final k80.o0_2 callUndeliveredElementWithCatch(Function1 function1, Object obj, k80.o0_2 undeliveredException) {
        try {
            function1.invoke(obj);
        } catch (Throwable throwable) {
            // The comparison is by reference, so only the very same throwable object counts as
            // already recorded. In that case a new wrapper replaces the prior exception.
            if (undeliveredException == null || undeliveredException.getCause() == throwable) {
                // MessageBuilder.a builds the message from the fixed prefix and obj, and the
                // caught throwable is wrapped alongside it.
                return new k80.o0_2(MessageBuilder.a("Exception in undelivered element handler for ", obj), throwable);
            }
            // The prior exception exists and its cause is different: the new throwable is handed
            // with it to k60.b_2.a, and the prior exception stays the result.
            k60.b_2.a(undeliveredException, throwable);
        }
        return undeliveredException;
    }

    /**
     * Binds model classes to their encoders by calling builder.a(class, encoder) once per pair.
     * Each encoder is either a named class's INSTANCE singleton or another class's static field a.
     */
    public void registerEncoders(yg.a_2 builder) {
        builder.a(l9_2.class, g5_2.a);
        builder.a(jb_2.class, h7_2.a);
        builder.a(m9_2.class, h5_2.a);
        builder.a(q9_2.class, j5_2.a);
        builder.a(n9_2.class, i5_2.a);
        builder.a(ThrowingKey.class, k5_2.a);
        builder.a(k8_2.class, FiveFieldEncoder.INSTANCE);
        builder.a(j8_2.class, n4_2.a);
        builder.a(b9_2.class, z4_2.a);
        builder.a(eb_2.class, z6_2.a);
        builder.a(i8_2.class, m4_2.a);
        builder.a(h8_2.class, l4_2.a);
        builder.a(aa_2.class, w5_2.a);
        builder.a(cc_2.class, v4_2.a);
        builder.a(y8_2.class, x4_2.a);
        builder.a(v8_2.class, u4_2.a);
        builder.a(ca_2.class, x5_2.a);
        builder.a(bb_2.class, w6_2.a);
        builder.a(cb_2.class, x6_2.a);
        builder.a(ab_2.class, v6_2.a);
        builder.a(u9_2.class, r5_2.a);
        builder.a(bc_2.class, v3_2.a);
        builder.a(v9_2.class, s5_2.a);
        builder.a(da_2.class, y5_2.a);
        builder.a(ga_2.class, b6_2.a);
        builder.a(fa_2.class, a6_2.a);
        builder.a(ea_2.class, z5_2.a);
        builder.a(la_2.class, g6_2.a);
        builder.a(ma_2.class, h6_2.a);
        builder.a(pa_2.class, j6_2.a);
        builder.a(na_2.class, i6_2.a);
        builder.a(t9_2.class, FourFieldEncoder.INSTANCE);
        builder.a(qa_2.class, k6_2.a);
        builder.a(ra_2.class, l6_2.a);
        builder.a(sa_2.class, m6_2.a);
        builder.a(ta_2.class, n6_2.a);
        builder.a(za_2.class, t6_2.a);
        builder.a(ya_2.class, u6_2.a);
        builder.a(ka_2.class, c6_2.a);
        builder.a(f9_2.class, e5_2.a);
        builder.a(ia_2.class, e6_2.a);
        builder.a(ha_2.class, d6_2.a);
        builder.a(ja_2.class, f6_2.a);
        builder.a(db_2.class, y6_2.a);
        builder.a(nb_2.class, l7_2.a);
        builder.a(w7_2.class, a4_2.a);
        builder.a(u7_2.class, y3_2.a);
        builder.a(t7_2.class, x3_2.a);
        builder.a(v7_2.class, z3_2.a);
        builder.a(y7_2.class, c4_2.a);
        builder.a(x7_2.class, b4_2.a);
        builder.a(z7_2.class, d4_2.a);
        builder.a(a8_2.class, e4_2.a);
        builder.a(b8_2.class, f4_2.a);
        builder.a(c8_2.class, g4_2.a);
        builder.a(d8_2.class, h4_2.a);
        builder.a(EmptyType.class, r3_2.a);
        builder.a(r2_2.class, t3_2.a);
        builder.a(q2_2.class, s3_2.a);
        builder.a(d9_2.class, c5_2.a);
        builder.a(l8_2.class, q4_2.a);
        builder.a(p1_2.class, u2_2.a);
        builder.a(ThrowingValue.class, v2_2.a);
        builder.a(n8_2.class, s4_2.a);
        builder.a(r1_2.class, w2_2.a);
        builder.a(q1_2.class, x2_2.a);
        builder.a(b2_2.class, c3_2.a);
        builder.a(z1_2.class, d3_2.a);
        builder.a(t1_2.class, y2_2.a);
        builder.a(s1_2.class, z2_2.a);
        builder.a(d2_2.class, e3_2.a);
        builder.a(c2_2.class, f3_2.a);
        builder.a(f2_2.class, g3_2.a);
        builder.a(e2_2.class, h3_2.a);
        builder.a(EmptyMarker.class, EmptyMarkerEncoder.INSTANCE);
        builder.a(n2_2.class, q3_2.a);
        builder.a(h2_2.class, i3_2.a);
        builder.a(g2_2.class, j3_2.a);
        builder.a(j2_2.class, k3_2.a);
        builder.a(i2_2.class, l3_2.a);
        builder.a(wb_2.class, c7_2.a);
        builder.a(pb_2.class, r4_2.a);
        builder.a(tb_2.class, TouchEncoder.INSTANCE);
        builder.a(sb_2.class, n5_2.a);
        builder.a(qb_2.class, w4_2.a);
        builder.a(vb_2.class, b7_2.a);
        builder.a(ub_2.class, a7_2.a);
        builder.a(xb_2.class, d7_2.a);
        builder.a(rb_2.class, a5_2.a);
        builder.a(ac_2.class, n7_2.a);
        builder.a(zb_2.class, ThreeFieldEncoder.INSTANCE);
        builder.a(yb_2.class, m7_2.a);
        builder.a(fb_2.class, e7_2.a);
        builder.a(c9_2.class, b5_2.a);
        builder.a(g9_2.class, f5_2.a);
        builder.a(r7_2.class, w3_2.a);
        builder.a(z8_2.class, y4_2.a);
        builder.a(e9_2.class, d5_2.a);
        builder.a(o8_2.class, t4_2.a);
        builder.a(s9_2.class, m5_2.a);
        builder.a(r9_2.class, l5_2.a);
        builder.a(n1_2.class, t2_2.a);
        builder.a(kb_2.class, i7_2.a);
        builder.a(mb_2.class, k7_2.a);
        builder.a(lb_2.class, j7_2.a);
        builder.a(q7_2.class, u3_2.a);
        builder.a(g8_2.class, k4_2.a);
        builder.a(f8_2.class, j4_2.a);
        builder.a(e8_2.class, i4_2.a);
        builder.a(w9_2.class, t5_2.a);
        builder.a(y9_2.class, v5_2.a);
        builder.a(x9_2.class, u5_2.a);
        builder.a(v1_2.class, a3_2.a);
        builder.a(u1_2.class, b3_2.a);
        builder.a(ua_2.class, TwoFieldEncoder.INSTANCE);
        builder.a(xa_2.class, s6_2.a);
        builder.a(va_2.class, TripleEncoder.INSTANCE);
        builder.a(wa_2.class, q6_2.a);
        builder.a(l2_2.class, m3_2.a);
        builder.a(k2_2.class, n3_2.a);
        builder.a(hb_2.class, g7_2.a);
        builder.a(gb_2.class, f7_2.a);
    }

    /**
     * Fetches the current value from bb_2.c, casts it to ab_2 and takes zzi(). The (int) cast
     * fixes the type, and returning it through Object boxes it, so callers receive an Integer.
     */
    @Override
    public Object get() {
        List list = qd.f0_2.a;
        return (int) ((com.google.android.gms.internal.measurement.ab_2) com.google.android.gms.internal.measurement.bb_2.c.get()).zzi();
    }
}
