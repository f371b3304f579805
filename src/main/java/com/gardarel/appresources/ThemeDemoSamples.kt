/*
 * Holds three composable samples as object vals: a plain Text, an InfoRow with a fixed label, and
 * an EarningsGraph fed eleven monthly GraphDataPoint values. Each lambda is created once and
 * shared by every caller.
 */
package com.gardarel.appresources

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The graph's list is built inside lambda 3's body, not stored in a field, so it is rebuilt each
 * time that lambda recomposes.
 */
internal object ThemeDemoSamples {

    // START LAMBDA 1
    internal val lambda_1: @Composable () -> Unit = {
        Text("User Name")
    }
    // END LAMBDA 1

    // START LAMBDA 2
    internal val lambda_2: @Composable () -> Unit = {
        InfoRow("Testing again")
    }
    // END LAMBDA 2

    // START LAMBDA 3
    internal val lambda_3: @Composable () -> Unit = {
        val dataPoints = listOf<GraphDataPoint>(

            GraphDataPoint(50f, "Jan, 2021"),
            GraphDataPoint(150f, "Feb, 2021"),
            GraphDataPoint(250f, "Mar, 2021"),
            GraphDataPoint(350f, "Apr, 2021"),
            GraphDataPoint(450f, "May, 2021"),
            GraphDataPoint(450f, "Jun, 2021"),
            GraphDataPoint(750f, "Jul, 2021"),
            GraphDataPoint(800f, "Aug, 2021"),
            GraphDataPoint(890f, "Sep, 2021"),
            GraphDataPoint(900f, "Oct, 2021"),
            GraphDataPoint(910f, "Nov, 2021"),
        )

        EarningsGraph(dataPoints)
    }
    // END LAMBDA 3
}
