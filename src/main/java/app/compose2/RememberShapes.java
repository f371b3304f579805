/*
 * Builds a ComponentView from four settings chosen by the low bits of n, and keeps that
 * ComponentView in the composer. A new instance is made only when some setting reports a change,
 * or when the stored value is the l_2.a_2.a sentinel.
 */
package app.compose2;

import app.scroll.InitialPosition;
import app.scroll.ScrollPolicy;

import c2.l_2;

import f0.o_2;

import g1.e1_2;
import g1.n_2;

public final class RememberShapes
{
    // Each set bit of n selects the default value for the matching parameter.
    public static final ComponentView rememberShape(final l_2 composer, final int n) {
        composer.e(-1064693501);
        int index = 0;
        boolean enabled;
        if ((n & 0x1) != 0x0) {
            enabled = true;
        }
        else {
            enabled = false;
        }
        e1_2 animationSpec = null;
        InitialPosition position;
        if ((n & 0x2) != 0x0) {
            position = InitialPosition.Start;
        }
        else {
            position = null;
        }
        o_2 policy;
        if ((n & 0x4) != 0x0) {
            policy = ScrollPolicy.Default.INSTANCE;
        }
        else {
            policy = null;
        }
        if ((n & 0x8) != 0x0) {
            animationSpec = n_2.b(0.0f, 0.0f, null, 7);
        }
        // Example: n = 5 sets bits 0x1 and 0x4. That gives enabled true, position null, the
        // ScrollPolicy.Default policy and a null animationSpec.
        final Object[] keys = { enabled, position, policy, animationSpec };
        composer.e(-568225417);
        boolean changed = false;
        // The |= operator does not short-circuit, so composer.I runs for all four keys on every
        // call, even once a change has been seen.
        for (; index < 4; index++) {
            changed |= composer.I(keys[index]);
        }
        Object value = composer.h();
        if (changed || value == l_2.a_2.a) {
            value = new ComponentView<>(enabled, position, policy, animationSpec);
            composer.C(value);
        }
        composer.G();
        final ComponentView componentView = (ComponentView)value;
        composer.G();
        return componentView;
    }
}
