/*
 * Wraps a nullable list of cloud music items, where null is distinct from empty.
 */
package com.landefen.vika.chat.model

data class CloudMusicData(val list:List<ItemCloudMusicData>?)
