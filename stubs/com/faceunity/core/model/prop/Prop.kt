// Stand-in for com.faceunity.core.model.prop.Prop of the FaceUnity Nama SDK: an effect loaded from
// one bundle, with its named parameters.
package com.faceunity.core.model.prop

import com.faceunity.core.entity.FUBundleData

open class Prop(val controlBundle: FUBundleData) {
    val attributes = HashMap<String, Any>()

    fun updateAttributesGL(key: String, value: Any) {
        attributes[key] = value
    }
}
