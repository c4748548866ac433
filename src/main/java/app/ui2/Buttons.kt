/*
 * Draws a full-width, pill-shaped primary button with a centered text label, using colors from the
 * app's color resources. Callers pass a modifier that is extended with full width, and a click
 * callback that goes straight to the material Button.
 */
package app.ui2
import com.garrino.education.community.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// enabled and loading are accepted but not used; the button is always enabled
@Composable
fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, loading: Boolean) {
    // Because enabled is fixed to true here, the container and content colors in effect are the
    // first two, and onClick fires on every tap; the 110.dp corner radius exceeds half of any
    // normal button height, so the ends render fully rounded.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = true,
        shape = RoundedCornerShape(110.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.color17F),
            contentColor = colorResource(id = R.color.colorFF),
            disabledContainerColor = colorResource(id = R.color.color89),
            disabledContentColor = colorResource(id = R.color.color89),
        )
    ) {
        // The label sets its own color, weight and 16/24 sp sizing in the TextStyle, which takes
        // precedence over the button's contentColor for this text.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            style = TextStyle(
                color = colorResource(id = R.color.colorFF),
                fontWeight = FontWeight(600),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
        )
    }
}
