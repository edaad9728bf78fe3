/*
 * Keeps problem and report contacts in separate nullable lists alongside a status.
 */
package com.landefen.vika.chat.model

data class ContactUsData(val problem: List<ProblemContact>?,
                         val report: List<ProblemContact>?,
                         val status: String?)
