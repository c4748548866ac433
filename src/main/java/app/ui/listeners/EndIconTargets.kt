package app.ui.listeners

import android.widget.EditText

/*
 * The end-icon controllers of a text field that the shared listeners of this package act on
 * (kind 0 of each): an exposed-dropdown field, a password field and a clearable search field.
 * Only the members the listeners call.
 */

interface DropdownController {
    var editTextHasFocus: Boolean
    var dropdownPopupDirty: Boolean
    fun refreshIconState()
    fun setEndIconChecked(checked: Boolean)
    fun showHideDropdown()
}

interface PasswordFieldHolder {
    val editText: EditText?
    fun refreshIconState()
}

interface SearchHolder {
    val editText: EditText?
    fun refreshIconState()
    fun animateIcon(show: Boolean)
}
