/*
 * Wires the chat input inside a given view: it finds the message box, the message row, the phrase
 * list and the action panel, gives the phrase list an adapter over ConstantUtils.list, and adds
 * one button per action in list order. Of these views the panel keeps only the action panel, for
 * hideActionPanelLayout.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.ConstantUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.CommonlanguageAction;

import java.util.List;

/**
 * The chat input, built on the input_panel layout: the message row, the common-phrase list and the
 * action panel with a button per action.
 */
public class InputPanel {
    private final LinearLayout actionPanelLayout;

    public InputPanel(Context context, View view, List<BaseAction> actions) {
        EditText messageEditText = view.findViewById(R.id.message_edit_text);
        View messageLayout = view.findViewById(R.id.message_layout);
        RecyclerView recommendList = view.findViewById(R.id.recommend_list);
        actionPanelLayout = view.findViewById(R.id.actions_layout);
        recommendList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the message box, the phrase list, the message row and this panel
        // itself.
        recommendList.setAdapter(new CLAdapter(R.layout.item_common_language, ConstantUtils.list, messageEditText, recommendList, messageLayout, this));
        for (final BaseAction action : actions) {
            // A common-phrase action is handed the phrase list before its button exists, so its
            // onClick can reach the list.
            if (action instanceof CommonlanguageAction) {
                ((CommonlanguageAction) action).setRV(recommendList);
            }
            TextView button = new TextView(context);
            button.setText(action.getTitleId());
            // The arguments are left, top, right and bottom, and 0 means no drawable, so the icon
            // sits above the title.
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(v -> action.onClick());
            actionPanelLayout.addView(button);
        }
    }

    public void hideActionPanelLayout() {
        actionPanelLayout.setVisibility(View.GONE);
    }
}
