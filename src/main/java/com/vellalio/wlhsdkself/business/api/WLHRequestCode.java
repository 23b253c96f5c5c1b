/*
 * Fixed string codes, one per kind of request, that label calls so their results can be told
 * apart. Each value is the constant's name in lower case, so all values are distinct and can be
 * compared with equals. Interface fields are implicitly public, static and final.
 */
package com.vellalio.wlhsdkself.business.api;

/**
 * 请求码
 */
public interface WLHRequestCode {

    String WLH_REQUEST_CODE_NULL = "wlh_request_code_null";
    String WLH_REQUEST_CODE_UNIQUE_CODE_CHANGE = "wlh_request_code_unique_code_change";
    String WLH_REQUEST_CODE_USER_INFO = "wlh_request_code_user_info";
    String WLH_REQUEST_CODE_ASSETS_INFO = "wlh_request_code_assets_info";
    String WLH_REQUEST_CODE_REGISTER = "wlh_request_code_register";
    String WLH_REQUEST_CODE_WX_LOGIN = "wlh_request_code_wx_login";
    String WLH_REQUEST_CODE_CONFIG_SWITCH = "wlh_request_code_config_switch";
    String WLH_REQUEST_CODE_CONFIG_VALUE = "wlh_request_code_config_value";
    String WLH_REQUEST_CODE_CONFIG_SUGGEST = "wlh_request_code_config_suggest";
    String WLH_REQUEST_CODE_AGREEMENT = "wlh_request_code_agreement";

    /**
     * Verification and file upload codes.
     */
    String WLH_REQUEST_CODE_VERIFICATION_MESSAGE = "wlh_request_code_verification_message";
    String WLH_REQUEST_CODE_VERIFICATION_CODE_CHECK = "wlh_request_code_verification_code_check";
    String WLH_REQUEST_CODE_UPLOAD_FILE = "wlh_request_code_upload_file";

    /**
     * Withdrawal codes, covering the list, the record list, the submit and plan calls, and a
     * second list.
     */
    String WLH_REQUEST_CODE_WITHDRAW_LIST = "wlh_request_code_withdraw_list";
    String WLH_REQUEST_CODE_WITHDRAW_RECORD_LIST = "wlh_request_code_withdraw_record_list";
    String WLH_REQUEST_CODE_WITHDRAW_SUBMIT = "wlh_request_code_withdraw_submit";
    String WLH_REQUEST_CODE_WITHDRAW_PLAN = "wlh_request_code_withdraw_plan";
    String WLH_REQUEST_CODE_WITHDRAW_SECOND_LIST = "wlh_request_code_withdraw_second_list";
}
