/*
 * Names the three easing modes: in, out, and both in and out.
 */
package com.landefen.vika.chat.modules.chatroom.animation.interceplator;

/**
 * 缓动类型
 */

public class EasingType {

    /** 缓动模式 */
    public enum Type {
        IN,
        OUT,
        INOUT,
    }

}
