package app.grades
import com.garrino.education.community.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import simulatormodel.OptionItem

// Content of the option's outlined button: its label text.
public fun optionButtonContent(state: OptionItem): @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.option_button_label, state.label))
}
