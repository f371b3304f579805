/*
 * Defines an empty action lambda; invoking it has no effect.
 */
package app.assessment

val noOpActionTwo: () -> Unit = {}
