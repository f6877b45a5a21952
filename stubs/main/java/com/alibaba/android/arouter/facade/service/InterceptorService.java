// Stand-in for ARouter's InterceptorService: the router's interceptor chain (no interceptors here).
package com.alibaba.android.arouter.facade.service;

/**
 * Empty here; ARouter's declares doInterceptions and extends IProvider.
 */
public interface InterceptorService {
}
