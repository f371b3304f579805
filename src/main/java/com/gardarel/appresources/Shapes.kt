/*
 * Small, medium and large Material component shapes all get the same 12 dp rounded corners.
 */
package com.gardarel.appresources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val NeighborComponentShapes = Shapes(
        small = RoundedCornerShape(12.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(12.dp)
)
