/*
 * Shows service names as a list of checkboxes, with the selection kept in the adapter's set rather
 * than in the views. updateServices can replace the selection before it submits the list. Each
 * bind restores the checkbox from the set and attaches a listener that writes back to it.
 */
package app.contactform

import android.content.Context
import android.util.ArraySet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding2

internal class ServiceListAdapter(
    context: Context
) : ListAdapter<String, ServiceListAdapter.ServiceViewHolder>(object : DiffUtil.ItemCallback<String>() {
    /**
     * A service name is both its identity and its content.
     */
    override fun areItemsTheSame(
        oldItem: String, newItem: String
    ): Boolean =
        oldItem == newItem


    override fun areContentsTheSame(
        oldItem: String, newItem: String
    ): Boolean = oldItem == newItem
}) {
    val selectedServices = ArraySet<String>()

    /** Shows these services, checking the ones of the preselection (kept as they were when null). */
    fun updateServices(services: List<String>, preselected: List<String>?) {
        // A null preselection keeps the current set, so the user's choices survive a resubmitted
        // list.
        preselected?.let {
            selectedServices.clear()
            selectedServices.addAll(it)
        }
        submitList(services)
    }
    // The inflater is created on the first onCreateViewHolder, from the constructor context.
    private val inflater by lazy(LayoutInflaterProvider(context))

    override fun onBindViewHolder(
        holder: ServiceViewHolder,
        position: Int
    ) {
        val service = getItem(position)
        holder.binding.root.text = service
        // A recycled holder still carries the listener of its previous service.
        holder.binding.root.setOnCheckedChangeListener(null)
        // Setting isChecked before the new listener is attached keeps this change made by code
        // from writing into the set.
        holder.binding.root.isChecked = selectedServices.contains(service)
        holder.binding.root.setOnCheckedChangeListener(ServiceCheckListener(this, service))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(CheckBoxBinding2.inflate(inflater, parent, false))
    }

    internal inner class ServiceViewHolder(
        val binding: CheckBoxBinding2
    ) : RecyclerView.ViewHolder(binding.root)

    private class LayoutInflaterProvider(
        private val context: Context
    ) : () -> LayoutInflater {
        override fun invoke(): LayoutInflater = LayoutInflater.from(context)
    }

}
