/*
 * Runs reportUsage against a real StatsServer on a free port. The stats.server system property
 * points the reporter at that server. Each test counts EventLogger lines in ShadowLog to know that
 * an answer has arrived and been handled on the main looper.
 */
package stats.usage

import android.content.Context
import android.os.Build
import android.os.Looper

import kvstore.KeyValueStore

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import statsserver.StatsServer

import tracking.TimeUtil
import tracking.UsageType

@RunWith(RobolectricTestRunner::class)
class UsageReporterTest {
    private val server = StatsServer(0).start()
    /**
     * This is the preferences file whose stamps the tests check after a report succeeds or fails.
     */
    private val store = RuntimeEnvironment.getApplication().getSharedPreferences(KeyValueStore.NAME, Context.MODE_PRIVATE)

    @Before
    fun pointAtServer() {
        System.setProperty("stats.server", "http://localhost:${server.port}")
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("stats.server")
    }

    /** Waits for the report's answer to be posted to the main thread, and runs it. */
    private fun awaitAnswer(events: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("EventLogger").size < events && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun events() = ShadowLog.getLogsForTag("EventLogger").map { it.msg }

    @Test
    fun reportsOfEachTypeArriveAndStoreTheirStamps() {
        val end = System.currentTimeMillis()
        // Durations given in ms are logged and sent as whole seconds, truncated: 2_500 gives 2 and
        // 61_999 gives 61.
        reportUsage(UsageType.FirstBoot, end - 5_000, end, 2_500)
        awaitAnswer(1)
        reportUsage(UsageType.DailyBoot, end - 5_000, end, 1_000)
        awaitAnswer(2)
        reportUsage(UsageType.UsageDuration, end - 90_000, end, 61_999)
        awaitAnswer(3)
        reportUsage(UsageType.UsageDuration, end - 90_000, end, 3_000)
        awaitAnswer(4)

        assertEquals(listOf("L13 2", "L13 1", "L13 61", "L13 3"), events())
        // Reports are kept in arrival order, which matches the four calls because each call waited
        // for its answer first.
        val (first, daily, duration, next) = server.reports
        assertEquals(listOf("1", "2", "3", "3"), server.reports.map { it["type"] })
        assertEquals("61", duration["duration"])
        assertEquals(format.TimeFormat.format(end - 90_000), duration["startTime"])
        assertEquals(format.TimeFormat.format(end), duration["endTime"])
        assertEquals("1.0.0", first["versionName"])
        assertEquals("1", first["versionNumber"])
        assertEquals(Build.MODEL, daily["phoneModel"])
        // Only the duration reports carry a requestId, and the two of them get different ones.
        assertEquals(null, first["requestId"])
        assertTrue(duration["requestId"]!! != next["requestId"])
        assertTrue(store.contains("FIRST-INSTALL-BOOT"))
        assertTrue(store.contains(TimeUtil.dailyBootKey()))
    }

    @Test
    fun aRefusedOrUnansweredReportLogsL14AndStoresNothing() {
        // First the base path lies outside the server's only context, so the report is answered
        // with an error; then the server is stopped, so the connection fails. Both cases log L14
        // with the 4_000 ms as 4 and keep no stamp.
        System.setProperty("stats.server", "http://localhost:${server.port}/elsewhere")
        reportUsage(UsageType.FirstBoot, 0, 10_000, 4_000)
        awaitAnswer(1)
        server.stop()
        System.setProperty("stats.server", "http://localhost:${server.port}")
        reportUsage(UsageType.DailyBoot, 0, 10_000, 4_000)
        awaitAnswer(2)

        assertEquals(listOf("L14 4", "L14 4"), events())
        assertTrue(server.reports.isEmpty())
        assertTrue(store.all.isEmpty())
    }

    @Test
    fun aDurationUnderOneSecondSendsNothing() {
        reportUsage(UsageType.UsageDuration, 0, 10_000, 999)
        // There is no log line to wait for, so a fixed 300 ms sleep gives a stray send time to
        // show up.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.reports.isEmpty())
        assertTrue(events().isEmpty())
    }
}
