/*
 * Shows a focusable popup listing video resolutions, which a touch outside dismisses, with one
 * entry checked. The constructor copies dataList into items, checking the entry whose key equals
 * selectedKey, or the first entry when selectedKey is null, and shows them in a vertical list.
 * Tapping an entry stores it in selectedEntity and passes it to the listener. The tap then moves
 * the check mark to that entry, refreshes the list and dismisses the popup. setListener must be
 * called before any tap, because listener is lateinit.
 */
package video.ui

import adapter.ItemCallback
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.entity.VideoResEntity
import com.ralnenex.drone.ui.adapter.RVItemBinder
import com.ralnenex.drone.widget.DividerItemDecoration
import com.drakeet.multitype.MultiTypeAdapter

class VideoResPopup(context: Context,private val dataList: List<VideoResEntity>, private val selectedKey: String?) : PopupWindow(context) {
    private val items: MutableList<VideoResEntity> = arrayListOf()
    private val adapter by lazy { MultiTypeAdapter(items) }
    private val layoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
    private lateinit var listener : (VideoResEntity) -> Unit

    var selectedEntity: VideoResEntity? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_video_resolution_popup, null)
        contentView = view
        val rv = view.findViewById<RecyclerView>(R.id.rv_resolution)
        setupRecyclerView(rv)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
        isOutsideTouchable = true
    }

    fun setListener(listener: (VideoResEntity) -> Unit) {
        this.listener = listener
    }

    private fun setupRecyclerView(rv: RecyclerView) {
        adapter.register(VideoResEntity::class.java, RVItemBinder(object : ItemCallback<VideoResEntity> {
            override fun onItem(position: Int, itemData: VideoResEntity) {
                selectedEntity = itemData
                listener(itemData)
                items.filter { it.isChecked }.firstOrNull()?.isChecked = false
                // Position indexes items directly, because items holds the adapter's rows in the
                // same order.
                items[position].isChecked = true
                adapter.notifyDataSetChanged()
                dismiss()
            }
        }))

        rv.layoutManager = layoutManager
        rv.adapter = adapter
        rv.itemAnimator = DefaultItemAnimator()
        rv.addItemDecoration(DividerItemDecoration(rv.context))
        // With a key, every entry whose key matches is checked. For example, key "720" in
        // ["480","720"] checks index 1.
        selectedKey?.let {
            dataList.forEachIndexed {i, item ->
                val checked = dataList[i].key == selectedKey
                // New entities are built, so the caller's entries in dataList keep their own
                // checked state.
                items.add(VideoResEntity(dataList[i].key, dataList[i].value, checked))
            }
        } ?: run {
            dataList.forEachIndexed {i, _ ->
                val checked = i == 0
                items.add(VideoResEntity(dataList[i].key, dataList[i].value, checked))
            }
        }
    }
}
