package com.gardarel.profile.performancetab.earnings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.appresources.R
import com.gardarel.appresources.material3.components.DropDownButton
import com.gardarel.appresources.material3.components.UiTextView
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.cardContainer
import com.gardarel.appresources.material3.helpers.conditional
import com.gardarel.appresources.material3.helpers.textUnitToDp
import com.gardarel.models.EarningsGraphData
import com.gardarel.models.Money
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.entryOf
import theme.TextStyles
import theme.accentText
import theme.dividerColor
import theme.placeholderColor
import theme.primaryText
import theme.secondaryText
import theme.shimmerHighlightColor
import theme.strongText
import theme.tipColor
import uicommon.UiColors
import uicommon.UiText

@Composable
fun EarningsChart(
    chartGraphData: ChartGraphData,
    onSelected: (Int?) -> Unit,
    selectedIndex: Int?,
) {
    val producer = remember {
        ChartEntryModelProducer()
    }

    val months = chartGraphData.months

    LaunchedEffect(months) {
        val paidOutList = chartGraphData.months.mapIndexed { x, item -> entryOf(x, item.paidOut.amountInCents / 100.0) }
        val pendingList = chartGraphData.months.mapIndexed { x, item -> entryOf(x, item.pending.amountInCents / 100.0) }
        val grossList = chartGraphData.months.mapIndexed { x, item -> entryOf(x, item.gross.amountInCents / 100.0) }
        producer.setEntries(listOf(paidOutList, pendingList, grossList))
    }

    Column {
        EarningsGraph(months, producer, onSelected)

        val paidOutMoneyToShow =
            remember(selectedIndex, months) {
                mutableStateOf(
                    selectedIndex?.let { months.getOrNull(it)?.paidOut } ?: chartGraphData.totalPaidOut,
                )
            }
        val pendingMoneyToShow =
            remember(selectedIndex, months) {
                mutableStateOf(
                    selectedIndex?.let { months.getOrNull(it)?.pending } ?: chartGraphData.totalPending,
                )
            }

        VerticalSpacer(16.dp)
        EarningsSummary(
            paidOutMoneyToShow = paidOutMoneyToShow.value,
            pendingMoneyToShow = pendingMoneyToShow.value,
            grossMoneyEarned = chartGraphData.totalPaidOut,
            projectedGrossMoneyEarned = chartGraphData.totalPending,
            totalTip = chartGraphData.totalTip,
        )
    }
}

@Composable
fun EarningsSummary(
    paidOutMoneyToShow: Money,
    pendingMoneyToShow: Money,
    grossMoneyEarned: Money,
    projectedGrossMoneyEarned: Money,
    totalTip: Money,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier.fillMaxWidth().animateContentSize(),
    ) {
        if (grossMoneyEarned.amountInCents > 0) {
            MoneyLabel(
                paidOutMoneyToShow,
                UiColors.paidOut,
                R.string.money_paid_to_you,
            )
        }
        if (projectedGrossMoneyEarned.amountInCents > 0) {
            MoneyLabel(
                pendingMoneyToShow,
                UiColors.pending,
                R.string.current_balance,
            )
        }
        if (totalTip.amountInCents > 0) {
            MoneyLabel(totalTip, MaterialTheme.colorScheme.tipColor, R.string.total_tip)
        }
    }
}

@Composable
fun GraphCard(graphCardData: GraphCardData) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .cardContainer(cornerRadius = 12.dp)
                .animateContentSize(),
    ) {
        when (graphCardData) {
            is GraphCardData.Loaded -> LoadedGraphCard(graphCardData)
            is GraphCardData.Error -> GraphSection(graphCardData)
            is GraphCardData.Loading -> LoadingCard(graphCardData)
            GraphCardData.Empty -> {
            }
        }
    }
}

