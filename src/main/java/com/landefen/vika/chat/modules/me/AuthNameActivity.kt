/*
 * Hosts name authentication as three fragments swapped into fragment_container: the entry form, a
 * success page and a failure page. onCreate shows the form first. The public show methods switch
 * pages later, and each call replaces whatever fragment is showing and passes its url strings as
 * arguments. onDestroy posts the auth event through EventBusUtils on every exit.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.AuthFailFragment
import com.landefen.vika.chat.modules.me.fragment.AuthNameFragment
import com.landefen.vika.chat.modules.me.fragment.AuthSuccessFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.ActivityMeAuthBinding

class AuthNameActivity : BaseActivity() {
    private lateinit var binding: ActivityMeAuthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams

        RoomManager.stopCamera()

        showAuthNameFragment()

        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    fun showAuthNameFragment(url: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AuthNameFragment()
        // A null or empty url gives an empty Bundle, so the fragment's arguments are never null.
        if (!url.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
        } else {
            fragment.arguments = Bundle()
        }
        transaction.replace(R.id.fragment_container, fragment)
        // commitAllowingStateLoss lets the swap run after the activity state is saved, but the
        // change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    fun showAuthSuccessFragment(url: String?, urlLast: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AuthSuccessFragment()
        val bundle = Bundle()
        // A null url or urlLast is stored as a null entry.
        bundle.putString("url", url)
        bundle.putString("urlLast", urlLast)
        fragment.arguments = bundle
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    fun showAuthFailFragment(url: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AuthFailFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        fragment.arguments = bundle
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Fires on every exit, whichever fragment was showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.authNameSuccess()
    }

}
