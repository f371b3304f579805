package app.chat.callbacks

import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * Holds two fixed-text composable blocks. Each reads its text color from composer.g(v1.r1_2.a_6)
 * on every run, so the color follows that value instead of being captured once.
 */
object PassUpComposables {
    @JvmField
    val passUpConfirmContent = k2.a_2(
        false,
        838552672,
        object : (Any?, Any?) -> Any? {
            override fun invoke(
                composer: Any?,
                changed: Any?
            ): Any? {
                // The arguments arrive untyped. A composer that is not c2.l_2, or a changed value
                // that is not a Number, fails here with ClassCastException.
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
                val text = jf.p3_2.e(
                    R.string.are_you_sure_you_want_to_pass_up_this_potential_renter,
                    composer
                )
                // Only the text, the color and the Typography style differ between these blocks.
                // Every other argument is passed as a fixed literal.
                v1.fb_2.b(
                    text, null, AppColorPalette.textColor(composer.g(v1.r1_2.a_6) as v1.q1_2), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, Typography.headlineMedium, composer, 0, 0, 65530
                )
            }
        }
    )

    /**
     * Same shape as passUpConfirmContent, but styled bodyLarge rather than headlineMedium.
     */
    @JvmField
    val answeringQuestionsContent = k2.a_2(
        false,
        532918143,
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
                val text =
                    jf.p3_2.e(
                        R.string.answering_questions_helps_you_score_a_reservation_faster,
                        composer
                    )
                // Keep the trailing literals in step with passUpConfirmContent so both blocks stay
                // alike apart from text and style.
                v1.fb_2.b(
                    text, null, AppColorPalette.textColor(composer.g(v1.r1_2.a_6) as v1.q1_2), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, Typography.bodyLarge, composer, 0, 0, 65530
                )
            }
        }
    )
}
