/*
 * Collects form fields in the order they are first put. int and double values become text through
 * String.valueOf, so 2.0 is sent as "2.0". A repeated key replaces its value but keeps its first
 * position.
 */
package com.welvatro.devlibrary.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 以表单字段提交
 */
public class HttpParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        params.put(key, String.valueOf(value));
    }

    public Map<String, String> getParams() {
        return params;
    }
}
