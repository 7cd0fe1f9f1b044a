/*
 * Shows a list of Label values in a RecyclerView, one inflated row per entry. Each holder gets a
 * lookup closure over the list instead of the list itself, and binding passes the row position
 * through that closure, so a position with no entry leaves the row as it is.
 */
package app.vault

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.ViewBinder
import com.garmin.android.lib.userinterface.Label

class LabelAdapter(
  private val mContext: Context,
  private val mValues: List<Label>
) : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
    val inflater =
      mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val itemView = inflater.inflate(R.layout.video_label_item, parent, false)

    // The closure returns null for any position at or past the list size, so bindLabel skips such
    // rows instead of throwing.
    return LabelViewHolder(itemView) { if (mValues.size > it) mValues[it] else null }
  }

  override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
    holder.bindLabel(position)
  }

  override fun getItemCount(): Int = mValues.size

  class LabelViewHolder(
    private val mRowView: View,
    private val mValueProvider: (Int) -> Label?
  ) : RecyclerView.ViewHolder(mRowView) {
    fun bindLabel(position: Int) {
      mValueProvider.invoke(position)?.let { label ->
        mRowView.findViewById<TextView?>(R.id.textview_sharing_progress_clip_name)?.apply {
          ViewBinder.bindLabel(this, label)
        }
      }
    }
  }
}
