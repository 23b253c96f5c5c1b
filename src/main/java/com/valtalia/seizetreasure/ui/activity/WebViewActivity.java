package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.vellalio.wlhsdkself.business.utils.WLHGlideLoader;
import com.valtalia.seizetreasure.utils.Utils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * @description: H5 页面
 */
public class WebViewActivity extends CustomBaseActivity {

    private RelativeLayout titleBar;
    private RelativeLayout backButton;
    private TextView titleText;
    private WebView webView;
    private String title;
    private String url;
    private ValueCallback fileCallback;
    /**
     * Page callback waiting for a picker result. It is set in onShowFileChooser and cleared once
     * answered.
     */
    private ValueCallback fileCallbackArray;
    /**
     * Request code for the picker, matched in onActivityResult.
     */
    private static int requestCode = 10000;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        titleText.setText(title);

        WebSettings webSettings = webView.getSettings();
        // Lets page scripts run and open windows without a user gesture, and gives them DOM
        // storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        //如果将此设置设置为false，则WebView将自动加载网络图像。
        webSettings.setBlockNetworkImage(false);
        // 此处自适应屏幕
        webSettings.setUseWideViewPort(true);

        // Mixed content mode exists from API 21; this setting keeps an HTTPS page from loading
        // HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书有误时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("pinduoduo://")) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true means the page waits until onReceiveValue is called on this
                // callback, which happens in onActivityResult.
                fileCallbackArray = filePathCallback;
                gotoImagePicker();
                return true;
            }

        });
    }

    private void gotoImagePicker() {
        // Allows up to four images or videos, but not both together. Only the first chosen file is
        // passed back to the page.
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(4)//设置最大选择图片数目
                .setImageLoader(new WLHGlideLoader())//设置自定义图片加载器
                .start(getSelfActivity(), requestCode);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.rl_hotsale_list_titlebar);
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height, but only when its layout params
        // support margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = Utils.getStatusBarHeight();
            titleBar.setLayoutParams(layoutParams);
        }
        backButton = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_web_title);
        webView = findViewById(R.id.wv_common);

        backButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WebViewActivity.requestCode && resultCode == RESULT_OK) {
            List<String> selectPaths = data.getStringArrayListExtra("selectItems");
            if (selectPaths.size() > 0) {
                if (fileCallback != null) {
                    if (data != null) {
                        // Only the first selected path is sent, converted to a file Uri.
                        Uri uri = Uri.fromFile(new File(selectPaths.get(0)));
                        fileCallback.onReceiveValue(uri);
                    } else {
                        fileCallback.onReceiveValue(null);
                    }
                }
                if (fileCallbackArray != null) {
                    if (data != null) {
                        Uri uri = Uri.fromFile(new File(selectPaths.get(0)));
                        fileCallbackArray.onReceiveValue(new Uri[]{uri});
                    } else {
                        fileCallbackArray.onReceiveValue(null);
                    }
                }
                // Clearing both callbacks here keeps the cancel branch below from answering the
                // page a second time.
                fileCallback = null;
                fileCallbackArray = null;
            }
        }
        if (requestCode == WebViewActivity.requestCode && fileCallbackArray != null) {
            // A cancelled or empty pick answers the page with no file, so its file input works again.
            fileCallbackArray.onReceiveValue(null);
            fileCallbackArray = null;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back simply closes the page. It does not step back through the WebView's history.
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so the analytics SDK records time on this page.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
