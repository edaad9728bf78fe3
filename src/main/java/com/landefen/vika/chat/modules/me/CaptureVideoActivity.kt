/*
 * Drives the old Camera API together with a MediaRecorder. Creating the preview surface opens the
 * camera, the record button toggles startRecord and stopRecord, and a ticker reposted every half
 * second shows the elapsed time and stops the recording at MAX_SECONDS. The recording and recorded
 * flags gate the buttons: the camera cannot switch while recording, and confirm and delete appear
 * only once a stop has written a file. The video is written straight to the caller's path.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.Fragment
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.CaptureVideoActivityBinding
import java.io.File

/**
 * Records a short video with the camera into the path its caller gives ("path"), and hands the
 * file back under "path" and "local_path" once the user confirms it.
 */
@Suppress("DEPRECATION")
class CaptureVideoActivity : BaseActivity(), SurfaceHolder.Callback {

    private lateinit var binding: CaptureVideoActivityBinding
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    /**
     * The front or back choice; it also selects the recording profile and the orientation hint.
     */
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    private var path: String? = null
    private var recording = false
    private var recorded = false
    /**
     * Set from elapsedRealtime when recording starts, so the timer is unaffected by wall-clock
     * changes.
     */
    private var startAt = 0L

    private val ticker = object : Runnable {
        override fun run() {
            if (!recording) return
            // At 60,000 ms or more, seconds is 60, shown as 01:00, and the recording stops; at
            // 59,400 ms it shows 00:59 and reposts.
            val seconds = (SystemClock.elapsedRealtime() - startAt) / 1000
            binding.recordTimes.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            binding.progress.progress = seconds.toInt()
            if (seconds >= MAX_SECONDS) {
                stopRecord()
            } else {
                // Reposting every 500 ms keeps the whole-second display at most half a second
                // behind. The ticker ends itself once recording is false.
                binding.recordTimes.postDelayed(this, 500)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CaptureVideoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        path = intent.getStringExtra("path")
        binding.progress.max = MAX_SECONDS
        binding.videoView.holder.addCallback(this)
        binding.backBtn.setOnClickListener { finish() }
        binding.recordBtn.setOnClickListener {
            if (recording) stopRecord() else startRecord()
        }
        binding.switchCameras.setOnClickListener {
            // Switching is ignored while recording, because the recorder holds the unlocked
            // camera.
            if (recording) return@setOnClickListener
            cameraId = if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK)
                Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
            openCamera()
        }
        binding.deleteBtn.setOnClickListener {
            // Deletes the take at the caller's path and hides the confirm buttons, so yes does
            // nothing until a new recording finishes.
            path?.let { File(it).delete() }
            recorded = false
            showConfirm(false)
        }
        binding.yesBtn.setOnClickListener {
            if (!recorded) return@setOnClickListener
            val data = Intent()
            data.putExtra("path", path)
            // Both keys carry the same file path.
            data.putExtra("local_path", path)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        showConfirm(false)
    }

    private fun showConfirm(show: Boolean) {
        binding.deleteBtn.visibility = if (show) View.VISIBLE else View.GONE
        binding.yesBtn.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun openCamera() {
        // The current camera is released first, so switching cameras or a recreated surface never
        // leaves the previous one open.
        releaseCamera()
        try {
            camera = Camera.open(cameraId).apply {
                // The preview is rotated a fixed 90 degrees for portrait. Failures are only logged
                // and leave camera null, so startRecord then returns early.
                setDisplayOrientation(90)
                setPreviewDisplay(binding.videoView.holder)
                startPreview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startRecord() {
        val c = camera ?: return
        val target = path ?: return
        try {
            // The camera must be unlocked before MediaRecorder.setCamera. The setters follow the
            // order MediaRecorder requires: sources, then profile, then output, then prepare and
            // start.
            c.unlock()
            recorder = MediaRecorder().apply {
                setCamera(c)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P))
                // The front camera gets 270 and the back camera 90, matching the 90-degree
                // portrait preview.
                setOrientationHint(if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) 270 else 90)
                setOutputFile(target)
                setPreviewDisplay(binding.videoView.holder.surface)
                prepare()
                start()
            }
            recording = true
            startAt = SystemClock.elapsedRealtime()
            showConfirm(false)
            binding.recordTimes.post(ticker)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the recorder is released and the camera relocked, so the preview
            // keeps its camera and recording stays false.
            releaseRecorder()
        }
    }

    private fun stopRecord() {
        if (!recording) return
        // Cleared before stopping, so the ticker ends on its next run.
        recording = false
        try {
            recorder?.stop()
            recorded = true
        } catch (e: Exception) {
            // stop throws when nothing was written yet
            recorded = false
        }
        releaseRecorder()
        showConfirm(recorded)
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
        camera?.lock()
    }

    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The recording is stopped before the camera is released, so the recorder never outlives
        // its camera. A surface created later reopens the camera.
        stopRecord()
        releaseCamera()
    }

    companion object {
        /**
         * Also used as the progress bar's max, so the progress value equals the elapsed seconds.
         */
        private const val MAX_SECONDS = 60

        /**
         * Opens the recorder from a fragment; the result comes back to it under requestCode.
         */
        @JvmStatic
        fun start(fragment: Fragment, path: String, requestCode: Int, type: String) {
            val intent = Intent(fragment.requireContext(), CaptureVideoActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("type", type)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
