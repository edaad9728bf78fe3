/*
 * Loads the game list once the view exists and hands it to AddGameSelectAdapter, whose getId()
 * gives the chosen game. The add button opens AddGameDialog with that id on this fragment's child
 * manager. The dialog's finish callback reaches the parent fragment, so the closing only happens
 * when this page sits inside an AddGameSelectDialog.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GameAddListData
import com.landefen.vika.chat.modules.me.adapter.AddGameSelectAdapter
import com.landefen.vika.chat.modules.me.widget.AddGameDialog
import com.landefen.vika.chat.modules.me.widget.AddGameSelectDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentGameSelectBinding

/**
 * First step of adding a game to the profile: pick one game of game/list, then "add" opens the
 * game's form (AddGameDialog with its id). When the form is saved, the hosting
 * AddGameSelectDialog reports the finish and closes.
 */
class AddGameSelectFragment : Fragment() {

    private lateinit var binding: FragmentGameSelectBinding
    private var adapter: AddGameSelectAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGameSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AddGameSelectAdapter(requireActivity())
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = adapter
        binding.addNewGame.setOnClickListener { addGame() }
        initData()
    }

    private fun addGame() {
        val id = adapter?.getId()
        // TextUtils.isEmpty also covers null, so with no adapter or an empty id no form opens.
        if (TextUtils.isEmpty(id)) return
        val dialog = AddGameDialog()
        dialog.arguments = Bundle().apply { putString("id", id) }
        dialog.setOnFinishListener {
            val parent = parentFragment
            if (parent is AddGameSelectDialog) {
                parent.listener?.onFinish()
                // Allowing state loss lets the close go through even after state has been saved,
                // where a plain dismiss would throw.
                parent.dismissAllowingStateLoss()
            }
        }
        dialog.show(childFragmentManager, "AddGameDialog")
    }

    private fun initData() {
        binding.loading.root.visibility = View.VISIBLE
        // The spinner shown above is hidden in both the success callback and the error callback.
        val request = JsonObjectRequest(ApiUtils.getApiGameList(), null, { response ->
            binding.loading.root.visibility = View.GONE
            try {
                // When decodeJson gives null, the shown list is left as it was.
                MySingleton.decodeJson(activity, response)?.let {
                    val data = JSON.parseObject(it.toString(), GameAddListData::class.java)
                    // Clearing before adding keeps a repeated load from listing the games twice.
                    adapter?.clear()
                    adapter?.addAll(data.list)
                }
            } catch (e: Exception) {
                // A response that cannot be parsed is only printed; the list keeps its old rows.
                e.printStackTrace()
            }
        }, {
            binding.loading.root.visibility = View.GONE
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }
}
