/*
 * Shows a rounded, colored row holding a small looping Lottie animation beside a bold, uppercased
 * greeting. The composable takes no parameters and reads all of its colors and text from
 * resources.
 */
package app.lottie
import com.garrino.education.community.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale

@Composable
fun LottieScreen() {
    // The composition loads asynchronously and is null until it is ready. Reading it through the
    // delegate recomposes the row once loading finishes, and until then the animation slot draws
    // nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(0))
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.lottie_background)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loops without end inside a 30 dp square, scaled to fill its height.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(30.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillHeight,
        )
        // Uppercasing with Locale.ROOT gives the same result whatever the device language, so
        // locale-specific case rules such as the Turkish dotted i are not applied.
        Text(
            text = stringResource(R.string.hello_world)
                .uppercase(Locale.ROOT),
            modifier = Modifier.padding(end = 8.dp),
            style = TextStyle(
                color = colorResource(R.color.hello_world),
                fontSize = 14.5.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
            ),
        )
    }
}
