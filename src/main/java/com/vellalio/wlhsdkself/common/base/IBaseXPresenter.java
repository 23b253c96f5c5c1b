package com.vellalio.wlhsdkself.common.base;

/**
 * 功能描述:所有Presenter的根接口(无Presenter的界面也返回此类型)
 */
public interface IBaseXPresenter {
}
