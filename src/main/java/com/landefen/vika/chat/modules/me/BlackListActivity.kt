/*
 * Switches one container between a blacklist fragment and a search fragment, driven by a search
 * box under a title bar placed below the status bar. Each edit re-runs updateEditTextStatus. When
 * the trimmed text is empty, it disables the search button, hides the clear button and puts the
 * list fragment back. The search button or the keyboard's search action hands the trimmed text to
 * the search fragment, either by updating it in place or by installing it with the text as an
 * argument. The right title item toggles the list fragment's type and swaps its icon to match.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.adapter.BlackListAdapter
import com.landefen.vika.chat.modules.me.fragment.BlackListFragment
import com.landefen.vika.chat.modules.me.fragment.BlackSearchFragment
import com.landefen.vika.databinding.ActivityBlackListBinding

class BlackListActivity : BaseActivity(), View.OnClickListener {
	
	private val binding by lazy {
		ActivityBlackListBinding.inflate(
			layoutInflater
		)
	}
	
	/**
	 * Each fragment is created at most once and the same instance is reused on every swap, so
	 * state kept inside it survives switching back and forth.
	 */
	private var fragmentBlack: BlackListFragment? = null
	private var fragmentSearch: BlackSearchFragment? = null
	
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		
		(binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
			topMargin = OtherUtils.getStatusBarHeight(this@BlackListActivity)
			binding.itemTitle.layoutParams = this
		}
		// Runs before any listener is attached, so with the box empty at start this installs the
		// list fragment as the first content.
		updateEditTextStatus()
		binding.itemBack.setOnClickListener(this)
		binding.itemRight.setOnClickListener(this)
		binding.clean.setOnClickListener(this)
		binding.search.setOnClickListener(this)
		
		binding.editText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}
			
			override fun afterTextChanged(s: Editable?) {
				updateEditTextStatus()
			}
		})
		binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
			override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					val text = binding.editText.text.toString().trim()
					if (text.isNotEmpty()) {
						initSearchFragment()
					}
					// The search action is consumed even when the text is blank, so in that case
					// the keyboard takes no further action.
					return true
				}
				return false
			}
		})
	}
	
	/**
	 * The default is evaluated at each call from the current box text, so text made only of spaces
	 * counts as empty and disables search.
	 */
	private fun updateEditTextStatus(
		isEnabled: Boolean =
			binding.editText.text.toString().trim().isNotEmpty()
	) {
		binding.search.isEnabled = isEnabled
		if (isEnabled) {
			binding.clean.visibility = View.VISIBLE
			binding.search.setTextColor(resources.getColor(R.color.mainColor))
		} else {
			binding.clean.visibility = View.GONE
			binding.search.setTextColor(resources.getColor(R.color.black50))
			initBlackFragment()
		}
	}
	
	private fun initBlackFragment() {
		supportFragmentManager.beginTransaction().run {
			if (fragmentBlack == null) {
				fragmentBlack = BlackListFragment()
			}
			replace(R.id.fragment_container, fragmentBlack!!)
			commitAllowingStateLoss()
		}
	}
	
	private fun initSearchFragment() {
		if (fragmentSearch == null) {
			fragmentSearch = BlackSearchFragment()
		}
		binding.editText.hideSoftIInput()
		fragmentSearch?.apply {
			// Once the list fragment has replaced it, isAdded is false again, so the next search
			// sets fresh arguments and re-adds it instead of calling updateSearch.
			if (this.isAdded) {
				updateSearch(
					binding.editText.text.toString().trim()
				)
			} else {
				supportFragmentManager.beginTransaction().run {
					// This sets the search fragment's own arguments, under the "text" key, before
					// the replace is committed.
					arguments = Bundle().apply {
						putString("text", binding.editText.text.toString().trim())
					}
					replace(R.id.fragment_container, this@apply)
					commitAllowingStateLoss()
				}
			}
		}
	}
	
	override fun onClick(view: View) {
		when (view.id) {
			// Clearing the text fires afterTextChanged, which restores the list fragment through
			// updateEditTextStatus.
			R.id.clean -> binding.editText.setText("")
			
			R.id.item_back -> finish()
			
			R.id.search -> initSearchFragment()
			
			R.id.item_right -> {
				// Does nothing if the list fragment was never created; otherwise the icon is
				// chosen from the type as it stands after the toggle.
				fragmentBlack?.apply {
					if (!this.isAdded) {
						initBlackFragment()
					}
					this.changeType()
					binding.itemRight.setImageResource(
						if (this.getType() == BlackListAdapter.Type.ADMIN) {
							R.drawable.yichuchengyuan
						} else {
							R.drawable.quxiaoyichu
						}
					)
				}
			}
		}
	}
}
