package com.landefen.vika.chat.model

//新广场  广告数据
data class PartyAdData(val party_list_ad: List<List<ListAdBean>>?)
