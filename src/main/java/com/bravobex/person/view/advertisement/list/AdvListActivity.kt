/*
 * Hosts an AdListFragment in a container and lets the user switch between one and two items per
 * line and filter ads by account. initViewModel wires the view model back to this activity as its
 * TopicListener, so picked accounts and loaded banner lists come back through onItemSelected and
 * onListLoaded. itemPerLine is the shared layout state: initView gives it to the fragment before
 * the commit, and toggleItemLayout flips it and swaps the icon to match. An account can come from
 * the listener or from the dialog opened by ivSelectUser, and both paths pass it to the view model
 * and to the fragment's filterByAccount.
 */
package com.bravobex.person.view.advertisement.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModelActivity
import app.main.person.Res
import app.databinding.AdvListActBinding
import app.advertisement.AdListFragment
import app.advertisement.AdUserSelectDialog
import com.bravobex.data.response.advertisement.AdvRes
import com.bravobex.data.response.advertisement.AdvUserRes
import com.bravobex.person.R

class AdvListActivity : BaseViewModelActivity<AdvListActBinding, AdvListActVM>() ,
    AdvListActVM.TopicListener {


    /**
     * One instance for the activity's lifetime; getFragment returns this same object, so filter
     * and count calls reach the one added in initView.
     */
    private val fragment = AdListFragment()
    /**
     * setItemPerLine stores any value without calling updateCount or changing the icon; any value
     * other than 1 makes the next toggle go to 1.
     */
    private var itemPerLine = 1

    override fun getLayoutId() = com.bravobex.person.R.layout.activity_adv_list

    override fun getBRId() = 3

    override fun initViewModel(): AdvListActVM {
        val viewModel = AdvListActVM(this)
        this.viewModel = viewModel

        viewModel.topicListener = this@AdvListActivity
        return viewModel
    }

    override fun onItemSelected(accountId: Int) {
        // Only accountId is filled in, so onUserSelected gets a result with no other user fields
        // set.
        val res = AdvUserRes()
        res.accountId = accountId
        viewModel.onUserSelected(res)
        fragment.filterByAccount(accountId)
        // The dialog reads this value to preselect the account, so a pick made here shows as
        // chosen next time.
        viewModel.selectedAccountId.set(accountId)
    }

    override fun onListLoaded(advResList: List<AdvRes>?) {
        // The banner gets the activity on every load; the list itself is set 300 ms later on the
        // view's queue and may be null.
        findViewById<AdvBannerHeader>(Res.id.advBannerHeader).setActivity(this@AdvListActivity)
        findViewById<AdvBannerHeader>(Res.id.advBannerHeader)
            .postDelayed({
                findViewById<AdvBannerHeader>(Res.id.advBannerHeader).setBannerList(advResList)
            }, 300)
    }

    override fun initView() {
        super.initView()

        findViewById<ImageView>(Res.id.ivItemLayout).setBackgroundResource(R.drawable.icon_add_list_single_line)
        // The count is set before the fragment is committed, so it starts with one item per line
        // to match the single-line icon.
        fragment.updateCount(itemPerLine)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(findViewById<FrameLayout>(Res.id.flFragmentContainer).id, fragment)
        transaction.commit()
        findViewById<ImageView>(Res.id.ivItemLayout).setOnClickListener { v: View? -> toggleItemLayout() }

        findViewById<ImageView>(Res.id.ivSelectUser).setOnClickListener { v: View? ->
            val dialog = AdUserSelectDialog(this@AdvListActivity)
            dialog.setSelectedUserId(viewModel.selectedAccountId.get())
            dialog.setOnAdUserClickedListener { res: AdvUserRes ->
                viewModel.onUserSelected(res)
                getFragment().filterByAccount(res.accountId)

                //获取底部item的positon,然后滚动到最后
                findViewById<RecyclerView>(Res.id.rvAdvList).post {
                    findViewById<RecyclerView>(Res.id.rvAdvList).smoothScrollToPosition(
                        findViewById<RecyclerView>(Res.id.rvAdvList).getAdapter()!!.itemCount - 1
                    )
                }
            }
            dialog.show(this@AdvListActivity)
        }
    }



    fun getFragment(): AdListFragment {
        return fragment
    }

    fun getItemPerLine(): Int {
        return itemPerLine
    }

    fun setItemPerLine(itemPerLine: Int) {
        this.itemPerLine = itemPerLine
    }

    /**
     * Example: from 1 the call sets 2 and the double-line icon, and a second call returns to 1 and
     * the single-line icon.
     */
    fun toggleItemLayout() {
        if (itemPerLine == 1) {
            // to double-lines layout
            itemPerLine = 2
            fragment.updateCount(itemPerLine)
            findViewById<ImageView>(Res.id.ivItemLayout).setBackgroundResource(R.drawable.icon_add_list_double_line)
        } else {
            itemPerLine = 1
            fragment.updateCount(itemPerLine)
            findViewById<ImageView>(Res.id.ivItemLayout).setBackgroundResource(R.drawable.icon_add_list_single_line)
        }
    }

}
