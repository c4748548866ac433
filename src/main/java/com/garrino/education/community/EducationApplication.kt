/*
 * Acts as the process-wide container that builds the app's repositories and API clients on first
 * use, and sets up SDKs, notification channels and background sync at start. Each holder's
 * initializer reads other holders through the getters, so the first request for one repository
 * also builds everything it depends on, and later requests reuse those instances. Screens read
 * instances through the public getters, or through Lazy holders when they want to defer building.
 * Several getters share one holder and so return the same object. onCreate runs once per process,
 * and onUserAuthenticated, called directly or through recordAuthType, logs the sign-in and
 * launches the pending-time upload and the bookmark sync.
 */
package com.garrino.education.community

import ads.AdStore
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import app.auth.AuthManager
import app.offline.OfflineContentManager as AuthRepositoryImpl
import offline.data.OfflineContentRepository as AuthRepository
import bookmark.impl.LessonSyncRepository as BookmarkSyncRepository
import app.bookmark.BookmarkSync as BookmarkRepository
import category.CategoryRepositoryImpl
import app.category.LevelRepository as CategoryRepository
import app.coach.data.CoachRepositoryImpl
import com.appsflyer.AppsFlyerLib
import com.smartadserver.android.library.util.SASConfiguration
import app.community.data.CommunityRepositoryImpl
import communitydomain.CommunityRepository
import obneza.ObneZaRepositoryImpl as ObnezaManager
import app.faq2.FaqDataSource as FaqCache
import app.faq2.FaqDataSource as FaqRepositoryImpl
import app.file.FileRepositoryImpl
import data.file.FileRepository
import app.community.graphql.GraphqlApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.lesson.LessonRepositoryImpl
import app.live.events.LiveEventRepository
import app.premium.billing.BillingService as LocalDataStore
import app.premium.billing.PremiumRepositoryImpl as LocalDataSynchronizer
import app.auth.AuthType
import analytics.AnalyticsTracker
import app.ui4.NetworkMonitor as NetworkStateObserver
import orientationapi.OrientationApi
import app.orientation2.OrientationRepositoryImpl
import domain.OrientationRepository
import preferences.AppPreferences
import premium.PremiumStore
import app.profile2.UserProfileRepositoryImpl as UserDataStoreImpl
import app.profile.ProfileRepository as UserDataStore
import quiz2.QuizRepositoryImpl
import community.report.ReportRepositoryImpl as ReportRepository
import app.remotemessage.RemoteMessageRepositoryImpl
import app.countries.CountryListProvider
import app.section.SectionPreferencesStore
import app.model.UserConfigRepository as SessionManager
import quiz2.QuizRepositoryImpl as SubjectRepositoryImpl
import app.repository.RevisionDataSource as SubjectRepository
import app.education.sync.ConnectedStateMatcher
import app.education.sync.ErrorIgnoringConsumer
import app.education.sync.PendingTimeErrorHandler
import app.education.sync.PendingUploadConsumer
import app.education.sync.uploadPendingTimeActivities
import app.faq.FaqRepository
import time.data.TimeRepositoryImpl
import app.analytics.enrich.Analytics
import app.analytics.enrich.LoadOptions
import app.analytics.enrich.LoggedIn
import app.analytics.enrich.Registered
import app.analytics.enrich.analytics
import app.solbenix.SolbeNixRepositoryImpl
import com.garrino.education.community.data.updateapp.UpdateAppRepositoryImpl as UpdateChecker
import app.auth.user.UserRepositoryImpl
import app.user.repository.UserRepository

/**
 * Holder objects are created in the constructor, but their initializers run only on the first
 * .value. This matters because applicationContext throws until the framework attaches the base
 * context, which happens after construction.
 */
class EducationApplication : Application() {

    /**
     * Kotlin's default lazy mode is synchronized, so first reads from the main thread and from the
     * coroutines launched here still build each instance once.
     */
    private val updateCheckerLazy = lazy {
        UpdateChecker()
    }

    /**
     * Takes authManager, so the first read also builds AuthManager. userConfigRepository reads
     * this same holder, so both names return one object.
     */
    private val sessionLazy = lazy {
        SectionPreferencesStore(applicationContext, authManager)
    }

