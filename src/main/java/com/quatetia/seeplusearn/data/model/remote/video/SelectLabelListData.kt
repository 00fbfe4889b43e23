package com.quatetia.seeplusearn.data.model.remote.video

/** 筛选条件（video/filterCriteria）；nothing reads its fields yet. */
class SelectLabelListData
