/*
 * Shows the comments on one post and lets the user reply, delete and open profiles from them. The
 * owning dialog, the post id and the post author's uid are fixed at construction. Rows arrive
 * through addAll and are removed with clear. setCommentContent builds each row's name line from
 * styled, clickable nicknames. Tapping that line opens an input dialog, and sendComment posts its
 * text to the server, then inserts the returned comment at the top. A long press offers deletion
 * only to the post author or the comment's author. Both deletion and sending call back into the
 * dialog so its comment title can refresh.
 */
package com.landefen.vika.chat.modules.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.customview.dialog.CustomInputTextDialog;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Comment;
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicDeletePopupWindow;
import com.landefen.vika.chat.modules.dynamic.dialog.DynamicRecommentDialog;
import com.landefen.vika.chat.modules.homepage.HomepageActivity;
import com.landefen.vika.chat.utils.ApiUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicRecommentAdapter extends RecyclerView.Adapter<DynamicRecommentAdapter.ViewHolder> {
    private Context context;
    private List<Comment> mDatas;
    /**
     * May be null. Every call to setRecommentTitle is guarded, so the adapter works without a
     * dialog.
     */
    private DynamicRecommentDialog mDialog;
    private int mDynamicId;
    /**
     * The post author's uid. The long-press check compares it with the signed-in uid, so the post
     * author may delete any comment.
     */
    private long mDynamicUid;

    public DynamicRecommentAdapter(DynamicRecommentDialog mDialog, Context context, int dynamic_id, long dynamic_uid) {
        mDatas = new ArrayList<>();
        this.context = context;
        this.mDialog = mDialog;
        this.mDynamicId = dynamic_id;
        this.mDynamicUid = dynamic_uid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recomment_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Comment> comments) {
        int size = mDatas.size();
        // Appends the batch and notifies only the new range; an empty batch changes nothing and
        // sends no notification.
        if (mDatas.addAll(comments)) {
            notifyItemRangeInserted(size, comments.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Comment comment = mDatas.get(position);

        holder.mRecommentAvatar.setImageURI(OtherUtils.getFileDomainUrl(comment.getCreated_by_user().getAvatar()));
        holder.mRecommentAvatar.setOnClickListener(v -> {
            Intent intent = new Intent(context, HomepageActivity.class);
            intent.putExtra("uid", comment.getCreated_by_user().getUid());
            context.startActivity(intent);
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString highlightSS = MoonUtil.makeSpannableStringTags(context, comment.getContent(), 0.6f, 0);
        ssb.append(highlightSS);

        holder.mRecommentContent.setText(highlightSS);

        holder.mRecommentTime.setText(comment.getCreated_at_text());

        holder.mRecommentName.setText(comment.getCreated_by_user().getNickname());
        // setCommentContent replaces the plain nickname set on the line above with the styled,
        // clickable version and also attaches the reply tap handler.
        setCommentContent(holder.mRecommentName, comment);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // 动态发布者与内容发布者有权限
                if (mDynamicUid != MMKVUtils.INSTANCE.getUid() && comment.getCreated_by_user().getUid() != MMKVUtils.INSTANCE.getUid()) {
                    // Returning false leaves the long press unconsumed, so no popup appears when
                    // the signed-in user is neither the post author nor the comment's author.
                    return false;
                }

                DynamicDeletePopupWindow popupWindow = new DynamicDeletePopupWindow();
                // The popup is anchored to the content view and gets the post id and the comment
                // id. Its success callback updates this adapter and then the dialog title.
                popupWindow.showPopUp(context, mDynamicId, comment.getId(), holder.mRecommentContent, new DynamicDeletePopupWindow.onDeleteListener() {
                    @Override
                    public void onDeleteScuess() {
                        if (mDatas != null && mDatas.size() != 0) {
                            // Removal goes by the Comment captured at bind time rather than by
                            // position, so it still matches if rows have shifted since this row
                            // was bound. A full notify then rebinds every row.
                            mDatas.remove(comment);
                            notifyDataSetChanged();

                        }

                        // 更新评论
                        if (mDialog != null) {
                            mDialog.setRecommentTitle();
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * With a reply target, the line reads author, the localized reply word, then the target's
     * nickname. Both nicknames get the black70 color, bold style and a click that opens that
     * user's homepage. Without a target, only the author's nickname is styled. Span offsets are
     * counted on the plain string s, so they line up only while MoonUtil's result has the same
     * characters as s.
     */
    private void setCommentContent(TextView rtvCContent, final Comment comment) {
        if (comment.getTo_user() != null) {
            String revert = context.getResources().getString(R.string.reply) + " ";
            // For example, author "Ann", reply word "reply" and target "Bo" give s = "Ann reply
            // Bo". The author spans then cover 0 to 3 and the target spans cover 10 to 12.
            String s = comment.getCreated_by_user().getNickname() + " " + revert + comment.getTo_user().getNickname();
            SpannableString spannableString = MoonUtil.makeSpannableStringTags(context, s, 0.4f, 0, true);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black70)), 0, comment.getCreated_by_user().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.getCreated_by_user().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black70)), (comment.getCreated_by_user().getNickname() + " " + revert).length(), (comment.getCreated_by_user().getNickname() + " " + revert + comment.getTo_user().getNickname()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), (comment.getCreated_by_user().getNickname() + " " + revert).length(), (comment.getCreated_by_user().getNickname() + " " + revert + comment.getTo_user().getNickname()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first clickable span covers the author's name and opens the author's homepage;
            // the second covers the target's name and opens the target's homepage.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Sets the black70 color again and drops the underline, so a clickable name
                    // keeps the plain name look instead of the default link look.
                    ds.setColor(context.getResources().getColor(R.color.black70));
                    ds.setUnderlineText(false);//去掉字体下划线
                }

                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(context, HomepageActivity.class);
                    intent.putExtra("uid", comment.getCreated_by_user().getUid());
                    context.startActivity(intent);
                }
            }, 0, comment.getCreated_by_user().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.black70));
                    ds.setUnderlineText(false);//去掉字体下划线
                }

                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(context, HomepageActivity.class);
                    intent.putExtra("uid", comment.getTo_user().getUid());
                    context.startActivity(intent);
                }
            }, (comment.getCreated_by_user().getNickname() + " " + revert).length(), (comment.getCreated_by_user().getNickname() + " " + revert + comment.getTo_user().getNickname()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            rtvCContent.setText(spannableString);
        } else {
            SpannableString spannableString = MoonUtil.makeSpannableStringTags(context, comment.getCreated_by_user().getNickname(), 0.4f, 0, true);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black70)), 0, comment.getCreated_by_user().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.getCreated_by_user().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.black70));
                    ds.setUnderlineText(false);//去掉字体下划线
                }

                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(context, HomepageActivity.class);
                    intent.putExtra("uid", comment.getCreated_by_user().getUid());
                    context.startActivity(intent);
                }
            }, 0, comment.getCreated_by_user().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rtvCContent.setText(spannableString);
        }

        // Tapping the name line always starts a reply to the comment's author, never to its reply
        // target. The hint is built from the author's nickname and the reply is sent to the
        // author's uid.
        rtvCContent.setOnClickListener(v -> {
            String hint_str = String.format(context
                    .getResources()
                    .getString(R.string.dynamic_reply_by), comment.getCreated_by_user().getNickname());

            showInputDialog(hint_str, String.valueOf(comment.getCreated_by_user().getUid()));
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mRecommentAvatar;
        private TextView mRecommentName, mRecommentContent, mRecommentTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecommentAvatar = itemView.findViewById(R.id.item_recomment_avatar);
            mRecommentName = itemView.findViewById(R.id.item_recomment_name);
            mRecommentContent = itemView.findViewById(R.id.item_recomment_content);
            mRecommentTime = itemView.findViewById(R.id.item_recomment_time);
        }
    }

    /*
     * 评论
     * */
    public void showInputDialog(String hint_str, final String to_uid) {
        CustomInputTextDialog customInputTextDialog = new CustomInputTextDialog(context);

        customInputTextDialog.setHint(hint_str);
        // Empty input is dropped. Any other text, even whitespace only, is sent with to_uid as the
        // reply target.
        customInputTextDialog.setOnSendListener((dialog, input) -> {
            String comment_content = input.toString();
            if (!comment_content.isEmpty()) {
                sendComment(comment_content, to_uid);
            }
        });
        customInputTextDialog.show();
    }

    private void sendComment(String comment_content, String to_uid) {
        // Uri.encode percent-encodes the content, so characters such as & or = in it cannot split
        // the query string. created_in=dynamic and the post id attach the comment to this post.
        String params = "&created_in=dynamic&created_in_id=" + mDynamicId + "&content=" + android.net.Uri.encode(comment_content);
        // to_uid is added only when it is non-null and non-empty, so passing null or an empty
        // string posts a top-level comment.
        if (to_uid != null && !to_uid.isEmpty()) {
            params = params + "&to_uid=" + to_uid;
        }
        String url = ApiUtils.INSTANCE.getApiCommentCreate(params);

        // A response that decodes to null adds nothing and shows no toast. A network error only
        // shows the failure toast and leaves the list unchanged.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {
            try {
                JSONObject data = MySingleton.INSTANCE.decodeJson(context, response);
                if (data != null) {
                    ApiExtKt.toast(context, context.getResources().getString(R.string.toast_send_success), 0);
                    // The decoded data is parsed by fastjson into a Comment and inserted at index
                    // 0, so the newest comment shows first. A full notify follows because every
                    // existing row's position shifts by one.
                    Comment comment = JSON.parseObject(data.toString(), Comment.class);
                    mDatas.add(0, comment);
                    notifyDataSetChanged();

                    // 更新评论数
                    if (mDialog != null) {
                        mDialog.setRecommentTitle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> ApiExtKt.toast(context, context.getResources().getString(R.string.toast_send_fail), 0));

        // The comment request uses the same retry settings as the follow request in
        // DynamicLikeAdapter.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 3, 1.0F));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }
}
