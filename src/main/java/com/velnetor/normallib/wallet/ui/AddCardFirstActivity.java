/*
 * First card-binding screen: it registers with CusActivityManager so the second step can finish
 * it, and on next it starts AddCardSecondActivity with the trimmed card number as the "cardNo"
 * extra.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.manager.CusActivityManager;

/**
 * Adding a bank card, step 1: the card number.
 */
public class AddCardFirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jrmf_w_activity_add_card_first);
        CusActivityManager.getInstance().addActivity(this);
        EditText cardNo = findViewById(R.id.et_card_no);
        findViewById(R.id.btn_next).setOnClickListener(v -> startActivity(
                new Intent(this, AddCardSecondActivity.class).putExtra("cardNo", cardNo.getText().toString().trim())));
    }
}
