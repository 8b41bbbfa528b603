package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.manager.CusActivityManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Adding a bank card, step 2: the phone on the card, then the bind-card request, whose answer
 * AddCardSecondActivity$2 handles. This class declares no anonymous class, as that name is taken.
 */
public class AddCardSecondActivity extends Activity {
    /**
     * The wallet's server; by default the stand-in server on this machine.
     */
    public static String BASE_URL = "http://localhost:8808/";
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.jrmf_w_activity_add_card_second);
        CusActivityManager.getInstance().addActivity(this);
        EditText phone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_ok).setOnClickListener(v -> bindCard(getIntent().getStringExtra("cardNo"), phone.getText().toString().trim()));
    }

    private void bindCard(String cardNo, String phone) {
        DialogDisplay.getInstance().dialogLoading(this);
        FormBody form = new FormBody.Builder().add("cardNo", cardNo).add("mobile", phone).build();
        new OkHttpClient().newCall(new Request.Builder().url(BASE_URL + "wallet/bind_card").post(form).build())
                .enqueue(new AddCardSecondActivity$2(this));
    }
}
