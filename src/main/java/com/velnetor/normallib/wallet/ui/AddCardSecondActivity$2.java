package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.c.a;
import com.velnetor.normallib.wallet.http.model.e;

class AddCardSecondActivity$2 extends OkHttpModelCallBack<e> {
    final AddCardSecondActivity activity;

    AddCardSecondActivity$2(AddCardSecondActivity addCardSecondActivity) {
        super();
        this.activity = addCardSecondActivity;
    }

    @Override
    public void onSuccess(e embed) {
        // The loading dialog is closed before anything else, on every outcome, including a null
        // response.
        DialogDisplay.getInstance().dialogCloseLoading(this.activity);
        // A null response gets the same network-error toast as onFail.
        if (embed == null) {
            ToastUtil.showToast(this.activity.context, this.activity.getString(R.string.jrmf_w_net_error_l));
        } else if (embed.isSuccess()) {
            ToastUtil.showToast(this.activity.context, this.activity.getString(R.string.jrmf_w_add_card_suc));
            a.a().b();
            // Any non-zero isSetPwd opens SetPayPwdActivity first; both card screens are finished
            // either way.
            if (embed.isSetPwd != 0) {
                SetPayPwdActivity.a(this.activity.context, 5);
            }
            CusActivityManager.getInstance().finishActivity(AddCardFirstActivity.class);
            this.activity.finish();
        } else {
            // Any other failure shows the server's respmsg as given.
            ToastUtil.showToast(this.activity.context, embed.respmsg);
        }
    }

    @Override
    public void onFail(String error) {
        DialogDisplay.getInstance().dialogCloseLoading(this.activity);
        ToastUtil.showToast(this.activity.context, this.activity.getString(R.string.jrmf_w_net_error_l));
    }
}
