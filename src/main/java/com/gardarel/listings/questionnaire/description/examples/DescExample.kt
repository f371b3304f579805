/*
 * Holds one sample listing: its title, subtitle, description text and image URL.
 */
package com.gardarel.listings.questionnaire.description.examples

data class DescExample(
  val title: String,
  val subtitle: String,
  val desc: String,
  val imgUrl: String
)
