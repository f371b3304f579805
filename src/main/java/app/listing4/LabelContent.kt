/*
 * Calls LocationLine again with the stored text and the stored flags ORed with 1, ignoring
 * changed.
 */
package app.listing4

import kotlin.jvm.functions.Function2

class LabelContent(
    private val text: String,
    private val changedFlags: Int
) : Function2<c2.l_2, Int, Unit> {
    override fun invoke(composer: c2.l_2, changed: Int) {
        LocationLine(c2.j2_2.a(changedFlags or 1), composer, text)
    }
}
