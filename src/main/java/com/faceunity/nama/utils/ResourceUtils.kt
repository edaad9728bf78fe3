/*
 * Maps resource names from the beauty config to ids and values through Resources.getIdentifier on
 * the app's package. getId cleans the name for the string, drawable and colour lookups. A name
 * that resolves to nothing gives 0, which each public method turns into its own fallback.
 */
package com.faceunity.nama.utils

import android.content.res.Resources
import android.graphics.Color

/**
 * Looks up the app's resources by name, as the beauty config gives them: "name" or "@type/name".
 */
object ResourceUtils {

    @JvmStatic
    fun getResources(): Resources {
        return BeautyUtils.getApplication().resources
    }

    /**
     * The text of the string resource of that name. A name with no such resource is already the
     * text to show and comes back as it is; null gives "".
     */
    @JvmStatic
    fun getString(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        val id = getId(name, "string")
        // For example, a config text with no string resource of that name is returned literally.
        return if (id == 0) name else getResources().getString(id)
    }

    /** The id of the drawable of that name, or 0 when there is none. */
    @JvmStatic
    fun getDrawableId(name: String?): Int {
        return getId(name, "drawable")
    }

    /** The colour resource of that name; a name with no such resource gives transparent. */
    @JvmStatic
    fun getColor(name: String?): Int {
        val id = getId(name, "color")
        return if (id == 0) Color.TRANSPARENT else getResources().getColor(id, null)
    }

    private fun getId(name: String?, type: String): Int {
        if (name.isNullOrEmpty()) return 0
        // "@drawable/beauty_icon_none" and "beauty_icon_none" name the same resource.
        val entry = name.removePrefix("@").substringAfterLast('/')
        return getResources().getIdentifier(entry, type, BeautyUtils.getPackageName())
    }
}
