package app.chat.callbacks

import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * The first block shows the revoke question as a headline. The second draws no content at all.
 */
object RevokeComposables {
    @JvmField
    val revokeConfirmContent = k2.a_2(
        false,
        753979511,
        object : (Any?, Any?) -> Any? {
            override fun invoke(
                composer: Any?,
                changed: Any?
            ): Any? {
                return content(composer as c2.l_2, (changed as Number).toInt())
            }

            fun content(
                composer: c2.l_2,
                changed: Int
            ) {
                // Nothing to redraw while the composer is skipping
                if (changed and 0x0B == 0x02 && composer.t()) {
                    composer.y()
                    return
                }
                val str =
                    jf.p3_2.e(R.string.are_you_sure_you_want_to_revoke, composer)
                v1.fb_2.b(
                    str, null, AppColorPalette.textColor(composer.g(v1.r1_2.a_6) as v1.q1_2), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, Typography.headlineMedium, composer, 0, 0, 65530
                )
            }
        }
    )

    /**
     * Emits nothing in either branch; the skip check only calls composer.y(). The slot stays
     * empty.
     */
    @JvmField
    val revokeNoopContent = k2.a_2(
        false,
        -139955400,
        object : (Any?, Any?) -> Any? {
            override fun invoke(
                composer: Any?,
                changed: Any?
            ): Any? {
                return content(composer as c2.l_2, (changed as Number).toInt())
            }

            fun content(
                composer: c2.l_2,
                changed: Int
            ) {
                // Nothing to redraw while the composer is skipping
                if (changed and 0x0B == 0x02 && composer.t()) {
                    composer.y()
                }
            }
        }
    )
}
