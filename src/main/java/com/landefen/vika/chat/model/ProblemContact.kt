package com.landefen.vika.chat.model

//问题反馈
data class ProblemContact(
    val id: String,
    val value: String
)
