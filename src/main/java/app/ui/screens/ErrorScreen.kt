/*
 * Draws a full-page connection error view with an illustration, a title, a subtitle and a retry
 * button, all stacked and centered in one column. Every label comes from string resources, and the
 * title colour comes from a colour resource. The only behaviour is the retry callback, which goes
 * unchanged to the button as its click handler.
 */
package app.ui.screens
import com.garrino.education.community.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

/**
 * The modifier from the caller comes first, and 40dp of vertical padding is chained after it, so
 * callers can size or place the screen without losing that padding.
 */
@Composable
fun ErrorScreen(retry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and the title carries the meaning.
        Image(
            painter = painterResource(R.drawable.illustration_erreur_non_connecte_full),
            contentDescription = null,
        )
        // fillMaxWidth gives the title the full row width, so TextAlign.Center centers each
        // wrapped line instead of shrinking the text box to its content.
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 16.dp),
            text = stringResource(id = R.string.titre_erreur_connexion),
            style = TextStyle(
                fontSize = 32.sp,
                lineHeight = 38.sp,
                fontWeight = FontWeight(700),
                color = colorResource(R.color.texte_primaire_contraste),
                textAlign = TextAlign.Center,
            ),
        )
        // The subtitle sets no colour, so it takes the surrounding default content colour rather
        // than the title's contrast colour.
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
            text = stringResource(id = R.string.sous_titre_erreur_connexion),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
        // With a height of 0dp this spacer adds no visible gap. The space before the button comes
        // only from the subtitle's 24dp bottom padding.
        Spacer(modifier = Modifier.height(0.dp))

        // This is the TextButton composable from this package, not the Material one. It gets the
        // full width less 16dp on each side.
        TextButton(
            text = stringResource(id = R.string.action_essayer_de_nouveau),
            onClick = retry,
            modifier = Modifier.padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    }
}
