package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Orange5
import com.gardarel.appresources.Orange20

/** The tax info page's colours (Material screens): text and dividers as the palette has them, and the notices'. */
val Colors.textPrimary: Color get() = AppColorPalette.textPrimary(this)
val Colors.textSecondary: Color get() = AppColorPalette.textSecondary(this)
val Colors.textTertiary: Color get() = AppColorPalette.textTertiary(this)
val Colors.dividerColor: Color get() = AppColorPalette.dividerColor(this)
val Colors.separatorColor: Color get() = Gray10
val Colors.infoContent: Color get() = Blue60
val Colors.noticeBackground: Color get() = Orange5
val Colors.noticeContent: Color get() = Black
val Colors.noticeDivider: Color get() = Orange20
