/*
 * Keeps a header binding so an adapter can reach its views; it adds no logic.
 */
package app.support.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.support.databinding2.FaqDetailHeaderBinding

class ListHolder(val binding: FaqDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root)
