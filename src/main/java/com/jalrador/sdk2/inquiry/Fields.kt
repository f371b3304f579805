package com.jalrador.sdk2.inquiry

/**
 * Values that prefill an inquiry, keyed by field name.
 */
class Fields private constructor(val values: Map<String, Any>) {

    class Builder {
        private val values = LinkedHashMap<String, Any>()

        fun field(key: String, value: String) = apply { values[key] = value }
        fun field(key: String, value: Int) = apply { values[key] = value }
        fun build() = Fields(values.toMap())
    }
}
