/*
 * Holds a downline agent list that may be null.
 */
package com.landefen.vika.chat.model

import com.google.errorprone.annotations.Keep

@Keep
data class ChildAgentListData(val agent_downline_list: List<ChildAgentData>?)
