package com.quatetia.seeplusearn.ui.dialog

/**
 * 剧集解锁场景（普通集 / 终章）。
 */
enum class DramaUnlockScene { EPISODE, FINALE }
