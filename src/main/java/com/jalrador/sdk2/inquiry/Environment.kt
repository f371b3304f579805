package com.jalrador.sdk2.inquiry

/**
 * Which backend an inquiry runs against; the name travels in the start intent.
 */
enum class Environment {
    PRODUCTION,
    SANDBOX,
}
