package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.Gray70

// Colours of the listing questionnaire's education panels (app/ui/panel).

fun Colors.buttonBarBackground(): Color = Gray5
fun Colors.secondaryTextColor(): Color = Gray70
