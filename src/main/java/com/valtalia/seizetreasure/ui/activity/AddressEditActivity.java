/*
 * Runs the screen that creates, edits or deletes a shipping address. handleIntent reads an
 * optional address object, and updateWidget uses it to choose edit mode (fields pre-filled, delete
 * shown) or create mode. A three-wheel region picker writes the province, city and area fields and
 * sets regionChanged. Saving checks name, phone and detail in that order, then asks the presenter
 * to add or update. Each presenter callback posts an EventBus event, may refresh the cached
 * default address, shows a toast and closes the screen.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.contract.AddressView;
import com.valtalia.seizetreasure.contract.PublishPresenter;
import com.valtalia.seizetreasure.presenter.AddressPresenter;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.PickerUtils;
import com.valtalia.seizetreasure.view.pop.ConfirmPop;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Gets its presenter from onBindPresenter as an AddressPresenter, and receives results back
 * through the AddressView callbacks below.
 */
public class AddressEditActivity extends CustomBaseActivity<PublishPresenter> implements AddressView {

    private RelativeLayout rootLayout;
    private TextView titleView;
    private TextView deleteView;
    private EditText nameInput;
    private EditText phoneInput;
    private TextView regionView;
    private EditText detailInput;
    private Switch defaultSwitch;
    private TextView saveView;

    /**
     * Null means create mode. Non-null means edit mode, and its address id is what update and
     * delete send to the presenter.
     */
    AddressItemBean addressItem;

