package com.quatetia.seeplusearn.data.api

//搜索影视
data class VideoHomePageRequest(
    val title: String
)
