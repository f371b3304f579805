package app.links

/** One query parameter as a URL writes it: its name and value, each encoded, joined by '='. */
object QueryPairFormatter : (Pair<String, String>) -> String {
    override fun invoke(pair: Pair<String, String>): String =
        UrlBuilder.QueryEncoder.encodeComponent(pair.first) + "=" + UrlBuilder.QueryEncoder.encodeComponent(pair.second)
}
