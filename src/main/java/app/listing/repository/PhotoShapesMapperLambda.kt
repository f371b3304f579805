/*
 * Keeps each network model's shape in order, skipping models whose shape is null.
 */
package app.listing.repository

import com.gardarel.models.PhotoShape
import com.gardarel.models.PhotoShapeNetworkModel

val PhotoShapesMapperLambda: suspend (List<PhotoShapeNetworkModel>) -> List<PhotoShape> = { shapes ->
    shapes.mapNotNull { it.shape }
}
