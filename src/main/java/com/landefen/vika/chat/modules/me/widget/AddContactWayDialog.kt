/*
 * Fetches the contact list when the dialog's view is created and shows it through
 * AddContactWayAdapter, which receives the dialog itself. The request is made once each time the
 * view is created. The list reaches the adapter only when the response and its contact_list are
 * both non-null and non-empty.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.model.ContactListData
import com.landefen.vika.chat.modules.me.adapter.AddContactWayAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogAddContactWayBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddContactWayDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogAddContactWayBinding
    private val adapter: AddContactWayAdapter by lazy {
        AddContactWayAdapter(this)
    }
    private val viewModel: RepositoryViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddContactWayBinding.inflate(inflater, container, false)
        (binding.recyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            setSupportsChangeAnimations(false)
            changeDuration = 0
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)
        initData()
        return binding.root
    }

    private fun initData() {
        val apiUserInfo = ApiUtils.getApiUserInfo("contact_list")
        viewModel.requestRepository(apiUserInfo, ContactListData::class.java) { bean ->
            bean?.apply {
                this.contact_list?.apply {
                    // A null or empty list leaves the adapter untouched, so it keeps whatever it
                    // already holds.
                    if (this.isNotEmpty()) {
                        adapter.addAll(this)
                    }
                }
            }
        }
    }

    override fun onStart() {
        // Set before super.onStart() so the value is already in place when the base class's start
        // logic runs.
        dimAmount = 0.3F
        super.onStart()
    }
}
