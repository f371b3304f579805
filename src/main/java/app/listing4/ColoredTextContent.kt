/*
 * Calls LabelChip again with the stored value, color and text, and the stored flags ORed with 1.
 */
package app.listing4

import kotlin.jvm.functions.Function2

class ColoredTextContent(
    private val value: Int,
    private val changedFlags: Int,
    private val color: Long,
    private val text: String
) : Function2<c2.l_2, Int, Unit> {
    override fun invoke(composer: c2.l_2, changed: Int) {
        LabelChip(value, c2.j2_2.a(changedFlags or 1), color, composer, text)
    }
}
