/*
 * A dialog that shows a title and hosts a child fragment for one user id taken from its arguments.
 * The title uses a fixed string when that id equals the stored uid, and otherwise a formatted
 * string with the passed name. initFragment hands the same id to a new MeWallFragment and adds it
 * to fragment_container. onStart sets the dim amount before the base class runs.
 */
package com.landefen.vika.chat.modules.homepage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.fragment.MeWallFragment
import com.landefen.vika.databinding.DialogFragmentGiftWallBinding

class GiftWallDialogFragment : BaseFragmentDialog() {
    private var mUid: Long = 0L
    private   lateinit var binding:DialogFragmentGiftWallBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DialogFragmentGiftWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // A missing uid becomes 0.
            mUid = it.getLong("uid", 0L)
            val isSelf = mUid == MMKVUtils.uid
            // A missing name becomes "" before it is formatted into the title.
            val userName = it.getString("name", "")
            binding.title.text =
                if (isSelf) resources.getString(R.string.my_gift_collect) else String.format(
                    resources.getString(R.string.other_user_gift_collect),
                    userName
                )
        }
        initFragment()
    }

    private fun initFragment() {
        //设置fragment
        val transaction = childFragmentManager.beginTransaction()
        val meWallFragment = MeWallFragment()
        val bundle = Bundle()
        // Without arguments the child gets no bundle at all.
        arguments?.let {
            bundle.putLong("uid", it.getLong("uid"))
            meWallFragment.arguments = bundle
        }
        transaction.add(
            R.id.fragment_container,
            meWallFragment
        )
        // commitAllowingStateLoss lets the add go through even after state has been saved. If that
        // happens, the add can be lost when the state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onStart() {
        // This is set before super.onStart() so the value is already in place when the base
        // class's onStart runs.
        dimAmount = 0.0f
        super.onStart()
    }
}
