/*
 * Shows grade options and reports the id of the one the user picks through onSelect. With exactly
 * one option it draws a single wide outlined button labelled with that option. Otherwise it draws
 * a title above one row per option, each with its label and a small outlined button. Both paths
 * pass the option's id, not its label, to the callback.
 */
package app.grades

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import app.theme.TitleColor
import simulatormodel.OptionItem
import com.garrino.education.community.R

@Composable
fun GradeListContent(
    grades: List<OptionItem>,
    onSelect: (String) -> Unit,
) {
    // Only a list of exactly one option skips the title and the rows. An empty list falls to the
    // else branch and shows just the title, with no rows under it.
    if (grades.size == 1) {
        OutlinedButton(
            onClick = { onSelect(grades.first().id) },
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .fillMaxWidth(),
            border = BorderStroke(2.dp, AccentColor),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AccentColor),
        ) {
            Text(grades.first().label)
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                stringResource(R.string.grades_title),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = TitleColor, fontSize = 16.sp, fontWeight = FontWeight(700)),
            )
            grades.forEach { grade ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight of 1f lets the label take all the width the button leaves, so
                    // each button sits at the right end of its row whatever the label's length.
                    Text(
                        grade.label,
                        modifier = Modifier.weight(1f),
                        style = TextStyle(color = AccentColor, fontSize = 16.sp, fontWeight = FontWeight(700)),
                    )
                    // Each row's button captures its own grade, so a tap sends that row's id.
                    OutlinedButton(
                        onClick = { onSelect(grade.id) },
                        border = BorderStroke(1.dp, AccentColor),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = AccentColor),
                    ) {
                        OutlinedButtonLabel()
                    }
                }
            }
        }
    }
}
