/*
 * Maps a list index to a content type, which is always null here.
 */
package com.gardarel.search.redesigned.composables

import kotlin.jvm.internal.Lambda

class PlacePickerItemContentTypeLambda(private val items: List<Any>) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
