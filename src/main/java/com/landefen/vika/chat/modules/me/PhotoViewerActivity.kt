/*
 * Full-screen swipeable viewer for a list of image sources passed in the intent, opened at a given
 * position. initData inflates every page up front and keeps them in views, and a small
 * PagerAdapter adds them to and removes them from the ViewPager by position. Each page loads its
 * bitmap asynchronously; a tap closes the viewer, a long press offers saving to the gallery, and
 * an "n/total" indicator follows the selected page. A missing or empty list ends the activity
 * before initData runs.
 */
package com.landefen.vika.chat.modules.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityPhotoviewerBinding
import com.github.chrisbanes.photoview.PhotoView

/**
 * ARouter route path under which other code can open this activity.
 */
@Route(path = "/app/photoViewerActivity")
class PhotoViewerActivity: BaseActivity() {

    private lateinit var binding: ActivityPhotoviewerBinding

    private var mPosition: Int = 0
    /**
     * Holds one inflated page per entry in mPhotoList, in the same order, and serves as the
     * adapter's backing list.
     */
    private var views: MutableList<View> = arrayListOf()
    private var mPhotoList: ArrayList<String>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoviewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPosition = intent.getIntExtra("position", 0)
        mPhotoList = intent.getStringArrayListExtra("photo_list")
        if (mPhotoList == null || mPhotoList!!.isEmpty()){
            finishAfterTransition()
            return
        }
        initData()
    }

    private fun initData() {
        // Keeps up to 3 pages on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 3 //预加载3页
        binding.viewPager.pageMargin = 10
        views = ArrayList()
        val inflater = LayoutInflater.from(this)
        // The indicator is 1-based, so position 0 of 5 photos shows "1/5".
        binding.indicator.text = "${mPosition + 1}/${mPhotoList!!.size}"
        for (i in mPhotoList!!.indices) {
            // Inflated with no parent because the adapter attaches each view to the pager itself.
            val view: View = inflater.inflate(R.layout.adapter_image, null)
            val photoView = view.findViewById<PhotoView>(R.id.photo_view)
            // Bitmaps for all pages are requested here while the pages are built, not when a page
            // is first shown.
            ImageUtil.loadImageBitmap(this, mPhotoList!![i]) { bitmap ->
                photoView.setImageBitmap(bitmap)
            }
            photoView.setOnClickListener {
                finish()
            }
            photoView.setOnLongClickListener {
                PopMenuView.getInstance()
                    .addMenu("保存图片") {
                        // The save entry loads the bitmap again from the source rather than
                        // reading it back from the PhotoView.
                        ImageUtil.loadImageBitmap(this, mPhotoList!![i]) { bitmap ->
                            if (OtherUtils.saveImageToGallery(this, bitmap)){
                                toast(resources.getString(R.string.toast_save_success))
                            } else {
                                toast(resources.getString(R.string.save_fail))
                            }
                        }
                    }
                    .addMenu("取消") {}
                    .show(this)
                // Returning true consumes the long press, so the tap-to-close click does not also
                // fire.
                true
            }

            views.add(view)
        }
        binding.viewPager.adapter = MyPagerAdapter(views)
        // Set after the adapter is attached so the pager opens on the requested page.
        binding.viewPager.currentItem = mPosition
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                binding.indicator.text = "${position + 1}/${mPhotoList!!.size}"
            }
        })
    }

    /**
     * Serves a fixed list of pre-built views; the page key returned by instantiateItem is the view
     * itself.
     */
    private class MyPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only detaches the view from the pager; it stays in viewList so instantiateItem can
            // add it again later.
            container.removeView(viewList[position])
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return super.getPageTitle(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }
    }
}
