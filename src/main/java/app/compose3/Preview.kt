package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/** Whether this composition is drawn by a preview, not on a device. */
@Composable
fun isInPreview(): Boolean = LocalInspectionMode.current
