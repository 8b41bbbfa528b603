/*
 * Shows the contact list as groups of people under a pinned header. initData requests the user
 * list, and on a success code rebuilds list and titleName through generateData, one group per
 * non-empty level in a fixed order, then hands list to ContactAdapter. initView must run first,
 * because the response handler and the scroll listener both use the adapter and the layout
 * manager. The scroll listener reads the tags and content descriptions the adapter sets on rows to
 * change the pinned title and icon and to slide the pinned layout up as the next header arrives.
 * When scrolling upward, showHeaderBefore steps the title back one group.
 */
package com.welrolor.rongxin.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.netease.nim.uikit.common.fragment.TabFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ContactFragment extends TabFragment {
    /**
     * Shared with the adapter: the same list object is passed to its constructor and to
     * setNewData, and onNext clears and refills it.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    ContactAdapter contactAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * itemLayout, name and headPortrait form the pinned header above the RecyclerView; name's text
     * is the current group title that scrolling compares against.
     */
    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head_portrait)
    ImageView headPortrait;
    String layout_name;
    Unbinder unbinder;
    /**
     * Requests in flight. onDestroyView drops them, so no answer reaches the unbound views.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Titles of the non-empty groups, in list order. showHeaderBefore uses it to find the group
     * before a given one.
     */
    ArrayList<String>titleName=new ArrayList<>();
    public static Fragment getInstance() {
        return new ContactFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_fragment, container, false);
        // Views are bound before initView and initData run, since both use rv, name and
        // headPortrait.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }

    private void initData() {
        ApiStore.createApi(ApiService.class)
                .user_list("android", ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull UserListBean userListBean) {
                        // Only code 20000 rebuilds the list; any other code, and any error, leaves
                        // the current groups on screen.
                        if (userListBean.getCode() == 20000) {
                            list.clear();
                            titleName.clear();
                            com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] first_level = userListBean.getData().getList().getFirst_level();
                            com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] second_level = userListBean.getData().getList().getSecond_level();
                            com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] third_level = userListBean.getData().getList().getThird_level();
                            com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] fourth_level = userListBean.getData().getList().getFourth_level();
                            com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] fifth_level = userListBean.getData().getList().getFifth_level();
                            // This call order fixes both the row order and the order of titleName,
                            // which showHeaderBefore relies on to find the previous group.
                            generateData(first_level, "超级管理员");
                            generateData(second_level, "管理员");
                            generateData(third_level, "内部员工");
                            generateData(fourth_level, "外部员工");
                            generateData(fifth_level, "客户");
                            contactAdapter.setNewData(list);
                            contactAdapter.notifyDataSetChanged();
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

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        contactAdapter = new ContactAdapter(list, getContext(),false);

        rv.setAdapter(contactAdapter);


        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the row at the very top of the list. When it has a content description,
                // that becomes the pinned title, and showHeader runs only when the title actually
                // changes.
                View stickview = recyclerView.findChildViewUnder(0f, 0f);
                if (stickview != null && stickview.getContentDescription() != null) {
                    if (!TextUtils.equals(name.getText(), stickview.getContentDescription())) {
                        name.setText(stickview.getContentDescription());
                        showHeader(name.getText().toString());
                    }
                }

                View topView = recyclerView.findChildViewUnder(0f, 0f);
                // Probes the row one pixel below the pinned header's height, which is the row
                // about to slide under it.
                View transInfoView = recyclerView.findChildViewUnder(0f, itemLayout.getHeight() + 1f);
                if (null != transInfoView && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    int top = transInfoView.getTop();
                    if (dy > 0) {
                        if (transViewStatus == ContactAdapter.HAS_STICKY_VIEW && (int) topView.getTag() != ContactAdapter.FIRST_STICKY_VIEW) {
                            if (top > 0) {// the next group header pushes the pinned header up
                                // Moves the pinned header up by its overlap with the incoming
                                // header: with a header 100 high and the next header's top at 60,
                                // this gives 60 - 100 = -40.
                                int dealtY = top - itemLayout.getMeasuredHeight();
                                itemLayout.setTranslationY(dealtY);
                            } else {
                                // Once the incoming header has reached the top, the pinned header
                                // returns to its resting place.
                                itemLayout.setTranslationY(0f);
                            }
                        } else if (transViewStatus==ContactAdapter.NONE_STICKY_VIEW){
                            // Scrolling down into person rows sets the flag, which stops
                            // showHeaderBefore from stepping back a group.
                            stepBackBlocked=true;
                            itemLayout.setTranslationY(0f);
                            }
                        }

                    if (dy < 0) {
                        // Scrolling upward with a person row on top and a header just below means
                        // the previous group's rows are coming back into view, so the title steps
                        // back one group.
                        if ((int) topView.getTag()==ContactAdapter.NONE_STICKY_VIEW&&transViewStatus==ContactAdapter.HAS_STICKY_VIEW) {
                            if (top > 0) {// the next group header pushes the pinned header up
                                int dealtY = top - itemLayout.getMeasuredHeight();
                                itemLayout.setTranslationY(dealtY);
                            } else {
                                itemLayout.setTranslationY(0f);
                            }
                            showHeaderBefore(name.getText().toString());
                        } else {
                            itemLayout.setTranslationY(0f);
                        }
                        // Re-enable showHeaderBefore once the first visible position differs from
                        // the one recorded when it last ran.
                        if (firstVisibleItemPosition!=linearLayoutManager.findFirstVisibleItemPosition()){
                            stepBackBlocked=false;
                        }
                    }
                }
            }


        });

    }
