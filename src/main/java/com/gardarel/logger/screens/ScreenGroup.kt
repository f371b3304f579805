/*
 * Open base that pairs a group name with a string property map.
 */
package com.gardarel.logger.screens

open class ScreenGroup(val screenGroupName: String, vararg properties: Pair<String, String?>) {
    /**
     * Pairs with a null value are dropped, so ("a" to null, "b" to "x") gives {b=x}; on a repeated
     * key toMap keeps the last pair.
     */
    var properties: Map<String, String> = properties.mapNotNull { (prop, value) ->
        value?.let { prop to it }
    }.toMap()
}
