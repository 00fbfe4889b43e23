package com.quatetia.seeplusearn.data.model.remote.video

/** 筛选结果页（video/pageFilteringResources）；nothing reads its fields yet. */
class SelectListData
