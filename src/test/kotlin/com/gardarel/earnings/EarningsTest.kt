package com.gardarel.earnings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import backend.EarningsApi
import java.io.ByteArrayOutputStream
import android.widget.TextView
import app.review.Success
import backend.MainApi
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.earnings.transactions.TransactionsActivity
import android.os.Looper
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import earnings.HeaderItem
import earnings.PayoutScaleProvider
import earnings.graphEntries
import java.time.format.DateTimeFormatter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host's payouts: the breakdown buttons' pages of EarningsActivity and connecting a bank account for them. */
class EarningsTest : ProgramTest() {

    private val thisMonth = LocalDate.now().withDayOfMonth(1)

    /**
     * A host on the main screen (which loads the signed-in user) whose $100 garage a renter rents and pays for since
     * [start]: the host's payout of each month paid for is dated the month's last day and paid out once that day passed.
     */
    private fun hostWithRental(start: LocalDate = thisMonth): Pair<Long, Long> {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550101", false, true)
        server.acceptTerms(host)
        signIn(host)
        val listing = server.addListing(host, "Austin", "TX", 100.0, "garage")
        val renter = server.addUser("rita@example.com", "secret123", "Rita", "Renter")
        return host to RentalsApi.addReservation(server, renter, listing, "Active", start)
    }

    /** The last day of the month [months] after this one, as the monthly breakdown shows a payout's date. */
    private fun monthEnd(months: Long) = thisMonth.plusMonths(months + 1).minusDays(1).format(DateTimeFormatter.ofPattern("MMM d"))

    private fun mainScreen() {
        val main = open(Intent(context, MainActivity::class.java)) as MainActivity
        awaitOnMain("the signed-in user is not loaded") { main.homeViewModel.userRepo.userLiveData.value as? Success }
    }

