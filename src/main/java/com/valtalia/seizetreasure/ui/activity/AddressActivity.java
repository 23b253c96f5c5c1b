/*
 * Lists the user's addresses and lets the user either pick one or manage them. The result of the
 * presenter's loadAddressList arrives in showAddressList, which fills the adapter, toggles the
 * empty view and caches the first address marked default. In selection mode a row tap caches that
 * address, posts a selected event and closes the screen. In manage mode, set from the isManage
 * extra or toggled by the manage button, row taps do nothing. The edit icon and the add button
 * open the address editor, and add, edit or delete events received over EventBus trigger a fresh
 * load.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.AddressAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.contract.PublishPresenter;
import com.valtalia.seizetreasure.contract.AddressView;
import com.valtalia.seizetreasure.presenter.AddressPresenter;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AddressActivity extends CustomBaseActivity<PublishPresenter> implements AddressView {

    private RelativeLayout backButton;
    private RecyclerView addressList;
    private LinearLayout emptyView;
    private TextView addAddressButton;
    private TextView manageButton;

    private AddressAdapter addressAdapter;
    /**
     * True while rows are being managed rather than picked; the row click listener reads it, and
     * it is pushed to the adapter whenever it changes.
     */
    private boolean manageMode;
    private ArrayList<AddressItemBean> addresses = new ArrayList<>();

    @Override
    public PublishPresenter onBindPresenter() {
        return new AddressPresenter(this);
    }

    /**
     * This screen takes no action on the single-address, message or default-address callbacks.
     */
    @Override
    public void showAddress(AddressItemBean address) {

    }

    @Override
    public void showAddressList(ArrayList<AddressItemBean> addresses) {

        // An empty list shows the empty view, and the list itself stays visible either way.
        if(addresses.size()>0)
            emptyView.setVisibility(View.GONE);
        else emptyView.setVisibility(View.VISIBLE);
        addressAdapter.replaceData(addresses);

        // Only the first address flagged default is cached: for [A, B default, C default], B is
        // stored and the loop stops. With none flagged, the cached address is left as it was.
        for(int i = 0;i<addresses.size();i++){
            if(addresses.get(i).isDefaultStatus()){
                CacheUtils.setAddressItemBean(addresses.get(i));
                break;
            }
        }

        
    }

    @Override
    public void showAddressMessage(String message) {

    }

    @Override
    public void showDefaultAddress(AddressItemBean address) {

    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra means selection mode. This calls into the adapter, so initView must
        // already have created it.
        manageMode = intent.getBooleanExtra("isManage", false);
        addressAdapter.setEditMode(manageMode);
    }

    @Override
    protected void initData() {
        getPresenter().loadAddressList();
    }

    @Override
    protected void initView() {
        backButton = (RelativeLayout) findViewById(R.id.mBackView);
        addressList = (RecyclerView) findViewById(R.id.mAddressListView);
        addressList.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter takes manageMode as it stands at this point, and later changes reach it
        // through setEditMode.
        addressAdapter = new AddressAdapter(R.layout.item_address, addresses, manageMode);
        addressList.setAdapter(addressAdapter);

        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        addAddressButton = (TextView) findViewById(R.id.mAddAddressView);
        manageButton = (TextView) findViewById(R.id.mManageView);

        backButton.setOnClickListener(this);
        addAddressButton.setOnClickListener(this);
        manageButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In manage mode a row tap is ignored, so an address cannot be picked while
                // editing.
                if (!manageMode) {
                    // The selection is set first and then read back through getSelectedPosition,
                    // so the cached item is whatever the adapter reports as selected.
                    addressAdapter.setSelected(position);
                    CacheUtils.setAddressItemBean(addressAdapter.getItem(addressAdapter.getSelectedPosition()));
                    EventBus.getDefault().post(new BaseEvent("event_code_address_selected"));
                    finish();
                }
            }
        });

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_address_item_edit:
                        // Passes the address at this position in the addresses field to the
                        // editor.
                        Intents.startAddressEditActivity(getSelfActivity(), addresses.get(position));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        handleButtonClick(v);
    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        // List-changing events reload the list from the presenter; other codes get only the
        // superclass handling.
        switch (event.getCode()) {
            case "event_code_address_add":
            case "event_code_address_edit":
            case "event_code_address_delete":
                getPresenter().loadAddressList();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    private void handleButtonClick(View view) {
        switch (view.getId()) {
            case R.id.mBackView:
                finish();
                break;
            case R.id.mAddAddressView:
                // The overload without an address argument is the one used for adding.
                Intents.startAddressEditActivity(this);
                break;
            case R.id.mManageView:
                // Flip the mode and hand it to the adapter; the row click listener reads the same
                // flag, so selection stays off until the mode is flipped back.
                manageMode = !manageMode;
                addressAdapter.setEditMode(manageMode);
                break;
        }
    }
}
