// Stand-in for com.faceunity.core.entity.FURenderOutputData of the FaceUnity Nama SDK: the frame
// that FURenderKit.renderWithInput gives back.
package com.faceunity.core.entity

class FURenderOutputData(val texture: FUTexture?) {
    class FUTexture(val texId: Int, val width: Int, val height: Int)
}
