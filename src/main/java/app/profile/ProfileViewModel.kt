package app.profile

import account.ChangeClientIfConnectedUseCase
import account.DeleteAccountUseCase
import account.GetUserUseCase
import connectivity.IsConnectedUseCase
import account.LogOutUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.request.BaseViewModel
import base.Event
import base.Result
import app.premium.billing.BillingService
import classroom.GetClassWithImageUseCase
import com.garrino.education.community.EducationApplication
import app.course.ClassWithImage
import media.DeleteAllMediaUseCase
import offers.Offer
import products.Product
import products.ProductMapper
import source.BillingSource
import structure.HasInterestedStructureListUseCase
import subscription.GetBillingInfoListUseCase
import subscription.GetRoleUseCase
import android.app.Activity
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.request.SuccessState
import com.garrino.education.community.R
import kotlinx.coroutines.launch

/**
 * ViewModel du menu profil.
 *
 * Expose plusieurs liveDatas distincts pour couvrir les différents états
 * de l'écran :
 *  - [classWithImage] pour la classe de l'utilisateur ;
 *  - [actionResult] pour le résultat des actions ;
 *  - [doneResult] pour signaler la fin d'une opération ;
 *  - [uiState] pour l'état global de la vue ;
 *  - [hasStructureList] pour savoir si une liste de structures est présente ;
 *  - [subscriptionStatus] pour le statut d'abonnement.
 */
