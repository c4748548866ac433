package host

/** The notification prompt, as the shared click listener of its "skip" button names it. */
typealias FragmentHost = notification.IntroNotificationFragment
