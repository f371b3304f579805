package earnings

class PayoutChart(
    val layout: gu.b_2,
    style: cu.b_2,
    payouts: List<EarningGraphColumn>
) : bu.b_2(layout, style) {

    init {
        e = 36f
        f = ChartLabelFormatter(payouts)
    }

    class ChartLabelFormatter(private val labels: List<EarningGraphColumn>) :
        pu.c_2 {
        override fun a(
            entries: List<pu.b_2.a_2>,
            chartValues: xt.b_2
        ): CharSequence {
            // Only the first entry is read; its value, truncated to Int, is used as an index into
            // labels.
            val entry = entries[0]
            val iid = entry.b.b().toInt()
            // An index past the end of labels gives an empty label instead of throwing.
            return if (labels.size > iid) {
                labels[iid].highlightLabel
            } else {
                ""
            }
        }
    }

    override fun d(
        context: hu.d_2,
        outInsets: tt.b_2,
        chartParams: rt.a_2
    ) {
        val topLabel = layout.b(context)

        // Label height plus the chart spacing converted from dp to pixels
        outInsets.b = topLabel + context.density * EarningsChart.chartColors.labelSpacing
    }
}
