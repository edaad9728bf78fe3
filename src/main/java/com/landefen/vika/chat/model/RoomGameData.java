/*
 * Describes one game with a numeric id and four strings (name, icon, background and game_name),
 * with accessors that only store and return values.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The game running in the room.
 */
public class RoomGameData implements Serializable {
    /**
     * A primitive long, so an absent id reads as 0.
     */
    private long id;
    /**
     * name and game_name are separate fields, and nothing here keeps them equal.
     */
    private String name;
    private String icon;
    private String background;
    private String game_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

}
