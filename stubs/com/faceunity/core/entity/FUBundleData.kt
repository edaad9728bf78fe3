// Stand-in for com.faceunity.core.entity.FUBundleData of the FaceUnity Nama SDK (not served by any
// registry): names the bundle file that a model or prop is built from.
package com.faceunity.core.entity

class FUBundleData(val path: String)
