/*
 * Wraps Glide to load URLs or resources into ImageViews and to manage Glide's memory and disk
 * caches. Each loader first asks isContextAlive whether the context is a finishing or destroyed
 * Activity. URL loaders also check that the URL is non-empty. If either check fails, the loader
 * returns without starting a request. Loads that pass go through Glide.with(context) with memory
 * caching on and DiskCacheStrategy.ALL, and differ only in transforms, placeholders, listeners or
 * targets. Cache clearing is split by thread: memory is cleared on the caller's thread and disk on
 * a new background thread.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quatetia.seeplusearn.R

import java.io.File

/**
 * 图片加载工具类
 * 统一管理图片加载
 *
 * 安全特性：
 * - 检查 Context 是否有效
 * - 防止在 Activity 销毁后加载图片导致崩溃
 */
object ImageLoader {

    // Some callers reach the loader as ImageLoader.instance.
    val instance get() = this

    // ========== 缓存管理 ==========

    /**
     * 清除所有缓存（内存 + 磁盘）
     */
    fun clearAllCaches(context: Context) {
        // Memory is cleared on the calling thread, so clearAllCaches must itself be called from
        // the main thread; only the disk part is moved off it.
        clearMemoryCache(context)
        clearDiskCacheAsync(context)
    }

    /**
     * 异步清除磁盘缓存 (必须在子线程)
     */
    fun clearDiskCacheAsync(context: Context) {
        // Each call starts a new thread and reports nothing back, so callers cannot tell when the
        // disk cache is empty.
        Thread {
            clearDiskCache(context)
        }.start()
    }

    /**
     * Calling this directly blocks the caller until Glide has deleted the cached files.
     */
    fun clearDiskCache(context: Context) {
        // 同步调用必须在子线程
        Glide.get(context).clearDiskCache()
    }

    /**
     * 清除内存缓存 (仅在主线程调用)
     */
    fun clearMemoryCache(context: Context) {
        // Must be called on the main thread, the opposite of clearDiskCache.
        Glide.get(context).clearMemory()
    }

