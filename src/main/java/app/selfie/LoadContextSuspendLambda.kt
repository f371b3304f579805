/*
 * Suspends until ContextLoader.load finishes on the view model's context.
 */
package app.selfie

import app.camera.ContextLoader

internal suspend fun LoadContextSuspendLambda(store: HomepageViewModel) {
    ContextLoader.load(store.context)
}
