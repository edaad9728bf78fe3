/*
 * Pairs a status string with the list of FilterData entries.
 */
package com.faceunity.nama.entity

data class FilterList(
    val status: String,             //接口返回码
    val filter_list: List<FilterData> //特效资源列表
)
