/*
 * Shows a community user's profile page with a tabbed list of that user's content under a
 * collapsing header that animates as it scrolls. initViewModel builds the view model from the "id"
 * intent extra, defaulting to 0. bindProfile turns a GetProfileRes into matching lists of
 * fragments and tab titles and attaches them to the pager and both tab strips. Fragments report
 * new counts back through onCountChanged, which retitles tabs by index. initView reads the
 * dimension resources into pixel fields and then registers AppBarOffsetListener, which uses those
 * fields on every offset change to move, scale and fade the header views.
 */
package com.bravobex.person.view.community.view.profile

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravobex.data.response.community.GetProfileRes
import com.bravobex.person.R
import com.bravobex.person.widgets.AvatarView
import app.base.BaseViewModelActivity
import app.databinding.NewProfileActBinding
import app.session.UserSession
import app.community.profile.fragments.CountChangeListener
import app.community.profile.fragments.ProfileActiveFrag
import app.community.profile.fragments.ProfileAdFrag
import app.community.profile.fragments.ProfileArticalFrag
import app.community.profile.fragments.ProfileVoteFrag
import com.bravobex.person.R as ModuleR

open class NewProfileActivity : BaseViewModelActivity<NewProfileActBinding,NewProfileActVM>(),
    CountChangeListener {
    //avatar默认左边距
    private var avatarStartMargin :Int = 0
    //avatar_Profile默认顶部边距
    private var avatarProfileTop :Int = 0
    private var avatarEndTop :Int = 0
    //上滑过程中改变的左边距
    private var leftStartMargin :Int = 0
    private var backDistance:Int = 0
    //标题栏默认顶部边距
    private var topTabMargin:Int = 0
    //上滑过程中改变的上边距
    private var topChangeTabMargin:Int =0
    //滑动多少距离时tab做显示处理
    private var tabHeight:Int =0
    private var appBarTabHeight:Int  =0
    //名字最终边距
    private var nameViewEndTop:Int = 0
    //名字滑动过程中改变的上边距
    private var nameViewTitleEndTop:Int = 0
    //appbar滑动总距离
    private var appBarMaxMove:Int =0
    //标题栏上滑过程中改变的上边距
    private var topMaxMove = 0
    //标题栏滑动总距离
    private var titleViewOffset = 0


    private var mContentMarginStart = 0
    //名字滑动总距离
    private var mContentMarginEnd = 0

    /**
     * Assigned only in bindProfile; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: FragmentStateAdapter
    /**
     * Pager positions follow this list's order, which always matches the tabData order built
     * alongside it.
     */
    private var fragmentList = ArrayList<Fragment>()



    override fun getPageName(): String {
        return "社区-用户主页"
    }

    override fun getBRId(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comm_new_profile
    }

    override fun initViewModel(): NewProfileActVM {
        // A missing "id" extra yields 0, not an error.
        return  NewProfileActVM(this,intent.getIntExtra("id",0))
    }

    /**
     * Rebuilds everything from scratch on each call: the list is cleared, and a new adapter and
     * new mediators are attached.
     */
    fun bindProfile(res:GetProfileRes){
        fragmentList.clear()

        //tab设置

            //文章
            val artical = ProfileArticalFrag()
            artical.setGender(res.sex)
            // Indexes 0 and 1 are the only ones onCountChanged reacts to, so these two fragments
            // are the only ones whose tab titles change after binding.
            artical.setIndex(0)
            artical.setMyProfile(res.accountId== UserSession.getUserInfo().accountId)
            artical.setUserId(res.accountId)
            artical.setListener(this)
            fragmentList.add(artical)
            //视频
            val video = ProfileArticalFrag()
            video.setGender(res.sex)
            video.setIndex(1)
            video.setMyProfile(res.accountId== UserSession.getUserInfo().accountId)
            video.setUserId(res.accountId)
            video.setListener(this)
            fragmentList.add(video)



        val tabData = ArrayList<String>()
        tabData.add("文章(${res.photoPostCount})")
        tabData.add("视频(${res.videoPostCount})")

        // Optional tabs appear only when their count is positive, so positions after 1 shift. For
        // example, with no votes but three activities, the activity tab sits at position 2.
        if (res.votePostCount>0){
            tabData.add("投票(${res.votePostCount})")
            val voteArt = ProfileArticalFrag()
            voteArt.setGender(res.sex)
            // fragmentList.size at this point equals the position this fragment is about to take,
            // which here is always 2.
            voteArt.setIndex(fragmentList.size)
            voteArt.setMyProfile(res.accountId== UserSession.getUserInfo().accountId)
            voteArt.setUserId(res.accountId)
            voteArt.setListener(this)
            fragmentList.add(voteArt)
        }

        if (res.voteCommentCount>0){
            tabData.add("参与投票(${res.voteCommentCount})")
            // Gets no setIndex call.
            val voteFrag = ProfileVoteFrag()
            voteFrag.setUserId(res.accountId)
            voteFrag.setListener(this)
            fragmentList.add(voteFrag)
        }
        if (res.activityCount>0){
            tabData.add("活动(${res.activityCount})")
            fragmentList.add(ProfileActiveFrag(res.accountId))
        }
        if (res.advCount>0){
            tabData.add("广告动态(${res.advCount})")
            val profileAdFrag =  ProfileAdFrag()
            profileAdFrag.setUserId(res.accountId)
            profileAdFrag.setListener(this)
            // Same pattern: its index is the position it takes. With both vote tabs present it is
            // 4, otherwise lower.
            profileAdFrag.setIndex(fragmentList.size)
            fragmentList.add(profileAdFrag)
        }

        pagerAdapter = object :FragmentStateAdapter(this){

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance instead of creating a new one, so each position
                // maps to exactly one fragment object.
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }

        }

        binding.viewPager.adapter = pagerAdapter
        // Both strips share the same pager and tabData, so they show the same titles. With
        // autoRefresh set to true, adapter changes rebuild the tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager,true){tab,position->
            tab.text = tabData[position]
        }.attach()
        TabLayoutMediator(binding.shownTabLayout, binding.viewPager,true){tab,position->
            tab.text = tabData[position]
        }.attach()

    }

    /**
     * Only the tabLayout strip is looked up here. Indexes other than 0 and 1 are ignored, and a
     * missing tab is skipped.
     */
    override fun onCountChanged(index: Int,count:Int) {
        when(index){
            0->{
                val tab =  findViewById<TabLayout>(ModuleR.id.tabLayout).getTabAt(0)
                if (tab !=null){
                    tab.text = "文章($count)"
                }
            }
            1-> {
                val tab =  findViewById<TabLayout>(ModuleR.id.tabLayout).getTabAt(1)
                if (tab !=null){
                    tab.text = "视频($count)"
                }
            }
        }
    }

    override fun initView() {
        // getDimension returns pixels as a float, and toInt truncates it. Every offset calculation
        // in the listener uses these pixel values.
        avatarStartMargin = resources.getDimension(R.dimen.dp_10).toInt()
        avatarProfileTop=resources.getDimension(R.dimen.dp_22).toInt()
        avatarEndTop = resources.getDimension(R.dimen.dp_32).toInt()
        leftStartMargin = resources.getDimension(R.dimen.dp_12).toInt()
        backDistance =resources.getDimension(R.dimen.dp_44).toInt()
        topTabMargin =resources.getDimension(R.dimen.dp_48).toInt()
        appBarMaxMove = resources.getDimension(R.dimen.dp_50).toInt()
        nameViewEndTop = resources.getDimension(R.dimen.dp_44).toInt()
        appBarTabHeight = resources.getDimension(R.dimen.dp_66).toInt()
        topChangeTabMargin = resources.getDimension(R.dimen.dp_78).toInt()
        tabHeight = resources.getDimension(R.dimen.dp_88).toInt()
        mContentMarginStart = resources.getDimension(R.dimen.dp_85).toInt()
        nameViewTitleEndTop = resources.getDimension(R.dimen.dp_162).toInt()
        topMaxMove =resources.getDimension(R.dimen.dp_175).toInt()
        mContentMarginEnd = resources.getDimension(R.dimen.dp_210).toInt()
        titleViewOffset = resources.getDimension(R.dimen.dp_200).toInt()

        val appbar = findViewById<AppBarLayout>(ModuleR.id.appBarLayout)

        val listener = AppBarOffsetListener()
        // This is the only registration, so the listener runs for every AppBarLayout offset change
        // after initView.
        appbar.addOnOffsetChangedListener(listener)
    }

    inner class AppBarOffsetListener  : AppBarLayout.OnOffsetChangedListener{
        /**
         * offset is 0 when fully expanded and grows more negative as the header collapses. Each
         * ratio below is 1 + offset / range, clamped at 0, so it falls from 1 to 0 as the header
         * collapses.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
            if (appBarLayout==null) return
            // Once the collapse passes appBarMaxMove, the title bar is fully opaque and the header
            // text is hidden.
            if (offset < -appBarMaxMove){
                findViewById<View>(ModuleR.id.titleBarBackground).alpha = 1f
                findViewById<TextView>(ModuleR.id.headerText).alpha =0f
            }

            // 滑动距离/总距离，用于后续其他操作
            val dy =1+offset.toFloat()/appBarMaxMove.toFloat()
            var distance = dy
            // Clamping keeps the avatar margins from moving past their collapsed values once dy
            // goes below 0.
            if (distance<0f) distance = 0f
            val imageView = findViewById<AvatarView>(ModuleR.id.avatarView)

            // 未滑动时重置透明度
            if (offset == 0){
                findViewById<ImageView>(ModuleR.id.headerImage).visibility=View.GONE
                findViewById<View>(ModuleR.id.titleBarBackground).alpha = 0f
                findViewById<TextView>(ModuleR.id.headerText).alpha = 1f
            }else{
                findViewById<ImageView>(ModuleR.id.headerImage).visibility=View.GONE
            }

            // 图片缩放比例(0.5-1)
            val scaleLevel:Float =  if (dy<0.5) {
                0.5f
            }else{
                distance
            }
            //等比缩放
            imageView.scaleX = scaleLevel
            imageView.scaleY = scaleLevel
            // These are complementary fades over the same range. At offset -25 with a range of
            // 100, the background alpha is 0.25 and the header text alpha is 0.75.
            findViewById<View>(ModuleR.id.titleBarBackground).alpha = (1f*(offset.toFloat()/-appBarMaxMove.toFloat())).coerceIn(0f, 1f)
            findViewById<TextView>(ModuleR.id.headerText).alpha =(1-1f*(offset.toFloat()/-appBarMaxMove.toFloat())).coerceIn(0f, 1f)
            // 图片位置变化
            val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams

            // Interpolates from avatarProfileTop + topChangeTabMargin when expanded down to
            // avatarProfileTop when collapsed. The left margin follows the same pattern with
            // leftStartMargin.
            layoutParams.topMargin =  (avatarProfileTop + (topChangeTabMargin*distance)).toInt()
            layoutParams.leftMargin = (avatarStartMargin + (leftStartMargin*distance)).toInt()
            // Reassigning layoutParams is what triggers the new layout; mutating the params object
            // alone does not.
            imageView.layoutParams = layoutParams


            //标题栏
            val titleView: TextView = findViewById(ModuleR.id.titleText)
            // Uses its own range, titleViewOffset, so the title finishes moving later than the
            // avatar.
            var titleDistance = 1+offset.toFloat()/titleViewOffset.toFloat()

            if (titleDistance<0f) titleDistance = 0f

            // 标题栏位置变化
            val tParams = titleView.layoutParams as RelativeLayout.LayoutParams


            tParams.topMargin = (topTabMargin + (titleDistance*topMaxMove)).toInt()
            titleView.layoutParams = tParams
            // 大小变化

            val move = when{
                titleDistance<0.9 -> 0.9f
                titleDistance>1 -> 1f
                else -> {
                    titleDistance
                }
            }
            titleView.scaleX = move
            titleView.scaleY = move
            // The name's top margin shrinks toward nameViewEndTop while its left margin grows. For
            // example, nameDistance 0.5 adds half of topChangeTabMargin to leftStartMargin.
            var nameDistance = 1+offset.toFloat()/mContentMarginEnd.toFloat()
            if (nameDistance<0f) nameDistance = 0f

            val nameView = findViewById<LinearLayout>(ModuleR.id.nameLayout)
            val nVParams = nameView.layoutParams as RelativeLayout.LayoutParams

            nVParams.topMargin = (nameViewEndTop +( nameDistance*nameViewTitleEndTop)).toInt()
            nVParams.leftMargin =  ( leftStartMargin + ((1-nameDistance)* topChangeTabMargin)).toInt()
            nameView.layoutParams = nVParams
            val maxEmsView = findViewById<TextView>(ModuleR.id.nameText)
            // Narrows the name in steps as it moves: 0.85 gives 8 ems, and anything below 0.7
            // gives 6.
            if (nameDistance>=0.9f) {
                maxEmsView.maxEms = 9
            }else{
                if (nameDistance<0.9&&nameDistance>=0.8){
                    maxEmsView.maxEms = 8
                }else{
                    if (nameDistance<0.8&&nameDistance>=0.7){
                        maxEmsView.maxEms = 7
                    }else{
                        maxEmsView.maxEms = 6
                    }
                }
            }

            //根据tab位置切换吸顶tab显示
            val location = IntArray(2)
            // location[1] is the strip's y position within the window. The pinned copy appears
            // once that position rises above tabHeight and hides again below it.
            findViewById<TabLayout>(ModuleR.id.tabLayout).getLocationInWindow(location)
            if (location[1] < tabHeight) {
                findViewById<TabLayout>(ModuleR.id.shownTabLayout).visibility = View.VISIBLE
            } else {
                findViewById<TabLayout>(ModuleR.id.shownTabLayout).visibility = View.GONE
            }
        }

    }
 }
