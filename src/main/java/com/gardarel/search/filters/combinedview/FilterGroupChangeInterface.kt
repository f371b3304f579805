/*
 * Declares a single no-argument callback, onChanged, that takes no details.
 */
package com.gardarel.search.filters.combinedview

interface FilterGroupChangeInterface {
    fun onChanged()
}
