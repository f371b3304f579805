/*
 * Draws a horizontal rule as a composable: a full-width box of the given height, filled with a
 * color. Divider works out which arguments changed and skips its body when none did. Otherwise it
 * fills in defaulted arguments from the defaults bitmask and the current color scheme, then
 * registers a restart block built from its original arguments.
 */
package app.ui.theme;

import runtime.Composer;

import runtime.ComposerImpl;

import runtime.ScopeUpdateScope;

import app.compose.layout.BoxLayout;

import material.ColorScheme;

import material.LocalColors;

import graphics.Color2;

public final class DividerKt {

    // Bits of defaults: 1 = modifier, 2 = color, 4 = thickness.
    public static final void Divider(float thickness, int changed, int defaults, long color, Composer composer,
            androidx.compose.ui.Modifier modifier) {
        ComposerImpl restartComposer = composer.startRestartGroup(-209402289);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= (defaults & 2) == 0 && restartComposer.changed(color) ? 32 : 16;
        }
        int thicknessDefault = defaults & 4;
        if (thicknessDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(thickness) ? 256 : 128;
        }
        // Each argument has a 3-bit slot in dirty (modifier 0xe, color 0x70, thickness 0x380).
        // Masking with 0x2db gives 146 = 2+16+128 only when bit 0 is clear and every slot reads 2
        // or 6, never 4 as set when changed() returns true. Example: all defaults with changed 0
        // gives 6, 16 and 0x180, which mask to exactly 146.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    // The default color is the scheme's onSurface at 12% alpha, read from the
                    // LocalColors composition local.
                    color = Color2.copyWithAlpha(((ColorScheme) restartComposer.consume(LocalColors.local)).getOnSurface(), 0.12F);
                }
                if (thicknessDefault != 0) {
                    thickness = 1;
                }
            }
            restartComposer.endDefaults();
            BoxLayout.box(androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.height(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier), thickness), color), restartComposer, 0);
        }
        androidx.compose.ui.Modifier finalModifier = modifier;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerRecompose(thickness, changed, defaults, color, finalModifier);
        }
    }
}
