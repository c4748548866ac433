package com.garrino.education.community.data.updateapp

import app.callbacks.UpdateApp
import app.updatecheck.UpdateAppFetcher

/**
 * Repository of the forced-update file. The request itself is made by UpdateAppFetcher, which
 * builds its client on every call.
 */
class UpdateAppRepositoryImpl {

    suspend fun getUpdateApp(): UpdateApp = UpdateAppFetcher(this).getUpdateApp()
}
