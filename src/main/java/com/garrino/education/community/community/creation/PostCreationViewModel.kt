package com.garrino.education.community.community.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.request.BaseViewModel
import base.Result
import base.request.UiState
import com.garrino.education.community.EducationApplication
import user.usecase.UserProfileHolder
import user.usecase.UserProfileWrapper
import tags.PostTopic
import app.community.usecase.CommunityJoinUseCase

internal class PostCreationViewModel(
    app: EducationApplication,
    private val createPost: CommunityJoinUseCase,
    private val getPseudo: UserProfileHolder,
    private val setPseudo: UserProfileWrapper
) : BaseViewModel(app) {

    var topic: PostTopic? = null
    private val mutableResult = MutableLiveData<UiState<Result<Unit>>?>()
    val result: LiveData<UiState<Result<Unit>>?> = mutableResult
    private val mutableEvents = MutableLiveData<UiEvent>()
    val events: LiveData<UiEvent> = mutableEvents

    private val mutableCards: MutableLiveData<UiState<List<CardState>>?>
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
        data class Topic(var cardOpened: Boolean = true) : CardState()

        data class Content(var cardOpened: Boolean = false) : CardState()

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


}
