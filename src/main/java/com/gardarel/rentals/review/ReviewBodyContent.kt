package com.gardarel.rentals.review

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.c_2
import androidx.compose.ui.e_2
import app.ui.theme.AppColorPalette
import c2.Composer
import app.compose.layout.k_2
import app.compose.layout.t1_2
import l2.d_2
import v1.q1_2
import v1.r1_2

class ReviewBodyContent(
    private val fragment: ElreTiaFragment
) : Function3<t1_2, Composer, Int, Unit> {
    override fun invoke(scope: t1_2, composer: Composer, changed: Int) {
        // Record whether the padding argument changed when the caller did not say
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        // Skips only when the masked flags equal exactly 18, meaning the scope reported 2; a 4
        // from the check above always forces the body to run.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = d_2.a(
                fragment.reviewViewModel.value.viewState,
                composer
            )
            val appColorPalette = composer.consume(r1_2.a_6) as q1_2
            val bodyModifier = f_2.e(
                c_2.c(
                    e_2.a_2.b,
                    AppColorPalette.backgroundColor(appColorPalette)
                ),
                scope
            )
            // Runs whether or not a state exists yet, so it comes before the null check.
            k_2.a(bodyModifier, composer, 0)
            (state.value as ElreTiaViewModel.ScreenState?)?.let {
                ReviewComposables.ReviewScreen(
                    it,
                    composer,
                    0
                )
            }
        }
    }
}
