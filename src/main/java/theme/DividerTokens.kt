package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Gray5

/** The divider between a screen's content and its footer section, in the current Material colours (light or dark). */
fun Colors.sectionDivider(): Color = Gray5
