package com.garrino.education.community.community.creation

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.binding.InputCardBinding
import app.binding.MainScreenBinding
import app.profile.ProfileRepository
import base.request.Result
import com.google.android.material.card.MaterialCardView
import user.usecase.UserProfileHolder
import user.usecase.UserProfileWrapper

/*
 * The names under which the post creation screen, its fragments and its listeners read the views
 * of its layout (main_screen, with the pseudo card input_card and the topic card included_bar),
 * the pseudo store and the dialog event.
 */

/** The pseudo card itself. */
internal val InputCardBinding.cardView: MaterialCardView get() = root

/** The "n / 20" counter of the pseudo card: the card's title line. */
internal val InputCardBinding.counterText: TextView get() = titleText

/** The scroll view of the editing steps. */
internal val MainScreenBinding.scrollView: ScrollView get() = mainScroll

/** The editing steps (pseudo, topic, content). */
internal val MainScreenBinding.contentLayout: View get() = contentContainer

/** The creation progress bar (0 to 100 along the steps). */
internal val MainScreenBinding.progressBar: ProgressBar get() = footerProgress
internal val MainScreenBinding.cardProgress: ProgressBar get() = footerProgress

/** The footer that holds the progress bar. */
internal val MainScreenBinding.footerLayout: View get() = footerProgress

/** The submit area: the publish button. */
internal val MainScreenBinding.submitLayout: View get() = primaryButton

/** The container of the tags step. */
internal val MainScreenBinding.cardContainer: View get() = bottomFragment

/** The header cards shown before the tags step. */
internal val MainScreenBinding.homeCards: View get() = headerContainer

/** The success dialog event's content, under the name the activity reads. */
internal val PostCreationViewModel.UiEvent.ShowDialog.dialog: Result<Unit> get() = message

/** The profile store behind the pseudo reader and writer. */
internal val UserProfileHolder.profileRepository: ProfileRepository get() = userProfileRepository
internal val UserProfileWrapper.dataSource: ProfileRepository get() = userProfileRepository

/**
 * The user's community pseudo (PseudoQuery); null when there is none or no current class. The
 * profile store reads it in clearSession (UserProfileRepositoryImpl).
 */
internal suspend fun ProfileRepository.loadPseudo(): String? = clearSession() as String?

/** Saves [pseudo] as the user's community pseudo (SetPseudoMutation), through updateUserSession. */
internal suspend fun ProfileRepository.updatePseudo(pseudo: String) = updateUserSession(pseudo)
