/*
 * Returns the full matched text, group zero, of each regex match.
 */
package app.links

import kotlin.text.MatchResult

private object MatchValueExtractor : (MatchResult) -> String {
  override fun invoke(result: MatchResult): String = result.groupValues[0]
}
