/*
 * Pairs a status string with a list of SystemMakeUpData items.
 */
package com.faceunity.nama.entity

data class SystemMakeUpJsonData(
    val status: String,
    val makeup_list: List<SystemMakeUpData>
)
