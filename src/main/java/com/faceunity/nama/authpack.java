/*
 * A() builds a new zero-length array on every call, so no two callers share one array.
 */
package com.faceunity.nama;

/**
 * The FaceUnity licence key that FURenderHelp.init registers the SDK with. The key is issued by
 * FaceUnity for one application id and is not part of these sources, so A() gives an empty key
 * and the registration is refused until a licensed key is put here.
 */
public class authpack {

    public static byte[] A() {
        return new byte[0];
    }
}
