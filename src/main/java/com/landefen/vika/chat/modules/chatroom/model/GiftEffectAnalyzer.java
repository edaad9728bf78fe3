/*
 * Builds a GiftAni from a gift-effect resource directory. Each child whose name contains "actor"
 * is read as an actor directory whose config.json gives frame rate, duration, repeat, frame ranges
 * and optional sounds. Each range expands into Frame entries pointing at "frameN" files in that
 * directory, with alpha interpolated across the range. A child whose name contains "mp3" becomes
 * the gift's sound_path. Any exception is printed and the GiftAni built so far is returned, so
 * actors and sound_path stay null when the failure comes first.
 */
package com.landefen.vika.chat.modules.chatroom.model;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiftEffectAnalyzer {

    /**
     * The analyzer fills only actors and sound_path; gid, from_who and looping keep their defaults
     * here.
     */
    public static class GiftAni {
        public int gid; // gift id
        public String from_who;
        public ArrayList<Actor> actors;
        public String sound_path;
        public boolean looping=false;
    }

    public class Frame {
        public String img_path; // local address
        public boolean balpha = false;
        /**
         * 255 is fully opaque and is kept for frames without an alpha entry.
         */
        public int alpha = 255;
    }

    /**
     * Holds one actor's config values and frame list, plus playback counters that init clears.
     */
    public class Actor {
        public int width;    // actor size
        public long duration;
        public int repeat;
        public int frameRate;
        public int times;
        public ArrayList<Frame> frameBmps;
        public ArrayList<String> sound = new ArrayList<>();

        public long playedTime;
        public long stateTimeFrame;  //统计frame的显示时间，超过一定的值将显示下个frame
        public int indexFrame;       //记录播放帧的索引
        public Actor() {

            frameBmps = new ArrayList<>();
            width = 0;
            init();
        }

        /**
         * Clears the playback position and counters so the actor can play again from its first
         * frame.
         */
        public void init() {
            indexFrame = 0;
            stateTimeFrame = 0;
            times = 0;
            playedTime = 0;
        }
    }

    // 解析礼物特效资源目录（绝对路径）
    public GiftAni analyzeResourceFile(String strPath) {
        GiftAni gaRet = new GiftAni();
        ArrayList<Actor> actors = new ArrayList<>();
        File file = new File(strPath);
        String sound_path = "";

        try {
            // listFiles returns null when the path is not a directory, which throws here and
            // yields a GiftAni with null actors; its order is unspecified, so with several mp3
            // files the last one listed wins.
            for (int i = 0; i < file.listFiles().length; i++) {
                File sonFile = file.listFiles()[i];
                if (!sonFile.getName().contains("actor")) {
                    if (sonFile.getName().contains("mp3")) {

                        sound_path = sonFile.getAbsolutePath();
                    }

                    continue;
                }


                String actor_path = sonFile.getAbsolutePath();
                Actor actor = new Actor();
                /*--------------config------------*/
                String actor_file_path = sonFile.getAbsolutePath() + File.separator + "config.json";
                File actor_config_file = new File(actor_file_path);
                FileInputStream actor_config_file_fit = new FileInputStream(actor_config_file);
                // The whole of config.json is read into a buffer sized to the file.
                byte[] actor_config_tmp = new byte[(int) actor_config_file.length()];

                int actor_config_off = 0;
                int actor_config_n;
                // Reads until the buffer is full or read returns 0 or -1 at end of file.
                while (actor_config_off < actor_config_tmp.length
                        && (actor_config_n = actor_config_file_fit.read(actor_config_tmp, actor_config_off,
                        actor_config_tmp.length - actor_config_off)) > 0) {
                    actor_config_off += actor_config_n;
                }

                String actor_config_file_string = EncodingUtils.getString(actor_config_tmp, "UTF-8");
                if (actor_config_file.exists()) {

                    JSONObject frameJO = new JSONObject(actor_config_file_string);
                    actor.frameRate = frameJO.getInt("framerate");
                    actor.duration = frameJO.getInt("duration");
                    actor.repeat = frameJO.getInt("repeat");
                    JSONArray frameJA = frameJO.getJSONArray("frames");
                    for (int j = 0; j < frameJA.length(); j++) {
                        int min = frameJA.getJSONObject(j).getInt("min");
                        int max = frameJA.getJSONObject(j).getInt("max");
                        boolean bAlpha = frameJA.getJSONObject(j).has("alpha");
                        int from = 255;
                        int to = 255;
                        if (bAlpha) {
                            JSONObject alphaJO = frameJA.getJSONObject(j).getJSONObject("alpha");
                            from = alphaJO.getInt("from");
                            to = alphaJO.getInt("to");
                        }

                        // For min 1, max 5 and alpha 0 to 255, frame3 gets 0 + 255 * 2 / 4 = 127
                        // with integer division, and frame5 gets exactly 255.
                        if(min!=max){
                            for(int k=min;k<=max;k++)
                        {
                            String actor_path1 = actor_path + File.separator + "frame" + k;
                            Frame frame = new Frame();
                            frame.img_path = actor_path1;
                            if (bAlpha) {
                                frame.balpha = true;
                               frame.alpha = from + (to - from) * (k - min) / (max - min);
                            }
                            actor.frameBmps.add(frame);
                        }

                        }else {

                            // A single frame either appears once or is copied "repeat" times. A
                            // frame added without repeat keeps alpha 255 and balpha false even if
                            // an alpha entry exists.
                            String actor_path1 = actor_path + File.separator + "frame" + min;
                            Frame frame = new Frame();
                            frame.img_path = actor_path1;
                            if (frameJA.getJSONObject(j).has("repeat")) {
                                int iR = frameJA.getJSONObject(j).getInt("repeat");
                                for (int k = 0; k < iR; k++) {
                                    Frame frame1 = new Frame();
                                    frame1.img_path = actor_path1;
                                    if (bAlpha) {
                                        frame1.balpha = true;
                                        // The last copy stops one step short of "to": from 255 to
                                        // 0 with repeat 4 gives 255, 192, 128, 64.
                                        frame1.alpha = from + (to - from) * k / iR;
                                    }
                                    actor.frameBmps.add(frame1);
                                }
                            }else{
                                actor.frameBmps.add(frame);
                            }
                        }
                    }
                    if (frameJO.has("sound")) {
                        JSONArray soundJA = frameJO.getJSONArray("sound");
                        for (int k = 0; k < soundJA.length(); k++) {
                            String sound_path1 = soundJA.getJSONObject(k).getString("src");
                            // Sound sources are resolved relative to the actor directory and kept
                            // in config order.
                            sound_path1 = actor_path + File.separator + sound_path1;
                            int start = soundJA.getJSONObject(k).getInt("start");
                            actor.sound.add(sound_path1);
                        }
                    }
                }

                actors.add(actor);


            }

            gaRet.actors = actors;
            gaRet.sound_path = sound_path;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return gaRet;
    }
}
