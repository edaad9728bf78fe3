package com.faceunity.nama.entity

//单个贴纸信息
data class Sticker(
    val cover: String,     //缩略图链接地址
    val file: String,    //资源的下载链接地址
    val id: Int,
    val name: String   //名称
)
