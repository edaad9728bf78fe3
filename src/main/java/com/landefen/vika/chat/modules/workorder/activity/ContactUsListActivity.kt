/*
 * Screen that shows the ticket list fragment under a back button.
 */
package com.landefen.vika.chat.modules.workorder.activity

import android.os.Bundle
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.workorder.fragment.ContactUsRecordFragment

/**
 * My tickets: hosts ContactUsRecordFragment (customer/list).
 */
class ContactUsListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us_list)
        findViewById<android.view.View>(R.id.contact_list_back).setOnClickListener { finish() }
        // Runs only on first creation. After recreation, the FragmentManager restores the
        // fragment, and adding it again would stack two lists.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ContactUsRecordFragment())
                .commitAllowingStateLoss()
        }
    }
}
