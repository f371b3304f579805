package app.links

import kotlin.text.MatchResult

private class MatchIndexMapper(
  private val urlHandler: UrlHandler,
) : (MatchResult) -> Pair<Int, Int>? {
  override fun invoke(result: MatchResult): Pair<Int, Int>? {
    val link = result.groupValues[0]
    val resolvedLink = urlHandler.parse(link)

    return resolvedLink?.let { listingUrlData ->
      val resourceId = listingUrlData.listingId
      // The match's own range gives the position of this occurrence, even when the link repeats.
      val urlStartIndex = result.range.first

      urlStartIndex to resourceId
    }
  }
}
