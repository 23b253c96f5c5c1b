/*
 * An Rx Observer that turns the server's code string and any transport error into one of two
 * callbacks: onNextResp for success and onErrorResp for everything else, each tagged with a
 * NetworkEventCode constant. Codes 100000, 90001 and 90002 also post a BaseEvent on the default
 * EventBus so that code outside the caller can react. onSubscribe and onComplete do nothing.
 */
package com.vellalio.wlhsdkself.network;

import com.vellalio.wlhsdkself.common.base.BaseApplication;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.vellalio.wlhsdkself.common.utils.net.NetUtils;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:RxJava回调接口
 */
public abstract class BaseRxSubscriber<T extends BaseResponse> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Transport errors reach onErrorResp as a response with code "0" and a message.
        WLHLogUtils.d(e.toString());
        e.printStackTrace();
        String msg;
        // Connectivity is checked first, so a timeout while offline is still reported as 网络不可用.
        if (!NetUtils.isNetworkAvailable(BaseApplication.getBaseApplication())) {//没网
            msg = "网络不可用";
        } else {
            // Only SocketTimeoutException counts as a timeout; any other Throwable, such as a
            // Retrofit HttpException or a parse error, becomes 网络请求失败.
            boolean isTimeOut = e instanceof SocketTimeoutException;
            if (isTimeOut) {//超时
                msg = "网络请求超时";
            } else {
                msg = "网络请求失败";
            }
        }
        onErrorResp((T) new BaseResponse<>("0", msg), NetworkEventCode.NETWORK_EVENT_CODE_0);
    }

    @Override
    public void onNext(T t) {//返回数据
        // Codes are compared as exact strings, so only "1" succeeds; "01" or " 1" falls to the
        // final else.
        if (t.getCode().equals("1")) {//请求成功
            onNextResp(t, NetworkEventCode.NETWORK_EVENT_CODE_1);

        } else if(t.getCode().equals("100000")){//异地登陆
            // Here the callback runs before the event is posted; for 90001 and 90002 the event is
            // posted first.
            onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_100000);
            // The event carries only the event code, with no response data.
            EventBus.getDefault().post(new BaseEvent(NetworkEventCode.NETWORK_EVENT_CODE_100000));
        }else if(t.getCode().equals("200001")){//无数据
          onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_200001);
      }else if(t.getCode().equals("200002")){//错误信息错误
          onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_200002);
      }else if(t.getCode().equals("300001")){//无邀请码
          onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_300001);
      }else if(t.getCode().equals("400001")){//已经认证
          onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_400001);
      }else if(t.getCode().equals("90001")){//领航APP端账号未激活或账户未绑定微信
          BaseEvent baseEvent = new BaseEvent(NetworkEventCode.NETWORK_EVENT_CODE_90001);
          // Unlike the 100000 event, this one carries the response data so subscribers can read
          // it.
          baseEvent.setData(t.getData());
          EventBus.getDefault().post(baseEvent);
          onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_90001);
      }else if(t.getCode().equals("90002")){//领航APP端会员状态异常
          BaseEvent baseEvent = new BaseEvent(NetworkEventCode.NETWORK_EVENT_CODE_90002);
          baseEvent.setData(t.getData());
          EventBus.getDefault().post(baseEvent);
          onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_90002);
      } else {//非操作性错误的提示
            // Any unlisted code, such as "500", gets the same event code as transport errors in
            // onError; callers can tell them apart only by the response's code.
            onErrorResp(t, NetworkEventCode.NETWORK_EVENT_CODE_0);

        }
    }

    /**
     * 请求网络成功的回调
     *
     * @param network
     * @param eventCode
     */
    protected abstract void onNextResp(T network, String eventCode);

    /**
     * 请求网络失败的回调
     *
     * @param network
     * @param eventCode
     */
    protected abstract void onErrorResp(T network, String eventCode);
}