@Composable
fun TimeWindowDropDown(
    selected: EarningsGraphData.EarningTimeWindowDropDownOption?,
    options: List<EarningsGraphData.EarningTimeWindowDropDownOption>?,
    onSelected: ((EarningsGraphData.EarningTimeWindowDropDownOption) -> Unit)?,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        var expanded by remember { mutableStateOf(false) }
        val enabled = remember(options, onSelected != null) { !options.isNullOrEmpty() && onSelected != null }
        val label = selected?.label ?: stringResource(id = R.string.benefits_date_picker_select)

        DropDownButton(
            onClick = { expanded = true },
            text = label,
            color = MaterialTheme.colorScheme.accentText,
            textStyle = TextStyles.label,
            trailingIcon = painterResource(R.drawable.ic_chevron_down),
            enabled = enabled,
        )

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            options?.forEach { option ->
                DropdownMenuItem(
                    text = { TimeWindowOption(option = option, selected = selected) },
                    onClick = {
                        expanded = false
                        onSelected?.invoke(option)
                    },
                )
            }
        }
    }
}

@Composable
private fun TimeWindowOption(
    option: EarningsGraphData.EarningTimeWindowDropDownOption,
    selected: EarningsGraphData.EarningTimeWindowDropDownOption?,
) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = option.label ?: "",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primaryText,
            style = TextStyles.body,
        )
        if (option == selected) {
            HorizontalSpacer(16.dp)
            Icon(
                painter = painterResource(R.drawable.ic_checkmark),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.strongText,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

@Composable
fun GraphSection(graphSectionData: GraphCardData.Error) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp).padding(bottom = 4.dp)) {
        GraphHeader(
            selectedTimeWindowLabel = "$$$$$",
            selectedTimeWindow = graphSectionData.selectedTimeWindow,
            timeWindowOptions = graphSectionData.timeWindowOptions,
            errorMessage = graphSectionData.headerMessage,
            showLoadingBar = false,
            isPlaceholder = true,
            onTimeWindowChanged = graphSectionData.onTimeWindowSelected,
        )
        RetryMessage(graphSectionData.message, graphSectionData.onRetry)
    }
}

@Composable
private fun GraphHeader(
    selectedTimeWindowLabel: String,
    selectedTimeWindow: EarningsGraphData.EarningTimeWindowDropDownOption?,
    timeWindowOptions: List<EarningsGraphData.EarningTimeWindowDropDownOption>?,
    errorMessage: UiText? = null,
    showLoadingBar: Boolean,
    isPlaceholder: Boolean = false,
    onTimeWindowChanged: ((EarningsGraphData.EarningTimeWindowDropDownOption) -> Unit)?,
) {
    Column {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TimeWindowDropDown(
                selected = selectedTimeWindow,
                options = timeWindowOptions,
                onSelected = onTimeWindowChanged,
                modifier = Modifier.offset(x = (-8).dp),
            )
            Spacer(modifier = Modifier.weight(1f))

            errorMessage?.let {
                UiTextView(
                    text = errorMessage,
                    modifier = Modifier.offset(x = 8.dp),
                    color = MaterialTheme.colorScheme.accentText,
                    style = TextStyles.label,
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            AnimatedContent(
                targetState = selectedTimeWindowLabel,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "text",
            ) { text ->
                Text(
                    text = text,
                    // Keeps the label's space while the real value is still loading
                    modifier = Modifier.conditional(isPlaceholder) { alpha(0f) },
                    style = TextStyles.headline,
                    color = MaterialTheme.colorScheme.strongText,
                )
            }

            if (showLoadingBar) {
                CircularProgressIndicator(
                    modifier = Modifier.size(textUnitToDp(TextStyles.headline.fontSize)).padding(4.dp),
                    color = MaterialTheme.colorScheme.primaryText,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

@Composable
fun RetryMessage(
    message: String,
    onRetry: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(color = MaterialTheme.colorScheme.surface)
                .clickable {
                    onRetry()
                },
        contentAlignment = Alignment.Center,
    ) {
        Row {
            val tintColor = MaterialTheme.colorScheme.primaryText
            Icon(
                painter = painterResource(id = R.drawable.ic_pick_up_question_icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(textUnitToDp(TextStyles.body.lineHeight)),
                tint = tintColor,
            )
            Text(
                text = message,
                color = tintColor,
                textAlign = TextAlign.Center,
                style = TextStyles.body,
            )
        }
    }
}

@Composable
fun LoadingGraph() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(200.dp),
    ) {
        PlaceholderBars(height = 16f, width = 60f)
        PlaceholderMonths(width = 60f, height = 16f)
    }
}

@Composable
fun MoneyLabel(
    paidOutMoneyToShow: Money?,
    yourEarningsColor: Color,
    titleRes: Int,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier =
                Modifier
                    .size(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = yourEarningsColor),
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(id = titleRes),
            color = MaterialTheme.colorScheme.secondaryText,
            style = TextStyles.caption,
        )
        Spacer(modifier = Modifier.weight(1f))
        AnimatedContent(
            targetState = paidOutMoneyToShow,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "text",
        ) { money ->
            money?.let {
                Text(
                    text = it.format(),
                    color = MaterialTheme.colorScheme.strongText,
                    style = TextStyles.caption,
                )
            }
        }
    }
}

@Composable
fun LoadedGraphCard(cardData: GraphCardData.Loaded) {
    val (selectedGraphItem, setSelectedGraphItem) = remember { mutableStateOf<Int?>(null) }

    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp).padding(bottom = 4.dp)) {
        val selectedTimeWindowLabel =
            remember(selectedGraphItem, cardData.totalEarnings) {
                val selectedTotal =
                    selectedGraphItem?.let { index ->
                        cardData.graphData?.months?.getOrNull(index)?.let { it.total.format() }
                    }
                mutableStateOf(selectedTotal ?: cardData.totalEarnings.format())
            }
        GraphHeader(
            selectedTimeWindowLabel = selectedTimeWindowLabel.value,
            selectedTimeWindow = cardData.selectedTimeWindow,
            timeWindowOptions = cardData.timeWindowOptions,
            errorMessage = cardData.headerMessage,
            showLoadingBar = cardData.isLoading,
            onTimeWindowChanged = cardData.onTimeWindowSelected,
        )

        cardData.graphData?.let {
            EarningsChart(
                chartGraphData = it,
                onSelected = setSelectedGraphItem,
                selectedIndex = selectedGraphItem,
            )
        }
    }
}

