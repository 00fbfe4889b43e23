/*
 * Lets the user type danmaku text, pick one of seven colors and pass both to a TipListener. The
 * dialog also shows a native ad inside it and asks for an interstitial on dismiss. onCreate must
 * run first: it inflates the layout and looks up every view, then init wires the listeners, so the
 * view fields stay null until then. The chosen color lives in the color field and is saved under
 * "DANMUCOLOR" through SpUtil on each pick. setButton marks the chosen swatch.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.common.utils.ToastUtil

/**
 * 弹幕编辑弹窗
 */
class EditViewDialog(context: Context) :
    Dialog(context, R.style.FullScreenDialog) {

    /**
     * Assigned in onCreate; the sure handler dereferences it with !!.
     */
    private var content: EditText? = null
    private var sure: Button? = null
    var close: Button? = null
    private var color1: ImageView? = null
    var color2: ImageView? = null
    var color3: ImageView? = null
    var color4: ImageView? = null
    var color5: ImageView? = null
    var color6: ImageView? = null
    var color7: ImageView? = null
    /**
     * Receives sure and close. When it is null, the sure button only dismisses and shows no
     * empty-text toast.
     */
    var tipListener: TipListener? = null

    /**
     * Starts as white, matching swatch 0. The saved "DANMUCOLOR" value is not read back here, so a
     * new dialog passes white until a swatch is tapped.
     */
    private var color = "#ffffff"


    private fun init() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            content?.windowToken,
            0
        ) //强制隐藏键盘
        close?.setOnClickListener {
            dismiss()
            tipListener?.close()
        }
        sure?.setOnClickListener {
            dismiss()
            tipListener?.let {
                // The trim removes every character at or below the space code, such as spaces,
                // tabs and newlines. Input like "  \n" therefore counts as empty and shows the
                // toast instead of calling sure.
                if (content!!.text.toString().trim { c -> c <= ' ' }.isNotEmpty()) {
                    it.sure(content, color)
                }else{
                    ToastUtil.showMessage("弹幕内容不能为空")
                }
            }
        }
        // Each swatch does the same three steps: it marks itself via setButton, sets color and
        // saves that color.
        color1?.setOnClickListener {
            setButton(0)
            color="#ffffff"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }
        color2?.setOnClickListener {
            setButton(1)
            color="#ff6600"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }
        color3?.setOnClickListener {
            setButton(2)
            color="#fdcede"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }
        color4?.setOnClickListener {
            setButton(3)
            color="#ffff00"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }
        // Unlike the first four swatches, these three use !!, so the dialog_edit layout must
        // contain them.
        color5!!.setOnClickListener {
            setButton(4)
            color="#ff0000"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }
        color6!!.setOnClickListener {
            setButton(5)
            color="#0088bb"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }
        color7!!.setOnClickListener {
            setButton(6)
            color="#55aa55"
            SpUtil.putString(context,"DANMUCOLOR",color)
        }

        // 原生广告
        initDialogAd()
    }

    /** 内嵌原生广告；无容器或无 Activity 时不展示，容器先隐藏。 */
    private fun initDialogAd() {
        // Returns without showing anything when the layout has no ad container or the context does
        // not resolve to an Activity.
        val container = findViewById<FrameLayout>(R.id.dialog_ad_container) ?: return
        val activity = App.getActivityFromContext(context) ?: return
        // Hidden before the request; this method never makes the container visible itself.
        container.visibility = View.GONE
        // Posting queues the ad request on the container's UI thread after the current work,
        // instead of running it inside init.
        container.post {
            AdShowManager.showNativeAd(
                activity,
                container,
                object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.DIALOG_NATIVE.value) {},
                App.isVip()
            )
        }
    }


    /**
     * Clears the image on all seven swatches, then sets the select icon on the one at pos.
     * Positions 0 to 6 map to color1 to color7, and any other value leaves none marked.
     */
    private fun setButton(pos: Int){
        // An image resource of 0 removes the current image.
        color1!!.setImageResource(0)
        color2!!.setImageResource(0)
        color3!!.setImageResource(0)
        color4!!.setImageResource(0)
        color5!!.setImageResource(0)
        color6!!.setImageResource(0)
        color7!!.setImageResource(0)
        when(pos){
            0 ->{
                color1!!.setImageResource(R.drawable.ic_danmu_select)
            }
            1 ->{
                color2!!.setImageResource(R.drawable.ic_danmu_select)
            }
            2 ->{
                color3!!.setImageResource(R.drawable.ic_danmu_select)
            }
            3 ->{
                color4!!.setImageResource(R.drawable.ic_danmu_select)
            }
            4 ->{
                color5!!.setImageResource(R.drawable.ic_danmu_select)
            }
            5 ->{
                color6!!.setImageResource(R.drawable.ic_danmu_select)
            }
            6 ->{
                color7!!.setImageResource(R.drawable.ic_danmu_select)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit)
        content = findViewById(R.id.content)
        sure = findViewById(R.id.sure)
        close = findViewById(R.id.close)
        color1=findViewById(R.id.color1)
        color2=findViewById(R.id.color2)
        color3=findViewById(R.id.color3)
        color4=findViewById(R.id.color4)
        color5=findViewById(R.id.color5)
        color6=findViewById(R.id.color6)
        color7=findViewById(R.id.color7)
        // Every dismissal, from either button or any other path, asks AdShowManager to show an
        // interstitial.
        this.setOnDismissListener{
            AdShowManager.showDialogCloseIntersAd(context)
        }

        // init runs after the findViewById calls because its listeners and the keyboard call use
        // those fields.
        init()
    }

    /**
     * sure receives the EditText itself and the chosen hex color string. close is sent only from
     * the close button.
     */
    interface TipListener {
        fun sure(editText: EditText?,color:String?)
        fun close()
    }
}
