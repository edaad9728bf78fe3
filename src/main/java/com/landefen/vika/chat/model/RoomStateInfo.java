/*
 * Keeps one flat object per room, with bean getters and setters for the snake_case server fields.
 * CamelCase fields such as micOn, pushVideo, bagSelected and joinTime sit beside them. Getters
 * return the stored references, so lists and nested beans are shared with callers and changes made
 * through them show here. The two message lists are transient: after Java deserialization they are
 * null, and their getters replace them with empty lists, while muteAudioUser is written along with
 * the rest. The nested UserBean, RoomGameList and RankMatchData hold the sub-objects, and
 * RoomGameList.RoomGameCustom.RoomGameParams is also the type that UserBean.InAction.Params wraps.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.PkInfoData;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * State of the room the user is in: what the server sent when the room was entered (parsed with
 * fastjson, hence the bean accessors), updated by the room's messages, plus the client's own
 * state of the room (mic, video, muted users, game window, messages shown so far). It is saved
 * with the activity state; the message lists are not.
 */
public class RoomStateInfo implements Serializable {

    /**
     * A string, so room ids compare with equals, not ==; it is null until the first setId.
     */
    private String id;
    /**
     * An int rather than a boolean; it reads 0 when unset, and any other value passes unchecked.
     */
    private int is_live;
    private String nickname;
    private String avatar;
    private String room_title;
    private String room_cover;
    private String room_notice;
    private String room_background;
    /**
     * room_lock and roomPassword are separate fields, and nothing here ties one to the other.
     */
    private String room_lock;
    private String roomPassword;
    /**
     * room_stream_id and my_stream_id are set independently and never compared in this class.
     */
    private String room_stream_id;
    private String my_stream_id;
    private String club_name;
    private String distance_text;
    private String check_in_tips;
    private String room_show_check_in;
    private String room_speaker;
    /**
     * A string, so any time value in it must be parsed before arithmetic.
     */
    private String room_speaker_end_in;
    private String room_road;
    /**
     * Game state is split across game_url, game_data, room_sud_game_id and the lists below. No
     * method here keeps them consistent, so a caller switching games updates each one.
     */
    private String game_url;
    private RoomGameData game_data;
    /**
     * A primitive long, so "no game" reads as 0, not null.
     */
    private long room_sud_game_id;
    private List<String> game_name_list;
    /**
     * Entries of the nested RoomGameList type; each entry's custom.params has the same
     * RoomGameParams type that UserBean.InAction.Params wraps.
     */
    private List<RoomGameList> room_game_list;
    /**
     * A list of plain strings, separate from RoomGameParams.chat_topics; neither is copied into
     * the other here.
     */
    private List<String> room_chat_topic;
    /**
     * Null until set, like the other lists; the getter returns the stored list.
     */
    private List<SkillListData> skill_list;
    /**
     * talkUserList and chatUserList have different types, TalkUserList and WantTalkUserListData,
     * and are set separately.
     */
    private TalkUserList talkUserList;
    private WantTalkUserListData chatUserList;
    /**
     * PkInfoData comes from the utils module; this class only holds the reference.
     */
    private PkInfoData pk_data;
    private SkillPkApplyData skillPkApplyData;
    private RankMatchData rank_match_data;
    /**
     * The nested UserBean below, not PkApplyData.UserBean. It is null until setUser runs, so
     * callers check it before reading levels.
     */
    private UserBean user;
    /**
     * Int flags that read 0 when unset.
     */
    private int is_hall;
    private int is_cn;
    /**
     * An int here, while next_live_level_percent is a string, so progress must be parsed before
     * any math.
     */
    private int live_level;
    private String next_live_level_percent;
    private String ball_pic;
    private String ball_percent;
    /**
     * The show_ fields are ints, not booleans, so callers compare numbers rather than test for
     * true. All read 0 on a fresh object, and no value is range-checked.
     */
    private int show_luck;
    private int show_wish;
    private int show_room_rank;
    private int show_income_stage;
    private int show_exp_stage;
    private int show_gift_up;
    private int show_wheel;
    private int show_monster;
    private int show_match;
    /**
     * Also ints, with the same 0 default as the show_ fields.
     */
    private int room_show_seat_score;
    private int room_show_seat_level;
    /**
     * From here the switches are booleans, all false on a fresh object, and they use isX getters,
     * while the int flags above use getX.
     */
    private boolean room_off_volume;
    private boolean show_music_pay;
    private boolean show_speaker;
    private boolean lock_gift_view;
    /**
     * close_paodao and close_all_paodao are two independent booleans; setting one does not change
     * the other.
     */
    private boolean close_paodao;
    private boolean close_all_paodao;
    private boolean close_room_msg;
    /**
     * close_other_room_msg, close_other_room_laba and close_other_performance_msg are likewise
     * each set on their own.
     */
    private boolean close_other_room_msg;
    private boolean close_other_room_laba;
    /**
     * show_web_game is a private field distinct from the public showWebGame below. Each has its
     * own getter and setter, and neither updates the other.
     */
    private boolean show_game;
    private boolean show_web_game;
    private boolean close_other_performance_msg;
    private boolean close_monster_music_bg;
    /**
     * A string rather than a boolean; no value is checked here.
     */
    private String auto_start_talk;
    /**
     * Null until set; this class defines no allowed values.
     */
    private String inputType;
    /**
     * The only non-list field with an initializer, so a new instance reads "unknown" until set.
     * Java deserialization restores the saved value rather than rerunning this initializer.
     */
    private String roomCreateInAction = "unknown";
    /**
     * Null until set; a single string, so only one value is held at a time.
     */
    private String currentPkSticker;
    /**
     * playVideoByUid and closePkAudioUid are primitive longs that read 0 until set, so the class
     * has no other way to mark an unset uid.
     */
    private long playVideoByUid;
    private long closePkAudioUid;
    /**
     * pushVideo, micOn and muteRoomAudio all start false, and nothing here links them to
     * room_off_volume or the other server-named fields.
     */
    private boolean pushVideo;
    private boolean micOn;
    private boolean muteRoomAudio;
    /**
     * closePkVideo is a boolean while closePkAudioUid holds one uid; they are set independently.
     */
    private boolean closePkVideo;
    // Public as well: Kotlin callers set these fields by name (matchingPk = false) besides the
    // isMatchingPk-style accessors.
    public boolean matchingPk;
    /**
     * showWebGame, showWebGameFloating and openWebGameLive are three separate public booleans;
     * writing one changes neither of the others nor show_web_game.
     */
    public boolean showWebGame;
    public boolean showWebGameFloating;
    public boolean openWebGameLive;
    /**
     * Two independent booleans, both false until set.
     */
    private boolean slide_live_fragment_gone;
    private boolean slide_voice_fragment_gone;
    /**
     * Public like matchingPk, so it can be assigned directly as well as through setWishLoad.
     */
    public boolean wishLoad;
    /**
     * Two ints kept side by side; both read 0 on a fresh object, and neither is bounded against
     * any bag size.
     */
    private int bagSelected;
    private int bagSelectedPage;
    /**
     * Wall-clock milliseconds from updateJoinTime, or 0 if neither it nor setJoinTime ran. Time in
     * the room is System.currentTimeMillis() - joinTime; for example, 1,000,000 - 940,000 gives
     * 60,000 ms, one minute.
     */
    private long joinTime;

