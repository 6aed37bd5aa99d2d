/*
 * Wraps the library HTTP loader's POST so callers get replies already sorted by the status code in
 * the response. Each listener type adds a callback: HttpListener hears only code 1, HttpListener2
 * also hears code 500, and HttpListener3 also hears other codes and transport failures. Code 500
 * shows the server's message as a toast, and any other code except 1 shows a generic network-error
 * toast. After any reply or failure, an optional SwipeRefreshLayout is stopped if it is
 * refreshing, so screens with pull-to-refresh can pass theirs in. Every parsed reply is cast to
 * StatusEntity, so the class passed in must produce one.
 */
package com.garriro.iceriver.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.garriro.iceriver.entity.response.StatusEntity;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.ui.base.BaseApplication;
import com.welvatro.devlibrary.utils.ALog;
import com.welvatro.devlibrary.utils.AToast;

public class HttpLoader {

    public static void get(){

    }

    //基本业务请求
    public static void post(String url, HttpParams params, final Class<?> clazz, final HttpListener listener){
        // Delegates with no refresh layout to stop.
        post(url, params, clazz, null, listener);
    }
    /**
     * Only code 1 reaches the caller, as onSuccess with the whole parsed object. Every other code
     * and every transport failure end here with a toast or a log, and the caller hears nothing.
     */
    public static void post(final String url, HttpParams params, final Class<?> clazz, final SwipeRefreshLayout refresh, final HttpListener listener){
        com.welvatro.devlibrary.net.HttpLoader.getInstance().post(url,params,clazz,new com.welvatro.devlibrary.net.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                StatusEntity response = (StatusEntity)o;

                // Code 1 marks success. The listener gets the original object so it can cast it to
                // its own response class.
                if(response.getCode()==1){
                    listener.onSuccess(o);
                }else if(response.getCode()==500){
                    AToast.show(BaseApplication.mContext,response.getMessage());
                }else{
                    AToast.show(BaseApplication.mContext,"网络异常");
                }
                //是否可以刷新，正在刷新的话，停止刷新
                if (refresh != null && refresh.isRefreshing())
                    refresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Object reasonObj) {
                // Transport failures are only logged, and an HttpListener caller gets no callback
                // for them.
                ALog.e(reasonObj.toString());
                //是否可以刷新，正在刷新的话，停止刷新
                if (refresh != null && refresh.isRefreshing())
                    refresh.setRefreshing(false);
            }
        });
    }
    //有失败回调
    public static void post(String url, HttpParams params, final Class<?> clazz, final HttpListener2 listener){
        post(url, params, clazz, null, listener);
    }
    /**
     * Same flow as the HttpListener version, except that code 500 also calls onFail after its
     * toast. Other codes and transport failures still reach neither callback.
     */
    public static void post(final String url, HttpParams params, final Class<?> clazz, final SwipeRefreshLayout refresh, final HttpListener2 listener){
        com.welvatro.devlibrary.net.HttpLoader.getInstance().post(url,params,clazz,new com.welvatro.devlibrary.net.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                StatusEntity response = (StatusEntity)o;
                // Logs every reply at error level under the "ceshi" tag before it is sorted.
                Log.e("ceshi", "onSuccess: "+response );
                if(response.getCode()==1){
                    listener.onSuccess(o);
                }else if(response.getCode()==500){
                    AToast.show(BaseApplication.mContext,response.getMessage());
                    // onFail gets the parsed reply, so the caller can read its message or data.
                    listener.onFail(o);
                }else{
                    AToast.show(BaseApplication.mContext,"网络异常");
                }
                //是否可以刷新，正在刷新的话，停止刷新
                if (refresh != null && refresh.isRefreshing())
                    refresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Object reasonObj) {
                //是否可以刷新，正在刷新的话，停止刷新
                if (refresh != null && refresh.isRefreshing())
                    refresh.setRefreshing(false);
                ALog.e(reasonObj.toString());
            }
        });
    }
    //有失败和异常回调
    public static void post(String url, HttpParams params, final Class<?> clazz, final HttpListener3 listener){
        post(url, params, clazz, null, listener);
    }
    public static void post(final String url, final HttpParams params, final Class<?> clazz, final SwipeRefreshLayout refresh, final HttpListener3 listener){
        com.welvatro.devlibrary.net.HttpLoader.getInstance().post(url,params,clazz,new com.welvatro.devlibrary.net.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                // Logs the URL and all request parameters for each reply that arrives, so params
                // must not be null here.
                ALog.d("url="+url+",params="+params.getParams().toString());
                StatusEntity response = (StatusEntity)o;
                // Extra log only for requests whose URL contains the team status query.
                if(url.contains("g=Team&m=team&a=setTeamOutStatus")){
                    Log.e("ceshi", "onSuccess: "+response.getMessage() );
                }
                if(response.getCode()==1){
                    listener.onSuccess(o);
                }else if(response.getCode()==500){
                    AToast.show(BaseApplication.mContext,response.getMessage());
                    listener.onFail(o);
                }else{
                    AToast.show(BaseApplication.mContext,"网络异常");
                    // Other codes reach onError with the parsed reply, while transport failures
                    // pass the library's failure object, so onError handlers must accept both
                    // kinds.
                    listener.onError(o);
                }
                //是否可以刷新，正在刷新的话，停止刷新
                if (refresh != null && refresh.isRefreshing())
                    refresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Object reasonObj) {
                //是否可以刷新，正在刷新的话，停止刷新
                if (refresh != null && refresh.isRefreshing())
                    refresh.setRefreshing(false);
                ALog.e(reasonObj.toString());
                // Called after the refresh is stopped, with the library's failure object and not a
                // StatusEntity.
                listener.onError(reasonObj);

            }
        });
    }

    /**
     * Success-only callback that receives the parsed reply typed as Object.
     */
    public interface HttpListener{
        /**
         * HTTP请求成功回调
         * @param o
         */
        void onSuccess(Object o);
    }

    /**
     * Adds onFail, which fires only for code 500 replies.
     */
    public interface HttpListener2{
        /**
         * HTTP请求成功回调
         * @param o
         */
        void onSuccess(Object o);
        void onFail(Object o);
    }

    /**
     * Adds onError, which fires for replies with a code other than 1 or 500 and for transport
     * failures.
     */
    public interface HttpListener3{
        /**
         * HTTP请求成功回调
         * @param o
         */
        void onSuccess(Object o);
        void onFail(Object o);
        void onError(Object o);
    }
}
