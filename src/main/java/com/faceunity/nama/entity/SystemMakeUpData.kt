/*
 * Describes one makeup item; only key_name may be null, and every other field is required.
 */
package com.faceunity.nama.entity

data class SystemMakeUpData(
    val icon: String,   //缩略图链接地址
    val name: String,   //名字
    val id: Int,
    val file: String,   //zip下载链接
    val is_new: Int,  //0 1
    val json_file: String, //json数据的链接地址
    val key_name: String?  //所使用的参数
)
