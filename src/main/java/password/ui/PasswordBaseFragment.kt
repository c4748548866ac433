package password.ui

/** ActionClickListener names the e-mail step of DigiAuthActivity (its binding and isExpanded) so. */
typealias PasswordBaseFragment = password.PasswordFragment
