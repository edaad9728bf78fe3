package com.faceunity.nama.entity

//特效资源
data class FilterData(
    val filter_icon: String,  //缩略图链接
    val filter_name: String,  //名字
    val id: Int,
    val filter_file: String   //zip下载链接
)
