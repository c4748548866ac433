/*
 * Compose pieces for a grades screen: a subject header showing a weighted average of topic grades,
 * an editable grade field, subject rows that pair an image, name and weight with that field, a
 * card of topic rows with its own expanded flag, and a link that opens an option dialog. Grades
 * arrive as flows from Supplier or MapGetter callables and are collected with lifecycle awareness.
 * ScoreText sends each edit to its setter as raw text and shows what the flow sends back, so the
 * field depends on that round trip.
 */
package app.grades

import com.garrino.education.community.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppColors
import simulatormodel.OptionItem
import coil.compose.AsyncImage
import formatGrade

@Composable
fun ScoreText(
    flow: Supplier,
    setter: GradeValueSetter,
    enabled: Boolean,
) {
    // Starts as null before the first emission, which the field treats as having no grade.
    val value by flow().collectAsStateWithLifecycle(initialValue = null)
    // Going through derivedStateOf means readers of hasGrade recompose only when a grade appears
    // or disappears, not on each new number.
    val hasGrade by remember { derivedStateOf { value != null } }
    // This same instance must be passed to the text field below, or isFocused never changes and
    // the underline keeps its unfocused color.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The text as typed stays while it reads as the stored grade ("12." while 12.5 is typed);
    // otherwise the grade shows formatted.
    var typed by remember { mutableStateOf("") }
    // Until the stored grade equals the parsed input, the field shows the stored grade formatted,
    // or empty when there is none. So "1" typed with no grade yet shows nothing until the flow
    // emits 1.0. Text that does not parse, such as "abc", never shows while a grade exists. An
    // empty field with no grade matches, because both sides are null.
    val text = if (typed.toFloatOrNull() == value) typed else value?.let { formatGrade(it) } ?: ""
    // Each keystroke is remembered locally and forwarded unparsed to setter; whatever setter does
    // with unparseable text decides what the flow returns.
    BasicTextField(
        value = text,
        onValueChange = { typed = it; setter(it) },
        modifier = Modifier
            .sizeIn(maxWidth = 70.dp)
            .drawBehind {
                // underline below the input
                val lineColor = if (isFocused || hasGrade) AppColors.textAccent else AppColors.textDim
                // Drawn at y = size.height, the field's bottom edge, across its full width, with
                // 1dp converted to pixels by the draw scope's density.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx(),
                )
            },
        textStyle = TextStyle(
            color = if (hasGrade) AppColors.textAccent else AppColors.textDim,
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.End,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = if (enabled) ImeAction.Done else ImeAction.Next,
        ),
        interactionSource = interactionSource,
        cursorBrush = SolidColor(AppColors.textDim),
    )
}

@Composable
fun TopicGradeEditor(
    label: String,
    averageLabel: String,
    topicList: List<OptionItem>,
    getTopicIdToGradeMapFlow: MapGetter,
    setGrade: (String, GradeModel) -> Unit,
    getOptionList: () -> List<OptionItem>,
    getSelectedOptionIdList: () -> List<String>,
    setSelectedOptions: (List<String>) -> Unit,
) {
    // Kept as a MutableState object rather than a delegate so the card content can read and toggle
    // it. Plain remember means the flag resets once the editor leaves composition.
    val expanded = remember { mutableStateOf(false) }
    // topicList is copied into a new ArrayList on each recomposition. The map getter and setGrade
    // are wrapped in the adapter types the card content takes.
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.top_bar_background)),
    ) {
        // The header (label) opens the topic rows, each with its grade field; the summary under
        // them averages the group (averageLabel).
        TopicListCardContent(
            topics = ArrayList(topicList),
            topicsFooterList = getOptionList,
            selectedTopics = getSelectedOptionIdList,
            onFooterClick = setSelectedOptions,
            categoryTitle = averageLabel,
            topicItemStateProvider = TopicItemStateProvider(getTopicIdToGradeMapFlow),
            isExpanded = expanded,
            categoryAccessibilityTitle = label,
            gradeValueSetter = TypedGradeSetter(setGrade),
        )
    }
}

