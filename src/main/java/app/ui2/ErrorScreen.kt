/*
 * Renders a full-page retry view: a decorative image, a bold title, a body paragraph and a retry
 * button, stacked and centered horizontally. The retry callback is the only input that drives
 * behavior, passed through as the button's click handler. A weighted spacer between the text and
 * the button takes whatever vertical space is left, so the caller's modifier decides how tall the
 * column is and where the button lands.
 */
package app.ui2
import com.garrino.education.community.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
fun RetryScreen(retry: () -> Unit, modifier: Modifier) {
    // The column adds only vertical padding; for the weighted spacer to push the button down, the
    // incoming modifier must give the column a bounded height, otherwise the spacer collapses and
    // the button sits right under the text.
    Column(
        modifier = modifier
            .padding(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.knowledge),
            contentDescription = null,
        )

        Text(
            text = stringResource(R.string.learn_new_know),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 16.dp),
            style = TextStyle(
                color = colorResource(R.color.color17F),
                fontWeight = FontWeight(700),
                fontSize = 32.sp,
                textAlign = TextAlign.Center,
                lineHeight = 38.sp,
            )
        )

        // This style sets no color, so the body text falls back to the surrounding content color
        // rather than the title's resource color.
        Text(
            text = stringResource(R.string.lorem_ipsum),
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
            style = TextStyle(
                fontWeight = FontWeight(400),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
        )

        // pushes the retry button to the bottom
        Spacer(modifier = Modifier.weight(1f))

        TextButton(
            text = stringResource(R.string.retry),
            onClick = retry,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            enabled = false,
            loading = false
        )
    }
}
