package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray70

// Divider and muted-text colours of the current Material colours (light or dark).

fun Colors.divider(): Color = Gray20
fun Colors.sectionDivider(): Color = Gray5
fun Colors.mutedText(): Color = Gray70
