// Stand-in for libpag's org.libpag.PAGText (the native core can't run under Robolectric; see README): a text layer's content.
package org.libpag;

public class PAGText {
    public String text = "";
}
