/*
 * Sends showRechargeFragment to every registered IRechargeView, in the order they were registered.
 */
package com.landefen.middleware

object RechargeFacade: IRechargeView {
    private val rechargeViewList: MutableList<IRechargeView> by lazy { mutableListOf() }

    /**
     * If the same view is registered twice, it is shown twice.
     */
    fun registerRechargeView(rechargeView: IRechargeView) {
        rechargeViewList.add(rechargeView)
    }

    fun unRegisterRechargeView(rechargeView: IRechargeView) {
        rechargeViewList.remove(rechargeView)
    }

    override fun showRechargeFragment() {
        rechargeViewList.forEach {
            it.showRechargeFragment()
        }
    }
}
