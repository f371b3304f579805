package com.gardarel.rentals.review

import app.elretia.ReviewNavComposables
import c2.Composer
import k2.b_2
import v1.q1_2
import v1.r1_2
import v1.y_2

class ReviewScaffoldContent(
    private val fragment: ElreTiaFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            y_2.d(
                ReviewNavComposables.emptyLambda,
                null,
                b_2.b(composer, 2006434017, ReviewTopBarContent(fragment = this.fragment)),
                null,
                (composer.consume(r1_2.a_6) as q1_2).l(),
                0L,
                0.0f,
                composer,
                390,
                106
            )
        }
    }
}
