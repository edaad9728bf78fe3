/*
 * Shows a user list inside a dialog and lets the header item switch the list between two modes.
 * onCreateView inflates the binding, registers the dialog as the header's click listener, and
 * commits a fresh UserSelectFragment into fragment_container. Each click on that header asks the
 * fragment to change its type, then relabels the header from the type that results.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.adapter.UserSelectAdapter
import com.landefen.vika.chat.modules.me.fragment.UserSelectFragment
import com.landefen.vika.databinding.DialogUserSelectBinding

class RoomUserSelectDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogUserSelectBinding
    /**
     * Set only by showUserSelectFragment; onClick ignores the click while this is null or not yet
     * added.
     */
    private var fragment: UserSelectFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogUserSelectBinding.inflate(inflater, container, false)
        binding.itemUserAdmin.setOnClickListener(this)
        showUserSelectFragment()

        return binding.root
    }

    private fun showUserSelectFragment() {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        fragment = UserSelectFragment()
        transaction.replace(R.id.fragment_container, fragment!!)
        // The commit is allowed to run even after the host's state has been saved.
        transaction.commitAllowingStateLoss()
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.item_user_admin) {
            fragment?.let {
                // The transaction runs asynchronously, so a very early click can arrive before the
                // fragment is attached; such clicks do nothing.
                if(it.isAdded) {
                    it.changeType()
                    val adminTextView = binding.itemUserAdmin
                    // After the toggle, LOGIN shows the admin label; any other type shows the
                    // cancel text as the way back.
                    if(it.getType() == UserSelectAdapter.Type.LOGIN)
                        adminTextView.text = resources.getString(R.string.user_admin)
                    else
                        adminTextView.text = resources.getString(R.string.cancel)
                }
            }

        }
    }


}
