package password.ui

/** The shared click listeners name the e-mail step of DigiAuthActivity under this package. */
typealias PasswordFragment = password.PasswordFragment
