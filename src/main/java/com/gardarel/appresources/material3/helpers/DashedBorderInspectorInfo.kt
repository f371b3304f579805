/*
 * Describes a border modifier to the Compose inspector: when invoked with an InspectorInfo, it
 * records the name "border", the width, the shape, and either a color or a brush.
 */
package com.gardarel.appresources.material3.helpers

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

class DashedBorderInspectorInfo(
    private val width: Dp,
    private val brush: Brush,
    private val shape: Shape
) : (InspectorInfo) -> Unit
{
    override fun invoke(info: InspectorInfo)
    {
        info.name = "border"
        info.properties["width"] = width
        // A SolidColor is reported as its single color and also becomes the inspector's displayed
        // value; any other brush is listed as it is.
        if (brush is SolidColor)
        {
            info.properties["color"] = brush.value
            info.value = brush.value
        }
        else
        {
            info.properties["brush"] = brush
        }
        info.properties["shape"] = shape
    }
}
