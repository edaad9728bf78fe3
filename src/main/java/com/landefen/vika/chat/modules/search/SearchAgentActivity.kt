/*
 * Hosts an AgentRechargeFragment under a search field and passes the trimmed field text to the
 * fragment's search method. Searches start from the keyboard's search action, the search button,
 * the clean button, or the text becoming empty. The text watcher also shows or hides the clean
 * button and recolors the search button. showFragment must create the fragment before startSearch
 * can do anything, because startSearch does nothing while the fragment is null. The soft keyboard
 * is opened shortly after setup and hidden again whenever the activity pauses.
 */
package com.landefen.vika.chat.modules.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.AgentRechargeFragment
import com.landefen.vika.databinding.ActivitySearchAgentBinding

class SearchAgentActivity : BaseActivity(), View.OnClickListener {
    /**
     * The binding is inflated on first access, which happens in onCreate's setContentView, so
     * later calls share the same view tree.
     */
    private val binding by lazy { ActivitySearchAgentBinding.inflate(layoutInflater) }
    /**
     * Stays null until showFragment runs; startSearch checks for this before calling the fragment.
     */
    private var fragment: AgentRechargeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        binding.edittext.addTextChangedListener(EditChangedListener())
        // Only the IME search action is consumed; other actions return false so the editor's
        // default handling still runs.
        binding.edittext.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                return@OnEditorActionListener true
            }
            false
        })
        // Push the search field below the status bar
        var params: ConstraintLayout.LayoutParams = binding.edittext.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals the status bar height, and the other three margins are set to 0.
        params.setMargins(0, OtherUtils.getStatusBarHeight(this), 0, 0)
        binding.edittext.layoutParams = params
        binding.clean.setOnClickListener(this)

        showFragment()

        // Opens the soft input 100 ms after setup rather than immediately.
        Handler().postDelayed({ binding.edittext.showSoftIInput() }, 100)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.search -> startSearch()
            R.id.clean -> {
                // Clearing the text already fires afterTextChanged, which searches with "" and
                // hides this button. The call below therefore sends the empty query a second time.
                binding.edittext.setText("")
                startSearch()
                binding.edittext.showSoftIInput()
            }
        }
    }

    private fun showFragment() {
        var transaction = supportFragmentManager.beginTransaction()
        fragment = AgentRechargeFragment()
        val bundle = Bundle()
        fragment!!.arguments = bundle
        // Replaces whatever fragment is in the container. commitAllowingStateLoss does not throw
        // if the activity's state has already been saved.
        transaction.replace(R.id.fragment_container, fragment!!)
        transaction.commitAllowingStateLoss()
    }

    private fun startSearch() {
        if (fragment != null) {
            // Leading and trailing whitespace are trimmed, so "  abc " searches "abc" and
            // whitespace-only input searches "".
            fragment!!.search(binding.edittext.text.toString().trim().toString())
        }
    }

    inner class EditChangedListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // The length is checked before trimming, so text of only spaces counts as non-empty
            // and keeps the clean button visible.
            if (binding.edittext.text.toString().length == 0) {
                startSearch()
                binding.clean.visibility = View.GONE
                binding.search.setTextColor(resources.getColor(R.color.black50))
            } else {
                binding.clean.visibility = View.VISIBLE
                binding.search.setTextColor(resources.getColor(R.color.mainColor))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.edittext.hideSoftIInput()
    }
}
