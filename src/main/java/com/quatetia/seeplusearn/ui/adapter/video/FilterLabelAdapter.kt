/*
 * Shows a list of filter labels, highlights one as the current choice and reports taps with the
 * label's text. The type field decides which label class every item is cast to and which of its
 * properties is shown, so it must match the data given to setList. A tap stores the row in pos,
 * rebinds the whole list so only that row looks selected, then calls the listener.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.video.AddLabelData
import com.quatetia.seeplusearn.data.model.remote.video.ClassLabelData
import com.quatetia.seeplusearn.data.model.remote.video.LanguageLabelData
import com.quatetia.seeplusearn.data.model.remote.video.PageLabelData
import com.quatetia.seeplusearn.data.model.remote.video.TypeLabelData
import com.quatetia.seeplusearn.data.model.remote.video.YearLabelData

class FilterLabelAdapter(private val context: Context) :
    RecyclerView.Adapter<FilterLabelAdapter.MyHolder>() {

    /**
     * Holds items of any type so one adapter can serve all six label classes. Every item must be
     * the class that type picks, or the cast in onBindViewHolder throws ClassCastException.
     */
    var dataBean: MutableList<Any> = ArrayList()
    var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Index of the highlighted row. It starts at 0, so the first label is drawn as selected before
     * any tap, and a value outside the list highlights nothing.
     */
    var pos: Int = 0
    /**
     * Chooses the label class: 0 PageLabelData, 1 ClassLabelData, 2 TypeLabelData, 3 AddLabelData,
     * 4 YearLabelData, 5 LanguageLabelData. Any other value binds no text and no click, though the
     * highlight is still applied.
     */
    var type: Int = 0


    override fun getItemCount(): Int {
        return dataBean.size
    }


    /**
     * Replaces the labels without notifying the RecyclerView and without resetting pos. The old
     * index therefore stays selected in the new list until the caller changes it and refreshes.
     */
    fun setList(data: List<Any>?) {
        dataBean.clear()
        if (data != null) {
            dataBean.addAll(data)
        }
    }



    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        // Only type 0 uses 15dp text, and the other types use 14dp.
        if(type == 0){
            val bean = dataBean[position] as PageLabelData
            holder.txt?.text = bean.title
            holder.txt?.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 15f)
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    // pos is set before notifyDataSetChanged so that the full rebind redraws every
                    // row against the new choice. For example, with pos 2, tapping row 4 sets pos
                    // to 4, row 2 gets the unselected drawable and row 4 the selected one. The
                    // listener runs after that.
                    pos = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(it, position, bean.title)
                }
            }
        }else if(type == 1){
            val bean = dataBean[position] as ClassLabelData
            holder.txt?.text = bean.classTitle
            holder.txt?.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 14f)
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(it, position, bean.classTitle)
                }
            }
        }else if(type == 2){
            val bean = dataBean[position] as TypeLabelData
            holder.txt?.text = bean.types
            holder.txt?.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 14f)
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(it, position, bean.types)
                }
            }
        }else if(type == 3){
            val bean = dataBean[position] as AddLabelData
            holder.txt?.text = bean.address
            holder.txt?.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 14f)
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(it, position, bean.address)
                }
            }
        }else if(type == 4){
            val bean = dataBean[position] as YearLabelData
            holder.txt?.text = bean.year
            holder.txt?.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 14f)
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(it, position, bean.year)
                }
            }
        }else if(type == 5){
            val bean = dataBean[position] as LanguageLabelData
            holder.txt?.text = bean.language
            holder.txt?.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 14f)
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyDataSetChanged()
                    mOnItemClickListener!!.onItemClick(it, position, bean.language)
                }
            }
        }

        // Runs for every type on every bind, so a recycled view always has its background and
        // colour reset.
        if(position == pos){
            //选中
            holder.txt?.setBackgroundResource(R.drawable.filter_label_selected)
            holder.txt?.setTextColor(Color.parseColor("#FF5A17"))
        }else{
            holder.txt?.setBackgroundResource(R.drawable.filter_label_unselected)
            holder.txt?.setTextColor(Color.parseColor("#848484"))
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_ranking_label, viewGroup, false)
        return MyHolder(itemView)
    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView? = itemView.findViewById(R.id.txt)
    }

    /**
     * txt is the shown label string of the tapped row, taken from the property that type selects.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, txt: String?)
    }


}
