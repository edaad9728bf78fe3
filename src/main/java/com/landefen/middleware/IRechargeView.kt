/*
 * Callback that RechargeFacade invokes on each registered view.
 */
package com.landefen.middleware

interface IRechargeView {
    fun showRechargeFragment()
}
