// Stand-ins for the chat SDK's toolbar views (the SDK core is not in the tree nor served).
package com.dranebex.ui.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

class KusAvatarView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)

class KusCollapsibleToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
