/*
 * Hosts an AddGameSelectFragment inside the dialog's fragment_container, inflated through view
 * binding when the view is created, with the background dimmed to 0.3 at start. A caller can store
 * an onFinishListener with setOnFinishListener, and other code can read it back through the
 * read-only listener property.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.fragment.AddGameSelectFragment
import com.landefen.vika.databinding.DialogAddGameSelectBinding

class AddGameSelectDialog : BaseFragmentDialog() {

    private var binding: DialogAddGameSelectBinding? = null

    private var mListener: onFinishListener? = null
    val listener: onFinishListener?
        get() = mListener

    fun setOnFinishListener(listener: onFinishListener?) {
        mListener = listener
    }

    interface onFinishListener {
        fun onFinish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAddGameSelectBinding.inflate(inflater, container, false)
        initFragment()
        return binding?.root
    }

    override fun onStart() {
        // Set before super.onStart(), so the value is already assigned when the base class's
        // onStart runs.
        dimAmount = 0.3f
        super.onStart()
    }

    /**
     * 初始化fragment
     */
    private fun initFragment() {
        // If a fragment is already in the container, for example one restored after the dialog was
        // recreated, adding again would stack a second copy.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, AddGameSelectFragment())
        // Allowing state loss lets the add go through even after state was saved, instead of
        // throwing.
        transaction.commitAllowingStateLoss()
    }

}
