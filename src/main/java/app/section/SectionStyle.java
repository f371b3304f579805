/*
 * Styling contract for a section: a content modifier, a padding modifier, a shape and a text
 * style. The one default implementation builds its values once in a static initializer. Every call
 * then returns those same shared instances.
 */
package app.section;

import g4.v_2;

import s3.c0_2;

import x3.a0_2;

public abstract class SectionStyle {
    public abstract androidx.compose.ui.e_2 contentModifier();

    public abstract androidx.compose.ui.e_2 contentPadding();

    public abstract r1.h_2 shape();

    public abstract c0_2 textStyle();

    public static final class DefaultSectionStyle extends SectionStyle {
        public static final androidx.compose.ui.e_2 defaultModifier;
        public static final androidx.compose.ui.e_2 defaultPadding;
        public static final r1.h_2 defaultShape;
        public static final c0_2 defaultTextStyle;
        /**
         * The getters read the static fields at call time, so creating instance before the static
         * block runs does not leave it returning null.
         */
        public static final DefaultSectionStyle instance = new DefaultSectionStyle();

        static {
            r1.h_2 shape = r1.i_2.b(8);
            defaultShape = shape;
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_2.b;
            // This single 12 feeds the modifier's second spacing argument and three sides of the
            // padding, so changing it moves both.
            float padding = 12;
            defaultModifier = androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.f_2.g(modifier, 10, padding), 20);
            defaultPadding = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, padding, padding, padding, 1);
            long fontSize = v_2.e(14);
            long lineHeight = v_2.e(20);
            a0_2 fontWeight = a0_2.o;
            x3.h_2 fontFamily = x3.k_2.b;
            // The font size and line height come from 14 and 20 through v_2.e; the text style also
            // takes weight a0_2.o and family x3.k_2.b.
            defaultTextStyle = new c0_2(0L, fontSize, fontWeight, null, fontFamily, null, 0L, null, null, lineHeight, 16646105);
        }

        @Override // app.section.SectionStyle
        public final r1.h_2 shape() {
            return defaultShape;
        }

        @Override // app.section.SectionStyle
        public final androidx.compose.ui.e_2 contentModifier() {
            return defaultModifier;
        }

        @Override // app.section.SectionStyle
        public final androidx.compose.ui.e_2 contentPadding() {
            return defaultPadding;
        }

        @Override // app.section.SectionStyle
        public final c0_2 textStyle() {
            return defaultTextStyle;
        }
    }
}
