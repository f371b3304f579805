package com.gardarel.rentals.review

import c2.Composer
import k2.b_2
import v1.a7_2

class ReviewScreenContent(
    private val fragment: ElreTiaFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 131067 sets bits 0 to 16 except bit 2, so only the third argument and the final
            // content lambda are real values; the rest take defaults.
            a7_2.b(
                null,
                null,
                b_2.b(composer, -1450961637, ReviewScaffoldContent(fragment = this.fragment)),
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                b_2.b(composer, 70867138, ReviewBodyContent(fragment = this.fragment)),
                composer,
                384,
                12582912,
                131067
            )
        }
    }
}
