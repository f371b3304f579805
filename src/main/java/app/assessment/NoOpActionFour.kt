/*
 * A reusable click action that ignores the call and returns Unit.
 */
package app.assessment

val noOpActionFour: () -> Unit = {}
