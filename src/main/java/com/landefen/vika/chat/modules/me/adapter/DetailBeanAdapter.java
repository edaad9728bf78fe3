/*
 * Shows a RecyclerView of score or flower change records, each row with time, change amount,
 * running total and a reason line. The reason comes from a template whose "[##]" markers are
 * filled with the titles of the record's custom entries. The first parenthesised part of the
 * filled text then becomes a tappable, main-colored link to a user homepage, using the id of the
 * first custom entry. Rows are appended with addAll and dropped with clear.
 */
package com.landefen.vika.chat.modules.me.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.model.SystemMsgData;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.model.ListBeanData;
import com.landefen.vika.chat.modules.avchat.ClickSpan;

import java.util.ArrayList;
import java.util.List;

public class DetailBeanAdapter extends RecyclerView.Adapter<DetailBeanAdapter.ScoreAndFlowerHolder> {
    private List<ListBeanData> mDatas = new ArrayList<>();
    /**
     * Start and end offsets of a substituted title within the filled text.
     */
    class RegexIndex {
        int start;
        int end;
    }
    /**
     * 追加数据
     */
    public void addAll(List<ListBeanData> moments) {
        // The old size is the first new position, e.g. 10 rows plus 5 new notify positions 10 to
        // 14.
        int position = mDatas.size();
        if (mDatas.addAll(moments)) {
            notifyItemRangeInserted(position, moments.size());
        }

    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }
    private Context context;
    public DetailBeanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ScoreAndFlowerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreAndFlowerHolder(LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ScoreAndFlowerHolder holder, int position) {
        ListBeanData data = mDatas.get(position);
        holder.time.setText(data.getCreated_at_text());
        holder.flower.setText(data.getChange_text());
        holder.total.setText(data.getHas_text());
        SpannableString mSpanableInfo = getDisplaySpannableString(data, position);
        holder.reason.setText(mSpanableInfo);
        // Without LinkMovementMethod the ClickSpan in the reason text would not receive taps.
        holder.reason.setMovementMethod(LinkMovementMethod.getInstance());
    }


    class ScoreAndFlowerHolder extends RecyclerView.ViewHolder {
        private TextView reason, time, flower, total;

        public ScoreAndFlowerHolder(View itemView) {
            super(itemView);
            reason = (TextView) itemView.findViewById(R.id.reason);
            time = (TextView) itemView.findViewById(R.id.time);
            flower = (TextView) itemView.findViewById(R.id.flower);
            total = (TextView) itemView.findViewById(R.id.total);


        }
    }

    /**
     * Replaces each "[##]" from left to right with the title of the custom entry at the same
     * index, e.g. "gift from [##] ([##])" with titles A and B gives "gift from A (B)". Entries
     * left over once no marker remains are skipped, and with no entries the raw text comes back
     * unchanged. An exception stops the loop and returns what was filled so far.
     */
    protected String getDisplayText(ListBeanData data) {
        String text = data.getCustom_text().getText();
        List<ListBeanData.CustomTextBean.CustomBean> lists = data.getCustom_text().getCustom();
        if (lists == null || lists.size() == 0) {
            return text;
        }

        try {
            int start;
            for (int i = 0; i < lists.size(); i++) {
                start = text.indexOf("[##]");
                if (start == -1) continue;
                RegexIndex index = new RegexIndex();
                index.start = start;
                index.end = start + lists.get(i).getTitle().length();
                // The 4 skips past the four characters of the "[##]" marker.
                text = text.substring(0, index.start) + lists.get(i).getTitle() + text.substring(index.start + 4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }


    private SpannableString getDisplaySpannableString(ListBeanData data, int position) {
        String text = getDisplayText(data);
        // Only the first "(" and the first ")" after it are used, so at most one parenthesised
        // part becomes a link.
        int start = text.indexOf("(");
        int end = text.indexOf(")", start);
        // MoonUtil builds the displayed spannable from the same filled text, with emoji scaled by
        // 0.6.
        SpannableString mSpanableInfo = MoonUtil.makeSpannableStringTags(context, getDisplayText(data), 0.6f, 0);

        List<ListBeanData.CustomTextBean.CustomBean> customs = data.getCustom_text().getCustom();
        // The link needs both parentheses and at least one custom entry, because its id comes from
        // the first entry.
        if (start != -1 && end != -1 && customs != null && !customs.isEmpty()) {
            // Plus one keeps the closing parenthesis inside the span.
            end = end + 1;
            String drag = text.substring(start, end);

            ListBeanData.CustomTextBean.Params userDataCustom = data.getCustom_text().getCustom().get(0).getParams();
            // Only the id is filled in; every other parameter is passed as null to the
            // "user/homepage" ClickSpan.
            SystemMsgData.Custom.Params todoParam = new SystemMsgData.Custom.Params(userDataCustom.getId(), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null,null,null);
            ClickSpan span = new ClickSpan(context, "user/homepage", drag, todoParam, R.color.white);
            mSpanableInfo.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setColor(mSpanableInfo, data, start, end);
        }


        return mSpanableInfo;
    }

    /**
     * Paints start to end in the main color over the link span; the data argument is not read.
     */
    private void setColor(SpannableString spanableInfo, ListBeanData data, int start, int end) {
        spanableInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
