package com.garrino.education.community.premium

import app.user.TokenStatus

/** A role that holds a running subscription (solo, pass, trial or premium). */
fun TokenStatus.isActive(): Boolean = isPremium
