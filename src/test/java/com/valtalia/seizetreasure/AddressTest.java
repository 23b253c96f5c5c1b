/*
 * Robolectric tests of the address list and edit screens for a visitor who starts with no saved
 * addresses, run against the shared test server. Each test signs in fresh, drives the screens by
 * clicking views, waits for toasts or list rows, and cross-checks the stored state by calling
 * AddressRequest directly. Together they cover adding with the region picker and then editing, the
 * order of form checks, deleting after a confirmation popup, and the list's pick and manage modes.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.ShipTestSupport.call;
import static com.valtalia.seizetreasure.ShipTestSupport.row;
import static com.valtalia.seizetreasure.ShipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import androidx.recyclerview.widget.RecyclerView;
import com.valtalia.seizetreasure.api2.AddressRequest;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.AddressActivity;
import com.valtalia.seizetreasure.ui.activity.AddressEditActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.PickerUtils;
import com.valtalia.seizetreasure.view.pop.ConfirmPop;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Addresses (AddressActivity, AddressEditActivity) of a new visitor, who has none yet. */
@RunWith(AppTestRunner.class)
public class AddressTest {
    private final ShipTestSupport app = new ShipTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void signIn() throws InterruptedException {
        // A new visitor per test means the server holds no addresses until the test adds some.
        ShipTestSupport.startAppAsNewVisitor();
    }

    @After
    public void close() {
        app.closeAll();
    }

    /**
     * Fetches the list from the server and waits for the answer, so assertions see the stored
     * state rather than what the screen shows.
     */
    private static ArrayList<AddressItemBean> saved() throws InterruptedException {
        BaseResponse<ArrayList<AddressItemBean>> r = call(cb -> new AddressRequest().loadAddressList(cb));
        return r.getData();
    }

    /**
     * Sets all three text inputs at once; an empty string stands for a blank field.
     */
    private static void fill(AddressEditActivity a, String name, String phone, String detail) {
        ((EditText) a.findViewById(R.id.publish_activity_name_input)).setText(name);
        ((EditText) a.findViewById(R.id.publish_address_add_phone_input)).setText(phone);
        ((EditText) a.findViewById(R.id.publish_activity_detail_input)).setText(detail);
    }

    @Test
    public void addWithTheRegionPickerThenEdit() throws InterruptedException {
        // the regions of assets/area.json, read as the mine tab does at start
        if (PickerUtils.provinceList.isEmpty()) PickerUtils.parseCityJson();
        // Parsing may finish later, so the looper idles until areaList reaches the size the test
        // data gives, 5.
        TestSupport.idleUntil("area.json", () -> PickerUtils.areaList.size() == 5);
        AddressActivity list = app.open(AddressActivity.class, new Intent().putExtra("isManage", true));
        // isManage true opens manage mode; with nothing saved, the empty view must appear.
        TestSupport.idleUntil("no addresses", () -> list.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.mAddAddressView).performClick();
        AddressEditActivity add = app.follow(list, AddressEditActivity.class);
        assertEquals("新增收货地址", text(add, R.id.publish_address_add_title_view));
        assertEquals(View.GONE, add.findViewById(R.id.publish_address_add_delete_view).getVisibility());
        fill(add, "张三", "13812345678", "人民路1号");
        add.findViewById(R.id.publish_address_add_region_view).performClick();
        // Cancelling closes the picker, so its save button is gone and the region stays blank.
        add.findViewById(R.id.cancel_btn).performClick();
        assertNull(add.findViewById(R.id.save_btn));
        assertEquals("", text(add, R.id.publish_address_add_region_view));
        // Reopening and saving without scrolling picks the first province, its first city and
        // first area, which the next line joins into the expected text.
        add.findViewById(R.id.publish_address_add_region_view).performClick();
        add.findViewById(R.id.save_btn).performClick();
        String region = PickerUtils.provinceList.get(0) + PickerUtils.cityList.get(0).get(0) + PickerUtils.areaList.get(0).get(0).get(0);
        assertEquals(region, text(add, R.id.publish_address_add_region_view));
        ((Switch) add.findViewById(R.id.publish_address_add_default_switch)).setChecked(true);
        // Saved with the default switch on, the new address is expected to become the cached
        // address, carrying the id the server assigned.
        add.findViewById(R.id.publish_activity_commit).performClick();
        ShipTestSupport.awaitToast("保存成功！");
        assertTrue(add.isFinishing());

        RecyclerView rows = list.findViewById(R.id.mAddressListView);
        // The list must refresh to one row once the edit screen has finished.
        ShipTestSupport.awaitRows(rows, 1);
        assertEquals("张三 13812345678", text(row(rows, 0), R.id.tv_address_item_name));
        assertEquals(region + "人民路1号", text(row(rows, 0), R.id.tv_address_item_address));
        assertEquals(saved().get(0).getAddressId(), CacheUtils.getAddressItemBean().getAddressId());

        // Editing reopens AddressEditActivity with the row's data, shown by the changed title and
        // the prefilled name.
        row(rows, 0).findViewById(R.id.iv_address_item_edit).performClick();
        AddressEditActivity edit = app.follow(list, AddressEditActivity.class);
        assertEquals("修改收货地址", text(edit, R.id.publish_address_add_title_view));
        assertEquals("张三", text(edit, R.id.publish_activity_name_input));
        ((EditText) edit.findViewById(R.id.publish_activity_detail_input)).setText("人民路2号");
        edit.findViewById(R.id.publish_activity_commit).performClick();
        ShipTestSupport.awaitToast("修改成功！");
        // The row is polled until it shows the new detail, and the server still holds one address,
        // so editing updates rather than adds.
        TestSupport.idleUntil("the edited row", () -> text(row(rows, 0), R.id.tv_address_item_address).equals(region + "人民路2号"));
        assertEquals(1, saved().size());
    }

