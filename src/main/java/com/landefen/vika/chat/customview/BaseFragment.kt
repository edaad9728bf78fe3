package com.landefen.vika.chat.customview

import androidx.fragment.app.Fragment

/**
 * Common base of the app's plain (not lazily loaded) fragments.
 */
open class BaseFragment : Fragment()
