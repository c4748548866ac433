/*
 * Shows one card per exercise in a RecyclerView: a question number plus a correct or wrong marker,
 * each with accessibility text. updateItems swaps the held exercises and redraws every card. A tap
 * hands the whole held list and the tapped position to the click callback supplied by the owner.
 */
package app.quizresult

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding
import app.quiz.ExerciseModel
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.result.ExerciseResultNavigator

internal class ExerciseAdapter(
    private val context: Context,
    private val onExerciseClick: (ArrayList<ExerciseModel>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private val exerciseList: ArrayList<ExerciseModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = CardImageBinding.inflate(layoutInflater, parent, false)
        return ExerciseViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ExerciseViewHolder
        val exercise = exerciseList[position]
        // indexInQuiz counts from zero, so the first exercise shows as 1, and the same number goes
        // into the spoken description.
        val index = exercise.indexInQuiz + 1

        with(viewHolder.binding) {
            textView.text = index.toString()
            textView.contentDescription = context.getString(R.string.exercise_results_question_accessibility, index)
            // A missing score counts as 0 and shows as wrong, while any score above zero, even
            // 0.5, shows as correct.
            val score = exercise.userScore ?: 0F

            with(imageView) {
                if (score > 0F) {
                    setImageResource(R.drawable.ic_circle_true)
                    contentDescription = context.getString(R.string.matchings_result_correct_answer)
                } else {
                    setImageResource(R.drawable.ic_circle_false)
                    contentDescription = context.getString(R.string.text_wrong_answer)
                }
            }
            // The position is the one bound here, and the list passed is the adapter's live list
            // as it stands at tap time.
            root.setOnClickListener {
                onExerciseClick(exerciseList, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return exerciseList.size
    }

    internal inner class ExerciseViewHolder(val binding: CardImageBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows these exercises in place of the ones shown. */
    fun updateItems(items: List<ExerciseModel>) {
        /**
         * Clearing and refilling keeps the same list object that click callbacks receive;
         * notifyDataSetChanged then redraws all cards, since no per-item change is computed.
         */
        exerciseList.clear()
        exerciseList.addAll(items)
        notifyDataSetChanged()
    }
}
