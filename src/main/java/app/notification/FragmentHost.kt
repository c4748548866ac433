package app.notification

/** The notification prompt, as the shared click listener of its "Allow" button names it. */
typealias FragmentHost = notification.IntroNotificationFragment
