/*
 * Two polling modes, Background and Blocking.
 */
package com.jalrador.sdk2.inquiry.internal

internal enum class PollingMode {
    Background,
    Blocking
}