    private fun linkPayoutAccount(host: Long) {
        val state = MainApi.issueStripeState(server, host)
        val connection = URL(server.baseUrl() + "stripe/oauth/connect").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Access-Token", server.tokenFor(host))
        connection.outputStream.use { it.write("""{"code":"ac_1","state":"$state"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun texts(activity: Activity) = shownTexts(activity.window.decorView)

    /** Waits until [activity] shows each of [wanted] (in a text of its own or within one); fails naming what it shows. */
    private fun awaitTexts(activity: Activity, vararg wanted: String): List<String> = try {
        awaitOnMain("") { texts(activity).takeIf { shown -> wanted.all { w -> shown.any { w in it } } } }
    } catch (e: AssertionError) {
        throw AssertionError("${wanted.toList()} not in ${texts(activity)}")
    }

    private fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text && view.isShown -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val view = awaitOnMain("no \"$text\" to tap") { find(activity.window.decorView) }
        // A device has been up for a while: buttons that ignore repeated taps within a moment take the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun theMonthlyBreakdownShowsThisMonthsPayoutsAndEachReservationsTotals() {
        val (host) = hostWithRental(thisMonth.minusMonths(2))
        linkPayoutAccount(host)
        mainScreen()
        // The earnings tab's breakdown button: only this month's payout, not last month's.
        val earnings = open(EarningsActivity.intentForMonthlyBreakdown(context))
        awaitTexts(earnings, "$100.00", monthEnd(0))
        assertTrue(texts(earnings).none { monthEnd(-1) in it })
        tap(earnings, earnings.getString(R.string.see_payout_history))
        // All of the reservation's payouts: the two months over are transferred, this month's not yet.
        awaitTexts(earnings, earnings.getString(R.string.total_transferred), "$200.00")
    }

    @Test
    fun aHostWithoutABankAccountConnectsOneThroughStripe() {
        val (host) = hostWithRental()
        mainScreen()
        // The earnings tab's payout history button: with no bank account the host is asked to connect one first.
        val earnings = open(EarningsActivity.intentForPayoutHistory(context))
        tap(earnings, earnings.getString(R.string.connect_bank_account))
        tap(earnings, earnings.getString(R.string.lets_go))
        val stripe = awaitOnMain("Stripe's page is not opened") { shadowOf(earnings).nextStartedActivity }
        // Stripe's page sends the host back to the app's link with a code and the state it was given.
        val page = URL(stripe.data.toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = Uri.parse(page.getHeaderField("Location"))
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, back)).setup().get()
        open(awaitOnMain("the link opened nothing") { shadowOf(link).nextStartedActivity })
        assertEquals("acct_" + back.getQueryParameter("code"),
            awaitOnMain("the payout account is not linked") { MainApi.stripeAccountOf(server, host) })
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun theTransactionsListShowsTheHostsPayoutsByStatus() {
        // Last month's payout of the garage went out; the month of a $40 driveway paid today is paid out at its end.
        val (host) = hostWithRental(thisMonth.minusMonths(1))
        val driveway = server.addListing(host, "Austin", "TX", 40.0, "driveway")
        RentalsApi.addReservation(server, server.addUser("bo@example.com", "secret123", "Bo", "Ray"), driveway, "Active", LocalDate.now())
        // As the earnings page opens the history and the upcoming payouts.
        val history = open(Intent(context, TransactionsActivity::class.java).putExtra("mode", "history"))
        awaitTexts(history, "100", "Rita Renter")
        assertTrue(texts(history).none { "40" in it })
        val upcoming = open(Intent(context, TransactionsActivity::class.java).putExtra("mode", "upcoming"))
        awaitTexts(upcoming, "40", "Bo Ray")
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun theEarningsGraphShowsEachMonthsPaidOutAndPendingTotalsFromTheTransfers() {
        // The garage's two months over are paid out and this month's is pending, beside a $70 driveway's since this month.
        val (host) = hostWithRental(thisMonth.minusMonths(2))
        val driveway = server.addListing(host, "Austin", "TX", 70.0, "driveway")
        RentalsApi.addReservation(server, server.addUser("bo@example.com", "secret123", "Bo", "Ray"), driveway, "Active", thisMonth)
        val main = open(Intent(context, MainActivity::class.java)) as MainActivity
        awaitOnMain("the signed-in user is not loaded") { main.homeViewModel.userRepo.userLiveData.value as? Success }
        val bar = main.findViewById<BottomNavigationView>(com.gardarel.js.R.id.bottomNavView)!!
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Performance" }.itemId
        tapNode("Earnings")
        awaitTexts(main, "Total earnings", "$370.00")
        // The page draws the graph from these columns: one a month with payouts, its bars stacked paid out, pending, missed.
        val graph = (main.stripeViewModel.chartState.value as HeaderItem.EarningsPageHeader).chartGraphData!!
        val month = DateTimeFormatter.ofPattern("MMM")
        assertEquals((2L downTo 0L).map { thisMonth.minusMonths(it).format(month) }, graph.visibleColumns.map { it.xAxisLabel })
        assertEquals(listOf(10000, 10000, 17000), graph.visibleColumns.map { it.graphLineTotal.amount })
        assertEquals(listOf(listOf(100f, 100f, 0f), listOf(0f, 0f, 170f), listOf(0f, 0f, 0f)), graphEntries(graph.visibleColumns).map { s -> s.map { it.y } })
        // The value axis ends at the next step above the highest month.
        assertEquals(200f, PayoutScaleProvider(graph.visibleColumns).getMaxY(ChartEntryModelProducer(graphEntries(graph.visibleColumns)).requireModel()))
    }

    /** Taps the control that shows [text] in any window (a dropdown's popup too). */
    private fun tapNode(text: String) = awaitOnMain("no \"$text\" to tap") {
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { nodes(it) }.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && text in node.texts()
        }
    }.config[SemanticsActions.OnClick].action!!()

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun theTaxInfoPageShowsAYearsEarningsAndSavesItsReport() {
        val lastYear = LocalDate.now().year - 1
        // Paid for since last December: that month's payout went out last year, the later months' this year.
        val (host) = hostWithRental(LocalDate.of(lastYear, 12, 1))
        EarningsApi.openedAt(server, host, "$lastYear-03-01T00:00:00.000Z")
        mainScreen()
        // As the earnings page's Tax info row opens it; the current tax year first, then last year's earnings.
        val tax = open(Intent(context, EarningsActivity::class.java).putExtra("mode", "taxInfo"))
        awaitTexts(tax, context.getString(R.string.youre_responsible_for_tax))
        if (texts(tax).none { it == "$lastYear" }) {
            tapNode("${lastYear + 1}")
            tapNode("$lastYear")
        }
        awaitTexts(tax, context.getString(R.string.gross_earnings), "$100.00")
        tapNode(context.getString(R.string.download_csv))
        val ask = awaitOnMain("no file location asked") { shadowOf(tax).nextStartedActivityForResult }
        assertEquals("${lastYear}_Lumio_Gross_Earnings.csv", ask.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = Uri.parse("content://documents/report.csv")
        val saved = ByteArrayOutputStream()
        shadowOf(tax.contentResolver).registerOutputStream(file, saved)
        shadowOf(tax).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals("year,gross_earnings,net_earnings,reservation_earnings\n$lastYear,100.0,100.0,100.0\n", saved.toString())
    }
}
