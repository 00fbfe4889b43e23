/*
 * Keeps private-drama unlock state in SpUtil storage under keys prefixed pd_unlock_. It stores a
 * JSON list of individually unlocked category ids, two boolean flags for all-categories and
 * whole-site unlocks, and a JSON map of per-stage step counters. Every read goes back to storage,
 * and every public writer is @Synchronized on the object, so read-modify-write cycles on the list
 * or map do not interleave with each other. Either boolean flag makes every category count as
 * unlocked. syncFromServer merges server state into local state and clears nothing already stored.
 */
package com.quatetia.seeplusearn.manager

import android.content.Context
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 私密剧解锁管理器 —— 通过 SpUtil 持久化，
 * 管理分类解锁、全站解锁及阶梯进度。
 */
object PrivateDramaUnlockManager {

    private const val PREFIX = "pd_unlock_"
    private const val KEY_UNLOCKED_CATS = "${PREFIX}unlocked_cats"
    private const val KEY_ALL_CATS = "${PREFIX}all_cats"
    private const val KEY_ALL_SITE = "${PREFIX}all_site"
    private const val KEY_STAGE_STEPS = "${PREFIX}stage_steps"

    /**
     * This is resolved from App.instance on each access, so App.instance must be initialised
     * before any method here runs.
     */
    private val ctx: Context get() = App.instance.applicationContext

    // ========== 分类解锁 ==========

    @Synchronized
    fun unlockCategory(categoryId: Long) {
        // The stored list is read as a set, so adding an id that is already present does not
        // duplicate it; the set is written back as a list.
        val set = getUnlockedCats()
        set.add(categoryId)
        SpUtil.putObject(ctx, KEY_UNLOCKED_CATS, set.toList())
    }

    @Synchronized
    fun unlockAllCategories() {
        SpUtil.putBoolean(ctx, KEY_ALL_CATS, true)
    }

    /**
     * An all-categories or whole-site flag short-circuits the per-id lookup.
     */
    fun isCategoryUnlocked(categoryId: Long): Boolean {
        if (isAllUnlocked()) return true
        return getUnlockedCats().contains(categoryId)
    }

    /**
     * This counts only the ids in the stored list and does not reflect the all-categories or
     * whole-site flags.
     */
    fun unlockedSingleCount(): Int {
         return getUnlockedCats().size
     }

     // ========== 全站解锁 ==========

    @Synchronized
    fun unlockAllSite() {
        SpUtil.putBoolean(ctx, KEY_ALL_SITE, true)
    }

    fun isAllUnlocked(): Boolean {
        return SpUtil.getBoolean(ctx, KEY_ALL_CATS, false)
                || SpUtil.getBoolean(ctx, KEY_ALL_SITE, false)
    }

    // ========== 阶梯进度 ==========

    /** 获取指定阶梯的当前进度 (0 ~ 总步数-1)，默认 0 */
    fun getStageStep(stage: Int): Int {
        val map = getStageStepMap()
        return map[stage] ?: 0
    }

    /** 推进阶梯进度，到达总步数后返回 0（重置） */
    @Synchronized
    fun advanceStageStep(stage: Int): Int {
        val map = getStageStepMap().toMutableMap()
        val current = map[stage] ?: 0
        // Example for stage 2, which has 5 steps: a stored step of 4 becomes 5, reaches the count
        // and wraps to 0. Stage 1 alternates 0, 1, 0.
        val next = (current + 1).let { if (it >= stageStepCount(stage)) 0 else it }
        map[stage] = next
        saveStageStepMap(map)
        return next
    }

    /** 重置指定阶梯进度到 0 */
    @Synchronized
    fun resetStageStep(stage: Int) {
        val map = getStageStepMap().toMutableMap()
        // Removing the key gives the same result as storing 0, because getStageStep defaults a
        // missing stage to 0.
        map.remove(stage)
        saveStageStepMap(map)
    }

    // ========== 内部方法 ==========

    /** 每个阶梯的总步数：1阶梯=2步，2阶梯=5步 */
    private fun stageStepCount(stage: Int): Int = when (stage) {
        // Stages other than 1 and 2 fall through to 2 steps.
        1 -> 2
        2 -> 5
        else -> 2
    }

    private fun getUnlockedCats(): MutableSet<Long> {
        val json = SpUtil.getString(ctx, KEY_UNLOCKED_CATS, null)
        // A missing or empty string and any parse failure all yield an empty set, so unreadable
        // data counts as no categories unlocked.
        if (json.isNullOrEmpty()) return mutableSetOf()
        return try {
            val list: List<Long> = com.google.gson.Gson().fromJson(json, object : TypeToken<List<Long>>() {}.type)
            list.toMutableSet()
        } catch (e: Exception) {
            mutableSetOf()
        }
    }

    private fun getStageStepMap(): Map<Int, Int> {
        val json = SpUtil.getString(ctx, KEY_STAGE_STEPS, null)
        if (json.isNullOrEmpty()) return emptyMap()
        return try {
            // Gson parses numbers in an untyped map as Double, which is why values go through
            // Number to Int. A key that is not an integer string collapses to stage 0.
            val map: Map<String, Any> = com.google.gson.Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
            // JSON 中 key 是字符串、value 是数字，都转换到 int
            map.mapKeys { it.key.toIntOrNull() ?: 0 }
                .mapValues { (it.value as Number).toDouble().toInt() }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun saveStageStepMap(map: Map<Int, Int>) {
        // Gson writes the Int keys as JSON object keys in string form, which is why
        // getStageStepMap parses them back with toIntOrNull.
        SpUtil.putString(ctx, KEY_STAGE_STEPS, com.google.gson.Gson().toJson(map))
    }

    /**
     * 从服务端同步解锁信息：合并不覆盖本地。
     */
    @Synchronized
    fun syncFromServer(unlockedIds: List<Long>, allCats: Boolean, allSite: Boolean) {
        // The stored ids become the union of local and server ids. The flags are only ever set to
        // true here, so a false from the server never revokes a local unlock.
        val set = getUnlockedCats()
        set.addAll(unlockedIds)
        SpUtil.putObject(ctx, KEY_UNLOCKED_CATS, set.toList())
        if (allCats) SpUtil.putBoolean(ctx, KEY_ALL_CATS, true)
        if (allSite) SpUtil.putBoolean(ctx, KEY_ALL_SITE, true)
    }
}