class ProfileViewModel(
    app: EducationApplication,
    val billingService: BillingService,
    val getClassWithImage: GetClassWithImageUseCase,
    val deleteAllMedia: DeleteAllMediaUseCase,
    val isConnected: IsConnectedUseCase,
    val getUser: GetUserUseCase,
    val logOut: LogOutUseCase,
    val deleteAccount: DeleteAccountUseCase,
    val changeClientIfConnected: ChangeClientIfConnectedUseCase,
    val hasInterestedStructureList: HasInterestedStructureListUseCase,
    val getBillingInfoList: GetBillingInfoListUseCase,
    val getRole: GetRoleUseCase,
) : BaseViewModel(app) {

    /**
     * Each public property is the same MutableLiveData as its underscore twin, not a read-only
     * view of it.
     */
    val _classWithImage = MutableLiveData<Result<ClassWithImage>>()
    val classWithImage = _classWithImage

    val _actionResult = MutableLiveData<Result<Any>>()
    val actionResult = _actionResult

    val _doneResult = MutableLiveData<Result<Unit>>()
    val doneResult = _doneResult

    val _uiState = MutableLiveData<UiState>()
    val uiState = _uiState

    val _hasStructureList = MutableLiveData<Event<Boolean>>()
    val hasStructureList = _hasStructureList

    val _subscriptionStatus = MutableLiveData<Result<SubscriptionStatus>>()
    val subscriptionStatus = _subscriptionStatus

    /**
     * Charge les informations de facturation et renvoie le produit
     * [Offer.Type.DIGI_PASS_YEAR], ou null s'il est absent.
     */
    suspend fun getYearlyPassProduct(source: BillingSource): Product? {
        // Billing data for this source is loaded before the repository list is read.
        billingService.load(source)
        val list = getBillingInfoList.repository.getBillingInfoList()
        // Sorting by BillingInfoComparator decides which yearly pass comes first. The result is
        // null when no mapped product has that type.
        return ProductMapper.map(getApplication(), list.sortedWith(BillingInfoComparator()))
            .firstOrNull { it.type == Offer.Type.DIGI_PASS_YEAR }
    }

    sealed interface UiState {

        /**
         * This is not a data class, so two errors with the same message are not equal.
         */
        class Error(val message: Event<String>) : UiState

        data object Loading : UiState

        data object SubscribedElsewhere : UiState

        data object Success : UiState
    }

    /**
     * Every use case is built here from repositories on the application.
     */
    class Factory(val application: EducationApplication) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val app = application
            return ProfileViewModel(
                app,
                app.billingService,
                GetClassWithImageUseCase(app.classRepository),
                DeleteAllMediaUseCase(app.mediaRepository),
                IsConnectedUseCase(app.userRepository),
                GetUserUseCase(app.userRepository),
                LogOutUseCase(app.userRepository),
                DeleteAccountUseCase(app.userRepository),
                ChangeClientIfConnectedUseCase(app.userRepository),
                HasInterestedStructureListUseCase(app.structureRepository),
                GetBillingInfoListUseCase(app.billingInfoRepository),
                GetRoleUseCase(app.userRepository),
            ) as T
        }
    }

    sealed interface SubscriptionStatus {

        data class NotSubscribed(val price: String?, val pricePeriod: String?) : SubscriptionStatus

        data object SubscribedPass : SubscriptionStatus

        data object SubscribedSolo : SubscriptionStatus
    }

    /*
     * The profile screen's states, as ProfileFragment observes them. Requests report through
     * BaseViewModel.executeWithStatusUpdate: LoadingState, then SuccessState or ErrorStatus.
     */
    val classState = MutableLiveData<base.request.UiState<ClassWithImage>>()

    val userState = MutableLiveData<base.request.UiState<Any>>()

    val subscriptionState = MutableLiveData<base.request.UiState<SubscriptionState>>()

    val premiumBannerVisible = MutableLiveData<Event<Boolean>>()

    val clearDataState = MutableLiveData<base.request.UiState<Any>>()

    /** The account deletion as the screen shows it, read from [uiState]. */
    val deleteAccountState = _uiState.map { state ->
        when (state) {
            UiState.Loading -> DeleteAccountState.Loading
            UiState.Success -> DeleteAccountState.Deleted
            UiState.SubscribedElsewhere -> DeleteAccountState.Unavailable
            is UiState.Error -> DeleteAccountState.Failed(state.message)
        }
    }

    /** The passes `changeClientIfConnectedUseCase(simulate)` is called under. */
    val changeClientIfConnectedUseCase get() = changeClientIfConnected

    @Suppress("UNCHECKED_CAST")
    fun loadClassPreference() {
        executeWithStatusUpdate({ GetClassAction(this)() as ClassWithImage }) {
            classState.value = it as base.request.UiState<ClassWithImage>
        }
    }

    /** Reads the user: [LoggedInState] with the user when signed in, else [DisconnectedProfileData]. */
    fun loadUser() {
        executeWithStatusUpdate(GetProfileStateAction(this)) { userState.value = it }
    }

    /** Reloads the user on return to the screen. */
    fun refresh() = loadUser()

    /** The user load of [loadUser], as a sign-in's result (ProfileResultCallback) runs it. */
    suspend fun loadProfileState(): Any = GetProfileStateAction(this)()

    /**
     * The subscription card: a premium role shows the subscription; otherwise the yearly pass offer
     * when the store has one, else the premium card. The premium banner shows for a user who is not
     * premium.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkSubscription(activity: Activity) {
        executeWithStatusUpdate({
            val role = getRole()
            premiumBannerVisible.postValue(Event(!role.isPremium))
            when {
                role.isPremium -> SubscriptionState.Subscribed(getApplication<EducationApplication>().getString(R.string.subscription_title), null)
                getYearlyPassProduct(activity) != null -> SubscriptionState.Offer
                else -> SubscriptionState.Free
            }
        }) { subscriptionState.value = it as base.request.UiState<SubscriptionState> }
    }

    /** Signs the user out, then reloads the user, which is now signed out. */
    fun logOut() {
        viewModelScope.launch(createExceptionHandler()) {
            logOut.repository.logOut()
            loadUser()
        }
    }

    fun deleteAccount() {
        viewModelScope.launch(ProfileExceptionHandler(this), block = DeleteAccountAction(this))
    }

    /** Deletes every downloaded medium. */
    fun clearData() {
        executeWithStatusUpdate(DeleteDownloadedContentsAction(this)) { clearDataState.value = it }
    }

    sealed interface SubscriptionState {

        data class Subscribed(val title: String, val expirationDate: String?) : SubscriptionState

        data object Free : SubscriptionState

        data object Offer : SubscriptionState
    }

    sealed interface DeleteAccountState {

        data object Loading : DeleteAccountState

        data object Deleted : DeleteAccountState

        /** The account cannot be deleted here (subscribed on another store). */
        data object Unavailable : DeleteAccountState

        class Failed(val message: Event<String>) : DeleteAccountState
    }
}
