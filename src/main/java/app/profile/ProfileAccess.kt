package app.profile

import app.auth.AuthType
import app.auth.user.UserRepositoryImpl
import app.auth.user.getUser
import app.category.LevelRepository
import app.course.ClassWithImage
import app.offline.OfflineContentManager
import app.premium.billing.BillingService
import app.user.User
import app.period.BillingInfo
import app.user.repository.UserRepository
import base.request.AuthRequestParam
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import source.BillingSource

/*
 * The names under which the profile screen reaches the application's repositories.
 */

/** The catalogue, which knows the user's class and its picture. */
internal val EducationApplication.classRepository: LevelRepository get() = remoteSource

/** The offline content store, which holds the downloaded media. */
internal val EducationApplication.mediaRepository: OfflineContentManager get() = authRepository as OfflineContentManager

/** The orientation repository, which knows the user's schools of interest. */
internal val EducationApplication.structureRepository get() = contentIndex

/** The signed-in user (email from the token); the repository interface declares it without its result. */
internal suspend fun UserRepository.getUser(): User =
    withContext(Dispatchers.IO) { (this@getUser as UserRepositoryImpl).getUser() }

internal fun UserRepository.isConnected() = isLoggedIn()

/** Signs the user out: the stored tokens are wiped. */
internal fun UserRepository.logOut() = clearSession()

/** Deletes the account on the server (the repository's fetchUserConfig). */
internal suspend fun UserRepository.deleteAccount() = fetchUserConfig()

internal suspend fun LevelRepository.getClassWithImage() = getCategoryDetails()

internal suspend fun OfflineContentManager.deleteAllMedia() = deleteAll()

/** Billing data is read once the billing client is connected from the source activity. */
internal suspend fun BillingService.load(source: BillingSource) = connect(source)

/** The class card's picture and name. */
internal val ClassWithImage.imageUrl get() = classImageUrl
internal val ClassWithImage.name get() = classTitle

/** The auth screen's client id. */
internal val AuthRequestParam.authActionCode get() = client

/** Sorts the store's base plans by their place in the billing service's list (ProductComparator). */
@Suppress("UNCHECKED_CAST")
internal fun BillingInfoComparator(): Comparator<BillingInfo> =
    app.obneza.ui.ProductComparator<Any>() as Comparator<BillingInfo>

/** The reveal's origin and start, under the names the profile screen uses. */
internal var app.ui4.CircularRevealHelper.sourceX: Float
    get() = centerX
    set(value) { centerX = value }
internal var app.ui4.CircularRevealHelper.sourceY: Float
    get() = centerY
    set(value) { centerY = value }
internal fun app.ui4.CircularRevealHelper.animate(rootLayout: android.view.View) = startReveal(rootLayout)

/** Whether the signed-in user's scholarship profile is complete (the application's profile store). */
internal suspend fun UserRepository.isProfileComplete(): Boolean =
    ((this as UserRepositoryImpl).context.applicationContext as EducationApplication).userDataStore.isProfileCompleted()

/** Records the auth type of a sign-in, as the profile's sign-in result names it. */
internal fun EducationApplication.updateAuthType(type: AuthType?) = recordAuthType(type)
