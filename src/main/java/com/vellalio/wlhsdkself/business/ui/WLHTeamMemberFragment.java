/*
 * Lists team members in a vertical RecyclerView, one instance for each tab of
 * WLHTeamMemberActivity, which tells it its tab through the "type" argument. newInstance stores
 * the type, initData reads it back, logs it and fills mData, and initWidget hands mData to a
 * WLHTeamMemberAdapter along with the list item layout.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHTeamMemberAdapter;
import com.vellalio.wlhsdkself.business.custom.WLHBaseFragment;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 团队成员 Fragment
 * </pre>
 */
public class WLHTeamMemberFragment extends WLHBaseFragment {

    private String type;
    /**
     * This is the list given to the adapter in initWidget, so the entries added in initData are
     * the ones it is built on.
     */
    private ArrayList<String> mData = new ArrayList<>();

    private WLHTeamMemberAdapter teamMemberAdapter;

    /**
     * Puts type in the argument Bundle rather than a field, because Android keeps fragment
     * arguments when it recreates the fragment.
     */
    public static WLHTeamMemberFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        WLHTeamMemberFragment fragment = new WLHTeamMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.wlh_fragment_team_member;
    }

    @Override
    protected void initWidget(View root) {
        RecyclerView rvTeamMember = root.findViewById(R.id.wlh_rv_team_member);
        rvTeamMember.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));
        teamMemberAdapter = new WLHTeamMemberAdapter(R.layout.wlh_item_list_team_member, mData);
        rvTeamMember.setAdapter(teamMemberAdapter);
    }

    @Override
    protected void initData() {
        // getArguments is non-null only when the fragment was built through newInstance, and a
        // null type would also make the switch below throw a NullPointerException.
        type = getArguments().getString("type");
        switch (type) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
        }
        WLHLogUtils.d(type);

        // mData gets ten entries here, the same count for every type.
        for (int i = 0; i < 10; i++) {
            mData.add("");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void widgetClick(View v) {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}
