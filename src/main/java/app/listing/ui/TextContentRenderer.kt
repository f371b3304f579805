/*
 * Re-invokes StartDateRow with the captured text and enabled flag, passing changedFlags ORed with
 * 1 through c2.j2_2.a.
 */
package app.listing.ui

import c2.l_2

internal class TextContentRenderer(
    private val enabled: Boolean,
    private val text: String,
    private val changedFlags: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
        StartDateRow(c2.j2_2.a(changedFlags or 1), composer, text, enabled)
    }
}
