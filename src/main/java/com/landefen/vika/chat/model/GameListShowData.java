/*
 * Holds the games shown on a profile, one entry per listed game. Each entry pairs a record id with
 * the game's own id, name, icon and intro, and with the user's in-game nickname, area and level.
 * All fields are strings and start null, and the list is returned by reference.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The games on a user's profile.
 */
public class GameListShowData implements Serializable {
    private List<GameListBean> game_list;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    public static class GameListBean implements Serializable {
        /**
         * id and game_id are two separate strings that nothing here ties together, so code that
         * looks an entry up must pick the right one.
         */
        private String id;
        private String game_id;
        private String game_name;
        private String game_icon;
        private String game_intro;
        private String nickname;
        /**
         * area_id and level_id are id strings with no name attached. Showing a name means looking
         * the id up elsewhere, for example in GameViewData's area and level lists, which pair each
         * id with a name.
         */
        private String area_id;
        private String level_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public void setGame_intro(String game_intro) {
            this.game_intro = game_intro;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

    }

}
