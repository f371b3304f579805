/*
 * Holds a do-nothing lambda that callers can pass as an action.
 */
package app.assessment

val noOpActionThree: () -> Unit = {}
