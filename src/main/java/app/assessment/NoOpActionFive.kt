/*
 * Defines a shared lambda that does nothing when invoked.
 */
package app.assessment

val noOpActionFive: () -> Unit = {}
