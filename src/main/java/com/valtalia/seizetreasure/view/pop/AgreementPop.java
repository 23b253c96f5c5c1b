/*
 * Shows the agreement prompt as a two-page full-screen popup: a summary page with agree and
 * disagree buttons, and a full-text page. The pages switch by toggling the visibility of two
 * layouts. Agree and disagree report to the optional AgreementListener and then dismiss; switching
 * pages is reported too. A line of text carries two clickable spans that open the user agreement
 * and the privacy agreement in a web view, with the channel id appended to the page address.
 */
package com.valtalia.seizetreasure.view.pop;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.FullScreenPopup;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;

public class AgreementPop extends FullScreenPopup {

    private LinearLayout firstPageLayout;
    private LinearLayout secondPageLayout;

    public AgreementPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_agreement;
    }

    @Override
    protected void initViews() {
        firstPageLayout = (LinearLayout) contentView.findViewById(R.id.first_page_layout);
        secondPageLayout = (LinearLayout) contentView.findViewById(R.id.second_page_layout);
        TextView btnViewFullText = (TextView) contentView.findViewById(R.id.btn_view_full_text);
        TextView btnDisagree = (TextView) contentView.findViewById(R.id.btn_disagree);
        TextView tvLinkText = (TextView) contentView.findViewById(R.id.tv_link_text);
        TextView btnAgree = (TextView) contentView.findViewById(R.id.btn_agree);
        TextView btnBackToSummary = (TextView) contentView.findViewById(R.id.btn_back_to_summary);

        // Character offsets: 《用户协议》 occupies 5 to 10 and 《隐私协议》 12 to 17, so the end bounds 11 and
        // 18 are exclusive. Changing this text means recounting them.
        String pureLinkStr = "查看完整版《用户协议》和《隐私协议》";
        SpannableString spannableString = new SpannableString(pureLinkStr);
        LinkSpan linkSpan = new LinkSpan(1);
        spannableString.setSpan(linkSpan, 5, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        LinkSpan linkSpan2 = new LinkSpan(2);
        spannableString.setSpan(linkSpan2, 12, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvLinkText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        tvLinkText.setMovementMethod(LinkMovementMethod.getInstance());

        btnViewFullText.setOnClickListener(this);
        btnDisagree.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnBackToSummary.setOnClickListener(this);
    }

    @Override
    protected void initPopup() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * A clickable link drawn in white_4 without underline. linkIndex 1 opens the user agreement
     * and 2 the privacy agreement; any other value does nothing.
     */
    private class LinkSpan extends ClickableSpan {
        private int linkIndex;

        public LinkSpan(int linkIndex) {
            this.linkIndex = linkIndex;
        }

        @Override
        public void onClick(@NonNull View widget) {
            switch (linkIndex) {
                case 1: {
                    //启动用户协议
                    Intents.startWebViewActivity(activity, "用户协议",
                            "https://api.agreements.example/0021/np/cp/product2/t63bnay/0/" + CommonCacheUtils.getChannelId() + ".html");
                    break;
                }
                case 2: {
                    //启动隐私协议
                    Intents.startWebViewActivity(activity, "隐私协议",
                            "https://api.agreements.example/0021/np/cp/product2/t63bnay/1/" + CommonCacheUtils.getChannelId() + ".html");
                    break;
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.white_4));
            ds.setUnderlineText(false);
        }
    }

    // 点击防抖由切面织入处理
    @Override
    public void onClick(View v) {
        // Each button reports to the listener first, when one is set, and only then dismisses or
        // flips pages. INVISIBLE keeps the hidden page's space in the layout, unlike GONE.
        switch (v.getId()) {
            case R.id.btn_disagree: {
                if (listener != null) {
                    listener.onDisagree();
                }
                dismiss();
                break;
            }
            case R.id.btn_agree: {
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            }
            case R.id.btn_view_full_text: {
                if (listener != null) {
                    listener.onViewFullText();
                }
                firstPageLayout.setVisibility(View.INVISIBLE);
                secondPageLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btn_back_to_summary: {
                if (listener != null) {
                    listener.onBackToSummary();
                }
                firstPageLayout.setVisibility(View.VISIBLE);
                secondPageLayout.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets the listener for all four button events; null is allowed and silences them.
     */
    public void setDismissListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();

        void onViewFullText();

        void onBackToSummary();
    }

    private AgreementListener listener;
}
