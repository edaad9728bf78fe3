package com.landefen.utils;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

/**
 * 录音（AAC），文件存放在音频缓存目录，时长单位为秒
 */
public class RecorderUtil {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;
    private boolean recording;

    public void startRecording() {
        if (recording) {
            stopRecording();
        }
        File dir = new File(FileUtils.INSTANCE.getAudioCacheDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = new File(dir, System.currentTimeMillis() + ".aac").getAbsolutePath();
        timeInterval = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            recording = true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * Stopping twice is harmless; the length of the last recording stays in getTimeInterval().
     */
    public void stopRecording() {
        if (!recording) return;
        timeInterval = (SystemClock.elapsedRealtime() - startTime) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded; the file is then unusable.
            e.printStackTrace();
            timeInterval = 0;
        }
        release();
    }

    private void release() {
        recording = false;
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** 当前录音已进行的秒数，停止后为最后一次录音的时长 */
    public long getTime() {
        return recording ? (SystemClock.elapsedRealtime() - startTime) / 1000 : timeInterval;
    }

    /** 最后一次录音的时长（秒） */
    public long getTimeInterval() {
        return timeInterval;
    }

    public String getFilePath() {
        return filePath;
    }
}
