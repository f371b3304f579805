/*
 * Suspends while calling c on the given controller.
 */
package app.pricing

import v1.x5_2

suspend fun ReceiptSuspendAction(controller: x5_2) {
    controller.c()
}