    public String getId() {
        return id;
    }

    /**
     * Only replaces the id; every other field keeps the previous room's value, so moving to
     * another room needs each field reset or a new instance.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getIs_live() {
        return is_live;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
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

    public String getRoom_title() {
        return room_title;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public String getRoom_background() {
        return room_background;
    }

    public void setRoom_background(String room_background) {
        this.room_background = room_background;
    }

    public String getRoom_lock() {
        return room_lock;
    }

    public void setRoom_lock(String room_lock) {
        this.room_lock = room_lock;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public String getRoom_stream_id() {
        return room_stream_id;
    }

    public void setRoom_stream_id(String room_stream_id) {
        this.room_stream_id = room_stream_id;
    }

    public String getMy_stream_id() {
        return my_stream_id;
    }

    public void setMy_stream_id(String my_stream_id) {
        this.my_stream_id = my_stream_id;
    }

    public String getClub_name() {
        return club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public String getCheck_in_tips() {
        return check_in_tips;
    }

    public void setCheck_in_tips(String check_in_tips) {
        this.check_in_tips = check_in_tips;
    }

    public String getRoom_show_check_in() {
        return room_show_check_in;
    }

    public void setRoom_show_check_in(String room_show_check_in) {
        this.room_show_check_in = room_show_check_in;
    }

    public String getRoom_speaker() {
        return room_speaker;
    }

    public void setRoom_speaker(String room_speaker) {
        this.room_speaker = room_speaker;
    }

    public String getRoom_speaker_end_in() {
        return room_speaker_end_in;
    }

    public void setRoom_speaker_end_in(String room_speaker_end_in) {
        this.room_speaker_end_in = room_speaker_end_in;
    }

    public String getRoom_road() {
        return room_road;
    }

    public void setRoom_road(String room_road) {
        this.room_road = room_road;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public RoomGameData getGame_data() {
        return game_data;
    }

    /**
     * Replaces the reference only; game_url and room_sud_game_id keep their old values until each
     * is set.
     */
    public void setGame_data(RoomGameData game_data) {
        this.game_data = game_data;
    }

