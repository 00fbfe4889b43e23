package com.quatetia.seeplusearn.data.model.remote.video

/** A carousel entry is a video record (imageUrl, title). */
typealias CarouselsData = RecordsData
