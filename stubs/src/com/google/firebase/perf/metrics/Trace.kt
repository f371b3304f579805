// Stand-in for Firebase Performance Monitoring's Trace (firebase-perf is not served from Maven Central):
// it keeps its name, attributes and start/stop times in memory.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val attributes = mutableMapOf<String, String>()
    var startTimeMillis: Long? = null
        private set
    var stopTimeMillis: Long? = null
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        stopTimeMillis = System.currentTimeMillis()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }
}
