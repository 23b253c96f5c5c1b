/*
 * Shows a page in a WebView, taking its title, its url and whether to show the action bar from the
 * launching Intent. handleIntent reads the extras and sets the action bar's visibility, and
 * initView binds the views and the back button. initData sets the title, turns on JavaScript and
 * DOM storage, attaches a JavaScript bridge named "android", and then loads url. Back-button
 * clicks pass through the ClickThrottle aspect's around advice on the way to onClickBody, which
 * finishes the activity.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.throttle.ClickThrottle;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.utils.WLHJs2AndroidUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <pre>
 *     desc   : Web 组件页面
 * </pre>
 */
public class WLHWebViewActivity extends WLHBaseActivity {

    /**
     * Static description of onClick's execution, combined with the live activity and view on each
     * click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private RelativeLayout mRlActionbar;
    private TextView mTvTitle;
    private WebView mWv;

    /**
     * Both are set from Intent extras in handleIntent and used later in initData; either one is
     * null if its extra is missing.
     */
    private String title;
    private String url;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WLHWebViewActivity.java", WLHWebViewActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity",
                        "android.view.View", "view", "", "void"), 89);
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_web;
    }

    @Override
    protected void handleIntent(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // Defaults to true, so the action bar is shown unless the caller passes false.
        boolean actionbar = intent.getBooleanExtra("actionbar", true);

        // mRlActionbar is assigned in initView, so initView must have run before this method or
        // the call throws a NullPointerException.
        if (actionbar) {
            mRlActionbar.setVisibility(View.VISIBLE);
        } else {
            mRlActionbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        mRlActionbar = (RelativeLayout) findViewById(R.id.wlh_rl_web_actionbar);
        RelativeLayout mRlBack = (RelativeLayout) findViewById(R.id.wlh_rl_back);
        mTvTitle = (TextView) findViewById(R.id.wlh_tv_title);
        mWv = (WebView) findViewById(R.id.wlh_wv);

        mRlBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // title was read in handleIntent; a null title leaves the TextView empty.
        mTvTitle.setText(title);

        WebSettings webSettings = mWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置js可以直接打开窗口，如window.open(),默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //js交互接口
        mWv.addJavascriptInterface(new WLHJs2AndroidUtils(getSelfActivity(), mWv), "android");

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false); //设置不阻止网络图片
        webSettings.setUseWideViewPort(true);

        // setMixedContentMode exists only from API 21, so older devices keep the WebView's default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Any SSL error cancels the request instead of going on with the load.
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // The load comes last, so the settings, the bridge and the client are all in place before
        // the first request.
        mWv.loadUrl(url);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the back button is handled here; clicks with any other id do nothing.
     */
    static final void onClickBody(WLHWebViewActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.wlh_rl_back) {
            activity.finish();
        }
    }

    // The click is handed to the aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickThrottle aspect = ClickThrottle.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure carries this activity, the view and the join point, so onClickBody can
            // be called with them when the advice runs it.
            aspect.aroundClick(new WLHWebViewActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    /**
     * Same erased-generic rethrow as in the other activity: a checked Throwable leaves onClick
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
