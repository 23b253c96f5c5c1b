package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:Service泛型，用于区分默认Service和微领航Service
 */
public interface BaseApiService {
}
