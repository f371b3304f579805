/*
 * Holds seven prebuilt icon lambdas that draw a close, info or dollar-sign drawable through
 * i4_2.a, each passed to a_2 with its own integer key. Each lambda resolves the drawable with
 * d_2.a and, for some icons, a label with p3_2.e. Each takes its tint from an AppColorPalette
 * function given the composer's value for r1_2.a_6 cast to q1_2.
 */
package app.listing.pricing

import androidx.compose.foundation.layout.g_2
import app.ui.theme.AppColorPalette
import c2.l_2
import com.gardarel.js.R
import app.oblanex.p3_2
import k2.a_2
import p3.d_2
import v1.i4_2
import v1.q1_2
import v1.r1_2

// Each block skips its content when the composer reports that nothing changed.
object ComposableSingletons {
    /**
     * closeIcon2 has the same body and differs only in the key passed to a_2, so a visual change
     * to the close icon must be made in both.
     */
    @JvmField
    val closeIcon1 = a_2(false, 1598861681, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // The cast to q1_2 throws ClassCastException if the composer's value for r1_2.a_6 is
            // some other type, and every icon here relies on it.
            i4_2.a(d_2.a(R.drawable.ic_close_bold, composer), p3_2.e(R.string.close, composer),
                null, AppColorPalette.closeIconTint(composer.g(r1_2.a_6) as q1_2), composer, 8, 4)
        }
    })

    @JvmField
    val closeIcon2 = a_2(false, 94058737, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            i4_2.a(d_2.a(R.drawable.ic_close_bold, composer), p3_2.e(R.string.close, composer),
                null, AppColorPalette.closeIconTint(composer.g(r1_2.a_6) as q1_2), composer, 8, 4)
        }
    })

    @JvmField
    val infoIcon = a_2(false, -1731661231, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // Unlike the other icons, this one passes null as the label and g_2.c as the third
            // argument, together with its own trailing integers.
            val painter = d_2.a(R.drawable.ic_info_circle, composer)
            val tint = AppColorPalette.infoIconTint(composer.g(r1_2.a_6) as q1_2)
            i4_2.a(painter, null, g_2.c, tint, composer, 440, 0)
        }
    })

    /**
     * dollarIcon1, dollarIcon2 and dollarIcon3 share this body, passing an empty string as the
     * label and dollarIconTint for colour, so they must be edited together.
     */
    @JvmField
    val dollarIcon1 = a_2(false, 24382312, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            i4_2.a(d_2.a(R.drawable.ic_dollar_sign, composer), "", null,
                AppColorPalette.dollarIconTint(composer.g(r1_2.a_6) as q1_2), composer, 56, 4)
        }
    })

    @JvmField
    val dollarIcon2 = a_2(false, 1974285834, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            i4_2.a(d_2.a(R.drawable.ic_dollar_sign, composer), "", null,
                AppColorPalette.dollarIconTint(composer.g(r1_2.a_6) as q1_2), composer, 56, 4)
        }
    })

    @JvmField
    val priceRecommendationInfoIcon = a_2(false, -1113366550, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // Uses the same drawable as infoIcon but adds a string-resource label and takes
            // recommendationInfoTint instead of infoIconTint.
            i4_2.a(d_2.a(R.drawable.ic_info_circle, composer),
                p3_2.e(R.string.info_about_price_recommendation, composer), null,
                AppColorPalette.recommendationInfoTint(composer.g(r1_2.a_6) as q1_2), composer, 8, 4)
        }
    })

    @JvmField
    val dollarIcon3 = a_2(false, 1069567731, fun(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            i4_2.a(d_2.a(R.drawable.ic_dollar_sign, composer), "", null,
                AppColorPalette.dollarIconTint(composer.g(r1_2.a_6) as q1_2), composer, 56, 4)
        }
    })
}
