/*
 * Builds a Compose toolbar for editing markup. Each control keeps its own open or closed flag with
 * remember and reads the current tool settings from MarkupViewModel LiveData through
 * observeAsState. User choices go back through view model calls: setDrawMode, setStrokeWidth,
 * addText, and removing from markupItems followed by refreshMarkupState. Text entry goes from
 * TextOptionsMenu's dialog into AddTextRow, whose callback hands the typed string to the view
 * model and closes the dialog. MarkupToolbar places the five controls in one evenly spaced row.
 */
package app.markup

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.gardarel.js.R
import kotlinx.coroutines.android.awaitFrame

/**
 * Text entry form with a field and an Add button. The typed string is passed to onTextAdded
 * untrimmed, so " hi " arrives with its spaces. The form does not clear or close itself; the
 * caller decides what happens after a submit.
 */
@Composable
fun AddTextRow(
    onTextAdded: (String) -> Unit,
) {
    // This state lives only while the form is composed, so the field starts empty each time its
    // dialog is reopened.
    var title by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once per entry into composition, so focus is requested every time
    // the form appears rather than on every recomposition.
    LaunchedEffect(Unit) {
        // Wait for the first frame so the field is attached before requesting focus
        awaitFrame()
        focusRequester.requestFocus()
    }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Add text")
        Spacer(Modifier.height(8.dp))
        TextField(
            value = title,
            onValueChange = { title = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
        )
        Spacer(Modifier.height(16.dp))
        // Blank input such as "" or "   " keeps the button disabled, so the callback only receives
        // text that has at least one non-whitespace character.
        Button(
            onClick = { onTextAdded(title) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !title.isBlank(),
        ) {
            Text("Add")
        }
    }
}

/**
 * Round swatch showing the current markup colour. Tapping it sets a local flag that shows a
 * dialog, and dismissing the dialog clears the flag.
 */
@Composable
fun ColorSwatchButton(viewModel: MarkupViewModel) {
    Box {
        var colorPickerOpened by remember { mutableStateOf(false) }
        // defaultColor is only the initial value, used until colorState emits.
        val currentColor by viewModel.colorState.observeAsState(viewModel.defaultColor)

        Box(
            Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(50))
                .clickable { colorPickerOpened = true },
        ) {
            // Children of a Box draw in order, so the pattern sits beneath the colour layer and
            // shows through a translucent colour.
            Image(
                painterResource(R.drawable.ic_markup_trans_pattern),
                null,
                Modifier.fillMaxSize(),
            )
            Image(
                ColorPainter(currentColor!!),
                null,
                Modifier.fillMaxSize(),
            )
        }

        // The dialog is composed only while the flag is true.
        if (colorPickerOpened) {
            Dialog(onDismissRequest = { colorPickerOpened = false }) {
                Text("Color picker")
            }
        }
    }
}

/**
 * Button that shows the icon of the current draw mode and opens a dropdown to choose another mode.
 */
@Composable
fun ShapePickerMenu(viewModel: MarkupViewModel) {
    Box {
        var expanded by remember { mutableStateOf(false) }
        // Each pair links a DrawMode to its icon. The list order is the order of the menu items.
        val shapes = listOf(
            DrawMode.LINE to R.drawable.ic_markup_shape_line,
            DrawMode.OVAL to R.drawable.ic_markup_shape_oval,
            DrawMode.RECTANGLE to R.drawable.ic_markup_shape_rect,
            DrawMode.FREEHAND to R.drawable.ic_markup_shape_freeform,
        )
        val drawMode by viewModel.drawModeLive.observeAsState(viewModel.defaultDrawMode)
        // Any mode not in the list, including the default before LiveData emits if it is absent,
        // falls back to the oval icon.
        val iconResId = shapes.firstOrNull { it.first == drawMode }?.second ?: R.drawable.ic_markup_shape_oval
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier
                .border(2.dp, Color.LightGray, RoundedCornerShape(12.dp))
                .padding(8.dp)
                .size(40.dp),
        ) {
            Icon(painter = painterResource(iconResId), null)
        }
        // Picking an item updates the view model and closes the menu. The button icon changes only
        // once drawModeLive emits the new mode.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            for (it in shapes) {
                DropdownMenuItem(
                    onClick = {
                        viewModel.setDrawMode(it.first)
                        expanded = false
                    },
                ) { Icon(painter = painterResource(it.second), null) }
            }
        }
    }
}

/**
 * Dropdown of five fixed stroke widths passed as Floats to setStrokeWidth.
 */
@Composable
fun StrokeWidthMenu(viewModel: MarkupViewModel) {
    Box {
        var expanded by remember { mutableStateOf(false) }
        val shapes = listOf(10f, 20f, 30f, 40f, 50f)
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier
                .border(2.dp, Color.LightGray, RoundedCornerShape(12.dp))
                .padding(8.dp)
                .size(40.dp),
        ) {
            Icon(painter = painterResource(R.drawable.ic_markup_shape_oval), null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            for (it in shapes) {
                DropdownMenuItem(
                    onClick = {
                        viewModel.setStrokeWidth(it)
                        expanded = false
                    },
                ) { Text(text = "$it dp") }
            }
        }
    }
}

/**
 * Button that opens a dialog holding AddTextRow for adding a text markup.
 */
@Composable
fun TextOptionsMenu(viewModel: MarkupViewModel) {
    Box {
        var expanded by remember { mutableStateOf(false) }
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier
                .border(2.dp, Color.LightGray, RoundedCornerShape(12.dp))
                .padding(8.dp)
                .size(40.dp),
        ) {
            Icon(painter = painterResource(R.drawable.ic_markup_shape_oval), null)
        }
        // Because the dialog leaves composition when expanded turns false, AddTextRow's typed text
        // and focus effect reset on each open.
        if (expanded) {
            Dialog(onDismissRequest = { expanded = false }) {
                Surface(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(16.dp),
                    color = MaterialTheme.colors.surface,
                ) {
                    AddTextRow(
                        onTextAdded = {
                            viewModel.addText(it)
                            expanded = false
                        },
                    )
                }
            }
        }
    }
}

/**
 * Undo button that removes the most recent markup item.
 */
@Composable
fun ClearMarkups(viewModel: MarkupViewModel) {
    // The button stays disabled until hasItemsState first emits, because the initial value is
    // false.
    val hasItems by viewModel.hasItemsState.observeAsState(false)
    Box {
        IconButton(
            onClick = {
                if (viewModel.markupItems.isNotEmpty()) {
                    viewModel.markupItems.removeLast()
                    // Called right after the removal, so anything it recomputes sees the shortened
                    // list.
                    viewModel.refreshMarkupState()
                }
            },
            modifier = Modifier
                .border(2.dp, Color.LightGray, RoundedCornerShape(12.dp))
                .padding(8.dp)
                .size(40.dp),
            enabled = hasItems,
        ) {
            Text("Undo")
        }
    }
}

@Composable
fun MarkupToolbar(viewModel: MarkupViewModel) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Remove the last markup
        ClearMarkups(viewModel)

        // Shape selector (dropdown menu)
        ShapePickerMenu(viewModel)

        ColorSwatchButton(viewModel)

        StrokeWidthMenu(viewModel)

        TextOptionsMenu(viewModel)
    }
}