/**
 * First visible position recorded the last time showHeaderBefore stepped back; upward scrolls
 * compare against it to lift the block.
 */
int firstVisibleItemPosition;
    /**
     * While true, showHeaderBefore does nothing, so one upward pass over a header steps back only
     * once.
     */
    boolean stepBackBlocked=false;
    private void showHeaderBefore(String title) {
        if (!stepBackBlocked){
            // Linear search for the current title: for titleName [A, B, C] and title C it finds j
            // = 2 and shows B. The first group or an unknown title changes nothing.
            for (int j = 0; j < titleName.size(); j++) {
                if (titleName.get(j).equals(title)){
                    if (j>0){
                        stepBackBlocked=true;
                        firstVisibleItemPosition =linearLayoutManager.findFirstVisibleItemPosition();
                        showHeader(titleName.get(j-1));
                        return;
                    }


                }
            }
        }

    }


    private void showHeader(String title) {
        name.setText(title);
        // A title outside these five cases changes the text but leaves the previous icon.
        switch (title) {
            case "内部员工":
                Glide.with(getContext()).load(R.drawable.aicon_11).into(headPortrait);
                break;
            case "管理员":
                Glide.with(getContext()).load(R.drawable.aicon_08).into(headPortrait);
                break;
            case "超级管理员":
                Glide.with(getContext()).load(R.drawable.aicon_07).into(headPortrait);
                break;
            case "外部员工":
                Glide.with(getContext()).load(R.drawable.aicon_12).into(headPortrait);
                break;
            case "客户":
                Glide.with(getContext()).load(R.drawable.aicon_13).into(headPortrait);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container usable, so a later onCreateView can add new
        // requests to it.
        disposables.clear();
        unbinder.unbind();
    }

    private void generateData(com.netease.nim.uikit.business.contact.selector.UserListBean.ListData[] list, String title) {
        // An empty level adds no header and no title, so titleName lists only the groups that
        // appear.
        if (list.length != 0) {
            LevelItem lv = new LevelItem(title);
            for (int j = 0; j < list.length; j++) {
                // Each entry becomes a Person child of the header, in the array's order.
                lv.addSubItem(new Person(list[j].getId(), list[j].getUser_nickname(), list[j].getMobile(), list[j].getCompany(), list[j].getIdentifier()));
            }
            titleName.add(title);
            this.list.add(lv);
            // Only the first non-empty group sets the pinned header, and only while it is still
            // blank; on a reload name already has text, so the header keeps its current title.
            if (TextUtils.isEmpty(name.getText().toString())) {
                layout_name = title;
                name.setText(title);
                switch (lv.title) {
                    case "内部员工":
                        Glide.with(getContext()).load(R.drawable.aicon_11).into(headPortrait);
                        break;
                    case "管理员":
                        Glide.with(getContext()).load(R.drawable.aicon_08).into(headPortrait);
                        break;
                    case "超级管理员":
                        Glide.with(getContext()).load(R.drawable.aicon_07).into(headPortrait);
                        break;
                    case "外部员工":
                        Glide.with(getContext()).load(R.drawable.aicon_12).into(headPortrait);
                        break;
                    case "客户":
                        Glide.with(getContext()).load(R.drawable.aicon_13).into(headPortrait);
                        break;
                }
            }

        }

    }

    public void getdata() {
        // Does nothing until initView has created the adapter; after that it repeats the request
        // and rebuilds the groups.
        if (contactAdapter != null) {
            initData();
        }
    }
}
