/*
 * For the paged list's diffing, two responses count as the same item when equal as objects, and as
 * having the same contents when their ids match.
 */
package midavo

import androidx.recyclerview.widget.DiffUtil
import community.model.ResponseWithPostInfo

class ResponseDiffCallback : DiffUtil.ItemCallback<ResponseWithPostInfo>() {
    override fun areItemsTheSame(oldItem: ResponseWithPostInfo, newItem: ResponseWithPostInfo): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ResponseWithPostInfo, newItem: ResponseWithPostInfo): Boolean {
        return oldItem.id == newItem.id
    }
}
