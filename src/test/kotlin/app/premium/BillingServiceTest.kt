package app.premium

import android.app.Activity
import app.period.BillingInfo
import app.user.TokenStatus
import com.android.billingclient.api.PlayStoreStandIn
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStart
import stubs.BackendStandIn
import testing.waitFor

/**
 * A purchase that the store completes is told to the server and acknowledged, and the buyer's role
 * still comes from the sign-in server: without the server's premium role, the purchase makes no one premium.
 */
@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { PlayStoreStandIn.clearPurchases(); BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aStorePurchaseAloneMakesNoOnePremium() {
        AppStart.signIn("alice@example.com")
        val service = (RuntimeEnvironment.getApplication() as EducationApplication).billingService
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayStoreStandIn.recordPurchase("abonnement_education_pass")
        val outcome = GlobalScope.async(Dispatchers.IO) {
            service.startBillingFlow(activity)
            service.subscribe(activity, BillingInfo.BillingType.DIGI_PASS_YEAR)
        }
        waitFor { outcome.isCompleted }
        assertEquals(TokenStatus.NONE, runBlocking { outcome.await() })
        assertFalse(runBlocking { service.checkMissedPurchases() })
        // The server was told of the purchase (its receipt) before the acknowledgement.
        assertEquals(listOf("u-alice"), BackendStandIn.table("assignments").map { it["userId"] })
    }
}
