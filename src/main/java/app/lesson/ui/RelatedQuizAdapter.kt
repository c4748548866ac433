package app.lesson.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.QuizShort
import app.obneza.ui.PremiumClickListener

/**
 * The quizzes related to a lesson, one title a row; a tap hands the quiz to onQuizClick.
 */
class RelatedQuizAdapter(
    private val context: Context,
    private val quizzes: List<QuizShort>,
    val onQuizClick: (QuizShort) -> Unit,
) : RecyclerView.Adapter<RelatedQuizAdapter.QuizTitleViewHolder>() {

    class QuizTitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The sheet's container layout names no layout manager: the rows are a vertical list.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizTitleViewHolder =
        QuizTitleViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: QuizTitleViewHolder, position: Int) {
        val quiz = quizzes[position]
        holder.titleView.text = quiz.title
        holder.titleView.setOnClickListener(PremiumClickListener(this, 1, quiz))
    }

    override fun getItemCount(): Int = quizzes.size
}
