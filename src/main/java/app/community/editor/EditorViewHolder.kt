package app.community.editor

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBinding

/**
 * A [RecyclerView.ViewHolder] that displays pagination components
 */
class EditorViewHolder(binding: ProgressBarBinding) :
    RecyclerView.ViewHolder(binding.root)
