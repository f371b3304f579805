/*
 * Holds a count paired with a flag for whether the filter icon shows.
 */
package com.gardarel.search

data class FilterIcon(
    val count: Int,
    val visible: Boolean
)