    public long getRoom_sud_game_id() {
        return room_sud_game_id;
    }

    /**
     * Passing 0 stores the same value an unset field holds, so 0 cannot be told apart from never
     * set.
     */
    public void setRoom_sud_game_id(long room_sud_game_id) {
        this.room_sud_game_id = room_sud_game_id;
    }

    public List<String> getGame_name_list() {
        return game_name_list;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list show here.
     */
    public void setGame_name_list(List<String> game_name_list) {
        this.game_name_list = game_name_list;
    }

    public List<RoomGameList> getRoom_game_list() {
        return room_game_list;
    }

    public void setRoom_game_list(List<RoomGameList> room_game_list) {
        this.room_game_list = room_game_list;
    }

    public List<String> getRoom_chat_topic() {
        return room_chat_topic;
    }

    public void setRoom_chat_topic(List<String> room_chat_topic) {
        this.room_chat_topic = room_chat_topic;
    }

    public List<SkillListData> getSkill_list() {
        return skill_list;
    }

    public void setSkill_list(List<SkillListData> skill_list) {
        this.skill_list = skill_list;
    }

    public TalkUserList getTalkUserList() {
        return talkUserList;
    }

    public void setTalkUserList(TalkUserList talkUserList) {
        this.talkUserList = talkUserList;
    }

    public WantTalkUserListData getChatUserList() {
        return chatUserList;
    }

    public void setChatUserList(WantTalkUserListData chatUserList) {
        this.chatUserList = chatUserList;
    }

    public PkInfoData getPk_data() {
        return pk_data;
    }

    /**
     * A new value replaces the whole object; nothing is merged.
     */
    public void setPk_data(PkInfoData pk_data) {
        this.pk_data = pk_data;
    }

    public SkillPkApplyData getSkillPkApplyData() {
        return skillPkApplyData;
    }

    public void setSkillPkApplyData(SkillPkApplyData skillPkApplyData) {
        this.skillPkApplyData = skillPkApplyData;
    }

    public RankMatchData getRank_match_data() {
        return rank_match_data;
    }

    public void setRank_match_data(RankMatchData rank_match_data) {
        this.rank_match_data = rank_match_data;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Replaces the whole UserBean; no fields of the old one are carried into the new one.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getIs_hall() {
        return is_hall;
    }

    public void setIs_hall(int is_hall) {
        this.is_hall = is_hall;
    }

    public int getIs_cn() {
        return is_cn;
    }

    public void setIs_cn(int is_cn) {
        this.is_cn = is_cn;
    }

    public int getLive_level() {
        return live_level;
    }

    /**
     * No range check; any int, negative included, is stored.
     */
    public void setLive_level(int live_level) {
        this.live_level = live_level;
    }

    public String getNext_live_level_percent() {
        return next_live_level_percent;
    }

    /**
     * Stored as text, so a value such as "35.5" needs Double.parseDouble before arithmetic, which
     * throws on null or non-numeric text.
     */
    public void setNext_live_level_percent(String next_live_level_percent) {
        this.next_live_level_percent = next_live_level_percent;
    }

    public String getBall_pic() {
        return ball_pic;
    }

    public void setBall_pic(String ball_pic) {
        this.ball_pic = ball_pic;
    }

    public String getBall_percent() {
        return ball_percent;
    }

    public void setBall_percent(String ball_percent) {
        this.ball_percent = ball_percent;
    }

    public int getShow_luck() {
        return show_luck;
    }

    public void setShow_luck(int show_luck) {
        this.show_luck = show_luck;
    }

    public int getShow_wish() {
        return show_wish;
    }

    public void setShow_wish(int show_wish) {
        this.show_wish = show_wish;
    }

    public int getShow_room_rank() {
        return show_room_rank;
    }

    public void setShow_room_rank(int show_room_rank) {
        this.show_room_rank = show_room_rank;
    }

    public int getShow_income_stage() {
        return show_income_stage;
    }

    public void setShow_income_stage(int show_income_stage) {
        this.show_income_stage = show_income_stage;
    }

    public int getShow_exp_stage() {
        return show_exp_stage;
    }

    public void setShow_exp_stage(int show_exp_stage) {
        this.show_exp_stage = show_exp_stage;
    }

    public int getShow_gift_up() {
        return show_gift_up;
    }

    public void setShow_gift_up(int show_gift_up) {
        this.show_gift_up = show_gift_up;
    }

    public int getShow_wheel() {
        return show_wheel;
    }

    public void setShow_wheel(int show_wheel) {
        this.show_wheel = show_wheel;
    }

    public int getShow_monster() {
        return show_monster;
    }

    public void setShow_monster(int show_monster) {
        this.show_monster = show_monster;
    }

    public int getShow_match() {
        return show_match;
    }

    public void setShow_match(int show_match) {
        this.show_match = show_match;
    }

    public int getRoom_show_seat_score() {
        return room_show_seat_score;
    }

    public void setRoom_show_seat_score(int room_show_seat_score) {
        this.room_show_seat_score = room_show_seat_score;
    }

    public int getRoom_show_seat_level() {
        return room_show_seat_level;
    }

    public void setRoom_show_seat_level(int room_show_seat_level) {
        this.room_show_seat_level = room_show_seat_level;
    }

    public boolean isRoom_off_volume() {
        return room_off_volume;
    }

    public void setRoom_off_volume(boolean room_off_volume) {
        this.room_off_volume = room_off_volume;
    }

    public boolean isShow_music_pay() {
        return show_music_pay;
    }

    public void setShow_music_pay(boolean show_music_pay) {
        this.show_music_pay = show_music_pay;
    }

    public boolean isShow_speaker() {
        return show_speaker;
    }

    public void setShow_speaker(boolean show_speaker) {
        this.show_speaker = show_speaker;
    }

    public boolean isLock_gift_view() {
        return lock_gift_view;
    }

    public void setLock_gift_view(boolean lock_gift_view) {
        this.lock_gift_view = lock_gift_view;
    }

    public boolean isClose_paodao() {
        return close_paodao;
    }

    public void setClose_paodao(boolean close_paodao) {
        this.close_paodao = close_paodao;
    }

    public boolean isClose_all_paodao() {
        return close_all_paodao;
    }

    public void setClose_all_paodao(boolean close_all_paodao) {
        this.close_all_paodao = close_all_paodao;
    }

    public boolean isClose_room_msg() {
        return close_room_msg;
    }

    public void setClose_room_msg(boolean close_room_msg) {
        this.close_room_msg = close_room_msg;
    }

    public boolean isClose_other_room_msg() {
        return close_other_room_msg;
    }

    public void setClose_other_room_msg(boolean close_other_room_msg) {
        this.close_other_room_msg = close_other_room_msg;
    }

    public boolean isClose_other_room_laba() {
        return close_other_room_laba;
    }

    public void setClose_other_room_laba(boolean close_other_room_laba) {
        this.close_other_room_laba = close_other_room_laba;
    }

    public boolean isShow_game() {
        return show_game;
    }

    public void setShow_game(boolean show_game) {
        this.show_game = show_game;
    }

    public boolean isShow_web_game() {
        return show_web_game;
    }

    public void setShow_web_game(boolean show_web_game) {
        this.show_web_game = show_web_game;
    }

    public boolean isClose_other_performance_msg() {
        return close_other_performance_msg;
    }

    public void setClose_other_performance_msg(boolean close_other_performance_msg) {
        this.close_other_performance_msg = close_other_performance_msg;
    }

    public boolean isClose_monster_music_bg() {
        return close_monster_music_bg;
    }

    public void setClose_monster_music_bg(boolean close_monster_music_bg) {
        this.close_monster_music_bg = close_monster_music_bg;
    }

    public String getAuto_start_talk() {
        return auto_start_talk;
    }

    public void setAuto_start_talk(String auto_start_talk) {
        this.auto_start_talk = auto_start_talk;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getRoomCreateInAction() {
        return roomCreateInAction;
    }

    /**
     * Passing null drops the "unknown" default, and the getter then returns null.
     */
    public void setRoomCreateInAction(String roomCreateInAction) {
        this.roomCreateInAction = roomCreateInAction;
    }

    public String getCurrentPkSticker() {
        return currentPkSticker;
    }

    public void setCurrentPkSticker(String currentPkSticker) {
        this.currentPkSticker = currentPkSticker;
    }

    public long getPlayVideoByUid() {
        return playVideoByUid;
    }

    /**
     * Setting 0 returns the field to its fresh-object value.
     */
    public void setPlayVideoByUid(long playVideoByUid) {
        this.playVideoByUid = playVideoByUid;
    }

    public long getClosePkAudioUid() {
        return closePkAudioUid;
    }

    public void setClosePkAudioUid(long closePkAudioUid) {
        this.closePkAudioUid = closePkAudioUid;
    }

    public boolean isPushVideo() {
        return pushVideo;
    }

    public void setPushVideo(boolean pushVideo) {
        this.pushVideo = pushVideo;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public boolean isMuteRoomAudio() {
        return muteRoomAudio;
    }

    public void setMuteRoomAudio(boolean muteRoomAudio) {
        this.muteRoomAudio = muteRoomAudio;
    }

    public boolean isClosePkVideo() {
        return closePkVideo;
    }

    public void setClosePkVideo(boolean closePkVideo) {
        this.closePkVideo = closePkVideo;
    }

    /**
     * Reads the same public field that callers may also assign directly, so both routes see one
     * value.
     */
    public boolean isMatchingPk() {
        return matchingPk;
    }

    public void setMatchingPk(boolean matchingPk) {
        this.matchingPk = matchingPk;
    }

    public boolean isShowWebGame() {
        return showWebGame;
    }

    public void setShowWebGame(boolean showWebGame) {
        this.showWebGame = showWebGame;
    }

    public boolean isShowWebGameFloating() {
        return showWebGameFloating;
    }

    public void setShowWebGameFloating(boolean showWebGameFloating) {
        this.showWebGameFloating = showWebGameFloating;
    }

    public boolean isOpenWebGameLive() {
        return openWebGameLive;
    }

    public void setOpenWebGameLive(boolean openWebGameLive) {
        this.openWebGameLive = openWebGameLive;
    }

    public boolean isSlide_live_fragment_gone() {
        return slide_live_fragment_gone;
    }

    public void setSlide_live_fragment_gone(boolean slide_live_fragment_gone) {
        this.slide_live_fragment_gone = slide_live_fragment_gone;
    }

    public boolean isSlide_voice_fragment_gone() {
        return slide_voice_fragment_gone;
    }

    public void setSlide_voice_fragment_gone(boolean slide_voice_fragment_gone) {
        this.slide_voice_fragment_gone = slide_voice_fragment_gone;
    }

    public boolean isWishLoad() {
        return wishLoad;
    }

    public void setWishLoad(boolean wishLoad) {
        this.wishLoad = wishLoad;
    }

    public int getBagSelected() {
        return bagSelected;
    }

    /**
     * No check against bagSelectedPage or any list size; a caller restoring a selection checks the
     * index itself.
     */
    public void setBagSelected(int bagSelected) {
        this.bagSelected = bagSelected;
    }

    public int getBagSelectedPage() {
        return bagSelectedPage;
    }

    public void setBagSelectedPage(int bagSelectedPage) {
        this.bagSelectedPage = bagSelectedPage;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * A count kept as a string, so changing it means parsing, adding and formatting it back;
     * nothing here does that.
     */
    private String like_count;
    private String first_seat_video;
    /**
     * live_play_prefix and live_play_suffix are stored as two separate strings, and this class
     * never joins them.
     */
    private String live_play_prefix;
    private String live_play_suffix;
    /**
     * An int like show_match but separate from it; it reads 0 on a fresh object.
     */
    private int show_match3;
    /**
     * Null until set. It is not transient, so it is kept through Java serialization with the rest.
     */
    private String lastInputText;
    /**
     * A plain boolean, false on a fresh object; nothing in this class sets it automatically.
     */
    private boolean roomIning;
    //本地静音的用户
    private ArrayList<Long> muteAudioUser = new ArrayList<>();
    //房间与游戏的消息，页面重建后恢复显示
    private transient List<CommonChatEntity> nowRoomMsg = new ArrayList<>();
    /**
     * Transient like nowRoomMsg, so neither list is written by Java serialization. Both come back
     * null and are refilled lazily by their getters.
     */
    private transient List<CommonChatEntity> gameRoomMsg = new ArrayList<>();
    //是否已收藏
    public boolean is_fav;

    /**
     * The only accessor for the public is_fav field. There is no setter, so writes go to the field
     * directly, and it defaults to false.
     */
    public boolean is_fav() {
        return is_fav;
    }

    /**
     * Returns the live list, so callers add or remove uids on it in place. It can hold the same
     * uid twice, since ArrayList does not reject duplicates.
     */
    public ArrayList<Long> getMuteAudioUser() {
        return muteAudioUser;
    }

    /**
     * Unlike the message getters, getMuteAudioUser has no null guard, so passing null here makes
     * it return null.
     */
    public void setMuteAudioUser(ArrayList<Long> muteAudioUser) {
        this.muteAudioUser = muteAudioUser;
    }

    public List<CommonChatEntity> getNowRoomMsg() {
        // Replaces a null list, whether left by deserialization of this transient field or by
        // setNowRoomMsg(null), with a new empty list, so callers never get null.
        if (nowRoomMsg == null) nowRoomMsg = new ArrayList<>();
        return nowRoomMsg;
    }

    public void setNowRoomMsg(List<CommonChatEntity> nowRoomMsg) {
        // Stores the caller's list itself, so later changes to that list show through
        // getNowRoomMsg.
        this.nowRoomMsg = nowRoomMsg;
    }

    public List<CommonChatEntity> getGameRoomMsg() {
        // Same guard as getNowRoomMsg. The two lists are separate objects, so adding to one never
        // changes the other.
        if (gameRoomMsg == null) gameRoomMsg = new ArrayList<>();
        return gameRoomMsg;
    }

    public void setGameRoomMsg(List<CommonChatEntity> gameRoomMsg) {
        this.gameRoomMsg = gameRoomMsg;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getFirst_seat_video() {
        return first_seat_video;
    }

    public void setFirst_seat_video(String first_seat_video) {
        this.first_seat_video = first_seat_video;
    }

    public String getLive_play_prefix() {
        return live_play_prefix;
    }

    public void setLive_play_prefix(String live_play_prefix) {
        this.live_play_prefix = live_play_prefix;
    }

    public String getLive_play_suffix() {
        return live_play_suffix;
    }

    public void setLive_play_suffix(String live_play_suffix) {
        this.live_play_suffix = live_play_suffix;
    }

    public int getShow_match3() {
        return show_match3;
    }

    public void setShow_match3(int show_match3) {
        this.show_match3 = show_match3;
    }

    public String getLastInputText() {
        return lastInputText;
    }

    public void setLastInputText(String lastInputText) {
        this.lastInputText = lastInputText;
    }

    public boolean isRoomIning() {
        return roomIning;
    }

    public void setRoomIning(boolean roomIning) {
        this.roomIning = roomIning;
    }

    /**
     * Marks now as the moment the room was entered.
     */
    public void updateJoinTime() {
        // Overwrites any earlier value, so calling it again restarts the count; setJoinTime can
        // set an exact value instead.
        joinTime = System.currentTimeMillis();
    }

    /**
     * The user's own rights in the room.
     */
    public static class UserBean implements Serializable {
        /**
         * Holds the user's profile and room flags; ints read 0 and strings null on a fresh object,
         * and nothing is range-checked.
         */
        private String nickname;
        private String avatar;
        private int gender;
        /**
         * wealth_level, noble_level, rich_level and ward_level are four separate ints; none is
         * derived from another here.
         */
        private int wealth_level;
        private int noble_level;
        private int rich_level;
        private int ward_level;
        /**
         * A string, so roles are compared as text; this class lists no allowed values.
         */
        private String role;
        /**
         * A string flag, while room_show_in next to it is an int, so the two are tested in
         * different ways.
         */
        private String is_stealth;
        private int room_show_in;
        private String room_show_fav;
        private String in_club_name;
        private String in_club_level;
        private int in_club_ward;
        /**
         * A single string that this class neither loads nor checks.
         */
        private String pet_anime;
        /**
         * is_new_join and show_stage are int flags, 0 on a fresh object.
         */
        private int is_new_join;
        private int show_stage;
        /**
         * Null until set. When present, the game settings are reached through two getParams calls:
         * getIn_action().getParams().getParams().
         */
        private InAction in_action;
        /**
         * is_admin and is_join_club are ints, not booleans, and read 0 on a fresh object.
         */
        private int is_admin;
        private int is_join_club;
        /**
         * These sit beside the room's show_income_stage and show_exp_stage ints, but nothing here
         * links them.
         */
        private int income_stage;
        private int exp_stage;
        private int show_music;
        /**
         * The only boolean in UserBean, read with isMsg_broadcast rather than a get accessor.
         */
        private boolean msg_broadcast;

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_join_club() {
            return is_join_club;
        }

        public void setIs_join_club(int is_join_club) {
            this.is_join_club = is_join_club;
        }

        public int getIncome_stage() {
            return income_stage;
        }

        public void setIncome_stage(int income_stage) {
            this.income_stage = income_stage;
        }

        public int getExp_stage() {
            return exp_stage;
        }

        public void setExp_stage(int exp_stage) {
            this.exp_stage = exp_stage;
        }

        public int getShow_music() {
            return show_music;
        }

        public void setShow_music(int show_music) {
            this.show_music = show_music;
        }

        public boolean isMsg_broadcast() {
            return msg_broadcast;
        }

        public void setMsg_broadcast(boolean msg_broadcast) {
            this.msg_broadcast = msg_broadcast;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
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

        public int getRich_level() {
            return rich_level;
        }

        public void setRich_level(int rich_level) {
            this.rich_level = rich_level;
        }

        public int getWard_level() {
            return ward_level;
        }

        public void setWard_level(int ward_level) {
            this.ward_level = ward_level;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getIs_stealth() {
            return is_stealth;
        }

        public void setIs_stealth(String is_stealth) {
            this.is_stealth = is_stealth;
        }

        public int getRoom_show_in() {
            return room_show_in;
        }

        public void setRoom_show_in(int room_show_in) {
            this.room_show_in = room_show_in;
        }

        public String getRoom_show_fav() {
            return room_show_fav;
        }

        public void setRoom_show_fav(String room_show_fav) {
            this.room_show_fav = room_show_fav;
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

        public String getPet_anime() {
            return pet_anime;
        }

        public void setPet_anime(String pet_anime) {
            this.pet_anime = pet_anime;
        }

        public int getIs_new_join() {
            return is_new_join;
        }

        public void setIs_new_join(int is_new_join) {
            this.is_new_join = is_new_join;
        }

        public int getShow_stage() {
            return show_stage;
        }

        public void setShow_stage(int show_stage) {
            this.show_stage = show_stage;
        }

        public InAction getIn_action() {
            return in_action;
        }

        public void setIn_action(InAction in_action) {
            this.in_action = in_action;
        }

        /**
         * What the room opens for the user on entering: a game or a web page.
         */
        public static class InAction implements Serializable {
            /**
             * A free-form string; this class defines no allowed values.
             */
            private String action;
            /**
             * Wraps a RoomGameParams one level down, so the settings sit at params.params.
             */
            private Params params;

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public Params getParams() {
                return params;
            }

            public void setParams(Params params) {
                this.params = params;
            }

            public static class Params implements Serializable {
                /**
                 * The same type a RoomGameList entry carries in custom.params, so one method
                 * taking RoomGameParams can serve both paths.
                 */
                private RoomGameList.RoomGameCustom.RoomGameParams params;

                public RoomGameList.RoomGameCustom.RoomGameParams getParams() {
                    return params;
                }

                public void setParams(RoomGameList.RoomGameCustom.RoomGameParams params) {
                    this.params = params;
                }
            }
        }
    }

    /**
     * A game or activity entry of the room's game menu.
     */
    public static class RoomGameList implements Serializable {
        /**
         * A string id; entries in room_game_list are neither deduplicated nor sorted here.
         */
        private String id;
        private String icon;
        private String title;
        /**
         * Null until set; callers reach the settings through getCustom().getParams().
         */
        private RoomGameCustom custom;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public RoomGameCustom getCustom() {
            return custom;
        }

        public void setCustom(RoomGameCustom custom) {
            this.custom = custom;
        }

        /**
         * What a click on the entry does.
         */
        public static class RoomGameCustom implements Serializable {
            /**
             * type, title and action are free strings, and nothing here checks that they agree
             * with each other or with params.
             */
            private String type;
            private String title;
            private String action;
            private RoomGameParams params;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public RoomGameParams getParams() {
                return params;
            }

            public void setParams(RoomGameParams params) {
                this.params = params;
            }

            public static class RoomGameParams implements Serializable {
                /**
                 * game_id and id are two separate string fields, and in_action here is a string,
                 * not UserBean's InAction class.
                 */
                private String game_id;
                private String in_action;
                private String id;
                /**
                 * Stored as given, without any format check.
                 */
                private String link;
                /**
                 * Ints with no unit fixed in this class. A missing value reads as 0, so 0 is the
                 * same as not sent.
                 */
                private int width;
                private int height;
                /**
                 * full and close_button are int flags, not booleans, and read 0 on a fresh object.
                 */
                private int full;
                private int close_button;
                /**
                 * More int sizes with the same 0 default, so a caller cannot tell an explicit 0
                 * from an absent one.
                 */
                private int margin_bottom;
                private int loading_height;
                private int chat_height;
                private String chat_background;
                /**
                 * A list per game, separate from the room's room_chat_topic; null until set.
                 */
                private List<String> chat_topics;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }


                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getFull() {
                    return full;
                }

                public void setFull(int full) {
                    this.full = full;
                }

                public int getClose_button() {
                    return close_button;
                }

                public void setClose_button(int close_button) {
                    this.close_button = close_button;
                }

                public int getMargin_bottom() {
                    return margin_bottom;
                }

                public void setMargin_bottom(int margin_bottom) {
                    this.margin_bottom = margin_bottom;
                }

                public int getLoading_height() {
                    return loading_height;
                }

                public void setLoading_height(int loading_height) {
                    this.loading_height = loading_height;
                }

                public int getChat_height() {
                    return chat_height;
                }

                public void setChat_height(int chat_height) {
                    this.chat_height = chat_height;
                }

                public String getChat_background() {
                    return chat_background;
                }

                public void setChat_background(String chat_background) {
                    this.chat_background = chat_background;
                }

                public List<String> getChat_topics() {
                    return chat_topics;
                }

                public void setChat_topics(List<String> chat_topics) {
                    this.chat_topics = chat_topics;
                }

                public String getGame_id() {
                    return game_id;
                }

                public void setGame_id(String game_id) {
                    this.game_id = game_id;
                }

                public String getIn_action() {
                    return in_action;
                }

                public void setIn_action(String in_action) {
                    this.in_action = in_action;
                }
            }
        }
    }

    /**
     * The ranked match the room takes part in.
     */
    public static class RankMatchData implements Serializable {
        /**
         * Only an id and an icon string, both null until set.
         */
        private String id;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
}
