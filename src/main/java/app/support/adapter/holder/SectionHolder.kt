/*
 * Keeps an item binding for an adapter row; it adds no behaviour.
 */
package app.support.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.support.databinding2.ItemDeleteBinding

class SectionHolder(val binding: ItemDeleteBinding) : RecyclerView.ViewHolder(binding.root)
