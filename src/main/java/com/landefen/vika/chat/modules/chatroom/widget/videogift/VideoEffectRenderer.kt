/*
 * Builds a chain in onSurfaceCreated: an external OES texture, a SurfaceTexture over it, and a
 * Surface over that, which goes to the listener. Each frame queued on that Surface fires
 * onFrameAvailable, which raises frameAvailable and asks the host view to render. onDrawFrame then
 * latches the newest image and its transform matrix and draws one full-view quad with
 * premultiplied blending. updateRadio only stores the crop scale, which the next draw uploads as
 * uScale, and onSurfaceDestroyed releases the Surface, the SurfaceTexture and the program.
 */
package com.landefen.vika.chat.modules.chatroom.widget.videogift

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws an alpha video: each decoded frame holds the alpha mask in its left half and the colour
 * picture in its right half, and the two halves are joined into one translucent picture. The
 * decoder writes into a Surface made from an external texture; that Surface is handed to the
 * listener once the GL side is ready.
 */
class VideoEffectRenderer : SimpleGLTextureView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    companion object {
        /**
         * Positions pass straight through, while texture coordinates are scaled about the centre
         * 0.5 by uScale and then mapped by the SurfaceTexture matrix. With uScale.x = 0.8, u runs
         * from 0.1 to 0.9, so 10% is cut from each side.
         */
        private const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            uniform mat4 uSTMatrix;
            uniform vec2 uScale;
            varying vec2 vTextureCoord;
            void main() {
                gl_Position = aPosition;
                vec2 coord = (aTextureCoord.xy - 0.5) * uScale + 0.5;
                vTextureCoord = (uSTMatrix * vec4(coord, 0.0, 1.0)).xy;
            }
        """

        /**
         * Halving x maps 0..1 onto the left half for the mask, and adding 0.5 maps it onto the
         * right half for colour: at x = 0.4 the mask is read at 0.2 and the colour at 0.7. Only
         * the mask's red channel is used, and colour is multiplied by alpha to match the GL_ONE
         * source factor of the blend at draw time.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTextureCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                float alpha = texture2D(sTexture, vec2(vTextureCoord.x * 0.5, vTextureCoord.y)).r;
                vec3 color = texture2D(sTexture, vec2(vTextureCoord.x * 0.5 + 0.5, vTextureCoord.y)).rgb;
                gl_FragColor = vec4(color * alpha, alpha);
            }
        """

        // x, y, u, v for a full-screen strip
        private val VERTICES = floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f
        )
    }

    /**
     * A direct buffer in native byte order, 4 bytes per float, because glVertexAttribPointer reads
     * it in place; each vertex is 4 floats, hence the 16-byte stride in onDrawFrame.
     */
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(VERTICES.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(VERTICES).position(0) }
    /**
     * Filled by getTransformMatrix only when a new frame is latched, so draws in between reuse the
     * last matrix.
     */
    private val stMatrix = FloatArray(16)

    private var program = 0
    private var textureId = 0
    private var aPosition = 0
    private var aTextureCoord = 0
    private var uSTMatrix = 0
    private var uScale = 0
    private var scaleX = 1f
    private var scaleY = 1f

    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var requestRender: (() -> Unit)? = null
    private var onSurfacePrepared: ((Surface) -> Unit)? = null

    /**
     * Written by onFrameAvailable and cleared by onDrawFrame, which can run on different threads,
     * so it is volatile.
     */
    @Volatile
    private var frameAvailable = false

    /**
     * Read only inside onSurfaceCreated, so a listener set after the GL surface exists never
     * receives the Surface.
     */
    fun setOnSurfacePreparedListener(listener: (Surface) -> Unit) {
        onSurfacePrepared = listener
    }

    /**
     * Center-crop: the picture (videoWidth x videoHeight, one half of the frame) fills the view and
     * the overflowing side is cut evenly.
     */
    fun updateRadio(videoWidth: Int, videoHeight: Int, viewWidth: Int, viewHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val videoRatio = videoWidth.toFloat() / videoHeight
        val viewRatio = viewWidth.toFloat() / viewHeight
        // The view is wider than the picture, so full width is kept and height is cropped. For
        // example, video 720x1280 (0.5625) in a 1080x1350 view (0.8) gives scaleY ≈ 0.70, which
        // cuts about 15% at the top and 15% at the bottom.
        if (viewRatio > videoRatio) {
            scaleX = 1f
            scaleY = videoRatio / viewRatio
        } else {
            scaleX = viewRatio / videoRatio
            scaleY = 1f
        }
    }

    override fun setRequestRender(request: () -> Unit) {
        requestRender = request
    }

    /**
     * Sets up everything the draw needs before the Surface leaves this class: first the program
     * and its locations, then the texture with linear filtering and edge clamping, then the
     * SurfaceTexture on that texture id.
     */
    override fun onSurfaceCreated() {
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        aPosition = GLES20.glGetAttribLocation(program, "aPosition")
        aTextureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord")
        uSTMatrix = GLES20.glGetUniformLocation(program, "uSTMatrix")
        uScale = GLES20.glGetUniformLocation(program, "uScale")

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        val texture = SurfaceTexture(textureId)
        texture.setOnFrameAvailableListener(this)
        surfaceTexture = texture
        val newSurface = Surface(texture)
        surface = newSurface
        onSurfacePrepared?.invoke(newSurface)
    }

    override fun onSurfaceChanged(width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * The flag is cleared before updateTexImage, so a frame that arrives during the update raises
     * it again and is drawn on the next call. With no new frame, the last latched image is
     * redrawn.
     */
    override fun onDrawFrame() {
        if (frameAvailable) {
            frameAvailable = false
            surfaceTexture?.updateTexImage()
            surfaceTexture?.getTransformMatrix(stMatrix)
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        // With a client-side buffer the pointer starts at the buffer's current position, so
        // position 0 feeds x,y and position 2 feeds u,v, both with the 16-byte stride.
        vertices.position(0)
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(aPosition)
        vertices.position(2)
        GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(aTextureCoord)
        GLES20.glUniformMatrix4fv(uSTMatrix, 1, false, stMatrix, 0)
        GLES20.glUniform2f(uScale, scaleX, scaleY)

        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    override fun onSurfaceDestroyed() {
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
        if (program != 0) GLES20.glDeleteProgram(program)
        program = 0
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        frameAvailable = true
        requestRender?.invoke()
    }

    private fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        return program
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }
}
