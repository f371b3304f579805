package common

import androidx.activity.ComponentActivity
import androidx.compose.runtime.staticCompositionLocalOf

/** The hosting activity, provided at the top of a screen's composition for screens that need it (back-press dispatcher, launches). */
val LocalComponentActivity = staticCompositionLocalOf<ComponentActivity> { error("No ComponentActivity provided") }
