/*
 * Builds a list item key by passing the index and the item at that index to the supplied key
 * function.
 */
package com.gardarel.search.redesigned.composables

import kotlin.jvm.internal.Lambda

class PlacePickerItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
