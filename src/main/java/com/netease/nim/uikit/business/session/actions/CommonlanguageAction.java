/*
 * An input-panel action that, when clicked, asks the phrase list's adapter to reload from the
 * server and then shows the list; setRV must attach the list first, otherwise clicking does
 * nothing.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.input.CLAdapter;
import com.netease.nim.uikit.model.bean.RecommendBean;

import java.util.ArrayList;

public class CommonlanguageAction extends BaseAction {

    public RecyclerView rv;

    ArrayList<RecommendBean.Data> strings;


    public CommonlanguageAction(Context c) {
        super(R.drawable.common_language, R.string.input_common_language);

    }

    @Override
    public void onClick() {
        if (rv != null) {
            // The cast assumes the attached list was given a CLAdapter.
            CLAdapter adapter = (CLAdapter) rv.getAdapter();
            adapter.newData();
            rv.setVisibility(View.VISIBLE);
        }
    }

    public void setRV(RecyclerView recyclerView) {
        this.rv = recyclerView;
    }

}
