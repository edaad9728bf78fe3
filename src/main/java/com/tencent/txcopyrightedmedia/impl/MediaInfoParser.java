/*
 * Turns a media-info JSON object into the basic-info, streaming, image-sprite and key-frame models
 * held on this instance. parse needs a "media" object and treats each of its sections as optional.
 * A missing "media" or any other JSONException is swallowed and leaves the fields as they were.
 * Each plain or DRM stream output goes through parseStreamOutput, which replaces playInfo and
 * streamType. After parse they therefore describe the last DRM output if there is one, otherwise
 * the plain output.
 */
package com.tencent.txcopyrightedmedia.impl;

import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.playback.ImageSpriteInfo;
import com.tencent.txcopyrightedmedia.playback.KeyFrameDesc;
import com.tencent.txcopyrightedmedia.playback.StreamingInfo;
import com.tencent.txcopyrightedmedia.playback.SubStreamInfo;
import com.tencent.txcopyrightedmedia.playback.VideoBasicInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaInfoParser {

    /**
     * Rebuilt for every stream output parsed; null until parse meets one.
     */
    public StreamingInfo playInfo;
    private VideoBasicInfo basicInfo;
    private ImageSpriteInfo imageSprite;
    private List<KeyFrameDesc> keyFrames;
    private String streamType;

    public MediaInfoParser() {
    }

    private static String addDrmToken(String url, String drmToken) {
        if (url == null) {
            return url;
        }
        String[] urlSplit = url.split("/");
        if (urlSplit.length <= 0) {
            return url;
        }
        // lastIndexOf takes the final occurrence, so segment text that also appears earlier in the
        // URL still maps to its last position.
        int lastIndex = url.lastIndexOf(urlSplit[urlSplit.length - 1]);
        return url.substring(0, lastIndex) + "voddrm.token." + drmToken + "." + url.substring(lastIndex);
    }

    public final void parse(JSONObject jsonObject) {
        try {
            JSONObject mediaJsonObject = jsonObject.getJSONObject("media");
            if (mediaJsonObject != null) {
                JSONObject basicInfoObject = mediaJsonObject.optJSONObject("basicInfo");
                if (basicInfoObject != null) {
                    basicInfo = new VideoBasicInfo();
                    basicInfo.name = basicInfoObject.optString("name");
                    // optDouble gives NaN for a missing duration, and the cast keeps it NaN;
                    // missing strings become "".
                    basicInfo.duration = (float) basicInfoObject.optDouble("duration");
                    basicInfo.description = basicInfoObject.optString("description");
                    basicInfo.coverUrl = basicInfoObject.optString("coverUrl");
                }
                JSONObject streamingInfoObject = mediaJsonObject.optJSONObject("streamingInfo");
                if (streamingInfoObject != null) {
                    JSONObject plainOutput = streamingInfoObject.optJSONObject("plainOutput");
                    if (plainOutput != null) {
                        // An empty token means the plain URL is used unchanged.
                        parseStreamOutput(plainOutput, "");
                    }
                    JSONArray drmOutputArray = streamingInfoObject.optJSONArray("drmOutput");
                    if (drmOutputArray != null && drmOutputArray.length() > 0) {
                        for (int i = 0; i < drmOutputArray.length(); i++) {
                            JSONObject drmOutput = drmOutputArray.optJSONObject(i);
                            // Every DRM output uses the one "drmToken" from streamingInfo; a
                            // missing token reads as "" and leaves the URLs unmodified.
                            parseStreamOutput(drmOutput, streamingInfoObject.optString("drmToken"));
                        }
                    }
                }
                JSONObject imageSpriteInfo = mediaJsonObject.optJSONObject("imageSpriteInfo");
                if (imageSpriteInfo != null) {
                    imageSprite = new ImageSpriteInfo();
                    imageSprite.webVttUrl = imageSpriteInfo.optString("webVttUrl");
                    JSONArray imageArray = imageSpriteInfo.optJSONArray("imageUrls");
                    if (imageArray != null && imageArray.length() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < imageArray.length(); ++i) {
                            // Entries are kept in array order through optString, so non-string
                            // values are stored as their text form.
                            list.add(imageArray.optString(i));
                        }
                        imageSprite.imageUrls = list;
                    }
                }
                JSONObject keyFrameDescInfo = mediaJsonObject.optJSONObject("keyFrameDescInfo");
                if (keyFrameDescInfo != null) {
                    parseKeyFrames(keyFrameDescInfo);
                }
            }
        } catch (JSONException exception) {
        }
    }

    private void parseStreamOutput(JSONObject outputObject, String drmToken) {
        if (outputObject == null) {
            return;
        }
        // A fresh StreamingInfo per output, so subStreams from an earlier output are not carried
        // over.
        playInfo = new StreamingInfo();
        String playUrl = outputObject.optString("url");
        if (!TextUtils.isEmpty(drmToken)) {
            playUrl = addDrmToken(playUrl, drmToken);
        }
        playInfo.playUrl = playUrl;
        streamType = outputObject.optString("type");
        // subStreams stays null when the array is missing or empty.
        parseSubStreams(outputObject.optJSONArray("subStreams"));
    }

    private void parseSubStreams(JSONArray array) {
        if (array == null || array.length() <= 0) {
            return;
        }
        playInfo.subStreams = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            SubStreamInfo subStreamInfo = new SubStreamInfo();
            // A missing width or height reads as 0, and missing names read as "".
            subStreamInfo.width = object.optInt("width");
            subStreamInfo.height = object.optInt("height");
            subStreamInfo.resolutionName = object.optString("resolutionName");
            subStreamInfo.type = object.optString("type");
            playInfo.subStreams.add(subStreamInfo);
        }
    }

    private void parseKeyFrames(JSONObject object) {
        if (object == null) {
            return;
        }
        // keyFrames becomes an empty list, not null, even when "keyFrameDescList" is absent.
        keyFrames = new ArrayList<>();
        JSONArray array = object.optJSONArray("keyFrameDescList");
        if (array == null || array.length() <= 0) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject frame = array.optJSONObject(i);
            KeyFrameDesc keyFrameDesc = new KeyFrameDesc();
            // timeOffset defaults to 0 when missing.
            keyFrameDesc.timeOffset = frame.optLong("timeOffset");
            keyFrameDesc.content = frame.optString("content");
            keyFrames.add(keyFrameDesc);
        }
    }
}
