package app.markup

/**
 * What a drag on the markup canvas draws.
 */
enum class DrawMode { FREEHAND, LINE, OVAL, RECTANGLE }
