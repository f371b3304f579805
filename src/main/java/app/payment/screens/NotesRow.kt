/*
 * Holds one note's text, its highlight strings and its NoteColor type.
 */
package app.payment.screens

data class NotesRow(
    val noteText: String,
    val highlights: List<String>,
    val noteType: NoteColor,
)
