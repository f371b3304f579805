/*
 * A regex replace transform: it strips underscores from a match and then upper-cases it, so "_b"
 * becomes "B".
 */
package animation

import kotlin.text.MatchResult

object UnderscoreUpperCaser : (MatchResult) -> String {
    override fun invoke(result: MatchResult): String = result.value.replace("_", "", ignoreCase = false).uppercase()
}
