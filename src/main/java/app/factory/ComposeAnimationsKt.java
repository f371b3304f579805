/*
 * Compose helpers. One passes a modifier through the lazy item scope with an animation spec built
 * from 0, 400 and a g4.n_2 value. The other sets a Loading value on the given q0_2.
 */
package app.factory;

import androidx.lifecycle.q0_2;

import app.review.Loading;

import g1.o2_2;

import g4.o_2;

import java.util.Map;

public final class ComposeAnimationsKt {
    public static androidx.compose.ui.e_2 applyFadeAnimation(m1.b_2 lazyItemScope, androidx.compose.ui.e_2 modifier) {
        int offsetConstant = g4.n_2.c;
        Map map = o2_2.a;
        return lazyItemScope.c(modifier, g1.n_2.b(0.0f, (float) 400, new g4.n_2(o_2.a(1, 1)), 1));
    }

    public static void setupViewModel(q0_2 liveData) {
        liveData.l(new Loading());
    }
}
