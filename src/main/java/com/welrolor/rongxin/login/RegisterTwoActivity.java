/*
 * Second registration step: it reads the "phone" and "code" extras from the launching Intent,
 * collects a name and a password, and sends all four to the register_submit API. One TextWatcher
 * class, attached to both fields, keeps the clear-name icon and the submit button's background in
 * step with the input. The show button switches the password between masked and plain text. The
 * request runs on an IO thread and its result is handled on the main thread, where a 20000 result
 * code closes the screen with result 1.
 */
package com.welrolor.rongxin.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.data.bean.RegisterSubmitBean;
import com.welrolor.rongxin.model.ApiService;
import com.welrolor.rongxin.model.ApiStore;
import com.netease.nim.uikit.common.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterTwoActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.btn_n)
    ImageView btnN;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.btn_show)
    RelativeLayout btnShow;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.bs)
    ImageView passwordToggleIcon;
    boolean passwordShown = false;
    /**
     * Set once in initData from the Intent extras. If an extra is absent the field stays null and
     * is passed to register_submit unchanged.
     */
    String phone;
    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        // Binding must come before setEvent, because setEvent dereferences the bound password and
        // name fields.
        ButterKnife.bind(this);
        setEvent();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
    }

    /**
     * Each field gets its own TextChanged instance, but every instance reads both fields, so an
     * edit to either one re-evaluates the whole form.
     */
    private void setEvent() {
        password.addTextChangedListener(new TextChanged());
        name.addTextChangedListener(new TextChanged());
    }

    public class TextChanged implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon btnN is visible exactly when the name field holds at least one
            // character.
            if (!TextUtils.isEmpty(name.getText())) {
                btnN.setVisibility(View.VISIBLE);
            } else {
                btnN.setVisibility(View.GONE);
            }

            // Blue only when the name is non-empty and the password has at least 6 characters, so
            // "abc12" stays gray and "abc123" turns blue. Only the background changes here, and
            // the btn_ok click handler does not re-check these conditions.
            if (!TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(password.getText()) && password.getText().length() >= 6) {
                btnOk.setBackgroundResource(R.drawable.bule_shape);
            } else {
                btnOk.setBackgroundResource(R.drawable.gray_shape2);
            }
        }
    }

    @OnClick({R.id.btn_ok, R.id.btn_back, R.id.btn_show, R.id.btn_n})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                register();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_show:
                // passwordShown starts false, so the first tap reveals the password and the next
                // tap masks it again.
                if (!passwordShown) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggleIcon.setBackgroundResource(R.drawable.aicon_05);
                    passwordShown = !passwordShown;
                } else {
                    passwordShown = !passwordShown;
                    passwordToggleIcon.setBackgroundResource(R.drawable.aicon_04);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btn_n:
                // Emptying the field fires the watcher, which hides btnN and switches btnOk back
                // to the gray background.
                name.setText("");
                break;
        }
    }

    /**
     * The name is sent as typed, while the password is trimmed first. "Android" goes in the first
     * argument, and phone and code come from initData.
     */
    private void register() {
        ApiStore.createApi(ApiService.class)
                .register_submit("Android",
                        phone,
                        name.getText().toString(),
                        password.getText().toString().trim(),
                        code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterSubmitBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RegisterSubmitBean registerSubmitBean) {

                        // Only 20000 counts as success. It returns result code 1 with extra type=1
                        // to the caller. Any other code, or an error, leaves this screen open. An
                        // error also shows the network-error toast.
                        if (registerSubmitBean.getCode() == 20000) {
                            Intent intent = new Intent();
                            intent.putExtra("type", 1);
                            RegisterTwoActivity.this.setResult(1, intent);
                            RegisterTwoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a transport or parsing error reaches this toast. A response with a
                        // non-20000 code produces no message at all.
                        ToastHelper.showToast(RegisterTwoActivity.this, getString(R.string.jrmf_w_net_error_l));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
