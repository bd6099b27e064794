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

        val tabLayout = findViewById<TabLayout>(com.bravobex.person.R.id.tabLayout)
        tabLayout.e(tabLayout.newTab().D("点赞"))
        tabLayout.e(tabLayout.newTab().D("收藏"))
        tabLayout.e(tabLayout.newTab().D("我的帖子"))
        tabLayout.e(tabLayout.newTab().D("浏览历史"))
        tabLayout.d(object : TabLayout.f {
            override fun b(tab: TabLayout.i?) {
                // A null tab throws here instead of being skipped. Only this callback reaches the
                // view model; the other two do nothing.
                viewModel.selectTab(tab!!.k())
            }

            override fun a(tab: TabLayout.i?) {

            }

            override fun c(tab: TabLayout.i?) {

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
