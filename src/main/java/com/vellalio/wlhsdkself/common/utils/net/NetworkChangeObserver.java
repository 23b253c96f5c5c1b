package com.vellalio.wlhsdkself.common.utils.net;

/**
 * 网络变化观察者
 *
 */
public class NetworkChangeObserver {
    /**
     * 网络连接连接时调用
     *
     * @param type 网络类型
     */
    public void onNetworkConnected(NetType type) {

    }

    /**
     * 当前没有网络连接
     */
    public void onNetworkDisconnect() {

    }
}
