/*
 * Draws a centred placeholder for an empty quiz list: an illustration, then a bold title and a
 * lighter, centre-aligned subtitle, all read from app resources. It takes no parameters and keeps
 * no state, so each call renders the same content, varying only with the resources for the current
 * configuration.
 */
package app.coach.quiz

import com.garrino.education.community.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyState() {
    // The column fills the width, so horizontal centring is measured against the whole parent, and
    // the 80dp vertical padding sets the gap above and below the block.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val string = stringResource(id = R.string.coach_empty_title)
        val string2 = stringResource(id = R.string.coach_empty_subtitle)
        val painter = painterResource(id = R.drawable.illu_coach_empty)
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it and announce only the two texts.
        Image(painter, null, modifier = Modifier)
        Text(
            string,
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                color = colorResource(R.color.coach_text_primary),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                lineHeight = 24.sp
            )
        )
        // Only the subtitle sets textAlign Center; a title that wraps aligns its lines to the
        // start, while the column still centres the title block as a whole.
        Text(
            string2,
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(
                color = colorResource(R.color.coach_text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
    }
}