    /**
     * Example of a first read of remoteSource: config builds GraphqlApiClient, which builds
     * AuthManager and then SectionPreferencesStore. authRepository then builds AuthRepositoryImpl
     * with that client, and bookmarkRepository builds BookmarkSyncRepository, which reuses the
     * AuthManager and session already built.
     */
    private val remoteLazy = lazy {
        CategoryRepositoryImpl(
            applicationContext,
            config,
            sessionManager,
            authRepository,
            bookmarkRepository
        )
    }

    private val lessonLazy = lazy {
        LessonRepositoryImpl(
            applicationContext,
            config,
            sessionManager,
            bookmarkRepository
        )
    }

    /**
     * SubjectRepositoryImpl and QuizRepositoryImpl are one class under two import names, so this
     * holder and quizLazy each build their own instance. quizRepository and networkSource return
     * this one.
     */
    private val networkLazy = lazy {
        SubjectRepositoryImpl(
            applicationContext,
            config,
            sessionManager,
            authRepository,
            bookmarkRepository
        )
    }

    private val userRepositoryLazy = lazy {
        UserRepositoryImpl(
            config,
            applicationContext,
            authManager,
            sessionManager
        )
    }

    private val syncLazy = lazy {
        ReportRepository(
            applicationContext,
            config,
            sessionManager
        )
    }

    /**
     * FaqCache and FaqRepositoryImpl both name FaqDataSource, so this holder and faqLazy hold
     * separate instances.
     */
    private val faqCacheLazy = lazy {
        FaqCache()
    }

    private val authRepoLazy = lazy {
        AuthRepositoryImpl(applicationContext, config)
    }

    private val obnezaLazy = lazy {
        ObnezaManager(
            applicationContext
        )
    }

    private val userDataLazy = lazy {
        UserDataStoreImpl(
            applicationContext,
            config,
            sessionManager
        )
    }

    private val timeLazy = lazy {
        TimeRepositoryImpl(
            applicationContext, config, sessionManager
        )
    }

    /**
     * Wraps localStore, so building it also builds the billing holder with authManager.
     * premiumRepository and billingInfoRepository both return this instance.
     */
    private val localSyncLazy = lazy {
        LocalDataSynchronizer(localStore)
    }

    private val preferencesLazy = lazy {
        AppPreferences(
            applicationContext
        )
    }

    /**
     * Passes fileLazy.value, so this repository shares the FileRepositoryImpl that
     * fileRepositoryLazy and v4Lazy expose.
     */
    private val solbeNixLazy = lazy {
        SolbeNixRepositoryImpl(
            applicationContext, config, sessionManager, fileLazy.value
        )
    }

    private val quizLazy = lazy {
        QuizRepositoryImpl(
            applicationContext,
            config,
            sessionManager,
            authRepository,
            bookmarkRepository
        )
    }

    /**
     * The explicit type argument makes the holder Lazy<FileRepository>, so callers of the holder
     * see only the interface.
     */
    private val fileLazy = lazy<FileRepository> {
        FileRepositoryImpl(applicationContext)
    }

    private val premiumLazy = lazy {
        PremiumStore()
    }

    private val cacheLazy = lazy {
        CommunityRepositoryImpl(
            applicationContext,
            config,
            userRepository
        )
    }

    private val adLazy = lazy {
        AdStore()
    }

    /**
     * Reads orientationApiLazy.value, userDataStore and userRepository, so the first read builds
     * whichever of those does not exist yet.
     */
    private val contentLazy = lazy {
        OrientationRepositoryImpl(
            applicationContext, orientationApiLazy.value, userDataStore, userRepository
        )
    }

    private val coachLazy = lazy { CoachRepositoryImpl(config, userRepository) }

    private val faqLazy = lazy {
        FaqRepositoryImpl()
    }

    private val liveEventLazy = lazy {
        LiveEventRepository(
            applicationContext,
            sessionManager
        )
    }

    private val localLazy = lazy {
        LocalDataStore(
            applicationContext,
            authManager
        )
    }

