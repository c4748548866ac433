package app.premium

import android.app.Activity
import android.app.Application
import app.auth.AuthManager
import app.period.BillingInfo
import app.premium.billing.BillingService
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Without the Play Store (no purchase made), buying a plan never answers a premium role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingServiceTest {
    @Test
    fun noPremiumWithoutAPurchase() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = BillingService(app, AuthManager(true, app))
        val outcome = runBlocking {
            withTimeout(20_000) {
                service.startBillingFlow(activity)
                assertFalse(service.checkMissedPurchases())
                runCatching { service.subscribe(activity, BillingInfo.BillingType.DIGI_PASS_YEAR) }
            }
        }
        assertTrue(outcome.isFailure || outcome.getOrNull()?.isPremium != true)
    }
}
