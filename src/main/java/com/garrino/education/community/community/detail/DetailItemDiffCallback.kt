/*
 * Tells a RecyclerView DiffUtil how rows of the post detail list changed, checking each pair only
 * within the same row variant. Identity is matched by each variant's own id, and contents by
 * equality; rows of different variants never match.
 */
package com.garrino.education.community.community.detail

import androidx.recyclerview.widget.DiffUtil

class DetailItemDiffCallback : DiffUtil.ItemCallback<PostDetailAdapter.Item>() {
    /**
     * DiffUtil only asks this for pairs that areItemsTheSame accepted, so a false here makes it
     * rebind that row.
     */
    override fun areContentsTheSame(oldItem: PostDetailAdapter.Item, newItem: PostDetailAdapter.Item): Boolean {
        return if(oldItem is PostDetailAdapter.Item.PostDetail && newItem is PostDetailAdapter.Item.PostDetail) {
            oldItem == newItem
        } else if(oldItem is PostDetailAdapter.Item.PostDetailBottom && newItem is PostDetailAdapter.Item.PostDetailBottom) {
            oldItem == newItem
        } else if(oldItem is PostDetailAdapter.Item.ResponseItem && newItem is PostDetailAdapter.Item.ResponseItem) {
            oldItem == newItem
        } else if(oldItem is PostDetailAdapter.Item.AddResponse && newItem is PostDetailAdapter.Item.AddResponse) {
            // AddResponse pairs are always reported unchanged, so a content change never rebinds
            // that row.
            true
        } else {
            false
        }
    }

    /**
     * A ResponseItem with response id 5 matches another with id 5 even if its text changed, so
     * DiffUtil updates that row instead of removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: PostDetailAdapter.Item, newItem: PostDetailAdapter.Item): Boolean {
        return if(oldItem is PostDetailAdapter.Item.PostDetail && newItem is PostDetailAdapter.Item.PostDetail) {
            oldItem.post.id == newItem.post.id
        } else if(oldItem is PostDetailAdapter.Item.PostDetailBottom && newItem is PostDetailAdapter.Item.PostDetailBottom) {
            oldItem.id == newItem.id
        } else if(oldItem is PostDetailAdapter.Item.ResponseItem && newItem is PostDetailAdapter.Item.ResponseItem) {
            oldItem.response.id == newItem.response.id
        } else if(oldItem is PostDetailAdapter.Item.AddResponse && newItem is PostDetailAdapter.Item.AddResponse) {
            // there is only a single "add response" row
            return true
        } else {
            return false
        }
    }
}
