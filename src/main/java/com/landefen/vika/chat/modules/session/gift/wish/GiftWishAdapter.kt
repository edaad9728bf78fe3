/*
 * Shows one page of at most 8 gifts from a shared gift list in a grid, starting at mStartIndex.
 * Selection state lives in GiftWishFragment.defaultSelected, and the adapter highlights and
 * animates the cell that matches it. updateWish supplies wish bags; a bag with a non-empty bag_pic
 * at a cell's index replaces that gift with a wish image. updateClickWish and updateSelectItem
 * send the string payloads "click_wish" and "select_item", so cells change without a full rebind,
 * and openWish passes a tap on a wish cell back to the fragment.
 */
package com.landefen.vika.chat.modules.session.gift.wish

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ext.format3number
import com.landefen.vika.R
import com.landefen.vika.chat.model.GiftListBean
import com.landefen.vika.chat.model.WishPlaceBag
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomGiftWishItemBinding

/**
 * mDatas is the whole gift list and mStartIndex is where this page begins, so adapter position p
 * shows mDatas[p + mStartIndex]. Example: mStartIndex 8 and position 3 show gift 11.
 */
class GiftWishAdapter(private val mFragment: GiftWishFragment, private val mContext:Context, private val mDatas:List<GiftListBean>, private val mStartIndex:Int) : RecyclerView.Adapter<GiftWishAdapter.ViewHolder>() {

    /**
     * Readable from outside but set only through updateWish. The binds index it with the same
     * absolute index as mDatas.
     */
    var wishList: List<WishPlaceBag>? = null
        private set

    /**
     * Loaded lazily on first use, then shared by every cell that starts it.
     */
    private var mGiftAnimation: Animation? = null

