/*
 * Builds a two-page screen with a MagicIndicator CommonNavigator, driven by ScaleNavAdapter, above
 * a ViewPager holding MineThesaurusFragment and BrushWordsListFragment. Titles and fragments are
 * matched by index, so a tab tap sets the header text and moves the pager to the same index.
 * Swiping is disabled, so only the tabs change pages, and the search control opens the library
 * search route.
 */
package com.lorrenor.learn.ui.thesaurus

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.base.BaseFragmentStatePagerAdapter
import com.lorrenor.learn.ui.thesaurus.adapter.ScaleNavAdapter
import kotlinx.android.synthetic.main.fragment_thesaurus.view.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ThesaurusFragment : BaseFragment() {
    override fun layoutResId(): Int {
        return R.layout.fragment_thesaurus
    }

    override fun initView() {
        // titles[i] labels fragments[i]; a new page must be added to both lists at the same
        // position.
        val titles = arrayListOf<String>()
        titles.add("词库")
        titles.add("已选")
        val fragments = arrayListOf<Fragment>()
        fragments.add(MineThesaurusFragment())
        fragments.add(BrushWordsListFragment())
        //初始化导航栏适配器
        val scaleNavAdapter  = ScaleNavAdapter(titles) { index ->
            requireView().titleName.text = titles[index]
            requireView().thesaurusViewpager.currentItem = index
        }

        //CommonNavigator就是指示器的核心类，使用CommonNavigator+导航栏适配器就可以控制导航栏
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = scaleNavAdapter
        //设置指示器适配器
        requireView().myThesaurusIndicator.navigator =  commonNavigator
        //设置viewpager适配器
        requireView().thesaurusViewpager.adapter =   BaseFragmentStatePagerAdapter(childFragmentManager, fragments)

        requireView().myThesaurusIndicator.run {
            // Keeps the indicator's selected tab in step with the pager's current page.
            ViewPagerHelper.bind(this,requireView().thesaurusViewpager)
        }

        // A limit of 3 covers both pages, so neither page's fragment is torn down when switching.
        requireView().thesaurusViewpager.offscreenPageLimit = 3
        //禁止viewpager左右滑动
        requireView().thesaurusViewpager.setScrollble(false)
        searchLibNav()
    }

    /**
     * Nothing is fetched here; each page loads its own data.
     */
    override fun requestData() {
    }

    fun searchLibNav(){
        // This path matches the @Route on LibrarySearchActivity.
        requireView().libSearch.setOnClickListener {
            ARouter.getInstance().build("/app/librarySearch").navigation()
        }
    }
}
