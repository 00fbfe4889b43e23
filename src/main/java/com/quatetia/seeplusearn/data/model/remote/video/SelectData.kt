package com.quatetia.seeplusearn.data.model.remote.video

/** A filtered video is a video record (title, imageUrl, types). */
typealias SelectData = RecordsData