    /**
     * An empty payload list means a full rebind. Otherwise each string payload updates only the
     * views it concerns.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position)
        } else {
            for (o in payloads) {
                if (o is String) {
                    if (TextUtils.equals(o, "click_wish")) {
                        // Clearing bag_pic in the shared bag makes later full binds of this cell
                        // show the gift again instead of the wish image.
                        val wishIndex = position + mStartIndex
                        if (wishList != null && wishIndex < wishList!!.size) {
                            wishList!![wishIndex].bag_pic = ""
                        }
                        holder.binding.itemWishImage.visibility = View.GONE
                        holder.binding.itemImge.visibility = View.VISIBLE
                        holder.binding.itemBeanNeed.visibility = View.VISIBLE
                        holder.binding.itemName.visibility = View.VISIBLE

                        // The show animation replays only when the fragment's selection equals
                        // this position and lies fewer than 8 past mStartIndex.
                        if (mFragment.defaultSelected == position && mFragment.defaultSelected - mStartIndex < 8) {
                            if (mGiftAnimation == null) {
                                mGiftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_gift_show)
                            }
                            holder.binding.itemImge.startAnimation(mGiftAnimation)
                        }

                    } else if (TextUtils.equals(o, "select_item")) {
                        val i = position + mStartIndex
                        // The cell is highlighted when its absolute index is the fragment's
                        // selection; any other cell drops its highlight.
                        if (mFragment.defaultSelected == i && mFragment.defaultSelected - mStartIndex < 8) { //动画
                            holder.binding.itemSelected.visibility = View.VISIBLE
                            holder.binding.itemBeanNeed.setTextColor(mContext.resources.getColor(R.color.colorF0D388))

                            if (mGiftAnimation == null) {
                                mGiftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_gift_show)
                            }
                            holder.binding.itemImge.startAnimation(mGiftAnimation)
                        } else {
                            // A recycled or unselected view keeps a running animation unless it is
                            // cancelled and cleared here.
                            if (holder.binding.itemImge.animation != null) {
                                holder.binding.itemImge.animation.cancel()
                                holder.binding.itemImge.clearAnimation()
                                holder.binding.itemImge.animation = null
                            }
                            holder.binding.itemSelected.visibility = View.GONE
                            holder.binding.itemBeanNeed.setTextColor(mContext.resources.getColor(R.color.white60))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftWishAdapter.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding : RoomGiftWishItemBinding = RoomGiftWishItemBinding.inflate(inflater,parent,false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val size = mDatas.size
        val i = position + mStartIndex
        // Positions that map past the end of mDatas are left unbound.
        if(i < size) {
            ImageUtil.loadImage(holder.binding.itemImge, mDatas.get(i).pic)
            holder.binding.itemName.text = mDatas.get(i).name
            // The price is bean_need passed through format3number into the bean_need string
            // template, with bean_need_tips appended when it is not empty.
            val beanNeed = String.format(
                mContext.resources.getString(R.string.bean_need),
                mDatas.get(i).bean_need.format3number()
            )
            if (TextUtils.isEmpty(mDatas.get(i).bean_need_tips)) {
                holder.binding.itemBeanNeed.text = beanNeed
            } else {
                holder.binding.itemBeanNeed.text = beanNeed + mDatas.get(i).bean_need_tips
            }
            // Since itemCount caps positions at mStartIndex + 7, the "< 8" test holds whenever i
            // equals the selection. Example: mStartIndex 8 and defaultSelected 10 highlight
            // position 2, because 10 - 8 = 2.
            if (mFragment.defaultSelected == i && mFragment.defaultSelected - mStartIndex < 8) { //动画
                holder.binding.itemSelected.visibility = View.VISIBLE
                holder.binding.itemBeanNeed.setTextColor(mContext.resources.getColor(R.color.colorF0D388))

                if (mGiftAnimation == null) {
                    mGiftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_gift_show)
                }
                holder.binding.itemImge.startAnimation(mGiftAnimation)
            } else {
                if (holder.binding.itemImge.animation != null) {
                    holder.binding.itemImge.animation.cancel()
                    holder.binding.itemImge.clearAnimation()
                    holder.binding.itemImge.animation = null
                }
                holder.binding.itemSelected.visibility = View.GONE
                holder.binding.itemBeanNeed.setTextColor(mContext.resources.getColor(R.color.white60))
            }
            setTips(mDatas.get(i).tips, holder)
            // A wish bag with a picture overrides the gift cell, even when that cell is selected.
            // The gift image is set INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            if (wishList != null && i < wishList!!.size && !TextUtils.isEmpty(
                    wishList!![i].bag_pic
                )
            ) {
                if (holder.binding.itemImge.animation != null) {
                    holder.binding.itemImge.animation.cancel()
                    holder.binding.itemImge.clearAnimation()
                    holder.binding.itemImge.animation = null
                }
                holder.binding.itemImge.visibility = View.INVISIBLE
                holder.binding.itemWishImage.visibility = View.VISIBLE
                holder.binding.itemBeanNeed.visibility = View.GONE
                holder.binding.itemName.visibility = View.GONE
                val bag = wishList!![i]
                ImageUtil.setWebp(holder.binding.itemWishImage, bag.bag_pic)
            } else {
                // All gift views are restored, because a recycled holder may still be in the wish
                // state.
                holder.binding.itemImge.visibility = View.VISIBLE
                holder.binding.itemBeanNeed.visibility = View.VISIBLE
                holder.binding.itemName.visibility = View.VISIBLE
                holder.binding.itemWishImage.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps in the whole list and rebinds every cell so wish images appear or disappear.
     */
    fun updateWish(wishList: List<WishPlaceBag>){
        this.wishList = wishList
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions and bags without a picture are ignored. Otherwise the bag's wish id,
     * place and the given position go to the fragment.
     */
    fun openWish(position: Int){
        if (wishList != null && position > -1 && position < wishList!!.size) {
            var bag = wishList!![position]
            if (!TextUtils.isEmpty(bag.bag_pic)) {
                mFragment.openWish(bag.bag_wish_id, bag.place, position)
            }
        }
    }

    fun updateClickWish(position: Int) {
        notifyItemChanged(position, "click_wish");
    }

    /**
     * "select_item" goes to every cell, and each one decides for itself whether it is the selected
     * one.
     */
    fun updateSelectItem() {
        for (i in 0 until itemCount) {
            notifyItemChanged(i, "select_item");
        }
    }

    override fun getItemCount(): Int {
        // Returns the gifts remaining from mStartIndex, capped at 8. Example: with 19 gifts,
        // mStartIndex 16 gives 3 and mStartIndex 0 gives 8.
        return Math.min(mDatas.size - mStartIndex, 8)
    }

    class ViewHolder(itemBinding: RoomGiftWishItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding : RoomGiftWishItemBinding = itemBinding

        init {
            // Every cell becomes a GIFT_SIZE square. The layout params come from the
            // RecyclerView's layout manager during inflation, so the cast holds only under a
            // GridLayoutManager.
            val lp = itemView.layoutParams as GridLayoutManager.LayoutParams
            lp.width = GiftFragment.GIFT_SIZE
            lp.height = GiftFragment.GIFT_SIZE
        }
    }

    /**
     * Fills the four tip images in order from tips and hides the ones left over; null or empty
     * tips hide all four. Example: 2 tips show images 1 and 2 and hide 3 and 4. Entries beyond the
     * fourth are not shown.
     */
    private fun setTips(tips: List<String>?, viewHolder: ViewHolder?) {
        if (viewHolder == null) {
            return
        }
        if (tips == null || tips.isEmpty()) {
            viewHolder.binding.itemGiftTipsImage1.visibility = View.GONE
            viewHolder.binding.itemGiftTipsImage2.visibility = View.GONE
            viewHolder.binding.itemGiftTipsImage3.visibility = View.GONE
            viewHolder.binding.itemGiftTipsImage4.visibility = View.GONE
            return
        }
        viewHolder.binding.itemGiftTipsImage1.visibility = View.VISIBLE
        ImageUtil.loadImage(viewHolder.binding.itemGiftTipsImage1, tips[0])
        if (tips.size > 1) {
            viewHolder.binding.itemGiftTipsImage2.visibility = View.VISIBLE
            ImageUtil.loadImage(viewHolder.binding.itemGiftTipsImage2, tips[1])
        } else {
            viewHolder.binding.itemGiftTipsImage2.visibility = View.GONE
        }
        if (tips.size > 2) {
            viewHolder.binding.itemGiftTipsImage3.visibility = View.VISIBLE
            ImageUtil.loadImage(viewHolder.binding.itemGiftTipsImage3, tips[2])
        } else {
            viewHolder.binding.itemGiftTipsImage3.visibility = View.GONE
        }
        if (tips.size > 3) {
            viewHolder.binding.itemGiftTipsImage4.visibility = View.VISIBLE
            ImageUtil.loadImage(viewHolder.binding.itemGiftTipsImage4, tips[3])
        } else {
            viewHolder.binding.itemGiftTipsImage4.visibility = View.GONE
        }
    }
}
