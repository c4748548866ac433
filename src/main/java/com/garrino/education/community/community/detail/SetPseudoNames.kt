package com.garrino.education.community.community.detail

import user.usecase.UserProfileWrapper

/**
 * Saves [pseudo] as the user's community pseudo (SetPseudoMutation): the profile store does it in
 * updateUserSession (UserProfileRepositoryImpl).
 */
internal suspend fun UserProfileWrapper.setPseudo(pseudo: String) = userProfileRepository.updateUserSession(pseudo)
