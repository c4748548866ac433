/*
 * Holds fixed composable content as values, so callers can pass the same lambda instances again
 * and again. ExamListBuilder, for example, adds the spacer after each exam's rows.
 */
package app.coach.my_exam

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrino.education.community.R

object ExamComposables {
    val textContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.exam_hours),
            style = TextStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic, fontSize = 18.sp),
        )
    }
    /**
     * With no content description, accessibility services treat the icon as decorative.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.fused_arrow_dropdown_24), contentDescription = null)
    }
    /**
     * The LazyItemScope receiver lets this value be passed directly as the content of
     * LazyListScope.item.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
