/*
 * Builds display text from a template in which each "[##]" marker is replaced by the title of the
 * matching CustomBean, then colors those inserted titles. The constructor copies the titles into
 * Action objects and calls doRegext, which produces new_content and records where each inserted
 * title starts and ends. getSpannableString later turns those ranges into color spans.
 */
package com.landefen.vika.chat.customview;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.landefen.vika.chat.model.CustomBean;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CustomText {
    private String content;
    private String new_content;
    private List<Action> actionList = new ArrayList<>();
    private ArrayList<RegexIndex> regexIndexArrayList = new ArrayList<>();

    public CustomText(String content, List<CustomBean> custom_action) {
        // Returns before storing anything when content is null or there are no actions, which
        // leaves content and new_content null, so getSpannableString returns null.
        if (content == null || custom_action == null || custom_action.isEmpty())
            return;
        setContent(content);
        for (CustomBean customBean : custom_action) {
            Action action = new Action();
            action.setTitle(customBean.getTitle());
            actionList.add(action);
        }
        doRegext();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromateString() {
        return new_content;
    }

    class RegexIndex {
        int start;
        int end;
    }

    /**
     * Each pass replaces the first remaining marker, so markers are filled left to right with
     * titles in list order. Because later replacements lie further right, ranges already recorded
     * stay valid. For "Go [##] now" with the title "here", start is 3, end is 7 and the result is
     * "Go here now". Actions beyond the number of markers add no range.
     */
    private void doRegext() {
        new_content = getContent();
        if (new_content == null)
            return;
        for (int i = 0; i < actionList.size(); i++) {
            int start = new_content.indexOf("[##]");
            if (start != -1) {
                RegexIndex regexIndex = new RegexIndex();
                regexIndex.start = start;
                regexIndex.end = start + actionList.get(i).getTitle().length();
                regexIndexArrayList.add(regexIndex);
                new_content = new_content.substring(0, start) + actionList.get(i).getTitle() + new_content.substring(regexIndex.start + "[##]".length());
            }
        }
    }

    public SpannableStringBuilder getSpannableString(int color) {
        String content = null;
        if (new_content != null) {
            content = new_content;
        } else {
            if (getContent() != null) {
                new_content = getContent();
                content = getContent();
            } else {
                return null;
            }
        }
        SpannableString spannableString = new SpannableString(content);
        if (actionList != null && regexIndexArrayList != null) {
            // Applies one ForegroundColorSpan per recorded range, capped at the smaller list size,
            // and each span covers an inserted title from start up to end.
            int mC = Math.min(regexIndexArrayList.size(), actionList.size());
            for (int i = 0; i < mC; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, regexIndexArrayList.get(i).start, regexIndexArrayList.get(i).end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    class Action {
        String title;
        JSONObject params;

        public JSONObject getParams() {
            return params;
        }

        public void setParams(JSONObject params) {
            this.params = params;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
