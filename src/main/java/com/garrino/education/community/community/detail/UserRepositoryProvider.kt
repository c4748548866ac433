/*
 * Fetches the user-information repository through the application's user repository on every call.
 * Nothing is cached in this class.
 */
package com.garrino.education.community.community.detail

import app.ui4.getEducationApplication

class UserRepositoryProvider(private val activity: PostDetailActivity) : () -> IUserInformationsRepository {
    override fun invoke(): IUserInformationsRepository {
        return activity.getEducationApplication().userRepository().userInformationsRepository()
    }
}
