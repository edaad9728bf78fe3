/*
 * Plays gift-effect audio through one shared, lazily created MyMediaPlayer, replaying each
 * finished track according to a loop count stored per path. StartMusic and startMonsterMusic
 * download the URL into the audio cache through the hosting BaseActivity's download view model,
 * then load the resulting local file. startLocalMusic loads a path directly. When a track
 * completes, the listener looks up its loop count by the player's current path. stopAll releases
 * the player so the next start builds a fresh one, while stop only halts playback.
 */
package com.landefen.vika.chat.modules.chatroom.helper.giftEffect;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.landefen.utils.FileUtils;
import com.landefen.utils.MediaUtil;
import com.landefen.utils.download.DownloadStatus;
import com.landefen.vika.chat.base.BaseActivity;

import java.util.HashMap;

import kotlin.Unit;

public class GiftEffectMusicManager {

    private static GiftEffectMusicManager instance = null;
    private MyMediaPlayer myMediaPlayer;
    /**
     * Loop count per path, where -1 means replay without end; entries are added on every start and
     * never removed.
     */
    private HashMap<String,Integer> musicLoop=new HashMap<>();

    private GiftEffectMusicManager() {

    }

    /**
     * Creates the single instance on first call and returns that same instance afterwards.
     */
    public static GiftEffectMusicManager getInstance() {

        if (instance == null) {
            synchronized (GiftEffectMusicManager.class) {
                if (instance == null) {
                    instance = new GiftEffectMusicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the player on first use and attaches the completion listener only then, so every
     * later load reuses that listener.
     */
    private MyMediaPlayer getMyMediaPlayer() {
        if (myMediaPlayer != null) {
            return myMediaPlayer;
        }
        myMediaPlayer = new MyMediaPlayer();
        myMediaPlayer.setEventListener(new MediaUtil.EventListener() {
            @Override
            public void onStop() {
                try {
                    // If the player's path has no entry, get returns null and unboxing throws,
                    // which the catch below swallows, so the track is not replayed.
                    int loop=musicLoop.get(myMediaPlayer.getPath());
                    // With loop 2: the first completion sees time 0 and replays (time 1), the
                    // second replays (time 2), and the third stops, so the track plays three times
                    // in all.
                    if(loop>myMediaPlayer.getTime()){
                        myMediaPlayer.playAgain();
                       }else if(loop==-1){
                        myMediaPlayer.playAgain();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return myMediaPlayer;
    }


    /**
     * The loop count is stored under the URL before the download and under the local file path once
     * it is done, so the completion callback finds it by the player's path; playback starts only
     * once the download reports Done, and nothing happens for
     * contexts that are not a BaseActivity.
     */
    public void StartMusic(Context context, String url_path,int loop) {
        musicLoop.put(url_path,loop);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getDownLoadFileViewModel().
                    downLoadFile(url_path, url_path, FileUtils.INSTANCE.getAudioCacheDir(), false, downloadStatus -> {
                        if (downloadStatus instanceof DownloadStatus.Done) {
                            DownloadStatus.Done downloadDone = (DownloadStatus.Done) downloadStatus;
                            musicLoop.put(downloadDone.getFile().getAbsolutePath(), loop);
                            getMyMediaPlayer().load(downloadDone.getFile().getAbsolutePath());
                        }
                        return Unit.INSTANCE;
                    });
        }
    }

    /**
     * Same flow as StartMusic, but the file goes through loadMonster, which needs the context as
     * an AppCompatActivity to check whether the monster dialog is showing.
     */
    public void startMonsterMusic(String url_path,int loop, Context context) {
        musicLoop.put(url_path,loop);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getDownLoadFileViewModel().
                    downLoadFile(url_path, url_path, FileUtils.INSTANCE.getAudioCacheDir(), false, downloadStatus -> {
                        if (downloadStatus instanceof DownloadStatus.Done) {
                            DownloadStatus.Done downloadDone = (DownloadStatus.Done) downloadStatus;
                            musicLoop.put(downloadDone.getFile().getAbsolutePath(), loop);
                            getMyMediaPlayer().loadMonster(downloadDone.getFile().getAbsolutePath(),(AppCompatActivity)context);
                        }
                        return Unit.INSTANCE;
                    });
        }
    }

    /**
     * The given path is both the map key and the data source, so the completion lookup matches it
     * without a download step.
     */
    public void startLocalMusic(String url_path,int loop) {
        musicLoop.put(url_path,loop);
        getMyMediaPlayer().load(url_path);
    }


    /**
     * Releasing and nulling the player makes getMyMediaPlayer build a new one, with its listener,
     * on the next start.
     */
    public void stopAll() {
        if (myMediaPlayer != null) {
            myMediaPlayer.stop();
            myMediaPlayer.getPlayer().release();
        }
        myMediaPlayer = null;
    }

    /**
     * Keeps the player for reuse, unlike stopAll.
     */
    public void stop() {
        if (myMediaPlayer != null) {
            myMediaPlayer.stop();
        }
    }


}
