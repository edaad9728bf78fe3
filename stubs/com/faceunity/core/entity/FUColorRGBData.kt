// Stand-in for com.faceunity.core.entity.FUColorRGBData of the FaceUnity Nama SDK: one colour,
// each channel in 0..255.
package com.faceunity.core.entity

data class FUColorRGBData(val red: Double, val green: Double, val blue: Double, val alpha: Double)