    OptionsPickerView pickerView;
    /**
     * Becomes true only when the picker's select listener runs. While it is false in edit mode,
     * submitAddress sends the item's stored province, city and region instead of the empty fields
     * below.
     */
    private boolean regionChanged;
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView areaWheel;
    /**
     * These start empty and change only through the picker, so a new address saved without picking
     * a region is submitted with empty strings; checkSubmit does not check them.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * Holds 1 when the switch is checked and 0 otherwise, and is changed only by the switch
     * listener. It is sent with add and update, and decides whether the returned address is
     * cached.
     */
    private int defaultFlag;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.publish_activity_publish_shop;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads the extra stored under "bean"; a launch without it leaves addressItem null, which
        // selects create mode.
        addressItem = (AddressItemBean)intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        updateWidget();
    }

    @Override
    protected void initListener() {
        // Keeps defaultFlag in step with the switch, so submissions use the switch state at the
        // time of saving.
        defaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                defaultFlag = 1;
            } else {
                defaultFlag = 0;
            }
        });
    }

    @Override
    protected void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.publish_address_add_root_layout);
        titleView = (TextView) findViewById(R.id.publish_address_add_title_view);
        deleteView = (TextView) findViewById(R.id.publish_address_add_delete_view);
        nameInput = (EditText) findViewById(R.id.publish_activity_name_input);
        phoneInput = (EditText) findViewById(R.id.publish_address_add_phone_input);
        regionView = (TextView) findViewById(R.id.publish_address_add_region_view);
        detailInput = (EditText) findViewById(R.id.publish_activity_detail_input);
        defaultSwitch = (Switch) findViewById(R.id.publish_address_add_default_switch);
        saveView = (TextView) findViewById(R.id.publish_activity_commit);

        // Registers this activity as the handler, so every tap on these four views goes through
        // onClick.
        rootLayout.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        regionView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.publish_address_add_root_layout) {
            // A tap that reaches the root layout itself closes the screen without saving.
            finish();
        } else if (id == R.id.publish_address_add_region_view) {
            hideKeyboard();
            // Hides the keyboard first so it does not cover the picker. The city name passed here
            // is what showRegionPicker searches for to set the first selected position.
            showRegionPicker("北京");
        } else if (id == R.id.publish_address_add_delete_view) {
            ConfirmPop pop = new ConfirmPop(getSelfActivity());
            pop.setTitle("删除地址");
            pop.setMessage("确认删除地址吗?");
            pop.setListener(new ConfirmPop.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // deleteAddresses takes a list, so the single id of the address being edited
                    // is wrapped in one.
                    ArrayList<Integer> array = new ArrayList<>();
                    array.add(addressItem.getAddressId());
                    getPresenter().deleteAddresses(array);
                }
            });
        } else if (id == R.id.publish_activity_commit) {
            checkSubmit();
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
        MobclickAgent.onResume(this);
    }

    //隐藏键盘
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if(view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public PublishPresenter onBindPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void showAddressList(ArrayList<AddressItemBean> data) {
    }

    @Override
    public void showAddress(AddressItemBean data) {
        // Called after an add succeeds. The cache is replaced only when the new address was saved
        // as default.
        EventBus.getDefault().post(new BaseEvent("event_code_address_add"));
        if(defaultFlag == 1){
            CacheUtils.setAddressItemBean(data);
        }

        ToastUtils.show(getSelfActivity(), "保存成功！");
        finish();
    }

    @Override
    public void showDefaultAddress(AddressItemBean data) {
        // Called after an update succeeds, with the same cache rule as showAddress but a different
        // event code.
        EventBus.getDefault().post(new BaseEvent("event_code_address_edit"));
        if(defaultFlag == 1){
            CacheUtils.setAddressItemBean(data);
        }

        ToastUtils.show(getSelfActivity(), "修改成功！");
        finish();
    }

    @Override
    public void showAddressMessage(String msg) {
        // Called after a delete. If the cached default address has the deleted id, the cache is
        // cleared so it does not point to a removed address.
        if(CacheUtils.getAddressItemBean() != null &&
                CacheUtils.getAddressItemBean().getAddressId() == addressItem.getAddressId()){
            CacheUtils.setAddressItemBean("");
        }

        EventBus.getDefault().post(new BaseEvent("event_code_address_delete"));
        ToastUtils.show(getSelfActivity(),msg);
        finish();
    }

    private void checkSubmit() {
        // 收货人
        String name = nameInput.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast is shown at a
        // time; for example, an empty name hides a bad phone number.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getSelfActivity(), "收货人还没有填写~");
            return;
        }

        // 手机号
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getSelfActivity(), "手机号还没有填写~");
            return;
        }
        // Checked only after the empty check, so an empty phone gets the "not filled" message
        // rather than the format message.
        if (!isValidPhone(phone)) {
            ToastUtils.show(getSelfActivity(), "手机号格式错误~");
            return;
        }

        String detail = detailInput.getText().toString();
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(getSelfActivity(), "详细地区还没有填写~");
            return;
        }
        submitAddress(name, phone, detail);
    }

    private void submitAddress(String name, String phone, String detail) {
        // The presence of addressItem chooses between update and add.
        if(addressItem != null){
            // 编辑提交
            if(regionChanged){
                // 省市区有更改
                getPresenter().updateAddress(
                        name,
                        phone,
                        province,
                        city,
                        area,
                        detail,
                        defaultFlag,
                        addressItem.getAddressId()
                );
            }else{
                // 省市区无更改
                getPresenter().updateAddress(
                        name,
                        phone,
                        addressItem.getProvince(),
                        addressItem.getCity(),
                        addressItem.getRegion(),
                        detail,
                        defaultFlag,
                        addressItem.getAddressId()
                );
            }

        }else{
            // 新建提交
            getPresenter().addAddress(
                    name,
                    phone,
                    province,
                    city,
                    area,
                    detail,
                    defaultFlag
            );
        }
    }

    private void updateWidget() {
        if (addressItem != null) {
            titleView.setText("修改收货地址");
            deleteView.setVisibility(View.VISIBLE);

            nameInput.setText(addressItem.getName());
            phoneInput.setText(addressItem.getPhone());
            // The three parts are joined with no separator, matching the text the picker writes
            // after a selection.
            regionView.setText(addressItem.getProvince() + addressItem.getCity() + addressItem.getRegion());
            detailInput.setText(addressItem.getDetailAddress());
            // Sets the switch from the stored default status; defaultFlag changes only if the
            // switch listener is already attached when this runs.
            defaultSwitch.setChecked(addressItem.isDefaultStatus());

        } else {
            titleView.setText("新增收货地址");
            deleteView.setVisibility(View.GONE);
        }
    }

    private void showRegionPicker(String cityName) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getSelfActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices point into the parallel PickerUtils lists: province i, city j
                // of province i, and area k of that city.
                province = PickerUtils.provinceList.get(options1);
                city = PickerUtils.cityList.get(options1).get(options2);
                // area is cleared before the lookup. If the selected city has no area at options3,
                // the lookup throws, the error is swallowed and area stays empty, so the text
                // shows only province and city.
                area = "";
                try{
                    area = PickerUtils.areaList.get(options1).get(options2).get(options3);
                }catch (Throwable e){
                    e.toString();
                }

                regionView.setText(province + city + area);
                // From this point edit-mode saves send the picked values instead of the stored
                // ones.
                regionChanged = true;
            } })
                .setCyclic(false, false, false)
                .setLabels("", "", "")//3级选项单位
                .setSelectOptions(0)
                .isCenterLabel(true)
                .setBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setContentTextSize(17)
                .setItemVisibleCount(7)
                .setLayoutRes(R.layout.pickerview_custom_options_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitleView = v.findViewById(R.id.pickerview_title);
                        tvTitleView.setText("选择城市");
                        v.findViewById(R.id.cancel_btn).setOnClickListener(v1 -> pickerView.dismiss());
                        // Only this button calls returnData before dismissing; cancel_btn dismisses
                        // without it.
                        v.findViewById(R.id.save_btn).setOnClickListener(v1 -> {
                            pickerView.returnData();
                            pickerView.dismiss();
                        });

                        provinceWheel = (WheelView) v.findViewById(R.id.province);
                        cityWheel = (WheelView) v.findViewById(R.id.city);
                        areaWheel = (WheelView) v.findViewById(R.id.area);
                    }
                });
        // Attaches the picker to the activity's content view so it appears over this screen.
        pickerBuilder.setDecorView((ViewGroup)getSelfActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        pickerView = pickerBuilder.build();
        // cityList.get(i) holds the cities of province i, and areaList.get(i).get(j) holds the
        // areas of city j.
        pickerView.setPicker(PickerUtils.provinceList, PickerUtils.cityList, PickerUtils.areaList);

        // 寻找index
        for(int i = 0; i < PickerUtils.cityList.size(); i++){
            for(int j = 0; j < PickerUtils.cityList.get(i).size(); j++){
                for(int k = 0; k < PickerUtils.areaList.get(i).get(j).size(); k++){
                    if(PickerUtils.cityList.get(i).get(j).equals(cityName)){
                        pickerView.setSelectOptions(i, j);
                        pickerView.show();
                        return;
                    }
                }
            }
        }
        // Reached when no city matches; the picker opens at the builder's default selection of 0.
        pickerView.show();
    }

    /**
     * 验证手机格式
     */
    public static boolean isValidPhone(String phone) throws PatternSyntaxException {
        // Accepts exactly 11 digits: a listed three-digit prefix followed by any 8 digits. For
        // example, 13812345678 matches through 13[0-9], while 14612345678 fails because 6 is not
        // in the 14x set.
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$";
        // The pattern is compiled again on every call; the regex is a fixed literal.
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }
}
