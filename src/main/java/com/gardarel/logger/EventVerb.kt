/*
 * Fixed set of verbs whose text begins each event name, such as "view" in "view <noun>".
 */
package com.gardarel.logger

sealed class EventVerb(val verbText: String) {

    object Start : EventVerb("start")

    object View : EventVerb("view")

    object Press : EventVerb("press")

    object Upload : EventVerb("upload")

    object Complete : EventVerb("complete")

    object Receive : EventVerb("receive")
}
