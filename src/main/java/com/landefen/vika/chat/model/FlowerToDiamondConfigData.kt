/*
 * Groups a nullable change-config bean with nullable flower and rule strings.
 */
package com.landefen.vika.chat.model

data class FlowerToDiamondConfigData(val flower_to_diamond_config: ChangeConfigData.ChangeConfigBean?,val flower:String?,val flower_to_diamond_rule:String?) {
}
