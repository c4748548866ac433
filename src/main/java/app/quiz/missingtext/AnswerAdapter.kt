/*
 * Shows the suggested answers for one gap as radio buttons and passes a newly checked answer to
 * onAnswerSelected. The row whose id equals selectedAnswerId starts checked and disabled, so the
 * current choice cannot be picked again. A null selectedAnswerId leaves every row enabled.
 */
package app.quiz.missingtext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding
import quiz.IdentifiedPlaceholderQuestion as MissingTextSelectableAnswer
import app.cloze.view.description

class AnswerAdapter(
  private val answers: ArrayList<MissingTextSelectableAnswer>,
  val onAnswerSelected: (MissingTextSelectableAnswer) -> Unit,
  private val selectedAnswerId: String?
) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

  override fun getItemCount(): Int = answers.size

  override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
    val answer = answers[position]
    holder.binding.radioButton.text = answer.description
    holder.binding.radioButton.isChecked = answer.id == selectedAnswerId
    holder.binding.radioButton.isEnabled = answer.id != selectedAnswerId

    // Only a change to checked calls back; unchecking a button does nothing.
    holder.binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        onAnswerSelected(answer)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(
    RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )

  inner class AnswerViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(
    binding.root
  )
}
