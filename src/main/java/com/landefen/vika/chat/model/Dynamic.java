/*
 * Models one post with its author, text, position string, media lists, likes and comments. The
 * nested CreatedByUser describes the author, and Video holds a clip's url and cover. Identity
 * rests only on id: equals and hashCode ignore every other field, so two copies of the same post
 * with different counts or text compare equal. Lists are stored and returned by reference, and all
 * object fields start null.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.Photo;
import java.io.Serializable;
import java.util.List;

/**
 * A post of the dynamics list; two posts are the same when their ids are.
 */
public class Dynamic implements Serializable {
    private int id;
    /**
     * uid sits beside created_by_user, which has its own uid; the class does not check that the
     * two agree.
     */
    private long uid;
    private String content;
    private String pos;
    private String created_at_text;
    private int height;
    private long like_at;
    private int like_count;
    /**
     * comment_count and like_count are stored apart from comment_list and likes; nothing here
     * keeps a count equal to its list's size.
     */
    private int comment_count;
    private CreatedByUser created_by_user;
    private List<Photo> photo_list;
    private List<Video> video_list;
    private List<Likes_info> likes;
    private List<Comment> comment_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getLike_at() {
        return like_at;
    }

    public void setLike_at(long like_at) {
        this.like_at = like_at;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public CreatedByUser getCreated_by_user() {
        return created_by_user;
    }

    public void setCreated_by_user(CreatedByUser created_by_user) {
        this.created_by_user = created_by_user;
    }

    public List<Photo> getPhoto_list() {
        return photo_list;
    }

    public void setPhoto_list(List<Photo> photo_list) {
        this.photo_list = photo_list;
    }

    public List<Video> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<Video> video_list) {
        this.video_list = video_list;
    }

    public List<Likes_info> getLikes() {
        return likes;
    }

    public void setLikes(List<Likes_info> likes) {
        this.likes = likes;
    }

    public List<Comment> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Returns true for the same instance and false for null or any non-Dynamic, because instanceof
     * is false for null; otherwise it compares only id. For example, posts with id 42 and
     * different content are equal, while ids 42 and 43 differ even with identical content. Because
     * instanceof accepts subclasses, a subclass instance with the same id also compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Dynamic)) return false;
        return id == ((Dynamic) o).id;
    }

    /**
     * Returns id itself, which keeps hashCode consistent with equals. Since id has a setter,
     * changing it while the post sits in a HashSet or serves as a HashMap key leaves it in the
     * wrong bucket, so set id before inserting.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * The author of the post.
     */
    public static class CreatedByUser implements Serializable {
        private long uid;
        private String nickname;
        private String avatar;
        private String avatar_frame;
        private String avatar_frame_pro;
        /**
         * gender and the three level fields are ints that read 0 when unset; the class gives no
         * meaning to particular values.
         */
        private int gender;
        private int live_level;
        private int wealth_level;
        private int noble_level;
        /**
         * in_room and is_live are strings rather than booleans, so callers compare their text and
         * must treat null as never set.
         */
        private String in_room;
        private String is_live;
        /**
         * The club fields mix types: in_club_name and in_club_level are strings, but in_club_ward
         * is an int that reads 0 when unset.
         */
        private String in_club_name;
        private String in_club_level;
        private int in_club_ward;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar_frame() {
            return avatar_frame;
        }

        public void setAvatar_frame(String avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

        public String getAvatar_frame_pro() {
            return avatar_frame_pro;
        }

        public void setAvatar_frame_pro(String avatar_frame_pro) {
            this.avatar_frame_pro = avatar_frame_pro;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public int getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(int noble_level) {
            this.noble_level = noble_level;
        }

        public String getIn_room() {
            return in_room;
        }

        public void setIn_room(String in_room) {
            this.in_room = in_room;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getIn_club_name() {
            return in_club_name;
        }

        public void setIn_club_name(String in_club_name) {
            this.in_club_name = in_club_name;
        }

        public String getIn_club_level() {
            return in_club_level;
        }

        public void setIn_club_level(String in_club_level) {
            this.in_club_level = in_club_level;
        }

        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
        }

    }

    /**
     * Holds a video's url and cover as plain strings, both null until set.
     */
    public static class Video implements Serializable {
        private String url;
        private String cover;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

    }

}
