/*
 * Starts a confetti stream over a KonfettiView in four app colours, with square and circle
 * particles that fall from just above its top edge.
 */
package com.gardarel.utils.ui

import androidx.core.content.ContextCompat
import com.gardarel.utils.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * streamFor emits 300 particles per second for 2,000 ms, about 600 particles in all.
 */
private const val STREAM_PPS = 300
private const val STREAM_EMITTING_TIME = 2_000L

private const val STREAM_MIN_SPEED = 0.5F
private const val STREAM_MAX_SPEED = 3F

private const val STREAM_MIN_DEGREE = 0.0
/**
 * The 0 to 359 degree range lets particles leave in every direction.
 */
private const val STREAM_MAX_DEGREE = 359.0

private const val STREAM_SIZE_DP = 12
private const val STREAM_SIZE_MASS = 5F
/**
 * Each particle lives 4,000 ms, so the last ones outlast the 2,000 ms emission.
 */
private const val STREAM_TTL = 4_000L
/**
 * Used in setPosition: x spans from -50 to width + 50 and y stays at -50, so particles start
 * outside the visible area.
 */
private const val STREAM_POSITION_OFFSET = 50F

fun KonfettiView.startStream()  {
    build().addColors(
        ContextCompat.getColor(context, R.color.blue_60),
        ContextCompat.getColor(context, R.color.red_50),
        ContextCompat.getColor(context, R.color.green_40),
        ContextCompat.getColor(context, R.color.orange_30)
    )
        .setDirection(STREAM_MIN_DEGREE, STREAM_MAX_DEGREE)
        .setSpeed(STREAM_MIN_SPEED, STREAM_MAX_SPEED)
        .setTimeToLive(STREAM_TTL)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(Size(STREAM_SIZE_DP, STREAM_SIZE_MASS))
        .setPosition(-STREAM_POSITION_OFFSET, width + STREAM_POSITION_OFFSET, -STREAM_POSITION_OFFSET, -STREAM_POSITION_OFFSET)
        .streamFor(STREAM_PPS, STREAM_EMITTING_TIME)
}
