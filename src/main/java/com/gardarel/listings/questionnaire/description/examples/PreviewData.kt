/*
 * Supplies a fixed list of three sample descriptions, held in a singleton object that is built on
 * first access.
 */
package com.gardarel.listings.questionnaire.description.examples

object PreviewData {
  /**
   * All three entries have identical fields, so under data class equality they are equal and share
   * one hashCode. A set or distinct() would reduce them to one entry, and a lazy list keyed by the
   * item itself would reject the duplicate keys. Their image URLs use a different host and path
   * form from those in DescExampleKt.
   */
  val examples = listOf(
    DescExample(
      imgUrl = "https://cdn.example/163886/664081/200x200/664081-61436.jpeg",
      title = "5x5 Attic Space",
      subtitle = "Utah",
      desc = "Spacious attic less than 5 minutes from the U! There’s a lot of space, " +
        "so the dimensions of this listing can be altered to fit your needs. It’s clean " +
        "and safe. I’m happy to show it to you any time. #19"
    ),
    DescExample(
      imgUrl = "https://cdn.example/163886/664081/200x200/664081-61436.jpeg",
      title = "5x5 Attic Space",
      subtitle = "Utah",
      desc = "Spacious attic less than 5 minutes from the U! There’s a lot of space, " +
        "so the dimensions of this listing can be altered to fit your needs. It’s clean " +
        "and safe. I’m happy to show it to you any time. #19"
    ),
    DescExample(
      imgUrl = "https://cdn.example/163886/664081/200x200/664081-61436.jpeg",
      title = "5x5 Attic Space",
      subtitle = "Utah",
      desc = "Spacious attic less than 5 minutes from the U! There’s a lot of space, " +
        "so the dimensions of this listing can be altered to fit your needs. It’s clean " +
        "and safe. I’m happy to show it to you any time. #19"
    )
  )
}
