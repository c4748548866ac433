package com.garrino.education.community.community.feed.filter

import android.app.Application

/** The view model's application, under the name the filter screen reads it by. */
internal val FilterFeedViewModel.application: Application get() = getApplication()
