/*
 * Names the three hint directions a selfie can ask for.
 */
package com.jalrador.sdk2.inquiry.selfie

internal enum class SelfieHintPose {
    Center,
    Left,
    Right,
}
