/*
 * Screen for publishing a share post about a won order. It shows the order's image, title, draw
 * time, period and winning code, takes up to 200 characters of text and a three-column grid of
 * picked photos, then uploads the photos one by one before publishing. handleIntent must supply
 * the order before initData reads it, and initView must build the views and adapter before
 * initData and initListener use them. photos is the grid's list, with picked images put at the
 * front and a trailing add-button item. selectedPaths keeps the file paths in pick order for
 * upload, and uploadedUrls collects the returned URLs in the same order. Submit starts
 * checkUploadImage, which alternates with showUploadResult through the presenter until every path
 * is uploaded, then publishes.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.lcw.library.imagepicker.ImagePicker;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.PhotoAdapter;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.PhotoBean;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.contract.ShippingPresenter;
import com.valtalia.seizetreasure.contract.ShareRecordView;
import com.valtalia.seizetreasure.presenter.SharePresenter;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.valtalia.seizetreasure.utils.Utils;
import com.valtalia.seizetreasure.view.GridSpacingDecoration;
import com.vellalio.wlhsdkself.business.bean.WLHJsonObjectBean;
import com.vellalio.wlhsdkself.business.utils.WLHGlideLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 去晒单
 */
public class ToShareActivity extends CustomBaseActivity<ShippingPresenter> implements ShareRecordView {

    private RelativeLayout backButton;
    private TextView submitButton;
    private ImageView productImage;
    private TextView productTitle;
    private TextView winTimeText;
    private TextView periodsText;
    private TextView winCodeText;
    private EditText contentInput;
    private TextView wordCount;
    private RecyclerView photoList;
    private PhotoAdapter photoAdapter;
    private MyWinOrderBean winOrder;
    /**
     * Grid items: picked photos first, then the add-button item marked isLast while the grid holds
     * fewer than nine photos.
     */
    private List<PhotoBean> photos = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();
    private int uploadedCount = 0;
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static int requestCode = 10000;
    int remainingCount = 0;

    /**
     * Uploads the selected images one at a time, then submits the share. Each upload reply
     * re-enters here through showUploadResult, so uploadedCount is also the index of the next file.
     */
    private void checkUploadImage() {
        // Done once the counter passes the last index, for example 3 paths and a count of 3. With
        // no photos, size minus one is -1, so 0 passes at once and the share is published with an
        // empty photo string.
        if (uploadedCount > selectedPaths.size() - 1) {
            String content = "";
            if (!TextUtils.isEmpty(contentInput.getText().toString())) {
                content = contentInput.getText().toString();
            }

            // Joins the URLs with commas and no trailing comma, so ["a","b"] becomes "a,b".
            StringBuilder photoArray = new StringBuilder();
            for (int k = 0; k < uploadedUrls.size(); k++) {
                if (k == uploadedUrls.size() - 1) {
                    photoArray.append(uploadedUrls.get(k));
                } else {
                    photoArray.append(uploadedUrls.get(k));
                    photoArray.append(",");
                }
            }
            // Sends the order's own fields along with the typed text and the joined photo URLs.
            getPresenter().shareToPublish(winOrder.getProductTitle(),
                    winOrder.getProductImg(),
                    winOrder.getPeriods(),
                    winOrder.getWinIndianaCode(),
                    photoArray.toString(),
                    content,
                    winOrder.getProductId(),
                    winOrder.getWinTime());
        } else {
            // The counter only grows on a successful reply, so a failed upload is not retried
            // here.
            getPresenter().uploadImage(new File(selectedPaths.get(uploadedCount)));
        }
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_toshare;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        winOrder = (MyWinOrderBean) intent.getSerializableExtra("mywinorder");
    }