    /**
     * 获取图片缓存大小
     */
    fun getPhotoCacheSize(context: Context): Long {
        // Any exception from the lookup or the walk gives 0 instead of propagating to the caller.
        return try {
            // A null directory here is turned into 0 by getDirectorySize.
            val cacheDir = Glide.getPhotoCacheDir(context)
            getDirectorySize(cacheDir)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Sums file lengths recursively. For example, a 100-byte file plus a subfolder holding a
     * 50-byte file gives 150. A null or missing directory gives 0, and a listFiles result of null
     * adds nothing.
     */
    fun getDirectorySize(dir: File?): Long {
        var size = 0L
        if (dir != null && dir.exists()) {
            try {
                dir.listFiles()?.forEach { file ->
                    size += if (file.isDirectory) getDirectorySize(file) else file.length()
                }
            } catch (e: Exception) {
                // The sum gathered before the exception is still returned, so the size can be
                // partial.
                e.printStackTrace()
            }
        }
        return size
    }

    // ========== 安全检查 ==========

    /**
     * 检查 Context 是否有效（Activity 未被销毁）
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            // 检查 Activity 是否正在 finishing 或已销毁
            return !context.isFinishing && !context.isDestroyed
        }
        // Non-Activity contexts, such as the application context, always count as alive.
        return true
    }

    // ========== 圆形图片 ==========

    /**
     * 加载圆形头像
     */
    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        if (!isContextAlive(context)) return
        // An empty URL returns before Glide is called, so the view keeps whatever image it showed
        // before.
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 加载圆形头像（带占位图）
     */
    fun loadCircleImageWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        // The placeholder id doubles as the error image, so a failed load looks the same as a
        // pending one.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.circleCropTransform()
                    .placeholder(placeholder)
                    .error(placeholder)
            )
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    // ========== 普通图片 ==========

    /**
     * 加载普通图片
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView?) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return
        Glide.with(context)
            .load(url)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView!!)
    }

    /**
     * 加载普通图片（带占位图）
     */
    fun loadImageWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 加载普通图片（带占位图和错误图）
     */
    fun loadImageWithPlaceholderAndError(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        error: Int
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 加载普通图片（带加载监听）
     */
    fun loadImageWithListener(
        context: Context,
        url: String?,
        imageView: ImageView,
        listener: RequestListener<Drawable>
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .load(url)
            .listener(listener)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }


    // ========== 网络图片（带 fallback） ==========

    /**
     * 加载网络图片，如果 url 为空则用 fallBackUrl 作为兜底
     * @param url 优先加载的网络图片 URL
     * @param fallBackUrl 兜底图片 URL（当 url 为空时使用）
     * @param imageView 目标 ImageView
     */
    fun loadImageWithFallback(context: Context,url: String?, fallBackUrl: String?, imageView: ImageView?) {
        if (!isContextAlive(context)) return
        // 如果传入空控件，直接返回
        if (imageView == null) return
        // 没有参数 直接返回
        val primaryUrl = if (!url.isNullOrEmpty()) url else fallBackUrl
        // For url "a" and fallBackUrl "b", "a" loads with "b" as the error fallback. For a null
        // url with "b", "b" loads with no fallback. When both are empty, the method returns.
        val backupUrl = if (!url.isNullOrEmpty()) fallBackUrl else null
        if (primaryUrl.isNullOrEmpty()) return
        val builder = Glide.with(context)
            .load(primaryUrl)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // 如果存在备用 URL，设置错误时的回退
        if (!backupUrl.isNullOrEmpty()) {
            // The fallback is a separate request that Glide starts only if the primary one fails.
            // It leaves skipMemoryCache at Glide's default.
            builder.error(
                Glide.with(context)
                    .load(backupUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
        }

        builder.into(imageView)
    }

    // ========== 带回调的加载 ==========

    /**
     * 加载图片并在完成后执行回调
     */
    fun loadImageWithCallback(
        context: Context,
        url: String?,
        imageView: ImageView,
        onSuccess: () -> Unit
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        // Loading into a CustomTarget instead of the view means the drawable is set by hand, so
        // onSuccess runs right after it appears.
        Glide.with(context)
            .load(url)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Drawable>() {
                // CustomTarget's default onLoadFailed does nothing, so on failure onSuccess is
                // never called and the view is left untouched.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    imageView.setImageDrawable(resource)
                    onSuccess()
                }

                // Glide calls this when it releases the resource. No placeholder was set, so this
                // receives null and clears the view rather than leaving a released drawable on
                // screen.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
    }

    // ========== 特殊场景 ==========

    /**
     *  加载启动页背景图片
     */
    fun loadSplashImage(context: Context, url: String?, imageView: ImageView) {
        if (!isContextAlive(context)) return
        // An empty URL returns here, so bg_splash is shown only once a request has started, both
        // while loading and on failure.
        if (url.isNullOrEmpty()) return
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.bg_splash)
            .error(R.drawable.bg_splash)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 加载本地资源图片
     */
    fun loadResourceImage(context: Context, resourceId: Int, imageView: ImageView) {
        if (!isContextAlive(context)) return
        // A resource id has no emptiness check; only the context guard applies.
        Glide.with(context)
            .load(resourceId)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 加载圆角图片
     */
    fun loadRoundedImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(radius))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 加载圆角图片（带占位图）
     */
    fun loadRoundedImageWithPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        placeholder: Int
    ) {
        if (!isContextAlive(context)) return
        if (url.isNullOrEmpty()) return

        // Same transform order as loadRoundedImage, with the placeholder used both while loading
        // and on error.
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(radius))
            .placeholder(placeholder)
            .error(placeholder)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * 暂停图片加载
     */
    fun pauseLoading(context: Context) {
        // Pauses the requests of the RequestManager that Glide.with picks for this context. Pass
        // the same context to resumeLoading so that those requests restart.
        Glide.with(context).pauseRequests()
    }

    /**
     * 恢复图片加载
     */
    fun resumeLoading(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
