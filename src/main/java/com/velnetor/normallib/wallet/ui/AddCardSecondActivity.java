/*
 * Second card-binding screen: on confirm it posts the card number from the first screen and the
 * trimmed phone, keeping the shared loading dialog open until BindCardCallBack closes it on the
 * main thread. A success notifies the card-list observers, may open SetPayPwdActivity, and
 * finishes both card screens.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.c.a;
import com.velnetor.normallib.wallet.http.model.e;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Adding a bank card, step 2: the phone on the card, then the bind-card request, whose answer
 * BindCardCallBack handles.
 */
public class AddCardSecondActivity extends Activity {
    /**
     * The wallet's server; by default the stand-in server on this machine.
     */
    public static String BASE_URL = "http://localhost:8808/";
    /**
     * Set to this activity in onCreate; the callback shows its toasts through it.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.jrmf_w_activity_add_card_second);
        CusActivityManager.getInstance().addActivity(this);
        EditText phone = findViewById(R.id.et_phone);
        // The card number is read from the starting intent at tap time, not stored in a field.
        findViewById(R.id.btn_ok).setOnClickListener(v -> bindCard(getIntent().getStringExtra("cardNo"), phone.getText().toString().trim()));
    }

    private void bindCard(String cardNo, String phone) {
        // Opened before the request, so any earlier dialog is closed and the modal dialog covers
        // the screen while the call runs.
        DialogDisplay.getInstance().dialogLoading(this);
        FormBody form = new FormBody.Builder().add("cardNo", cardNo).add("mobile", phone).build();
        // The URL is BASE_URL plus "wallet/bind_card", so BASE_URL must end with "/"; enqueue runs
        // the call off the main thread.
        new OkHttpClient().newCall(new Request.Builder().url(BASE_URL + "wallet/bind_card").post(form).build())
                .enqueue(new BindCardCallBack(this));
    }

    /**
     * Being static, it holds the activity only through its own field until the answer arrives;
     * extending OkHttpModelCallBack with e directly lets the base class find e as the parse type.
     */
    static class BindCardCallBack extends OkHttpModelCallBack<e> {
        final AddCardSecondActivity activity;

        BindCardCallBack(AddCardSecondActivity addCardSecondActivity) {
            this.activity = addCardSecondActivity;
        }

        @Override
        public void onSuccess(e response) {
            // The loading dialog is closed before anything else, on every outcome, including a null
            // response.
            DialogDisplay.getInstance().dialogCloseLoading(this.activity);
            // A null response gets the same network-error toast as onFail.
            if (response == null) {
                ToastUtil.showToast(this.activity.context, this.activity.getString(R.string.jrmf_w_net_error_l));
            } else if (response.isSuccess()) {
                ToastUtil.showToast(this.activity.context, this.activity.getString(R.string.jrmf_w_add_card_suc));
                a.a().b();
                // Any non-zero isSetPwd opens SetPayPwdActivity first; both card screens are
                // finished either way.
                if (response.isSetPwd != 0) {
                    SetPayPwdActivity.a(this.activity.context, 5);
                }
                CusActivityManager.getInstance().finishActivity(AddCardFirstActivity.class);
                this.activity.finish();
            } else {
                // Any other failure shows the server's respmsg as given.
                ToastUtil.showToast(this.activity.context, response.respmsg);
            }
        }

        @Override
        public void onFail(String error) {
            // Any transport, HTTP or parse failure gets the same fixed network-error toast, and
            // the error text is dropped.
            DialogDisplay.getInstance().dialogCloseLoading(this.activity);
            ToastUtil.showToast(this.activity.context, this.activity.getString(R.string.jrmf_w_net_error_l));
        }
    }
}
