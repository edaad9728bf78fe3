/*
 * Edits the user's birthday with a Gregorian/lunar calendar picker shown as a bottom sheet. The
 * birthday travels as an int in yyyyMMdd form: onCreate splits it to preset the picker, and
 * updateBirthday rebuilds it from the picked date. updateBirthday then stores the value in
 * editData and sends it to the user-set endpoint under the key "birthday". On a decoded success it
 * passes the value to UploadScuessListener before dismissing. Cancel or a tap on the root
 * dismisses without saving.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.EditData;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Calendar;

import org.json.JSONObject;

public class EditInformationBirthdayDialog extends Dialog implements View.OnClickListener {
    private TextView mDialogComfirm, mDialogCancel;
    private Context mContext;
    private GregorianLunarCalendarView mDialogCalendar;
    private EditData editData;
    /**
     * Called only after a successful save, with the new yyyyMMdd value.
     */
    private UploadScuessListener mUploadScuessListener;

    public EditInformationBirthdayDialog(@NonNull Context context, EditData teditData, UploadScuessListener uploadScuessListener) {
        super(context, R.style.dialog);
        this.editData = teditData;
        this.mContext = context;
        this.mUploadScuessListener = uploadScuessListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.setContentView(R.layout.dialog_birthday);
        if (window != null) {
            window.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mDialogCalendar = findViewById(R.id.dialog_calendar);
        mDialogComfirm = findViewById(R.id.dialog_confirm);
        mDialogCancel = findViewById(R.id.dialog_cancel);
        if (editData != null) {
            Calendar calendar = Calendar.getInstance();
            // Only values of at least eight digits are split. For example, 19950307 gives year
            // 1995, month index 2 (March, as Calendar months start at 0) and day 7; smaller values
            // leave the picker on today's date.
            if (editData.getBirthday() > 10000000) {
                String source = String.valueOf(editData.getBirthday());
                calendar.set(Integer.parseInt(source.substring(0, 4)), Integer.parseInt(source.substring(4, 6)) - 1, Integer.parseInt(source.substring(6, 8)));
            }
            // When editData is null the picker is not initialised here.
            mDialogCalendar.init(calendar, true);
        }
        mDialogComfirm.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);
        findViewById(R.id.dialog_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
            case R.id.dialog_root:
                dismiss();
                break;
            case R.id.dialog_confirm:
                updateBirthday();
                break;
        }

    }


    private void updateBirthday() {
        // The save is skipped entirely when editData or the context is null.
        if (editData != null && mContext != null) {
            ChineseCalendar uCalendar = (ChineseCalendar) mDialogCalendar.getCalendarData().getCalendar();
            int year = uCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to get the month number written into the
            // stored value.
            int month = uCalendar.get(Calendar.MONTH) + 1;
            int day = uCalendar.get(Calendar.DAY_OF_MONTH);
            // onCreate reads month and day from fixed positions 4 to 6 and 6 to 8, so each must
            // contribute exactly two characters for the value to round-trip; for example, 1995, 3
            // and 7 must become 19950307.
            editData.setBirthday(Integer.parseInt(String.valueOf(year) + OtherUtils.format2Num(month)
                    + OtherUtils.format2Num(day)));
            // editData already holds the picked date at this point, whatever the server later
            // returns.
            PopLoading.getInstance().setText("保存中").show(mContext);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("&key=birthday").append("&value=").append(editData.getBirthday());
            String getUserSetUrl = ApiUtils.INSTANCE.getApiUserSet(stringBuilder.toString());
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (getUserSetUrl, null, response -> {
                        try {
                            PopLoading.getInstance().hide(mContext);
                            JSONObject dataJson = MySingleton.INSTANCE.decodeJson(mContext, response);
                            if (dataJson != null) {
                                if (mUploadScuessListener != null) {
                                    mUploadScuessListener.onScucess(editData.getBirthday());
                                }
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                        // A network error only hides the loading popup; the dialog stays open and
                        // no message is shown.
                        PopLoading.getInstance().hide(mContext);
                    });
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1f));
            MySingleton.INSTANCE.getRequestQueue().add(jsObjRequest);
        }
    }

    public interface UploadScuessListener {
        void onScucess(long birthday);
    }
}
