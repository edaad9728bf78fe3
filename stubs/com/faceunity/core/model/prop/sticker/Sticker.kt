// Stand-in for com.faceunity.core.model.prop.sticker.Sticker of the FaceUnity Nama SDK: a face
// sticker prop.
package com.faceunity.core.model.prop.sticker

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.prop.Prop

class Sticker(controlBundle: FUBundleData) : Prop(controlBundle)
