/*
 * Shows the media ids that DetailPhotoListManager holds as grid cells, loading each one as an
 * image from its HTTP URL. The column count depends on the list size, and a cell's height is the
 * screen width divided by that count. getEdgeFlags tells which sides of a cell lie on the grid's
 * border. onResultCleared and onResultInserted turn the list manager's listener calls into
 * RecyclerView notifications.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.teleconf.mozi.biz.groupphoto.DetailPhotoListManager
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.image.ImageMagician
import com.selrovel.protocol.media.MediaIdManager

/**
 * The grid of a group photo's collected photos (view type 2): two columns for up to four photos,
 * three beyond.
 */
class DetailContentGridAdapter(
    private val groupPhotoManager: GroupPhotoManager,
    private val resultManager: DetailPhotoListManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Which sides of a cell are edges of the grid. */
    data class EdgeFlags(val left: Boolean, val top: Boolean, val right: Boolean, val bottom: Boolean)

    /**
     * Read on each call, so it changes as the list grows: four photos give 2 columns, five give 3.
     */
    val columnCount: Int
        get() = if (resultManager.results.size <= 4) 2 else 3

    override fun getItemCount(): Int = resultManager.results.size

    override fun getItemViewType(position: Int): Int = TYPE_PHOTO

    fun getEdgeFlags(position: Int): EdgeFlags {
        val columns = columnCount
        // Rows are rounded up: seven photos in three columns give (7 + 2) / 3 = 3 rows. Position 6
        // is then a left and bottom edge, and position 5 is a right edge but not a bottom one.
        val rows = (itemCount + columns - 1) / columns
        return EdgeFlags(position % columns == 0, position < columns,
            position % columns == columns - 1, position / columns == rows - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // Uses the column count at the moment the holder is created; a holder made before the
        // count changes keeps its old height.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.displayMetrics.widthPixels / columnCount)
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        val url = MediaIdManager.transferToHttpUrl(resultManager.results[position])
        // The tag records which URL the view wants now, so a recycled view rebound to another
        // photo ignores a late result for the old one.
        image.tag = url
        (Doraemon.getArtifact("IMAGE") as ImageMagician).loadImageDrawable(url, 0, false, null, null, object : ImageMagician.DrawableLoadCallback {
            override fun onSuccess(drawable: Drawable?) {
                if (image.tag == url) image.setImageDrawable(drawable)
            }

            override fun onException(key: String?, reason: String?) {
                if (image.tag == url) image.setImageDrawable(null)
            }
        })
    }

    fun onResultCleared() {
        notifyDataSetChanged()
    }

    fun onResultInserted(start: Int, count: Int) {
        notifyItemRangeInserted(start, count)
    }

    companion object {
        const val TYPE_PHOTO = 2
        const val itemSpacing = 4
    }
}
