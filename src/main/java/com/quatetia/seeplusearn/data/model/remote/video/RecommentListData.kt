package com.quatetia.seeplusearn.data.model.remote.video

/** A recommended video is a video record (imageUrl, imageUrlW, title, description). */
typealias RecommentListData = RecordsData
