package com.gardarel.rentals.review

import app.elretia.ReviewNavComposables
import c2.Composer
import v1.h4_2

class ReviewTopBarContent(
    private val fragment: ElreTiaFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 14 is binary 1110, marking the second to fourth arguments as defaults, which is why
            // they are passed as null, false and null.
            h4_2.a(
                BackPressHandler(this.fragment),
                null,
                false,
                null,
                ReviewNavComposables.backButtonLambda,
                composer,
                24576,
                14
            )
        }
    }
}
