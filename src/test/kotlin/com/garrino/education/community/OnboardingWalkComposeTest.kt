package com.garrino.education.community

import com.garrino.education.community.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import testing.Walk
import testing.chooseTerminaleAndMathsThenStart

/**
 * A user new to this device goes from the intro to the home screen only by tapping what the
 * screens show and typing in the fields their hints name (testing.Walk): sign-in, class choice,
 * weak subjects, the onboarding end. The seeded user's profile is complete on the server, so the
 * app asks for no profile step.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingWalkComposeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aNewUserTapsFromTheIntroToHome() {
        val walk = Walk(AppStart.launch())
        walk.tap("Se connecter")
        walk.type("Adresse e-mail", "alice@example.com")
        walk.tap("Continuer")
        walk.type("Mot de passe", "alice-pass")
        walk.tap("Se connecter")
        walk.settle(3000)
        walk.chooseTerminaleAndMathsThenStart()
        assertTrue(walk.top is HomeActivity)
    }
}