    /**
     * Typed to the BookmarkSync interface, so onUserAuthenticated and the other repositories call
     * reset and sync only through it.
     */
    private val bookmarkLazy = lazy<BookmarkRepository> {
        BookmarkSyncRepository(
            config,
            applicationContext,
            authManager,
            sessionManager
        )
    }

    private val configLazy =
        lazy {
            GraphqlApiClient(
                applicationContext,
                authManager,
                sessionManager
            )
        }

    private val orientationApiLazy = lazy {
        OrientationApi.create(applicationContext, authManager)
    }

    /**
     * AuthManager sits at the root: the session, GraphQL client, bookmark, billing, user and
     * orientation API holders all read it, so they share this one instance.
     */
    private val authLazy =
        lazy { AuthManager(false, applicationContext) }

    private val authManager: AuthManager
        get() = authLazy.value

    private val bookmarkRepository: BookmarkRepository
        get() = bookmarkLazy.value

    private val config: GraphqlApiClient
        get() = configLazy.value

    val localStore: LocalDataStore
        get() = localLazy.value

    val remoteSource: CategoryRepository get() = remoteLazy.value

    val cacheSource: CommunityRepository get() = cacheLazy.value

    val authRepository: AuthRepository get() = authRepoLazy.value

    val contentIndex: OrientationRepository get() = contentLazy.value

    val networkSource: SubjectRepository get() = networkLazy.value

    val sessionManager: SessionManager
        get() = sessionLazy.value

    val userDataStore: UserDataStore
        get() = userDataLazy.value

    val userRepository: UserRepository
        get() = userRepositoryLazy.value

    private val remoteMessageLazy = lazy {
        RemoteMessageRepositoryImpl(applicationContext)
    }

    /**
     * The same repositories under the names the screens and view-model factories read them by.
     */
    val userConfigRepository: SessionManager get() = sessionLazy.value

    val updateRepository get() = updateCheckerLazy.value

    val timeRepository get() = timeLazy.value

    val obneZaRepository get() = obnezaLazy.value

    /**
     * Hands out the holder rather than the value, so FaqDataSource is built only when a caller
     * first reads it.
     */
    val faqRepositoryLazy: Lazy<FaqRepository> get() = faqLazy

    val fileRepositoryLazy get() = fileLazy

    /**
     * Same holder as fileRepositoryLazy, so both return one FileRepositoryImpl.
     */
    val v4Lazy get() = fileLazy

    val coachRepository get() = coachLazy.value

    val coachRepositoryLazy get() = coachLazy

    /**
     * Returns the LiveEventRepository instance.
     */
    val coachGoalRepository get() = liveEventLazy.value

    val quizRepository get() = networkLazy.value

    val premiumRepository get() = localSyncLazy.value

    val billingService get() = localLazy.value

    val billingInfoRepository get() = localSyncLazy.value

    val countryRepository get() = countryLazy.value

    private val countryLazy = lazy { CountryListProvider() }

    fun getOrientationIntentRepository() = contentIndex

    /** The auth type recorded after a sign-in; none is recorded when the result has no type. */
    fun recordAuthType(type: AuthType?) {
        // Because let skips a null type, neither the analytics events nor the two sync coroutines
        // start.
        type?.let { onUserAuthenticated(it) }
    }

    val solbeNixRepositoryLazy get() = solbeNixLazy

    /**
     * Returns the lesson holder itself, so LessonRepositoryImpl is built only when the caller
     * reads it.
     */
    val httpLazy get() = lessonLazy

    val communityRepository: CommunityRepository get() = cacheLazy.value

    val remoteMessageRepository get() = remoteMessageLazy.value

