package com.garrino.education.community.community.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.request.BaseViewModel
import base.Result
import base.request.UiState
import base.request.ErrorStatus
import androidx.lifecycle.viewModelScope
import com.garrino.education.community.EducationApplication
import user.usecase.UserProfileHolder
import user.usecase.UserProfileWrapper
import app.community.tags.PostTopic
import app.community.usecase.CommunityJoinUseCase

internal class PostCreationViewModel(
    app: EducationApplication,
    private val createPost: CommunityJoinUseCase,
    private val getPseudo: UserProfileHolder,
    private val setPseudo: UserProfileWrapper
) : BaseViewModel(app) {

    var topic: PostTopic? = null
    val mutableResult = MutableLiveData<UiState<Result<Unit>>?>()
    val result: LiveData<UiState<Result<Unit>>?> = mutableResult
    val mutableEvents = MutableLiveData<UiEvent>()
    val events: LiveData<UiEvent> = mutableEvents

    val mutableCards: MutableLiveData<UiState<List<CardState>>?>
    val cards: LiveData<UiState<List<CardState>>?>

    init {
        this.mutableCards = MutableLiveData<UiState<List<CardState>>?>()
        this.cards = this.mutableCards
    }

    /**
     * Loads the stored pseudo and publishes the matching card state.
     */
    fun fetchPseudo() {
        // The first lambda builds the card list; the second publishes the value launchRequest
        // hands back to mutableCards.
        launchRequest({
            // A null or blank pseudo gives NoCard; otherwise a Topic card, opened by default. The
            // list always holds exactly one card.
            val state = when (getPseudo.profileRepository.loadPseudo().isNullOrBlank()) {
                true -> CardState.NoCard
                false -> CardState.Topic()
            }
            listOf(state)
        }) {
            mutableCards.value = it
        }
    }

    /**
     * cardOpened is a var inside data classes, so mutating it changes equals and hashCode of an
     * already published instance.
     */
    sealed class CardState {
        data class Topic(var cardOpened: Boolean = true) : CardState() {
            /** Whether the topic chooser is open; the same flag as [cardOpened]. */
            var isActive: Boolean
                get() = cardOpened
                set(value) { cardOpened = value }
        }

        data class Content(var cardOpened: Boolean = false) : CardState() {
            /** Whether the content step is being edited; the same flag as [cardOpened]. */
            var isActive: Boolean
                get() = cardOpened
                set(value) { cardOpened = value }

            /** The same flag, under the name the "next" listener clears. */
            var enabled: Boolean
                get() = cardOpened
                set(value) { cardOpened = value }
        }

        /** The cards under the names the activity and its listeners use. */
        typealias TopicCard = Topic
        typealias ContentCard = Content

        object NoCard : CardState()

        object LoadingCard : CardState()
    }

    /**
     * NavigateEvent, ShowMessage and ShowDialog are plain classes, so two events with equal
     * content are still distinct instances.
     */
    internal sealed class UiEvent {
        object NoEvent : UiEvent()

        class NavigateEvent : UiEvent()

        class ShowMessage(val message: Result<String>) : UiEvent()

        class ShowDialog(val message: Result<Unit>) : UiEvent()
    }

    /**
     * Builds a PostCreationViewModel whatever modelClass is asked for. The unchecked cast makes
     * another class fail with ClassCastException where the result is used. getPseudo and setPseudo
     * share application.userDataStore.
     */
    class ViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val createPost =
                CommunityJoinUseCase(application.cacheSource)
            val getPseudo =
                UserProfileHolder(application.userDataStore)
            val setPseudo =
                UserProfileWrapper(application.userDataStore)
            return PostCreationViewModel(application, createPost, getPseudo, setPseudo) as T
        }
    }



    /** The events under the name the pseudo update uses. */
    internal typealias Event = UiEvent

    /** The topic the user chose, under the name the activity sets it by. */
    var postTopic: PostTopic?
        get() = topic
        set(value) { topic = value }

    /** The pseudo store, under the names the pseudo update reads (repository.dataSource). */
    internal val repository: UserProfileWrapper get() = setPseudo

    /** The post store, under the names the post submission reads (postRepository.remoteDataSource). */
    internal val postRepository: CommunityJoinUseCase get() = createPost

    /**
     * Runs [request] in viewModelScope and hands each status (loading, the value, or the error)
     * to [onResult], as [executeWithStatusUpdate] does.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> launchRequest(request: suspend () -> T, onResult: (UiState<T>) -> Unit) =
        executeWithStatusUpdate(request) { onResult(it as UiState<T>) }

    /** The same, for callers that hand a plain function over the status. */
    fun execute(request: suspend () -> Any, onStatus: (Any?) -> Any?) =
        executeWithStatusUpdate(request) { onStatus(it) }

    /**
     * Status of the start request that runs [fetchPseudo]. That call publishes the cards itself
     * (through its own request), so only a failure to start it is shown here.
     */
    fun onPseudoFetched(status: UiState<Any>) {
        if (status is ErrorStatus) mutableCards.value = ErrorStatus(status.message)
    }

    /**
     * Saves [pseudo] as the user's community pseudo, then shows the success dialog and the topic
     * card ([SetPseudoCoroutine]).
     */
    suspend fun updatePseudo(pseudo: String) = SetPseudoCoroutine(this, pseudo).invoke(viewModelScope)

    companion object {
        val TAG: String = PostCreationViewModel::class.java.simpleName
    }
}
