/*
 * Holds one library's settings, Serializable because StudyPlanEntity nests a list of them.
 */
package com.lorrenor.learn.ui.main.data.reponse

import java.io.Serializable

data class LibConfig(
    //是否显示
     var isShow: Int,
    val libId: Long,
    val name: String
) : Serializable
