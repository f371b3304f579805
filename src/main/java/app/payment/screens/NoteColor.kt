package app.payment.screens

/** Which colour a plan-change note is drawn in. */
enum class NoteColor {
    NoteColorDefault,
    NoteColorWarning,
    NoteColorError
}
