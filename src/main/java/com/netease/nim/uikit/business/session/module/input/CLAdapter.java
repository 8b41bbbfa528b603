/*
 * Shows server-supplied phrases in a list and fills the message box when one is tapped. newData
 * fetches the phrases on an IO thread, hands the reply to the main thread and replaces the list
 * contents. Tapping an item copies its text into the edit field, shows the message layout, hides
 * the phrase layout and closes the action panel.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.ConstantUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.model.ApiService;
import com.netease.nim.uikit.model.ApiStore;
import com.netease.nim.uikit.model.bean.RecommendBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class CLAdapter extends BaseQuickAdapter<RecommendBean.Data, BaseViewHolder> {
    /**
     * These views and the panel belong to the input area; the tap handler changes each of them.
     */
    EditText messageEditText;
    View recommendLayout;
    View messageLayout;
    InputPanel inputPanel;

    public CLAdapter(int layoutResId, @Nullable List<RecommendBean.Data> data, EditText messageEditText, View recommendLayout, View messageLayout, InputPanel inputPanel) {
        super(layoutResId, data);
        this.messageEditText = messageEditText;
        this.recommendLayout = recommendLayout;
        this.messageLayout = messageLayout;
        this.inputPanel = inputPanel;

    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.Data item) {
        helper.setText(R.id.data, item.getContent());
        // The listener is set on each bind, and it reads the text from the tapped view rather than
        // from the item.
        helper.getView(R.id.data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageEditText.setText(((TextView) v).getText().toString());
                messageLayout.setVisibility(View.VISIBLE);
                recommendLayout.setVisibility(View.GONE);
                inputPanel.hideActionPanelLayout();
            }
        });
    }

    public void newData() {
        // The request sends the device type "android" and the stored token as headers.
        ApiStore.createApi(ApiService.class).recommend("android", ConstantUtils.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RecommendBean recommendBean) {
                        // Only a reply with code 20000 replaces the list; any other code, or an
                        // error, leaves the current items shown.
                        if (recommendBean != null && recommendBean.getCode() == 20000) {
                            setNewData(Arrays.asList(recommendBean.getData()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
