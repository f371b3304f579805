package app.compose

/** Where [value] lies between [start] (0) and [end] (1), held to that range. */
fun interpolate(value: Float, start: Float, end: Float): Float = ((value - start) / (end - start)).coerceIn(0f, 1f)
