package com.gardarel.chat.dialog

internal const val DRAWABLE_SET = -1

internal const val UNSET_COLOR = -1

/**
 * Maps true to 1 and false to 0.
 */
internal fun Boolean.toInt() = if (this) 1 else 0
