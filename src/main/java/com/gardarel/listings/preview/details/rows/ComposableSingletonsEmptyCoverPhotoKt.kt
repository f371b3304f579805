/*
 * Holds one stored composable lambda that draws ZeroStateListingPhoto with no arguments. It is
 * built through composableLambdaInstance and cast to a Composer-and-Int function.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EmptyCoverPhotoKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985533056, false, @Composable {
            ZeroStateListingPhoto()
        }) as Function2<Composer, Int, Unit>
}
