/*
 * Shows a scrollable list of example listing descriptions, each with a thumbnail, a title, a
 * subtitle and selectable description text. After injection in onCreate, onViewCreated observes
 * the activity-scoped questionnaire presenter's lqState and passes every value to this fragment's
 * own presenter through onLQStateAvailable. That presenter's examplesToShow LiveData is read as
 * Compose state inside the ComposeView, so each new list recomposes ScreenCompose. ScreenCompose
 * builds one ExampleRow per example, with dividers between rows.
 */
package com.gardarel.listings.questionnaire.description.examples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.appresources.AppTheme
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.ListingPhotoThumb
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.gray20
import com.gardarel.appresources.gray60
import com.gardarel.appresources.gray90
import com.gardarel.appresources.white
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenLCDescExample
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LQDescExampleFragment : Fragment() {

    /**
     * Both presenter delegates build their view models with this factory, so it must be injected
     * before either delegate is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: NeighborLogger

    /**
     * Scoped to this fragment, so it is cleared together with the fragment.
     */
    internal val presenter by viewModels<LQDescExamplePresenter> { factory }

    /**
     * Scoped to the hosting activity, so this is the same instance that any other fragment of that
     * activity gets through activityViewModels with this factory.
     */
    private val lqPresenter by activityViewModels<ListingQuestionnairePresenter> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so factory and logger are set before onCreateView's content
        // or onViewCreated first read the lazy presenters; reading either one earlier would throw
        // for an uninitialized lateinit.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Starts as an empty list, so the screen first shows no rows until the
                    // LiveData has a value.
                    val examplesToShow by presenter.examplesToShow.observeAsState(emptyList())

                    ScreenCompose(examples = examplesToShow)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, so coming back to this screen from the background or the back
        // stack logs again.
        logger.logScreenView(ScreenLCDescExample())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // is not added twice when the view is recreated; LiveData also delivers its current value
        // as soon as the view is started.
        lqPresenter.lqState.observe(
            viewLifecycleOwner,
        ) {
            presenter.onLQStateAvailable(it)
        }
    }

    /**
     * Top bar with a back button over a lazy list of examples, with padding from the Scaffold so
     * rows are not drawn under the bar.
     */
    @Composable
    @VisibleForTesting
    internal fun ScreenCompose(examples: List<DescExample>) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.a_list_desc_examples_nav)) },
                    backgroundColor = MaterialTheme.colors.background,
                    navigationIcon = {
                        IconButton(onClick = { requireActivity().onBackPressed() }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(R.string.a_list_desc_examples_about),
                            )
                        }
                    },
                )
            },
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .background(MaterialTheme.colors.white)
                    .padding(paddingValues),
            ) {
                itemsIndexed(
                    items = examples,
                ) { index, example ->
                    if (index != 0) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = MaterialTheme.colors.gray20,
                        )
                    }

                    ExampleRow(example = example)
                }
            }
        }
    }

    @Composable
    @VisibleForTesting
    fun ExampleRow(example: DescExample) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Row(Modifier.fillMaxWidth()) {
                // The thumbnail is centered against the two text lines beside it.
                ListingPhotoThumb(example.imgUrl, Modifier.align(Alignment.CenterVertically))

                // weight(1f) gives the text column all the row width that the thumbnail leaves.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                ) {
                    Text(
                        text = example.title,
                        style = NeighborTypography.body3,
                        color = MaterialTheme.colors.gray90,
                    )

                    Text(
                        text = example.subtitle,
                        style = NeighborTypography.body3,
                        color = MaterialTheme.colors.gray60,
                    )
                }
            }

            // Lets the user select and copy the description text.
            SelectionContainer {
                Text(
                    text = example.desc,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    style = NeighborTypography.body3,
                    color = MaterialTheme.colors.black,
                )
            }
        }
    }

    /**
     * Renders once for each value that DarkThemePreviewParamProvider supplies, in light and dark
     * themes.
     */
    @Preview
    @Composable
    fun PreviewExampleRow(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
        AppThemePreviewBox(isDarkTheme = isDarkTheme) {
            // first() throws if PreviewData.examples is empty, so the preview needs at least one
            // example.
            ExampleRow(example = PreviewData.examples.first())
        }
    }

    /**
     * Renders the whole screen with all the preview examples, for each theme value that the
     * provider supplies.
     */
    @Preview
    @Composable
    fun PreviewScreen(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
        AppThemePreviewBox(isDarkTheme = isDarkTheme) {
            ScreenCompose(PreviewData.examples)
        }
    }
}
