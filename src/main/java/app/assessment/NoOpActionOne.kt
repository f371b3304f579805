/*
 * Shared empty lambda for callers that need an action but no effect.
 */
package app.assessment

val noOpActionOne: () -> Unit = {}
