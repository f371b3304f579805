package designsystem

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import app.ui.theme.CheckboxWithState
import com.gardarel.appresources.CheckboxState
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray5

// The restrictions step's loading placeholders and checkbox (own values: the design system's are not in the tree).

val Colors.placeholderBase: Color get() = Gray10
val Colors.placeholderHighlight: Color get() = Gray5

/** A checkbox of a thing the listing refuses: checked, unchecked or mixed (some of a group). */
@Composable
fun IgnoreCheckbox(checked: CheckboxState, modifier: Modifier = Modifier) = CheckboxWithState(checked, modifier.semantics {
    toggleableState = when (checked) {
        CheckboxState.Checked -> ToggleableState.On
        CheckboxState.Unchecked -> ToggleableState.Off
        CheckboxState.Mixed -> ToggleableState.Indeterminate
    }
})
