package com.gardarel.appresources

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.unit.dp

/**
 * A line through the points in list order, spread evenly across the width; the largest amount
 * reaches the top. An empty list draws nothing.
 */
@Composable
fun EarningsGraph(dataPoints: List<GraphDataPoint>) {
    val lineColor = MaterialTheme.colors.NeighborBlue
    Canvas(Modifier.fillMaxWidth().height(200.dp).padding(16.dp)) {
        if (dataPoints.isEmpty()) return@Canvas
        val maxAmount = dataPoints.maxOf { it.amount }
        val step = size.width / maxOf(dataPoints.size - 1, 1)
        val points = dataPoints.mapIndexed { i, point -> Offset(i * step, (size.height * (1 - point.amount / maxAmount)).takeUnless { it.isNaN() } ?: size.height) }
        drawPoints(points, PointMode.Polygon, lineColor, strokeWidth = 3.dp.toPx())
    }
}
