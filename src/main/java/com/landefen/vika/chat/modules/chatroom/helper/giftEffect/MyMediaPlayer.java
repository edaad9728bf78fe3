/*
 * Wraps one android MediaPlayer together with the path it was last loaded with and a count of
 * replays. load and loadMonster reset the player, set the file, and start playback once
 * asynchronous preparation finishes. loadMonster starts only while the room allows monster music
 * and its dialog is open. playAgain restarts after completion and bumps the count that
 * GiftEffectMusicManager compares to its loop limit.
 */
package com.landefen.vika.chat.modules.chatroom.helper.giftEffect;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.landefen.utils.MediaUtil;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.room.manager.RoomManager;

public class MyMediaPlayer {
        private MediaPlayer player;
        /**
         * Number of replays since the last load; load and loadMonster reset it to 0 and playAgain
         * increments it.
         */
        private int time=0;
        private String path;

    public MediaPlayer getPlayer() {
        return player;
    }

    private MediaUtil.EventListener eventListener;


    public MyMediaPlayer() {
        player = new MediaPlayer();
    }

    public void stop() {
        if (player != null) {
            // Stops when playing or once a path has been loaded; a player that was never given a
            // path is stopped only while it is playing.
            if (player.isPlaying()||!TextUtils.isEmpty(path)) {
                player.stop();
            }
        }
    }

    public long getDuration(String path) {
        // Replaces the held player with a new one created for this URI and returns that player's
        // duration in milliseconds.
        player = MediaPlayer.create(AppHelper.INSTANCE.getMContext(), Uri.parse(path));
        return player.getDuration();
    }

    public void load(String path) {
        try {
            this.path=path;
            // Resets the replay count so a new track starts its loop budget from zero.
            this.time=0;
            // reset returns the player to the idle state so a new data source can be set even
            // after an earlier track.
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
            player.setOnPreparedListener(mediaPlayer -> player.start());
            // Gift sounds play at 30% volume on both channels.
            player.setVolume(0.3f, 0.3f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadMonster(String path, AppCompatActivity activity) {
        try {
            this.path=path;
            this.time=0;
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
            player.setOnPreparedListener(mediaPlayer -> {
                RoomStateInfo roomStateInfo = RoomManager.INSTANCE.getRoomStateInfo();
                // Playback starts only if room state exists, monster music is not switched off,
                // and a fragment tagged "RoomMonsterDialog" is present; otherwise the prepared
                // track is stopped.
                if (roomStateInfo == null || roomStateInfo.isClose_monster_music_bg()
                        || activity == null || activity.getSupportFragmentManager().findFragmentByTag("RoomMonsterDialog") == null) {
                    stop();
                    return;
                }
                player.start();
            });
            // Monster music plays quieter than gift sounds, at 10% volume.
            player.setVolume(0.1f, 0.1f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void playAgain(){
        // The count is raised before restarting, so after n replays getTime returns n.
        this.time++;
        player.start();

    }
    /**
     * The completion callback is attached to the player held at this moment and forwards each
     * completion to e.onStop.
     */
    public void setEventListener(MediaUtil.EventListener e) {
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    e.onStop();
                }
            });
        }
        eventListener = e;
    }

    public interface EventListener {
        void onStop();
    }

    public int getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
