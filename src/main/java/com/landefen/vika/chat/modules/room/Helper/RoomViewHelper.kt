/*
 * Gives room screens lazy, failure-tolerant access to a set of overlay widgets that wait in the
 * layout as ViewStub placeholders. Each function takes the caller's cached widget reference and
 * its stub, and returns either that reference unchanged or the freshly inflated stub root cast to
 * the widget type. The object keeps no state of its own, so the caller owns the cache and must
 * store the returned value and pass it back on later calls. That order matters because a ViewStub
 * can inflate only once: afterwards it has left its parent, so a second inflate throws and the
 * helper yields null.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.view.ViewStub
import com.landefen.vika.chat.modules.chatroom.widget.RoomAllMicGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomCommonOtherAwardView
import com.landefen.vika.chat.modules.chatroom.widget.RoomContinueGiftContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomDoodleGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomFullFlyContainerView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandBigView
import com.landefen.vika.chat.modules.chatroom.widget.RoomIslandSmallView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLaBaView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLevelUpView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomLuxuryPaodaoView
import com.landefen.vika.chat.modules.chatroom.widget.RoomMyContinueGiftView
import com.landefen.vika.chat.modules.chatroom.widget.RoomNobleView
import com.landefen.vika.chat.modules.chatroom.widget.RoomPkAniView
import com.landefen.vika.chat.modules.chatroom.widget.RoomProtectView
import com.landefen.vika.chat.modules.chatroom.widget.RoomSudGameView
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoicePkView
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceVideoView
import com.landefen.vika.chat.modules.chatroom.widget.RoomWebGameView
import com.landefen.vika.chat.modules.room.widgets.StartLiveLayout

// Each getter returns the existing view, or inflates the stub on first use; null if inflation fails.
object RoomViewHelper {

    /**
     * Worked sequence: called with view = null, the stub inflates and widget A comes back. Called
     * again with view = A, A is returned and the stub is never touched. Called once more with
     * null, inflate throws IllegalStateException, so the result is null.
     */
    fun getRoomLuxuryPaodaoView(view: RoomLuxuryPaodaoView?, viewStub: ViewStub): RoomLuxuryPaodaoView? {
        return try {
            view ?: (viewStub.inflate() as RoomLuxuryPaodaoView)
        } catch (e: Throwable) {
            // Catching Throwable covers several failures: the already-inflated stub, a layout root
            // of another class (ClassCastException), and errors raised while inflating. All of
            // them become null with nothing logged, so a caller cannot tell which one happened.
            null
        }
    }



    /**
     * A non-null view short-circuits the elvis operator, so the stub passed alongside is ignored.
     * It may even be one that has already been replaced in its parent.
     */
    fun getRoomWebGameView(view: RoomWebGameView?, viewStub: ViewStub): RoomWebGameView? {
        return try {
            view ?: (viewStub.inflate() as RoomWebGameView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomSudGameView(view: RoomSudGameView?, viewStub: ViewStub): RoomSudGameView? {
        return try {
            view ?: (viewStub.inflate() as RoomSudGameView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The cast succeeds only if the stub's layout root is this container class or a subclass of
     * it; any other root yields null rather than a crash.
     */
    fun getRoomFlyView(view: RoomFullFlyContainerView?, viewStub: ViewStub): RoomFullFlyContainerView? {
        return try {
            view ?: (viewStub.inflate() as RoomFullFlyContainerView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The inflated root takes the stub's place at the same index in the parent and receives the
     * stub's layout parameters, so its position comes from where the stub sat.
     */
    fun getRoomContinueGiftContainerView(view: RoomContinueGiftContainerView?, viewStub: ViewStub): RoomContinueGiftContainerView? {
        return try {
            view ?:  (viewStub.inflate() as RoomContinueGiftContainerView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomProtectView(view: RoomProtectView?, viewStub: ViewStub): RoomProtectView? {
        return try {
            view ?:  (viewStub.inflate() as RoomProtectView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomNobleView(view: RoomNobleView?, viewStub: ViewStub): RoomNobleView? {
        return try {
            view ?:  (viewStub.inflate() as RoomNobleView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Stubs are independent: inflating this one leaves every other stub in the room layout
     * uninflated until its own getter is called.
     */
    fun getRoomPkAniView(view: RoomPkAniView?, viewStub: ViewStub): RoomPkAniView? {
        return try {
            view ?:  (viewStub.inflate() as RoomPkAniView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomIslandSmallView(view: RoomIslandSmallView?, viewStub: ViewStub): RoomIslandSmallView? {
        return try {
            view ?:  (viewStub.inflate() as RoomIslandSmallView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A null here after an earlier success usually means the caller dropped its reference. The
     * widget may still be in the hierarchy, just no longer reachable through this helper.
     */
    fun getRoomIslandBigView(view: RoomIslandBigView?, viewStub: ViewStub): RoomIslandBigView? {
        return try {
            view ?:  (viewStub.inflate() as RoomIslandBigView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomLuxuryGiftView(view: RoomLuxuryGiftView?, viewStub: ViewStub): RoomLuxuryGiftView? {
        return try {
            view ?:  (viewStub.inflate() as RoomLuxuryGiftView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomAllMicGiftView(view: RoomAllMicGiftView?, viewStub: ViewStub): RoomAllMicGiftView? {
        return try {
            view ?:  (viewStub.inflate() as RoomAllMicGiftView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * inflate() returns a non-null View, so the plain as cast is enough; only a type mismatch, not
     * a null, can make it fail.
     */
    fun getRoomLevelUpView(view: RoomLevelUpView?, viewStub: ViewStub): RoomLevelUpView? {
        return try {
            view ?:   (viewStub.inflate() as RoomLevelUpView)
        } catch (e: Throwable) {
            null
        }
    }


    fun getRoomDoodleGiftView(view: RoomDoodleGiftView?, viewStub: ViewStub): RoomDoodleGiftView? {
        return try {
            view ?:    (viewStub.inflate() as RoomDoodleGiftView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Same contract as the other getters: keep the returned reference, because passing null a
     * second time will not find the view that is already inflated.
     */
    fun getRoomLabaView(view: RoomLaBaView?, viewStub: ViewStub): RoomLaBaView? {
        return try {
            view ?:    (viewStub.inflate() as RoomLaBaView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomCommonAwardView(view: RoomCommonAwardView?, viewStub: ViewStub): RoomCommonAwardView? {
        return try {
            view ?:    (viewStub.inflate() as RoomCommonAwardView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomCommonOtherAwardView(view: RoomCommonOtherAwardView?, viewStub: ViewStub): RoomCommonOtherAwardView? {
        return try {
            view ?:    (viewStub.inflate() as RoomCommonOtherAwardView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomMyContinueGiftView(view: RoomMyContinueGiftView?, viewStub: ViewStub): RoomMyContinueGiftView? {
        return try {
            view ?:    (viewStub.inflate() as RoomMyContinueGiftView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Errors are swallowed here too, so a caller that needs the view must check for null before
     * using it.
     */
    fun getRoomVoiceVideoView(view: RoomVoiceVideoView?, viewStub: ViewStub): RoomVoiceVideoView? {
        return try {
            view ?:    (viewStub.inflate() as RoomVoiceVideoView)
        } catch (e: Throwable) {
            null
        }
    }

    fun getRoomVoicePkView(view: RoomVoicePkView?, viewStub: ViewStub): RoomVoicePkView? {
        return try {
            view ?:    (viewStub.inflate() as RoomVoicePkView)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The start-live layout comes from another package but follows the identical inflate-once
     * rule, so its caller must cache the result as well.
     */
    fun getStartLiveLayout(view: StartLiveLayout?, viewStub: ViewStub): StartLiveLayout? {
        return try {
            view ?:    (viewStub.inflate() as StartLiveLayout)
        } catch (e: Throwable) {
            null
        }
    }

}
