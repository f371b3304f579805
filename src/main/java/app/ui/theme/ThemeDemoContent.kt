package app.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.gardarel.appresources.`ComposableSingletons$ThemeDemoActivityKt`

/** The theme demo screen: the sample texts and the earnings graph, one under the other. */
@Composable
fun ThemeDemoContent() {
    Column {
        `ComposableSingletons$ThemeDemoActivityKt`.lambda_1()
        `ComposableSingletons$ThemeDemoActivityKt`.lambda_2()
        `ComposableSingletons$ThemeDemoActivityKt`.lambda_3()
    }
}
