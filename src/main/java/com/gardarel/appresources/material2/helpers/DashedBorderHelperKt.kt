/*
 * Builds the inspector description for a dashed border modifier, which Compose collects only while
 * debug inspector info is enabled.
 */
package com.gardarel.appresources.material2.helpers

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp

/**
 * Inspector info reported for the dashed border modifier.
 */
internal fun dashedBorderInspectorInfo(width: Dp, brush: Brush, shape: Shape) =
    debugInspectorInfo {
        name = "border"
        properties["width"] = width
        // A SolidColor is reported as a color property and as the inspector value; any other brush
        // is listed under "brush".
        if (brush is SolidColor) {
            properties["color"] = brush.value
            value = brush.value
        } else {
            properties["brush"] = brush
        }
        properties["shape"] = shape
    }
