/*
 * Checks which branch StatusData's helpers take: status "ok" in any letter case succeeds, anything
 * else or a null receiver fails.
 */
package com.landefen.middleware

import org.junit.Assert.assertEquals
import org.junit.Test

class StatusDataTest {

    private fun branch(data: StatusData?): String {
        var taken = ""
        // Both helpers are called each time; the string shows which one ran.
        data.onSuccess { taken += "success" }
        data.onFailed { taken += "failed" }
        return taken
    }

    @Test
    fun okInAnyCaseTakesTheSuccessBranch() {
        assertEquals("success", branch(StatusData("OK")))
        assertEquals("success", branch(StatusData("ok")))
    }

    @Test
    fun otherStatusOrNoDataTakesTheFailedBranch() {
        assertEquals("failed", branch(StatusData("error")))
        assertEquals("failed", branch(null))
    }
}
