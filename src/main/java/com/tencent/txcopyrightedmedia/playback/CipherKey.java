/*
 * Carries one playlist's segment encryption method name, key bytes and IV bytes, filled from an
 * EXT-X-KEY line.
 */
package com.tencent.txcopyrightedmedia.playback;

public final class CipherKey {
    public String method;
    public byte[] key;
    public byte[] iv;
}
