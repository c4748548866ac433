/*
 * Draws a full-colour Material Button with a single centered label. The container colour and the
 * label colour both come from colour resources. The caller supplies the label text, the click
 * handler and the modifier.
 */
package app.ui.screens
import com.garrino.education.community.R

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

@Composable
fun TextButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = false,
  isLoading: Boolean = true,
) {
    // The caller's modifier goes straight to the Button, so width and outer padding are set at the
    // call site, as ErrorScreen does.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        shape = RoundedCornerShape(percent = 2),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.bouton_primaire),
            disabledContainerColor = colorResource(R.color.bord_primaire),
        ),
    ) {
        // The explicit text colour overrides the content colour that Button would otherwise pass
        // down to its label.
        Text(
            modifier = Modifier.padding(vertical = 6.dp, horizontal = 24.dp),
            text = text,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(600),
                color = colorResource(R.color.texte_primaire),
                textAlign = TextAlign.Center,
            ),
        )
    }
}
