package com.quatetia.seeplusearn.ui.adapter.video

/** "剧情,喜剧" → "剧情 / 喜剧": the types of a result as its category line. */
fun formatTypes(types: String?): CharSequence? =
    types?.split(',', '，', '/')?.map { it.trim() }?.filter { it.isNotEmpty() }?.joinToString(" / ")
