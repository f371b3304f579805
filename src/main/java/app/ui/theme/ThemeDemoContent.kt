package app.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.gardarel.appresources.ThemeDemoSamples

/** The theme demo screen: the sample texts and the earnings graph, one under the other. */
@Composable
fun ThemeDemoContent() {
    Column {
        ThemeDemoSamples.lambda_1()
        ThemeDemoSamples.lambda_2()
        ThemeDemoSamples.lambda_3()
    }
}
