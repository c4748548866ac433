package com.garrino.education.community.onboarding.classchoice

import app.course.CategoryShort

/** The callback a class list calls with the class the user picked. */
typealias ClassSelectionFunction = (CategoryShort) -> Unit
