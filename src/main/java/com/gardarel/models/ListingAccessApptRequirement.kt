/*
 * Two fixed choices, each pairing a parameter string with a label to show.
 */
package com.gardarel.models

sealed class ListingAccessApptRequirement(val paramValue: String, val displayString: String) {
  object Yes : ListingAccessApptRequirement("true", "Yes")

  object No : ListingAccessApptRequirement("false", "No")

  companion object {
    /**
     * Looks through the object subclasses by reflection and matches paramValue exactly, so "true"
     * gives Yes and "True" gives null.
     */
    fun parse(paramValue: String): ListingAccessApptRequirement? {
      return ListingAccessApptRequirement::class.sealedSubclasses
          .map { it.objectInstance }
          .filterIsInstance<ListingAccessApptRequirement>()
          .firstOrNull { it.paramValue == paramValue }
    }
  }
}
