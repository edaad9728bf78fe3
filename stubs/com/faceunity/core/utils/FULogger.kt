// Stand-in for com.faceunity.core.utils.FULogger of the FaceUnity Nama SDK: only its log levels.
package com.faceunity.core.utils

object FULogger {
    enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, OFF }
}
