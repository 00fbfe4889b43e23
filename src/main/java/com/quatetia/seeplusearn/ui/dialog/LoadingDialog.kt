/*
 * A plain Dialog without BaseDialog or view binding. It shows the loading_gif drawable as an
 * animated GIF through Glide.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quatetia.seeplusearn.R

class LoadingDialog(context: Context) : Dialog(context, R.style.FullScreenDialog) {

    private lateinit var img: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        // findViewById only works after setContentView. img is lateinit and is set only here.
        img = findViewById(R.id.img)
        //通过Glide的asGif方法加载GIF动画到ImageView中
        Glide.with(this.context).asGif().load(R.drawable.loading_gif).into(img)
    }

}
