/*
 * Shows a dialog that hosts AddIntimateFragment in its fragment_container and passes the "seat"
 * value from the dialog's own arguments on to it. The view is inflated in onCreateView, and the
 * child fragment is attached later in onActivityCreated, once the container exists.
 */
package com.landefen.vika.chat.modules.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.homepage.fragment.AddIntimateFragment
import com.landefen.vika.databinding.DialogAddIntimateBinding

/**
 * 添加亲密dialog
 */
class AddIntimateDialog : BaseFragmentDialog()  {

    /**
     * Set in onCreateView; the view returned there is this binding's root.
     */
    private var binding : DialogAddIntimateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddIntimateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initFragment()

    }

    private fun initFragment() {
        // After recreation the child fragment manager restores the earlier fragment, so adding
        // another one would stack a second copy.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val manager = childFragmentManager.beginTransaction()
        val fragment = AddIntimateFragment()
        val bundle = Bundle()
        // Without dialog arguments the fragment still gets an empty bundle with no "seat" key; if
        // arguments exist but lack "seat", getInt yields 0.
        if (arguments !=null){
            bundle.putInt("seat",arguments!!.getInt("seat"))
        }

        fragment.arguments = bundle

        manager.add(R.id.fragment_container,fragment)
        manager.commitAllowingStateLoss()
    }
}
