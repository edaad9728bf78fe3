/*
 * Carries no fields or state, so instances compare only by identity.
 */
package com.landefen.vika.chat.model

class CloseRoomInviteEvent {
}
