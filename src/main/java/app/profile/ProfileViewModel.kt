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
}
