package com.welvatro.devlibrary.net;

/**
 * 请求结果回调, 在主线程调用
 */
public interface HttpListener {

    /**
     * 请求成功, 参数为解析后的对象
     */
    void onSuccess(Object parsed);

    /**
     * 请求失败 (网络错误或解析失败)
     */
    void onFailure(Object reason);
}
