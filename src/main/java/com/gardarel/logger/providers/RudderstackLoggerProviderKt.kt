/*
 * Copies each entry of a string map into a new RudderProperty.
 */
@file:JvmName("RudderstackLoggerProviderKt")

package com.gardarel.logger.providers

import com.rudderstack.android.sdk.core.RudderProperty

internal fun Map<String, String>.toRudderProperties(): RudderProperty =
    RudderProperty().apply {
        forEach { put(it.key, it.value) }
    }