@Composable
fun SubjectSummary(
    subject: String,
    topics: ArrayList<OptionItem>,
    owner: MapGetter,
) {
    // The empty initial map means that, before the first emission, every topic counts as ungraded.
    val gradeMap = owner()
        .collectAsStateWithLifecycle(HashMap<String, TopicGrade>()).value
    // only grades of topics that are in the list count
    val topicGrades = gradeMap.filter { entry -> topics.firstOrNull { it.id == entry.key } != null }
    val totalWeight = topics.sumOf { it.weight.toDouble() }.toFloat()
    // This uses the weight stored with each grade entry, while the divisor below sums the topics'
    // weights. A null grade adds 0.
    val weightedSum = topicGrades.values.sumOf { (it.grade?.toDouble() ?: 0.0) * it.weight }
    // Example: topic A weight 2 and topic B weight 1, with grade A = 15 at weight 2 and B absent,
    // gives 30 / 3 = 10.0, so an ungraded topic lowers the average like a zero. With no topics the
    // division is 0/0, and NaN is passed to formatGrade.
    val average = (weightedSum / topics.sumOf { it.weight.toDouble() }).toFloat()
    Row(
        modifier = Modifier
            .background(AppColors.cardHeader, RectangleShape)
            .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(R.drawable.ic_grades_subject), contentDescription = null)
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp, end = 4.dp)) {
            val subName = subject.uppercase()
            Text(
                text = subName,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = AppColors.textDim, fontSize = 16.sp, fontWeight = FontWeight(700)),
            )
            // The label and the value are separate spans in one Text. The value is the total topic
            // weight computed above.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = 12.sp, letterSpacing = 1.sp)) {
                        append(stringResource(R.string.grades_weight_label))
                    }
                    withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight(700))) {
                        append(stringResource(R.string.grades_weight_value, formatGrade(totalWeight)))
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = AppColors.textDim),
            )
        }
        // The average is shown rounded through formatGrade, followed by the grade_out_of_20
        // string.
        Text(
            text = formatGrade(average),
            style = TextStyle(color = AppColors.textDim, fontSize = 24.sp, fontWeight = FontWeight(700)),
        )
        Text(
            text = stringResource(R.string.grade_out_of_20),
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(fontSize = 18.sp, lineHeight = 24.sp),
        )
    }
}

@Composable
fun EmptyTopicsMessage(
    onClick: () -> List<OptionItem>,
    items: List<String>,
    onItemsChange: (List<String>) -> Unit,
) {
    // rememberSaveable keeps the dialog open across configuration changes.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    // An empty selection shows the add icon with the select-topics text. Otherwise the edit icon
    // with the edit-topics text is shown.
    val isEmpty = items.isEmpty()
    // Because clickable sits between the two padding calls, the tap area excludes the horizontal
    // padding but includes the bottom padding.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { showDialog = true }
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(if (!isEmpty) R.drawable.ic_grades_edit else R.drawable.ic_grades_add),
            contentDescription = null,
        )
        Text(
            text = stringResource(if (!isEmpty) R.string.grades_edit_topics else R.string.grades_select_topics),
            style = TextStyle(
                color = AppColors.textDim,
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 24.sp,
            ),
        )
    }
    // The dismiss lambda clears showDialog. onClick goes in as OptionDialog's first argument and
    // onItemsChange as its last.
    if (showDialog) {
        OptionDialog(onClick, items, { showDialog = false }, onItemsChange)
    }
}

@Composable
fun SubjectItem(
    item: OptionItem,
    enabled: Boolean,
    state: Supplier,
    setter: GradeValueSetter,
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        // weight(1f) gives this column the leftover width, so the score field and the suffix keep
        // their own size at the row's end.
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp, end = 4.dp)) {
            Text(
                text = item.name,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(700)),
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(R.color.grades_label), fontSize = 12.sp, letterSpacing = 1.sp)) {
                        append(stringResource(R.string.grades_weight_label))
                    }
                    withStyle(SpanStyle(color = colorResource(R.color.grades_highlight), fontSize = 14.sp, fontWeight = FontWeight(700))) {
                        append(stringResource(R.string.grades_weight_value, formatGrade(item.weight)))
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // enabled only switches the keyboard action between Done and Next inside ScoreText; it
        // does not block input.
        ScoreText(state, setter, enabled)
        Text(
            text = stringResource(R.string.grade_out_of_20),
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(fontSize = 18.sp, lineHeight = 24.sp),
        )
    }
}
