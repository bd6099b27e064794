/*
 * Shows a screen whose tab bar offers four categories and reports each newly selected tab's
 * position to LetterSharePostActVM, which the activity creates with itself as argument. The tabs
 * are added in a fixed order, so positions 0 to 3 follow that order, and only the selection
 * callback has any effect.
 */
package com.bravobex.person.view.main.message.letter

import com.google.android.material.tabs.TabLayout
import com.bravobex.person.R
import app.base.BaseViewModelActivity
import app.databinding.ActivityLetterSharePostBinding

class LetterSharePostActivity : BaseViewModelActivity<ActivityLetterSharePostBinding, LetterSharePostActVM>() {

    override fun initViewModel(): LetterSharePostActVM {
        return LetterSharePostActVM(this)
    }

    override fun initView() {
        super.initView()

        val tabLayout = findViewById<TabLayout>(com.bravobex.person.R.id.tl)
        tabLayout.addTab(tabLayout.newTab().setText("点赞"))
        tabLayout.addTab(tabLayout.newTab().setText("收藏"))
        tabLayout.addTab(tabLayout.newTab().setText("我的帖子"))
        tabLayout.addTab(tabLayout.newTab().setText("浏览历史"))
        // The listener is attached after the tabs exist, so TabLayout's automatic selection of the
        // first added tab does not reach selectTab; only later user changes do.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is the index in add order, for example the third added tab gives 2;
                // the non-null assertion throws if a null tab is ever passed.
                viewModel.selectTab(tab!!.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun getBRId(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_letter_share_post
    }
}
