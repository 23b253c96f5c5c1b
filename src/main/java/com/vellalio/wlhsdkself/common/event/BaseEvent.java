/*
 * Event posted on EventBus: receivers branch on the string code and may read the attached data,
 * which stays null unless set.
 */
package com.vellalio.wlhsdkself.common.event;

/**
 * 功能描述:EventBus事件。code区分事件，data为可选的附带数据。
 */
public class BaseEvent {

    private String code;
    private Object data;

    public BaseEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
