/*
 * Hosts the kit's chat input with one common-phrase action and a contact selector list. On
 * creation it fetches the user list on an IO thread, stores the answer in ConstantUtils.LIST,
 * turns each non-empty level into a titled header with its contacts as sub-items, and refreshes
 * the adapter on the main thread. The shared list is filled after the adapter already holds it, so
 * the refresh is what makes the rows appear.
 */
package com.netease.nim.uikit.example;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.ConstantUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.contact.selector.UserListBean;
import com.netease.nim.uikit.business.contact.selector.activity.ContactAdapter;
import com.netease.nim.uikit.business.contact.selector.activity.entity.LevelItem;
import com.netease.nim.uikit.business.contact.selector.activity.entity.Person;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.CommonlanguageAction;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.model.ApiService;
import com.netease.nim.uikit.model.ApiStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Example host of the kit's components, as the chat and selector screens would hold them: the chat
 * input with the common-phrase action, and the contact selector list filled from the server.
 */
public class KitExampleActivity extends UI {
    /**
     * Holds headers only; each Person is a sub-item of its LevelItem, not an entry here.
     */
    final ArrayList<MultiItemEntity> list = new ArrayList<>();
    ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_example);
        new InputPanel(this, findViewById(R.id.input_panel), Collections.<BaseAction>singletonList(new CommonlanguageAction(this)));
        RecyclerView selector = findViewById(R.id.selector_list);
        selector.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter(list, this, true);
        selector.setAdapter(adapter);
        ApiStore.createApi(ApiService.class).user_list("android", ConstantUtils.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ConstantUtils.LIST = bean;
                    UserListBean.Levels levels = bean.getData().getList();
                    // Levels are added in fixed order, each under its own title, so headers run
                    // from the first level to the fifth, skipping empty ones. For level sizes 2,
                    // 0, 3, 1 and 4 this gives four headers, the first holding two Persons.
                    addLevel(levels.getFirst_level(), "超级管理员");
                    addLevel(levels.getSecond_level(), "管理员");
                    addLevel(levels.getThird_level(), "内部员工");
                    addLevel(levels.getFourth_level(), "外部员工");
                    addLevel(levels.getFifth_level(), "客户");
                    adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }

    private void addLevel(UserListBean.ListData[] level, String title) {
        // An empty level adds no header, so no group appears with nothing to expand.
        if (level.length != 0) {
            LevelItem item = new LevelItem(title);
            for (UserListBean.ListData data : level) {
                // Copies all five fields of the answer entry; the new row starts unticked.
                item.addSubItem(new Person(data.getId(), data.getUser_nickname(), data.getMobile(), data.getCompany(), data.getIdentifier()));
            }
            list.add(item);
        }
    }
}
