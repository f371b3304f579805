package app.assessment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.viewmodel.TopHostViewModel

// Content of a DropdownMenuItem showing one assessment period option.
fun dropdownItemContent(
    item: TopHostViewModel.ScreenItem.Header.AssessmentPeriodOption
): @Composable RowScope.() -> Unit = {
    Text(
        text = item.label,
        modifier = Modifier
            .fillMaxWidth()
    )
}
