/*
 * A Prop built from a control bundle; updateParam passes each float parameter by key to
 * updateAttributesGL.
 */
package com.faceunity.nama.entity

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.prop.Prop

//滤镜
class PropFilter(controlBundle: FUBundleData) : Prop(controlBundle) {
    fun updateParam(key: String, value: Float) {
        updateAttributesGL(key, value)
    }
}
