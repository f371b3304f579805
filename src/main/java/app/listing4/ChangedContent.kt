/*
 * Calls TopHostLabel again with the stored flags ORed with 1; the incoming changed value is
 * ignored.
 */
package app.listing4

import kotlin.jvm.functions.Function2

class ChangedContent(
    private val changedFlags: Int
) : Function2<c2.l_2, Int, Unit> {
    override fun invoke(composer: c2.l_2, changed: Int) {
        TopHostLabel(composer, c2.j2_2.a(changedFlags or 1))
    }
}
