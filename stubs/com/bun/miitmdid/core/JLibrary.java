// Stand-in for MSA's OAID SDK com.bun.miitmdid.core.JLibrary (not served by any registry): the SDK loads its native library here; there is none, so there is nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