    @Test
    public void theChecksNameTheMissingOrWrongField() throws InterruptedException {
        // Checks run in the order name, phone, detail, and each toast names the first bad field;
        // 12012345678 fails the phone check while 13812345678 passes.
        AddressEditActivity add = app.open(AddressEditActivity.class, new Intent());
        fill(add, "", "13812345678", "人民路1号");
        add.findViewById(R.id.publish_activity_commit).performClick();
        assertEquals("收货人还没有填写~", ShadowToast.getTextOfLatestToast());
        fill(add, "张三", "12012345678", "人民路1号");
        add.findViewById(R.id.publish_activity_commit).performClick();
        assertEquals("手机号格式错误~", ShadowToast.getTextOfLatestToast());
        fill(add, "张三", "13812345678", "");
        add.findViewById(R.id.publish_activity_commit).performClick();
        assertEquals("详细地区还没有填写~", ShadowToast.getTextOfLatestToast());
        // no region picked: the server refuses, and stores nothing
        fill(add, "张三", "13812345678", "人民路1号");
        add.findViewById(R.id.publish_activity_commit).performClick();
        ShipTestSupport.awaitToast("缺少参数 province");
        assertTrue(saved().isEmpty());
    }

    @Test
    public void deleteAfterConfirming() throws InterruptedException {
        // address creates the entry on the server and returns it; caching it lets the test prove
        // that deleting also clears the cache.
        AddressItemBean home = ShipTestSupport.address("张三");
        CacheUtils.setAddressItemBean(home);
        AddressEditActivity edit = app.open(AddressEditActivity.class, new Intent().putExtra("bean", home));

        edit.findViewById(R.id.publish_address_add_delete_view).performClick();
        ConfirmPop confirm = ShipTestSupport.popup(ConfirmPop.class);
        assertEquals("删除地址", text(confirm.getContentView(), R.id.tv_confirm_title));
        // Confirming sends the delete; then the toast appears, the screen finishes, the server
        // list is empty and the cached address is null.
        confirm.getContentView().findViewById(R.id.btn_confirm).performClick();
        ShipTestSupport.awaitToast("删除成功");
        assertTrue(edit.isFinishing());
        assertTrue(saved().isEmpty());
        assertNull(CacheUtils.getAddressItemBean());
    }

    @Test
    public void inPickModeATapPicksTheAddress() throws InterruptedException {
        ShipTestSupport.address("张三");
        // A second address is added straight through the request API, and the test expects code
        // "1" for the add.
        BaseResponse<?> added = call(cb -> new AddressRequest().addAddress("李四", "13912345678", "上海", "上海", "黄浦区", "南京路1号", 0, cb));
        assertEquals("1", added.getCode());
        // isManage false is pick mode: rows show the select marker, and a tap returns a choice.
        AddressActivity list = app.open(AddressActivity.class, new Intent().putExtra("isManage", false));
        RecyclerView rows = list.findViewById(R.id.mAddressListView);
        ShipTestSupport.awaitRows(rows, 2);
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.iv_address_select_layout).getVisibility());

        // Tapping the second row caches it as the chosen address and closes the list.
        row(rows, 1).performClick();
        assertNotNull(CacheUtils.getAddressItemBean());
        assertEquals("李四", CacheUtils.getAddressItemBean().getName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void theManageButtonTurnsPickingIntoManaging() throws InterruptedException {
        ShipTestSupport.address("张三");
        AddressActivity list = app.open(AddressActivity.class, new Intent().putExtra("isManage", false));
        RecyclerView rows = list.findViewById(R.id.mAddressListView);
        ShipTestSupport.awaitRows(rows, 1);

        // The manage button switches the same list to manage mode: the select marker hides, and
        // tapping a row neither picks it nor closes the screen.
        list.findViewById(R.id.mManageView).performClick();
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.iv_address_select_layout).getVisibility());
        row(rows, 0).performClick();
        assertFalse(list.isFinishing());
    }
}
