/*
 * Fills each item_news row by taking the binding that EmptyAdapter attached and setting the row's
 * ViewTagItem on it as the view model.
 */
package app.news

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravobex.person.R
import app.binding.EmptyAdapter
import app.databinding.NewsItemBinding2

/**
 * @Description: 新闻适配器
 *
 */
class NewsAdapter :EmptyAdapter<ViewTagItem>(R.layout.item_news) {
    override fun convert(holder: BaseViewHolder, item: ViewTagItem) {
        DataBindingUtil.getBinding<NewsItemBinding2>(holder.itemView)?.run {
            setViewModel(item)
            // Applies the bindings at once, so a recycled row shows the new item before it is laid
            // out.
            executePendingBindings()
        }
    }
}
