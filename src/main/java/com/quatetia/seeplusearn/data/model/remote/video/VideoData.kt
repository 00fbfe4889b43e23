package com.quatetia.seeplusearn.data.model.remote.video

/** An entry of the home lists in VideoHomeListData; nothing reads its fields yet. */
class VideoData