@Composable
fun LoadingCard(data: GraphCardData.Loading) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp).padding(bottom = 4.dp)) {
        GraphHeader(
            selectedTimeWindowLabel = "$$$$$",
            selectedTimeWindow = null,
            timeWindowOptions = null,
            showLoadingBar = false,
            isPlaceholder = true,
            onTimeWindowChanged = null,
        )
        LoadingGraph()
    }
}

@Composable
fun PlaceholderBars(
    height: Float, width: Float,
) {
    Row(modifier = Modifier.fillMaxSize().padding(top = 16.dp)) {
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(top = 5.dp, bottom = height.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            repeat(5) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(MaterialTheme.colorScheme.dividerColor),
                )
            }
        }

        Column(
            modifier =
                Modifier
                    .width(width.dp)
                    .fillMaxHeight()
                    .padding(start = 8.dp)
                    .padding(bottom = (height - 5).dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            repeat(5) {
                Text(
                    text = "$5,000",
                    modifier =
                        Modifier
                            .height(10.dp)
                            .placeholder(
                                visible = true,
                                color = MaterialTheme.colorScheme.placeholderColor,
                                shape = CircleShape,
                                highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerHighlightColor),
                            ),
                    style = TextStyles.caption,
                    color = MaterialTheme.colorScheme.strongText,
                )
            }
        }
    }
}

@Composable
fun PlaceholderMonths(width: Float, height: Float) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(end = width.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
    ) {
        listOf(0.3f, 0.5f, 0.7f, 0.6f, 0.8f, 0.9f).forEach { fraction ->
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(horizontal = 10.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(fraction),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .placeholder(
                                    visible = true,
                                    color = MaterialTheme.colorScheme.placeholderColor,
                                    shape = RectangleShape,
                                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerHighlightColor),
                                ),
                    )
                    Box(modifier = Modifier.height(height.dp).padding(top = 4.dp)) {
                        Text(
                            text = "June",
                            modifier =
                                Modifier.placeholder(
                                    visible = true,
                                    color = MaterialTheme.colorScheme.placeholderColor,
                                    shape = RoundedCornerShape(8.dp),
                                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerHighlightColor),
                                ),
                            style = TextStyles.caption,
                            color = MaterialTheme.colorScheme.strongText,
                        )
                    }
                }
            }
        }
    }
}
