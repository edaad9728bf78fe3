/*
 * Gives a renderer its own drawing thread for each TextureView surface. The view starts a GLThread
 * when the surface becomes available and tells it to finish when the surface is destroyed. In
 * between, requestRender, suspend, resume and size changes only set flags under the thread's lock
 * and wake it. The thread owns all EGL state and runs every drawing callback of the Renderer.
 */
package com.landefen.vika.chat.modules.chatroom.widget.videogift

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.AttributeSet
import android.view.TextureView

/**
 * A TextureView that draws with OpenGL ES 2 on its own thread: once the view's surface exists the
 * thread sets up EGL, calls the renderer's onSurfaceCreated and onSurfaceChanged, and then draws a
 * frame each time requestRender is called. suspend pauses drawing and resume restarts it.
 */
open class SimpleGLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    /**
     * Apart from setRequestRender, its methods run on the GL thread with the context current.
     */
    interface Renderer {
        fun onSurfaceCreated()
        fun onSurfaceChanged(width: Int, height: Int)
        fun onDrawFrame()
        fun onSurfaceDestroyed()

        /** The view hands over the function that asks for one more frame. */
        fun setRequestRender(request: () -> Unit)
    }

    private var renderer: Renderer? = null
    private var glThread: GLThread? = null

    init {
        surfaceTextureListener = this
    }

    /**
     * Must be called before the surface becomes available; otherwise no thread starts for that
     * surface.
     */
    fun setRenderer(renderer: Renderer) {
        this.renderer = renderer
        // The lambda goes through the view, so it reaches whichever thread is current and does
        // nothing while there is none.
        renderer.setRequestRender { requestRender() }
    }

    fun requestRender() {
        glThread?.requestRender()
    }

    open fun suspend() {
        glThread?.setPaused(true)
    }

    open fun resume() {
        glThread?.setPaused(false)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val renderer = renderer ?: return
        // A new thread is started for each new surface, because the EGL surface is tied to this
        // SurfaceTexture.
        glThread = GLThread(surface, renderer, width, height).also { it.start() }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        glThread?.onSizeChanged(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Only flags the thread and returns without waiting; onSurfaceDestroyed and EGL cleanup
        // run later on that thread.
        glThread?.finish()
        glThread = null
        // Returning true tells the TextureView it may release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    private class GLThread(
        private val surfaceTexture: SurfaceTexture,
        private val renderer: Renderer,
        private var width: Int,
        private var height: Int
    ) : Thread("SimpleGLThread") {

        /**
         * Guards the four flags plus width and height, which the UI thread writes and the GL
         * thread reads.
         */
        private val lock = Object()
        /**
         * Starts true so the first frame is drawn without any request.
         */
        private var renderRequested = true
        /**
         * Starts true so onSurfaceChanged receives the initial size before the first frame.
         */
        private var sizeChanged = true
        private var paused = false
        private var finished = false

        private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
        private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
        private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

        fun requestRender() = synchronized(lock) {
            renderRequested = true
            lock.notifyAll()
        }

        fun setPaused(paused: Boolean) = synchronized(lock) {
            this.paused = paused
            lock.notifyAll()
        }

        fun onSizeChanged(width: Int, height: Int) = synchronized(lock) {
            this.width = width
            this.height = height
            sizeChanged = true
            // A resize also asks for a frame, so the new size is drawn at once.
            renderRequested = true
            lock.notifyAll()
        }

        fun finish() = synchronized(lock) {
            finished = true
            lock.notifyAll()
        }

        override fun run() {
            // A failed setup releases whatever was created and ends the thread without calling any
            // renderer method.
            if (!initEgl()) {
                releaseEgl()
                return
            }
            renderer.onSurfaceCreated()
            try {
                while (true) {
                    var changedWidth = -1
                    var changedHeight = -1
                    synchronized(lock) {
                        // Waits in a loop so a spurious wakeup rechecks the flags. While paused, a
                        // request stays pending and is drawn once after resume, and several
                        // requests merge into one frame.
                        while (!finished && (paused || !renderRequested)) lock.wait()
                        // Returning inside try still runs the finally block, so renderer and EGL
                        // cleanup happen on finish.
                        if (finished) return
                        renderRequested = false
                        // The size is copied under the lock and the renderer is called outside it,
                        // so UI-thread calls never block on drawing.
                        if (sizeChanged) {
                            sizeChanged = false
                            changedWidth = width
                            changedHeight = height
                        }
                    }
                    // -1 means the size has not changed since the last frame.
                    if (changedWidth >= 0) renderer.onSurfaceChanged(changedWidth, changedHeight)
                    renderer.onDrawFrame()
                    // Shows the frame just drawn on the TextureView.
                    EGL14.eglSwapBuffers(eglDisplay, eglSurface)
                }
            } catch (e: InterruptedException) {
                // the view is gone
            } finally {
                renderer.onSurfaceDestroyed()
                releaseEgl()
            }
        }

        private fun initEgl(): Boolean {
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            if (eglDisplay == EGL14.EGL_NO_DISPLAY) return false
            val version = IntArray(2)
            // Writes the EGL major and minor version into version[0] and version[1].
            if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) return false
            // Asks for 8 bits per colour channel and alpha, and for OpenGL ES 2 rendering.
            val attribs = intArrayOf(
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            // Only the first matching config is taken, and setup fails when none matches.
            if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
                return false
            }
            val config = configs[0] ?: return false
            eglContext = EGL14.eglCreateContext(
                eglDisplay, config, EGL14.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
            )
            if (eglContext == EGL14.EGL_NO_CONTEXT) return false
            // The window surface draws into the view's SurfaceTexture.
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, config, surfaceTexture, intArrayOf(EGL14.EGL_NONE), 0)
            if (eglSurface == EGL14.EGL_NO_SURFACE) return false
            // Binds the context and surface to this thread; all later GL calls depend on this.
            return EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
        }

        private fun releaseEgl() {
            // Returns when EGL was never initialised or has already been released.
            if (eglDisplay == EGL14.EGL_NO_DISPLAY) return
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglTerminate(eglDisplay)
            // Reset so that a second call finds nothing to release.
            eglDisplay = EGL14.EGL_NO_DISPLAY
        }
    }
}
