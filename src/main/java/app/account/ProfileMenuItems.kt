/*
 * Holds three lazy-list item lambdas, each created once: two fixed-height spacers and a
 * privacy-choices row. The row shows a small label, then a 4-unit gap, then an icon. Every lambda
 * first checks its changed flags. When that check passes and the composer is skipping, it skips to
 * the group end. Otherwise it emits its content.
 */
package app.account

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.oblanex.AssetModuleServiceInterface
import app.compose.layout.ButtonScope
import app.compose.layout.SpacerComposable
import app.compose3.ComposeSpacing
import app.ui.theme.Typography
import c2.Composer
import com.gardarel.js.R
import h1.IconImpl
import i3.ColorSpaces.AlignmentHolder
import k2.ComposableLambda
import m1.LazyItemScope
import p3.PainterResources
import s3.TextStyle
import v1.Text

internal object ProfileMenuItems {
    val SmallSpacerItem = ComposableLambda(false, 1009122719) { _: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A 16 dp gap, used between menu sections.
            SpacerComposable(Modifier.height(16.dp), composer)
        }
    }

    val LargeSpacerItem = ComposableLambda(false, -2055829418) { _: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A 92 dp gap, far taller than the small spacer.
            SpacerComposable(Modifier.height(92.dp), composer)
        }
    }

    val PrivacyChoicesItem = ComposableLambda(false, 476492166) { buttonScope: ButtonScope, composer: Composer, changed: Int ->
        var flags = changed
        // When the caller has not yet judged buttonScope, the composer decides: a changed scope
        // adds 4, an unchanged one adds 2. For example, changed = 16 with an unchanged scope gives
        // 18, and 18 and 91 = 18, so the row is skipped while the composer is skipping.
        if ((flags and 14) == 0) {
            flags = flags or (if (composer.changed(buttonScope)) 4 else 2)
        }
        if ((flags and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = AssetModuleServiceInterface.getString2(R.string.your_privacy_choices, composer)
            val style: TextStyle = Typography.bodySmall

            Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)

            // Only the buttonScope bits of flags are forwarded to the spacer, combined with 48.
            ComposeSpacing.horizontalSpacer(buttonScope, 4, null, composer, (flags and 14) or 48, 2)

            // The icon is as tall as one line of the label
            IconImpl.image(PainterResources.painterResource(R.drawable.ic_privacy_options, composer), null, Modifier.height(ComposeSpacing.toDp(style.lineHeight, composer)), null, AlignmentHolder.Fit, 0.0f, null, composer, 24632, 104)
        }
    }
}