    @Override
    protected void initData() {
        // Loads the product image with a placeholder shown until it arrives, caching the final
        // resized result on disk.
        com.bumptech.glide.DrawableRequestBuilder request = Glide.with(getSelfActivity()).load(winOrder.getProductImg());
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT);
        request.placeholder(R.drawable.bg_corner_small);
        request.into(productImage);
        productTitle.setText(winOrder.getProductTitle());
        winTimeText.setText("开奖时间:" + winOrder.getWinTime());
        periodsText.setText("期号:" + winOrder.getPeriods());
        winCodeText.setText("中奖号码:" + winOrder.getWinIndianaCode());
        // The add-button item starts as the only entry, so the grid first shows just the add cell.
        PhotoBean last = new PhotoBean();
        last.isLast = true;
        photos.add(last);
        photoAdapter.replaceData(photos);
    }

    @Override
    protected void initListener() {
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 最后一项是添加按钮时，打开图片选择
                if (photos.size() <= 9) {
                    // The picker only opens when the trailing item is still the add button. Once
                    // nine photos fill the grid, that item has been removed.
                    if (photos.get(photos.size() - 1).isLast) {
                        // Allows up to nine photos in total. For example, 3 photos plus the add
                        // item gives a size of 4, so 6 more may be picked.
                        remainingCount = 10 - photos.size();
                        openImagePicker(remainingCount);
                    }
                }

            }
        });
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts longer input to its first 200 characters. The setText call runs this
                // watcher again with exactly 200 characters, so the cut does not repeat.
                if (s.length() > 200) {
                    contentInput.setText(s.subSequence(0, 200));
                    //光标置后
                    contentInput.setSelection(contentInput.getText().toString().length());
                }
                // Shows the current length against the limit, for example "37/200".
                wordCount.setText(contentInput.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        backButton = findViewById(R.id.rl_back);
        submitButton = findViewById(R.id.tv_submit_shippingsheet);
        productImage = findViewById(R.id.iv_win_img);
        productTitle = findViewById(R.id.tv_win_producttitle);
        winTimeText = findViewById(R.id.tv_opentime);
        periodsText = findViewById(R.id.tv_periods_win);
        winCodeText = findViewById(R.id.tv_wincode);
        contentInput = findViewById(R.id.et_input_content_shipping);
        wordCount = findViewById(R.id.tv_count);
        photoList = findViewById(R.id.rl_photo_list);
        photoList.setLayoutManager(new GridLayoutManager(getSelfActivity(), 3, RecyclerView.VERTICAL, false));
        int spacingInPixels = Utils.dp2px(10);
        // Spacing of 10dp between cells of the three-column grid.
        photoList.addItemDecoration(new GridSpacingDecoration(3, spacingInPixels, true));
        photoAdapter = new PhotoAdapter(R.layout.item_photo, photos);
        photoList.setAdapter(photoAdapter);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void showPublishError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showUploadResult(String msg) {
        // Every image upload reply arrives here. Only code "1" moves on, taking the first URL in
        // data. Any other code ends this publish with the server's message.
        WLHJsonObjectBean bean = WLHJsonObjectBean.getBean(msg);
        if (bean.code.equals("1")) {
            uploadedCount += 1;
            uploadedUrls.add(bean.data.get(0).getAsString());
            checkUploadImage();
        } else {
            hideLoading();
            showMessage(bean.msg);
        }
    }

    @Override
    public void showShareRecords(ArrayList<ShareRecordBean> bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ToShareActivity.requestCode && resultCode == RESULT_OK) {
            // The picker returns the chosen file paths under "selectItems".
            List<String> selectPaths = data.getStringArrayListExtra("selectItems");
            if (selectPaths.size() > 0) {
                // Paths are appended in pick order for uploading, while showPhoto puts each new
                // one at the front of the grid. Picking a then b gives a grid of b, a, add but
                // uploads a before b.
                selectedPaths.addAll(selectPaths);
                showPhoto(selectPaths);
            }
        }
    }

    private void showPhoto(List<String> selectPaths) {
        for (int i = 0;i < selectPaths.size();i++) {
            PhotoBean bean = new PhotoBean();
            bean.image = selectPaths.get(i);
            photos.add(0, bean);
        }
        // Drops the trailing add item once the grid reaches ten entries. For example, 8 photos
        // plus add, then one more pick, gives 10 entries, which leaves 9 photos and no add cell.
        if (photos.size() >= 10) {
            photos.remove(photos.size() - 1);
        }
        photoAdapter.replaceData(photos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_submit_shippingsheet:
                // Any non-empty text passes. The loading indicator shown here is only hidden in
                // this class when an upload fails.
                if (!TextUtils.isEmpty(contentInput.getText().toString())) {
                    showLoading();
                    checkUploadImage();
                } else {
                    ToastUtils.show(getSelfActivity(), "请输入5-200个字向大家晒晒好运吧");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so the analytics SDK can track time spent on this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public ShippingPresenter onBindPresenter() {
        // SharePresenter is given this activity as its view, so its upload and publish replies
        // come back through the ShareRecordView methods.
        return new SharePresenter(this);
    }

    private void openImagePicker(int count) {
        // Images only, limited to the remaining slot count; the chosen paths come back through
        // onActivityResult with this request code.
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(count)//设置最大选择图片数目
                .setImageLoader(new WLHGlideLoader())//设置自定义图片加载器
                .start(getSelfActivity(), requestCode);
    }
}
