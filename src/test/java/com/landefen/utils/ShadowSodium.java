/*
 * Forwards the libsodium JNI natives that the app calls to the host's libsodium through JNA,
 * converting Java ints to the C size types. Lib is loaded once and every shadow method calls it.
 * NoLoad keeps the JNI class from loading its Android library. The box and AEAD calls first check
 * their key and nonce lengths, and return -1 without calling C if any of them is null or short.
 */
package com.landefen.utils;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * libsodium-jni for tests: its JNI library is built for Android only, so the natives that the app
 * calls go to the machine's own libsodium (Debian's libsodium23) through JNA. Needs
 * instrumentedPackages = "org.libsodium.jni" and {@link NoLoad} beside it.
 */
@Implements(className = "org.libsodium.jni.SodiumJNI", isInAndroidSdk = false)
public class ShadowSodium {

    /** The C functions, under their own names and types. */
    interface Lib extends Library {
        /**
         * Loaded when Lib is first initialized, that is, on the first shadowed call. If the host
         * has no libsodium, the load throws there.
         */
        Lib SODIUM = Native.load("sodium", Lib.class);

        int sodium_init();

        /**
         * NativeLong has the C long width and is used here for the size_t arguments and results.
         */
        void randombytes_buf(byte[] buf, NativeLong size);

        int crypto_box_curve25519xsalsa20poly1305_seed_keypair(byte[] pk, byte[] sk, byte[] seed);

        int crypto_scalarmult_curve25519(byte[] q, byte[] n, byte[] p);

        NativeLong crypto_box_noncebytes();

        NativeLong crypto_box_macbytes();

        int crypto_box_easy(byte[] c, byte[] m, long mlen, byte[] n, byte[] pk, byte[] sk);

        int crypto_box_open_easy(byte[] m, byte[] c, long clen, byte[] n, byte[] pk, byte[] sk);

        NativeLong crypto_aead_chacha20poly1305_abytes();

        /**
         * nsec is a Pointer so that null can be passed. mlen is a one-element out parameter.
         */
        int crypto_aead_chacha20poly1305_ietf_decrypt(byte[] m, long[] mlen, Pointer nsec, byte[] c, long clen,
                byte[] ad, long adlen, byte[] npub, byte[] k);
    }

    /** The JNI class's static block loads the Android library; here it loads nothing. */
    @Implements(className = "org.libsodium.jni.NaCl", isInAndroidSdk = false)
    public static class NoLoad {
        /**
         * An empty body replaces the static initializer, so loading the class loads no library.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /**
     * Whether a key or nonce that the C function reads in full is missing or short. A phone's store keeps the app's
     * keys while it runs; a test's store is cleared after each test under the threads that its app left running, and
     * a request or reply that comes then has no key. Through JNA the C function would read through a null pointer and
     * bring down the whole JVM; here the call fails as it would with a wrong key.
     */
    private static boolean missing(byte[] bytes, int size) {
        // For example, a 16-byte key checked against size 32 counts as missing, as does null.
        return bytes == null || bytes.length < size;
    }

    @Implementation
    public static int sodium_init() {
        return Lib.SODIUM.sodium_init();
    }

    @Implementation
    public static void randombytes(byte[] buf, int size) {
        // Both randombytes entry points fill the first size bytes of buf with random bytes.
        Lib.SODIUM.randombytes_buf(buf, new NativeLong(size));
    }

    @Implementation
    public static void randombytes_buf(byte[] buf, int size) {
        Lib.SODIUM.randombytes_buf(buf, new NativeLong(size));
    }

    @Implementation
    public static int crypto_box_curve25519xsalsa20poly1305_seed_keypair(byte[] pk, byte[] sk, byte[] seed) {
        return Lib.SODIUM.crypto_box_curve25519xsalsa20poly1305_seed_keypair(pk, sk, seed);
    }

    @Implementation
    public static int crypto_scalarmult_curve25519(byte[] q, byte[] n, byte[] p) {
        return Lib.SODIUM.crypto_scalarmult_curve25519(q, n, p);
    }

    @Implementation
    public static int crypto_box_noncebytes() {
        return Lib.SODIUM.crypto_box_noncebytes().intValue();
    }

    @Implementation
    public static int crypto_box_macbytes() {
        return Lib.SODIUM.crypto_box_macbytes().intValue();
    }

    @Implementation
    public static int crypto_box_easy(byte[] c, byte[] m, int mlen, byte[] n, byte[] pk, byte[] sk) {
        // Checks a 24-byte nonce and 32-byte public and secret keys, the lengths the box functions
        // read.
        if (missing(n, 24) || missing(pk, 32) || missing(sk, 32)) {
            return -1;
        }
        // mlen widens from int to long for the C call.
        return Lib.SODIUM.crypto_box_easy(c, m, mlen, n, pk, sk);
    }

    @Implementation
    public static int crypto_box_open_easy(byte[] m, byte[] c, int clen, byte[] n, byte[] pk, byte[] sk) {
        if (missing(n, 24) || missing(pk, 32) || missing(sk, 32)) {
            return -1;
        }
        // Returns the C result: 0 when the box opens, non-zero when the MAC does not match.
        return Lib.SODIUM.crypto_box_open_easy(m, c, clen, n, pk, sk);
    }

    @Implementation
    public static int crypto_aead_chacha20poly1305_abytes() {
        return Lib.SODIUM.crypto_aead_chacha20poly1305_abytes().intValue();
    }

    @Implementation
    public static int crypto_aead_chacha20poly1305_ietf_decrypt(byte[] m, int[] mlen, byte[] nsec, byte[] c, int clen,
            byte[] ad, int adlen, byte[] npub, byte[] k) {
        // The IETF variant reads a 12-byte nonce and a 32-byte key.
        if (missing(npub, 12) || missing(k, 32)) {
            return -1;
        }
        // The C function writes a 64-bit length. It is read into a temporary and narrowed into the
        // caller's int array.
        long[] length = new long[1];
        // nsec is always passed as null; the caller's nsec array is not forwarded.
        int result = Lib.SODIUM.crypto_aead_chacha20poly1305_ietf_decrypt(m, length, null, c, clen, ad, adlen, npub, k);
        mlen[0] = (int) length[0];
        return result;
    }
}
