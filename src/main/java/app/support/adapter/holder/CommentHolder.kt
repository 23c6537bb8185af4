/*
 * Binds one comment row, loading up to three attachment thumbnails into image slots with Glide.
 * bindAttachment maps the position to a slot, then cancels any earlier load and blanks the slot so
 * a reused row shows nothing stale. Only then does it load the first thumbnail at original size.
 */
package app.support.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.support.databinding2.MessageItemBinding
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide
import zendesk.support.CommentResponse

class CommentHolder(val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Height 0 with weight 1.0 sizes the view only by its weight share of the parent LinearLayout.
     */
    fun setWeightLayout(attachment2View: View) {
        attachment2View.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1.0f
        )
    }

    /**
     * Only clears the slot's image when position is past the attachment list or the attachment has
     * no thumbnails.
     */
    fun bindAttachment(commentResponse: CommentResponse, position: Int) {
        // Every position other than 0 or 1 maps to the third slot, so position 5 still targets
        // attachment3.
        val imageView = when (position) {
            0 -> binding.attachment1
            1 -> binding.attachment2
            else -> binding.attachment3
        }
        Glide.with(imageView.context).clear(imageView)
        imageView.setImageDrawable(null)
        if (commentResponse.attachments.size > position) {
            if (commentResponse.attachments[position].thumbnails.size > 0) {
                // Throws if the first thumbnail has no content URL.
                val contentUrl = commentResponse.attachments[position].thumbnails[0].contentUrl!!
                Glide.with(imageView.context).asDrawable()
                    .load(contentUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(imageView)
                // Only slots that got a thumbnail switch to wrap-content height with weight 1.0.
                imageView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
            }
        }
    }
}
