/*
 * Holds a PhotoShapeNetworkModel and returns that same model on every invocation.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.PhotoShapeNetworkModel

class PhotoShapeLambda(
        private val model: PhotoShapeNetworkModel
) {

    operator fun invoke() = model
}
