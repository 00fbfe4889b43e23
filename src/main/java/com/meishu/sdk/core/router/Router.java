/*
 * Keeps one service instance per interface class in a static concurrent map. register stores or
 * replaces the instance, and getService casts it back, returning null when nothing is registered
 * for that class.
 */
package com.meishu.sdk.core.router;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meishu.sdk.core.router.service.RouterService;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务注册表，按接口类型保存服务实例。
 */
public class Router {
    /**
     * Keys are the exact class passed to register, so getService must ask with that same class; a
     * subtype or supertype finds nothing.
     */
    public static final ConcurrentHashMap<Class<?>, RouterService> services = new ConcurrentHashMap<>();

    public static <T extends RouterService> void register(@NonNull Class<T> clazz, @NonNull T service) {
        try {
            // The base interface is refused as a key, so every service must be registered under a
            // more specific subinterface.
            if (clazz == RouterService.class) {
                Log.e("Router", "error. clazz is`not IService");
                return;
            }
            services.put(clazz, service);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends RouterService> T getService(Class<T> clazz) {
        try {
            if (services.containsKey(clazz)) {
                return (T) services.get(clazz);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
