// Stand-in for libpag's org.libpag.PAGScaleMode (the native core can't run under Robolectric; see README): the scale modes, with libpag's values.
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
