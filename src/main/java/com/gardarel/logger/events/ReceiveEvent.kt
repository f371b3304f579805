/*
 * Base for receive events: forwards the noun and string pairs together with the Receive verb.
 */
package com.gardarel.logger.events

import com.gardarel.logger.AnalyticsEvent
import com.gardarel.logger.EventVerb

open class ReceiveEvent(noun: String, vararg properties: Pair<String, String>) : AnalyticsEvent(
    EventVerb.Receive,
    noun,
    *properties
)
