/*
 * Pushes user properties and events to Firebase Analytics, the Ampli wrapper and AppsFlyer through
 * static entry points. setUserRole and identify each write one Firebase user property. Each then
 * maps the same value onto an Ampli identify enum before sending it. No state is kept between
 * calls, so the methods can be called in any order.
 */
package analytics

import android.content.Context
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.AmpliEvent
import app.analytics.enrich.AmpliIdentifyEvent
import app.user.TokenStatus
import app.util2.logInfo
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {

  val TAG = AnalyticsTracker::class.java.simpleName

 @JvmStatic
 fun setUserRole(context: Context, role: TokenStatus) {
   // Firebase receives the premium flag as the strings "oui" or "non", not as a boolean.
   val isPremium = if (role.isPremium) "oui" else "non"
   FirebaseAnalytics.getInstance(context).setUserProperty("premium", isPremium)
   // Roles are matched by their position in the enum
   val ampliUserRole = when (role.ordinal) {
     // Ordinals 2 and 3 are the only premium cases, and any other ordinal falls to NOT_PREMIUM.
     // Reordering the role enum therefore changes what Ampli reports.
     2 -> AmpliIdentifyEvent.Premium.PREMIUM_SOLO
     3 -> AmpliIdentifyEvent.Premium.PREMIUM_PASS
     else -> AmpliIdentifyEvent.Premium.NOT_PREMIUM
   }
   Analytics.identify(Analytics2.instance, AmpliIdentifyEvent(premium = ampliUserRole))
 }

  @JvmStatic
  fun identify(context: Context, status: String) {
    FirebaseAnalytics.getInstance(context).setUserProperty("statut", status)
    // Statuses are compared by value after hyphens become underscores, so "a-b" matches an Ampli
    // value "a_b". Firebase above still gets the raw string.
    val ampliStatus = AmpliIdentifyEvent.Statut
      .values()
      .firstOrNull { it.value == status.replace("-", "_") }

    if (ampliStatus != null) {
      Analytics.identify(Analytics2.instance, AmpliIdentifyEvent(statut = ampliStatus))
    } else {
      // When no status matches, Firebase has already received the property but Ampli gets nothing,
      // and only this log line records the miss.
      logInfo(tag = TAG, message = "No ampli identify status found for ${status.replace("-", "_")}")
    }
  }

  /** Sends [event] through the given Ampli object. */
  @JvmStatic
  fun track(tracker: Analytics, event: AmpliEvent) {
    tracker.track(event)
  }

  /** Reports a new account to AppsFlyer as its standard registration event. */
  @JvmStatic
  fun logRegistrationComplete(context: Context) {
    // The empty map means no extra event values are attached.
    AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, emptyMap())
  }
}
