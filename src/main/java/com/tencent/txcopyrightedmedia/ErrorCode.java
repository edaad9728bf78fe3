/*
 * Both fields are final; the success result from MediaClient carries a null message.
 */
package com.tencent.txcopyrightedmedia;

/**
 * The result of a step: code 0 is success, any other code comes with its message.
 */
public final class ErrorCode {
    public final int code;
    public final String msg;

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
