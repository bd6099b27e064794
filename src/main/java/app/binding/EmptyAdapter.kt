/*
 * Provides a base list adapter that installs a custom load-more footer and a configurable
 * empty-state view. As each item holder is created, it attaches a data binding to the item view so
 * that subclasses can fetch it later in convert.
 */
package app.binding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravobex.person.R
import com.bravobex.person.widgets.EmptyView
import app.ui.views.LoadMoreView

/**
 * @Description: 通用异常+默认空图片
 *
 */
abstract class EmptyAdapter<T>(l: Int, data: MutableList<T>? = ArrayList()):
    BaseQuickAdapter<T, BaseViewHolder>(l,data),LoadMoreModule {

    init {

        // Runs at construction, so every subclass gets the custom footer before any page is
        // loaded.
        initLoadMore()
    }

    private fun initLoadMore() {
        loadMoreModule.loadMoreView = LoadMoreView()
    }


    /**
     * Builds a fresh EmptyView from the image, message and code and hands it to the adapter, which
     * shows it while the data list is empty.
     */
    fun setMyEmpty(code:Int = 200,activity: Activity,
                   imgSrc:Int = R.mipmap.blank,
                   msg:String = "一条内容也没有，不能再低调了"){
        val emptyView = EmptyView(activity)
        emptyView.setImg(imgSrc)
        emptyView.setMsg(msg)
        emptyView.setCode(code)
        setEmptyView(emptyView)
    }


    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creates the binding once per holder; NewsAdapter.convert retrieves it with getBinding
        // instead of inflating again.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
