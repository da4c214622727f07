/*
 * The base of the app's MultiType list binders: MultiType's ItemViewBinder, so a binder creates its
 * view holder in onCreateViewHolder and fills it in onBindViewHolder.
 */
package binder

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BaseBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>()
