/*
 * Feedback form screen. The category index from the intent picks a heading from titles. The user
 * types a description and contact text, picks up to four images, and presses submit. Submitting
 * uploads the picked files one at a time through the presenter and then sends the form. The upload
 * loop runs between checkUploadImage and onUploadSuccess: each success records the returned URL,
 * advances uploadCount and calls checkUploadImage again. That call either uploads the next file
 * or, once every file is done, joins the URLs with commas and submits. Clicks pass through
 * ClickThrottle's around advice before onClickBody runs.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcw.library.imagepicker.ImagePicker;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.adapter.WLHPhotoAdapter;
import com.vellalio.wlhsdkself.business.bean.WLHJsonObjectBean;
import com.vellalio.wlhsdkself.business.bean.WLHPhotoBean;
import com.vellalio.wlhsdkself.business.contract.WLHSuggestSubmitContract.SuggestSubmitPtr;
import com.vellalio.wlhsdkself.business.contract.WLHSuggestSubmitContract.SuggestSubmitUI;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.presenter.WLHSuggestSubmitPresenter;
import com.vellalio.wlhsdkself.business.utils.WLHGlideLoader;
import com.valtalia.seizetreasure.utils.EditTextUtils;
import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WLHSuggestSubmitActivity extends WLHBaseActivity<SuggestSubmitPtr> implements SuggestSubmitUI {
    // Static join point of onClick, used by the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Request code of the image picker, matched in the switch in onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 10000;

    private EditText mEdtContent;
    private TextView mTvCount;
    private TextView mTvTitle;
    private TextView mTvDescription;
    /**
     * Category index from the intent. It indexes titles, so it must lie in 0 to 4, and it goes to
     * the server as position + 1.
     */
    private int position;
    private String[] titles = {"投诉", "意见与建议", "卡顿", "界面错乱", "其他异常"};
    private EditText mEdtContentContact;

    /**
     * mData always starts with one isFirst cell, followed by one cell per picked image.
     */
    private WLHPhotoAdapter photoAdapter;
    private List<WLHPhotoBean> mData = new ArrayList<>();
    /**
     * images holds the local paths of the current selection and imageUrls the server URLs in the
     * same order. uploadCount is the index of the next file to upload, so after k successes
     * imageUrls has k entries.
     */
    private List<String> images = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int uploadCount = 0;

    static {
        // Fills onClickJoinPoint before any onClick can read it.
        preClinit();
    }

    /**
     * Describes onClick(View) as a method-execution join point once per class; onClick reuses this
     * static part to build each click's join point.
     */
    private static void preClinit() {
        Factory factory = new Factory("WLHSuggestSubmitActivity.java", WLHSuggestSubmitActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHSuggestSubmitActivity",
                        "android.view.View", "v", "", "void"), 105);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_suggest_submit;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra gives 0, the first title. updateWidget reads mTvTitle and
        // mTvDescription, so this must run after initView has found them.
        position = intent.getIntExtra("position", 0);
        updateWidget();
    }

    @Override
    protected void initView() {
        RelativeLayout rlBack = findViewById(R.id.wlh_rl_back);
        mTvTitle = findViewById(R.id.wlh_tv_advice_submit_title);
        mTvDescription = findViewById(R.id.wlh_tv_advice_submit_description);

        RelativeLayout rl_edt_advice = findViewById(R.id.wlh_rl_advice_edt);
        mEdtContent = findViewById(R.id.wlh_edt_advice_submit_content);
        mTvCount = findViewById(R.id.wlh_tv_advice_submit_photo_count);
        RecyclerView rv_advice_submit = findViewById(R.id.wlh_rv_advice_submit);
        // A horizontal strip of photo cells backed by mData. Later changes reach it through
        // replaceData.
        rv_advice_submit.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new WLHPhotoAdapter(R.layout.wlh_item_list_photo, mData);
        rv_advice_submit.setAdapter(photoAdapter);
        TextView tvSubmit = findViewById(R.id.wlh_tv_advice_submit_submit);
        RelativeLayout rlEdtAdviceContact=findViewById(R.id.wlh_rl_advice_edt_contact);
        mEdtContentContact = findViewById(R.id.wlh_edt_advice_submit_content_contact);
        // All four clickable views share this activity as listener, and onClickBody routes them by
        // id.
        rlBack.setOnClickListener(this);
        rl_edt_advice.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rlEdtAdviceContact.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Seeds the strip with the isFirst cell alone, so with no images picked the list has
        // exactly one item.
        WLHPhotoBean bean = new WLHPhotoBean();
        bean.isFirst = true;
        mData.add(bean);
        photoAdapter.replaceData(mData);
    }

    @Override
    protected void initListener() {
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a cell's image view open the picker, whichever cell it is.
                if (view.getId() == R.id.wlh_iv_item_photo_list_image) {
                    gotoImagePicker();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        try {
            // Packs the activity, view and a fresh join point into the closure state in the order
            // the closure's run unpacks them. ClickThrottle's aroundClick receives the closure,
            // which runs onClickBody when invoked.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickThrottle throttle = ClickThrottle.aspectOf();
            Object[] state = {this, view, joinPoint};
            throttle.aroundClick(new WLHSuggestSubmitActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick may throw any Throwable; rethrow passes it on unchanged instead of
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    // Click handling body, run through the click aspect's around advice
    static final void onClickBody(WLHSuggestSubmitActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.wlh_rl_back) {
            activity.finish();
        } else if (view.getId() == R.id.wlh_rl_advice_edt) {
            EditTextUtils.searchPoint(activity.getSelfActivity(), activity.mEdtContent);
        }else if (view.getId() == R.id.wlh_rl_advice_edt_contact) {
            EditTextUtils.searchPoint(activity.getSelfActivity(), activity.mEdtContentContact);
        } else if (view.getId() == R.id.wlh_tv_advice_submit_submit) {
            // Submit starts or resumes the upload chain at uploadCount rather than at the first
            // file. After a complete run it submits again with the URLs already held, without
            // uploading again.
            activity.checkUploadImage();
        }
    }

    private void gotoImagePicker() {
        // The picker returns to onActivityResult under REQUEST_SELECT_IMAGES_CODE. With the cap of
        // four, mData holds at most five cells.
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(4)//设置最大选择图片数目
                .setImageLoader(new WLHGlideLoader())//设置自定义图片加载器
                .start(getSelfActivity(), REQUEST_SELECT_IMAGES_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_IMAGES_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Paths come back under the selectItems key and are read only when the result
                    // is RESULT_OK.
                    ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                    // An empty selection keeps the previous one. A non-empty one replaces it
                    // entirely, and its files are uploaded from the first.
                    if (images.size() > 0) {
                        this.images = images;
                        uploadCount = 0;
                        imageUrls.clear();
                        showPhoto(images);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EditTextUtils.losePoint(getSelfActivity(), mEdtContent);
    }

    private void showPhoto(List<String> photos) {
        // The count shows only the picked items, not the isFirst cell: for three paths it shows 3
        // while mData holds four cells.
        mTvCount.setText(photos.size() + "");
        // Rebuilding from scratch keeps the isFirst cell at index 0 and drops the cells of the
        // previous selection.
        mData.clear();
        WLHPhotoBean bean = new WLHPhotoBean();
        bean.isFirst = true;
        mData.add(bean);
        for (int i = 0; i < photos.size(); i++) {
            WLHPhotoBean photoBean = new WLHPhotoBean();
            photoBean.image = photos.get(i);
            mData.add(photoBean);
        }
        photoAdapter.replaceData(mData);
    }

    @Override
    public SuggestSubmitPtr onBindPresenter() {
        return new WLHSuggestSubmitPresenter(this);
    }

    @Override
    public void onUploadSuccess(String response) {
        // A code of "1" marks success, and the first element of data is taken as the uploaded
        // file's URL.
        final WLHJsonObjectBean bean = WLHJsonObjectBean.getBean(response);
        if (bean.code.equals("1")) {
            uploadCount++;
            imageUrls.add(bean.data.get(0).getAsString());
        } else {
            // A refused file ends the chain with the server's message; another submit retries it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessage(bean.msg);
                }
            });
            return;
        }
        // Continues the chain: this call uploads the next file or submits once all files are done.
        checkUploadImage();
    }

    private void checkUploadImage() {
        // Same as uploadCount >= images.size(). With two paths, count 0 uploads images[0], count 1
        // uploads images[1], and count 2 submits. With none picked, 0 > -1 holds and the form
        // submits at once with an empty image string.
        if (uploadCount > images.size() - 1) {
            String content = "";
            // content ends up as the field's text either way; empty text leaves it as the empty
            // string.
            if (!TextUtils.isEmpty(mEdtContent.getText().toString())) {
                content = mEdtContent.getText().toString();
            }
            StringBuilder imageString = new StringBuilder();

            // Joins the URLs with commas and no trailing comma, so [a, b, c] gives a,b,c.
            for (int i = 0; i <imageUrls.size() ; i++) {
                if(i==imageUrls.size()-1){
                    imageString.append(imageUrls.get(i));
                }else{
                    imageString.append(imageUrls.get(i)).append(",");
                }
            }
            // The category is sent one-based, so position 0 goes out as 1.
            getPresenter().onSubmit(position + 1, content, imageString.toString(),mEdtContentContact.getText().toString());
        } else {
            getPresenter().onUpload(new File(images.get(uploadCount)));
        }
    }

    private void updateWidget() {
        // Both views show the same title. A position outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        mTvTitle.setText(titles[position]);
        mTvDescription.setText(titles[position]);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Umeng analytics calls are paired across onPause and onResume for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The unchecked cast lets a checked Throwable escape without a throws
        // clause, and the RuntimeException return type lets callers write throw rethrow(...) so
        // the branch ends.
        throw (T) thrown;
    }
}
