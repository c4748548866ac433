/*
 * Draws a collapsible card for one topic category. Tapping the header row flips the shared
 * isExpanded state, and only while it is true are the topic rows, an optional footer message and a
 * summary composed. Each row reads its state through the provider and writes scores through the
 * setter passed in, so the card keeps no topic data of its own. The footer list and selected
 * topics are read through lambdas each time the expanded body is composed.
 */
package app.grades
import com.garrino.education.community.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import simulatormodel.OptionItem
import theme.DividerColor

@Composable
internal fun TopicListCardContent(
    topics: ArrayList<OptionItem>,
    topicsFooterList: () -> List<OptionItem>,
    selectedTopics: () -> List<String>,
    onFooterClick: (List<String>) -> Unit,
    categoryTitle: String,
    topicItemStateProvider: TopicItemStateProvider,
    isExpanded: MutableState<Boolean>,
    categoryAccessibilityTitle: String,
    gradeValueSetter: TopicScoreSetter
) {
    Column {
        // Remembered so the same source survives recomposition; together with indication = null,
        // the header shows no press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Bottom padding drops to 0.dp when expanded so the first topic row sits directly under
        // the header.
        Row(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = if (isExpanded.value) 0.dp else 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = remember { { isExpanded.value = !isExpanded.value } }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the accessibility title rather than categoryTitle; weight 1f gives it the
            // remaining width, keeping the arrow at the right edge.
            Text(
                categoryAccessibilityTitle,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                style = TextStyle(
                    color = colorResource(if (isExpanded.value) R.color.card_border else R.color.coach_text_primary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    lineHeight = 24.sp,
                )
            )
            // The arrow icon and its content description both follow isExpanded, and the
            // description is formatted with the accessibility title.
            Image(
                painterResource(if (isExpanded.value) R.drawable.ic_top else R.drawable.ic_bottom),
                stringResource(if (isExpanded.value) R.string.category_options_expanded_value else R.string.category_options_collapsed_value, categoryAccessibilityTitle)
            )
        }
        if (isExpanded.value) {
            // The last-row flag is idx == topics.size - 1: with 3 topics only index 2 gets true,
            // and dividers appear only after indices 0 and 1.
            topics.forEachIndexed { idx, topic ->
                SubjectItem(
                    topic,
                    idx == topics.size - 1,
                    { topicItemStateProvider(topic) },
                    { gradeValueSetter(topic, it) }
                )
                if (idx != topics.size - 1)
                    Divider(modifier = Modifier.padding(horizontal = 16.dp), color = DividerColor)
            }
            if (topicsFooterList().isNotEmpty())
                EmptyTopicsMessage(topicsFooterList, selectedTopics(), onFooterClick)
            // The summary gets categoryTitle and the same state provider the rows use.
            SubjectSummary(
                topicCategory = categoryTitle,
                topics = topics,
                gradeItemStateProvider = topicItemStateProvider
            )
        }
    }
}
