/*
 * Lays out a carousel of cards inside a constraints scope. renderCarousel draws the given items,
 * one CarouselItemsContent per index, and renderDefaultCarousel draws a fixed count of placeholder
 * pages through CarouselComposables.itemLambda. Both set a card width from the gap, pad the start
 * of the row by the peek width, and pad the end by whatever width is left, never less than 20.
 * Each one registers a lambda on currentComposer.Y() that calls the same function again with the
 * values it used.
 */
package app.listing4

object CarouselComponents {
    /**
     * Bit 2 of changed1 selects the default peek width 20f and bit 4 selects the default gap 240.
     * Apart from that, changed is only forwarded to the restart lambda.
     */
    fun renderCarousel(
        items: List<InquiryEvent.CarouselItem>,
        peekWidth: Float,
        gap: Int,
        composer: c2.l_2,
        changed: Int,
        changed1: Int
    ) {
        val currentComposer = composer.q(-73718056)
        val actualGap = if ((changed1 and 4) != 0) 240 else gap
        val actualPeekWidth = if ((changed1 and 2) != 0) 20f else peekWidth

        l1.o_2.a(
            null,
            null,
            false,
            k2.b_2.b(currentComposer, -890088402, { constraintsScope: l1.p_2, innerComposer: c2.l_2, innerChanged: Int ->
                val dirty = if ((innerChanged and 0xe) == 0) innerChanged or (if (innerComposer.I(constraintsScope)) 4 else 2) else innerChanged
                // When the masked flags equal 18 and innerComposer.t() is true, only
                // innerComposer.y() runs and no row is built.
                if ((dirty and 0x5b) == 18 && innerComposer.t()) {
                    innerComposer.y()
                } else {
                    // Card width is the larger of the scaled and the fixed width; the rest of the row stays free
                    val cardWidth = maxOf(
                        g4.g_2(app.compose3.ComposeSpacing.spToDp(g4.v_2.e(actualGap), innerComposer)),
                        g4.g_2(actualGap.toFloat())
                    )
                    // Worked example: if constraintsScope.a() is 400, the peek is 20 and the card
                    // width is 240, the end padding is 140. If a() is 250, the raw value of −10 is
                    // raised to the 20 floor.
                    val endPadding = g4.g_2(constraintsScope.a() - actualPeekWidth - cardWidth.b).coerceAtLeast(g4.g_2(20f))
                    // items.size sets how many indices are requested, and each index is drawn by
                    // CarouselItemsContent over this same list.
                    ya.b_2.a(
                        items.size,
                        androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.b),
                        null,
                        false,
                        0f,
                        androidx.compose.foundation.layout.f_2.b(actualPeekWidth, 0f, endPadding.b, 0f, 10),
                        null,
                        null,
                        null,
                        false,
                        k2.b_2.b(innerComposer, 791871667, CarouselItemsContent(items)),
                        innerComposer,
                        48,
                        6,
                        988
                    )
                }
            }),
            currentComposer,
            3072,
            7
        )
        // The restart lambda passes the already defaulted peek and gap values, with changed ORed
        // with 1, and keeps changed1 as it was.
        currentComposer.Y()?.let {
            it.d = { composerVal: c2.l_2, param2: Int ->
                renderCarousel(items, actualPeekWidth, actualGap, composerVal, c2.j2_2.a(changed or 1), changed1)
            }
        }
    }

    /**
     * Bits 1, 2 and 4 of changed1 stand for defaults of 3 items, a 20f peek and a 240 gap.
     */
    fun renderDefaultCarousel(
        itemCount: Int,
        peekWidth: Float,
        gap: Int,
        composer: c2.l_2,
        changed: Int,
        changed1: Int
    ) {
        var actualItemCount = itemCount
        var actualPeekWidth = peekWidth
        var actualGap = gap
        val currentComposer = composer.q(-1320605065)
        var modifier = changed
        // For each parameter, modifier takes a fixed value (6, 48 or 384) when that parameter's
        // default bit is set. Otherwise, if its slot in changed is empty, it takes 4 or 2, 32 or
        // 16, or 256 or 128, depending on the composer's j or i check.
        if ((changed1 and 1) != 0) {
            modifier = changed or 6
        } else if ((changed and 14) == 0) {
            modifier = (if (currentComposer.j(itemCount)) 4 else 2) or changed
        }
        if ((changed1 and 2) != 0) modifier = modifier or 48 else if ((changed and 112) == 0) modifier = modifier or (if (currentComposer.i(peekWidth)) 32 else 16)
        if ((changed1 and 4) != 0) modifier = modifier or 384 else if ((changed and 896) == 0) modifier = modifier or (if (currentComposer.j(gap)) 256 else 128)

        // Drawing is skipped and only y() runs when modifier masked with 731 equals 146 and t() is
        // true.
        if ((modifier and 731) != 146 || !currentComposer.t()) {
            if ((changed1 and 1) != 0) actualItemCount = 3
            if ((changed1 and 2) != 0) actualPeekWidth = 20f
            if ((changed1 and 4) != 0) actualGap = 240

            // These are val copies of the vars, so the inner lambda captures fixed values.
            val pageCount = actualItemCount
            val pagePeekWidth = actualPeekWidth
            val pageGap = actualGap
            l1.o_2.a(
                null,
                null,
                false,
                k2.b_2.b(currentComposer, -1130729375, { constraintsScope: l1.p_2, innerComposer: c2.l_2, innerChanged: Int ->
                    val dirty = if ((innerChanged and 0xe) == 0) innerChanged or (if (innerComposer.I(constraintsScope)) 4 else 2) else innerChanged
                    if ((dirty and 0x5b) == 18 && innerComposer.t()) {
                        innerComposer.y()
                    } else {
                        val cardWidth = maxOf(
                            g4.g_2(app.compose3.ComposeSpacing.spToDp(g4.v_2.e(pageGap), innerComposer)),
                            g4.g_2(pageGap.toFloat())
                        )
                        val endPadding = g4.g_2(constraintsScope.a() - pagePeekWidth - cardWidth.b).coerceAtLeast(g4.g_2(20f))
                        // Every index draws the same placeholder, so only pageCount varies the
                        // content.
                        ya.b_2.a(
                            pageCount,
                            null,
                            null,
                            false,
                            0f,
                            androidx.compose.foundation.layout.f_2.b(pagePeekWidth, 0f, endPadding.b, 0f, 10),
                            null,
                            null,
                            null,
                            false,
                            CarouselComposables.itemLambda,
                            innerComposer,
                            0,
                            6,
                            990
                        )
                    }
                }),
                currentComposer,
                3072,
                7
            )
        } else {
            currentComposer.y()
        }
        // In the skip branch these are the raw parameters. Otherwise they are the values after
        // defaults were applied.
        val restartItemCount = actualItemCount
        val restartPeekWidth = actualPeekWidth
        val restartGap = actualGap
        currentComposer.Y()?.let {
            it.d = { composerVal: c2.l_2, param2: Int ->
                renderDefaultCarousel(restartItemCount, restartPeekWidth, restartGap, composerVal, c2.j2_2.a(changed or 1), changed1)
            }
        }
    }
}
