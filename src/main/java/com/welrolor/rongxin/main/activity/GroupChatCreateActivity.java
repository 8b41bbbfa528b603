/*
 * Screen for choosing contacts and a group name before creating a group chat. It loads the user
 * list from user_list and groups the users under up to five titled levels in the list that backs
 * ContactAdapter. The first non-empty group's title and icon go into the pinned header
 * (itemLayout, name, headPortrait). A scroll listener keeps that header in step with the rows: it
 * reads the group title from the top child's content description and each child's Integer
 * sticky-state tag. It slides itemLayout up as the next group's row approaches, and on upward
 * scrolls steps back to the previous group through showHeaderBefore. Pressing OK returns the
 * checked identifiers and the typed name with RESULT_OK.
 */
package com.welrolor.rongxin.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrolor.rongxin.R;
import com.welrolor.rongxin.data.bean.UserListBean;
import com.welrolor.rongxin.main.adapter.ContactAdapter;
import com.welrolor.rongxin.main.adapter.entity.LevelItem;
import com.welrolor.rongxin.main.adapter.entity.Person;
import com.welrolor.rongxin.model.ApiService;
import com.welrolor.rongxin.model.ApiStore;
import com.welrolor.rongxin.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.common.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupChatCreateActivity extends AppCompatActivity {

    @BindView(R.id.head_portrait)
    ImageView headPortrait;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The same instance is passed to ContactAdapter in initView and later to setNewData.
     * generateData appends one LevelItem per non-empty group to it.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    ContactAdapter contactAdapter;
    String layout_name;
    /**
     * This latch stops showHeaderBefore from stepping the header back more than once while the
     * first visible position stays the same.
     */
    boolean stepBackBlocked = false;
    @BindView(R.id.search)
    EditText search;

    LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position saved by showHeaderBefore when it steps back. The upward-scroll branch
     * compares the current first visible position against it to release stepBackBlocked.
     */
    int firstVisibleItemPosition;
    /**
     * Titles of the non-empty groups only, in insertion order. showHeaderBefore uses index i-1 to
     * find the group above.
     */
    ArrayList<String> titleName = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
        // initView must run first, so contactAdapter exists by the time the network callback calls
        // setNewData.
        initView();
        initData();
    }

    private void initData() {
        ApiStore.createApi(ApiService.class)
                .user_list("android", ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserListBean userListBean) {
                        // The five level arrays are processed in this fixed order. That order sets
                        // the group order in list and titleName, and so decides which group
                        // showHeaderBefore treats as the previous one.
                        com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] first_level = userListBean.getData().getList().getFirst_level();
                        com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] second_level = userListBean.getData().getList().getSecond_level();
                        com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] third_level = userListBean.getData().getList().getThird_level();
                        com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] fourth_level = userListBean.getData().getList().getFourth_level();
                        com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] fifth_level = userListBean.getData().getList().getFifth_level();

                        generateData(first_level, "超级管理员");
                        generateData(second_level, "管理员");
                        generateData(third_level, "内部员工");
                        generateData(fourth_level, "外部员工");
                        generateData(fifth_level, "客户");
                        // The adapter is refreshed once, after all five groups have been appended.
                        contactAdapter.setNewData(list);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastHelper.showToast(GroupChatCreateActivity.this, getString(R.string.jrmf_w_net_error_l));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        contactAdapter = new ContactAdapter(list, getApplicationContext(), true);
        rv.setAdapter(contactAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The view under the top-left corner is the topmost visible row. When its content
                // description differs from the header text, the header switches to that title and
                // its icon.
                View stickview = recyclerView.findChildViewUnder(0, 0);
                if (stickview != null && stickview.getContentDescription() != null) {
                    if (!TextUtils.equals(name.getText(), stickview.getContentDescription())) {
                        name.setText(stickview.getContentDescription());
                        showHeader(name.getText().toString());
                    }
                }

                // Item views carry their sticky-header state (ContactAdapter.*_STICKY_VIEW) as an
                // Integer tag
                View topView = recyclerView.findChildViewUnder(0, 0);
                // Probes the row one pixel below the header's height, i.e. the row the header
                // would overlap. With a 48 px header this checks y = 49.
                View transInfoView = recyclerView.findChildViewUnder(0, itemLayout.getHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    int top = transInfoView.getTop();
                    int dealtY = 0;
                    // On a downward scroll, when the probed row carries HAS_STICKY_VIEW and the
                    // top row is not FIRST_STICKY_VIEW, the header is shifted by top minus its
                    // height. For example, with a 48 px header and top = 30, the offset is -18 and
                    // the header moves up 18 px; a top of 0 or less resets it.
                    if (dy > 0) {
                        if (transViewStatus == ContactAdapter.HAS_STICKY_VIEW) {
                            int topViewStatus = (int) topView.getTag();
                            if (topViewStatus != ContactAdapter.FIRST_STICKY_VIEW) {
                                if (top > 0) {
                                    int offset = top - itemLayout.getMeasuredHeight();
                                    itemLayout.setTranslationY(offset);
                                } else {
                                    itemLayout.setTranslationY(0);
                                }
                            }
                        } else if (transViewStatus == ContactAdapter.NONE_STICKY_VIEW) {
                            // A plain row under the header on a downward scroll resets the slide
                            // and blocks step-back. The block stays until an upward scroll sees a
                            // different first visible position than the one last saved.
                            stepBackBlocked = true;
                            itemLayout.setTranslationY(0);
                        }
                    }

                    // On an upward scroll the header slides and steps back to the previous group
                    // only when the top row is plain and the probed row starts a group. Every
                    // other combination resets the translation to 0.
                    if (dy < 0) {
                        int topViewStatus = (int) topView.getTag();
                        if (topViewStatus == ContactAdapter.NONE_STICKY_VIEW) {
                            if (transViewStatus == ContactAdapter.HAS_STICKY_VIEW) {
                                if (top > 0) {
                                    dealtY = top - itemLayout.getMeasuredHeight();
                                } else {
                                    dealtY = 0;
                                }
                                itemLayout.setTranslationY(dealtY);
                                showHeaderBefore(name.getText().toString());
                            } else {
                                itemLayout.setTranslationY(0);
                            }
                        } else {
                            itemLayout.setTranslationY(0);
                        }

                        // Clears the latch once the first visible position moves off the one
                        // showHeaderBefore recorded.
                        if (firstVisibleItemPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                            stepBackBlocked = false;
                        }

                    }
                }
            }
        });
    }

    /**
     * Searches titleName for the current title. At index i > 0 it shows titleName[i-1], sets the
     * latch and saves the first visible position; at index 0, or with an unknown title, nothing
     * changes. For example, with [A, B, C] and current title C, the header becomes B.
     */
    private void showHeaderBefore(String title) {
        if (!stepBackBlocked) {
            for (int i = 0; i < titleName.size(); i++) {
                if (titleName.get(i).equals(title)) {
                    if (i > 0) {
                        stepBackBlocked = true;
                        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        showHeader(titleName.get(i - 1));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Always sets the text. A title outside the five known ones leaves the previous icon in place.
     */
    private void showHeader(String title) {
        name.setText(title);
        switch (title) {
            case "超级管理员":
                Glide.with(getApplicationContext()).load(R.drawable.aicon_07).into(headPortrait);
                break;
            case "管理员":
                Glide.with(getApplicationContext()).load(R.drawable.aicon_08).into(headPortrait);
                break;
            case "内部员工":
                Glide.with(getApplicationContext()).load(R.drawable.aicon_11).into(headPortrait);
                break;
            case "外部员工":
                Glide.with(getApplicationContext()).load(R.drawable.aicon_12).into(headPortrait);
                break;
            case "客户":
                Glide.with(getApplicationContext()).load(R.drawable.aicon_13).into(headPortrait);
                break;
        }
    }

    /**
     * An empty array adds no LevelItem and no title, so the header never shows that group. Each
     * Person receives the identifier as both its first and its last argument.
     */
    private void generateData(com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] listData, String title) {
        if (listData.length != 0) {
            LevelItem item1 = new LevelItem(title);
            for (int j = 0; j < listData.length; j++) {
                item1.addSubItem(new Person(listData[j].getIdentifier(), listData[j].getUser_nickname(), listData[j].getMobile(), listData[j].getCompany(), listData[j].getIdentifier()));
            }
            titleName.add(title);
            list.add(item1);
            // The name text is empty only until the first non-empty group is added. From then on,
            // later groups leave the header unchanged.
            if (TextUtils.isEmpty(name.getText().toString())) {
                layout_name = title;
                name.setText(title);
                switch (item1.title) {
                    case "超级管理员":
                        Glide.with(getApplicationContext()).load(R.drawable.aicon_07).into(headPortrait);
                        break;
                    case "管理员":
                        Glide.with(getApplicationContext()).load(R.drawable.aicon_08).into(headPortrait);
                        break;
                    case "内部员工":
                        Glide.with(getApplicationContext()).load(R.drawable.aicon_11).into(headPortrait);
                        break;
                    case "外部员工":
                        Glide.with(getApplicationContext()).load(R.drawable.aicon_12).into(headPortrait);
                        break;
                    case "客户":
                        Glide.with(getApplicationContext()).load(R.drawable.aicon_13).into(headPortrait);
                        break;
                }
            }
        }
    }

    /**
     * Collects the identifiers of every checked Person entry in the adapter's current data, in
     * data order, and reads the group name from the search field after trimming it.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        List<MultiItemEntity> data = contactAdapter.getData();
        ArrayList<String> id_list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // TYPE_PERSON entries are cast to Person. isChecked() marks the contact as selected.
            if (data.get(i).getItemType() == ContactAdapter.TYPE_PERSON) {
                Person person= (Person) data.get(i);
                if (person.isChecked()) {
                    id_list.add(person.getIdentifier());
                }

            }
        }
        // Succeeds only with at least one identifier and a non-blank name. Otherwise a missing
        // name is reported before a missing selection, so leaving both empty shows only the name
        // prompt.
        if (id_list.size() != 0 && !TextUtils.isEmpty(search.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("RESULT_DATA", id_list);
            intent.putExtra("name", search.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (TextUtils.isEmpty(search.getText().toString().trim())) {
            ToastHelper.showToast(this, "请输入群名称");
        } else {
            ToastHelper.showToast(this, "请选择至少一个联系人！");
        }


    }
}