    fun onUserAuthenticated(type: AuthType) {
        // REGISTER logs both the tracker event and Registered. Every other type logs LoggedIn
        // only.
        if (type == AuthType.REGISTER) {
            AnalyticsTracker.logRegistrationComplete(applicationContext)
            analytics.log(Registered())
        } else {
            analytics.log(LoggedIn())
        }

        // Each launch runs in GlobalScope with no dispatcher in its context, so it runs on
        // Dispatchers.Default. The handler element receives what escapes the coroutine, because
        // with no parent job an uncaught exception would otherwise reach the thread's handler and
        // end the process. The two launches are separate, so a failure in one does not cancel the
        // other.
        GlobalScope.launch(PendingTimeErrorHandler(CoroutineExceptionHandler.Key)) {
            uploadPendingTimeActivities()
        }

        GlobalScope.launch(BookmarkSyncErrorHandler(CoroutineExceptionHandler.Key)) {
            // Runs first in the same coroutine. syncProgress starts only after it returns, and a
            // throw here skips the sync and goes to BookmarkSyncErrorHandler.
            bookmarkRepository.resetSyncTimestamps()
            bookmarkRepository.syncProgress()
        }
    }

    override
    fun onCreate() {
        super.onCreate()

        // init is called before start, and both receive this application.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this, "YOUR_APPSFLYER_DEV_KEY")

        // Loads the analytics client with the production environment and default options.
        analytics.load(
            applicationContext,
            Analytics.Environment.PROD,
            LoadOptions()
        )

        // Smart Display SDK setup
        SASConfiguration.getSharedInstance().configure(this, 63623)

        // NotificationChannel exists only from API 26. On older versions this block is skipped and
        // no channels are created.
        if (Build.VERSION.SDK_INT >= 26) {
            // The cast is nullable, and each createNotificationChannel call goes through ?., so a
            // missing service skips channel creation without a crash.
            val notificationManager =
                getSystemService(
                    Context.NOTIFICATION_SERVICE,
                ) as NotificationManager?

            val reminderChannel =
                NotificationChannel(
                    getString(R.string.rappel_notification_channel_group_id),
                    getString(R.string.rappel_notification_channel_group_name),
                    NotificationManager.IMPORTANCE_HIGH,
                )
            reminderChannel.description = getString(R.string.rappel_notification_channel_group_description)
            reminderChannel.enableLights(true)
            reminderChannel.lightColor = ContextCompat.getColor(applicationContext, R.color.notification_light)
            reminderChannel.enableVibration(true)
            // Creating a channel whose id already exists does not reset the importance or
            // vibration a user has changed, so running this on every launch keeps their choices.
            notificationManager?.createNotificationChannel(reminderChannel)

            // Default importance with vibration turned off, unlike the high-importance reminder
            // channel.
            val adChannel =
                NotificationChannel(
                    getString(R.string.ad_notification_channel_group_id),
                    getString(R.string.ad_notification_channel_group_name),
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            adChannel.description = getString(R.string.ad_notification_channel_group_description)
            adChannel.enableLights(true)
            adChannel.lightColor = ContextCompat.getColor(applicationContext, R.color.notification_light)
            adChannel.enableVibration(false)
            notificationManager?.createNotificationChannel(adChannel)

            // Push messages (FirebaseNotificationService) are posted on the default channel.
            val defaultChannel =
                NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            // This channel gets only an id, a name and an importance: no description, lights or
            // vibration are set.
            notificationManager?.createNotificationChannel(defaultChannel)
        }

        // The ad state is built at start.
        adLazy.value

        // Reading userRepository builds UserRepositoryImpl, and with it the GraphQL client,
        // AuthManager and session holder.
        val repository = userRepository

        // Refreshes only when a user is logged in. The launch is not awaited, so onCreate returns
        // before the refresh finishes, and failures go to EducationApplicationErrorHandler.
        if (repository.isLoggedIn()) {
            GlobalScope.launch(EducationApplicationErrorHandler(CoroutineExceptionHandler.Key)) {
                authManager.refreshToken()
            }
        }

        val networkStateObserver = NetworkStateObserver(applicationContext)
        // Keeps only connected states, observes on the io scheduler, and hands each one to
        // PendingUploadConsumer on the main thread. The onError consumer stops RxJava from raising
        // its missing-error-handler exception. No Disposable is held, so nothing here ends the
        // subscription.
        networkStateObserver.observe().filter(ConnectedStateMatcher<Any>()::isConnected)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PendingUploadConsumer<Any>(this), ErrorIgnoringConsumer<Any>())
    }

    companion object {
        /**
         * Used as the log tag by both coroutine error handlers.
         */
        internal val TAG = "EducationApplication"
    }
}
