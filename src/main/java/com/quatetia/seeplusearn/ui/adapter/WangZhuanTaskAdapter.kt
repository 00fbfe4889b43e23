/*
 * Binds task rows: title, reward, progress text and icon, then an action button whose label and
 * background depend on whether the task is claimable. The progress text is parsed into a fraction
 * that sizes a bar once its parent has been laid out. updateItems refills the constructor's list
 * in place, and removeItem deletes one task by key and notifies just that row.
 */
package com.quatetia.seeplusearn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.databinding.ItemWangzhuanTaskBinding
import com.quatetia.seeplusearn.widget.AutoFitRowLayout

class WangZhuanTaskAdapter(
    private val tasks: MutableList<WangZhuanTask>,
    private val onActionClick: (WangZhuanTask) -> Unit
) : RecyclerView.Adapter<WangZhuanTaskAdapter.VH>() {

    inner class VH(val binding: ItemWangzhuanTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemWangzhuanTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val task = tasks[position]

        // Both text views are tagged, and their new text is set, before refit runs below.
        holder.binding.tvTaskTitle.setTag(R.id.tag_auto_fit, true)
        holder.binding.tvTaskReward.setTag(R.id.tag_auto_fit, true)
        holder.binding.tvTaskTitle.text = task.title
        holder.binding.tvTaskReward.text = task.reward
        holder.binding.tvTaskProgress.text = task.progress
        holder.binding.ivTaskIcon.setImageResource(task.iconRes)

        // 让 AutoFitRowLayout 重新自适应
        (holder.binding.tvTaskTitle.parent as? AutoFitRowLayout)?.refit()

        // --- 按钮状态和背景切换 ---
        val isClaimable = task.status == WangZhuanTask.STATUS_CLAIMABLE
        // Any status other than CLAIMABLE, HIDDEN included, shows the to-do label and plain button
        // background; the click passes the task either way.
        holder.binding.tvTaskAction.text = if (isClaimable) "待领取" else "去完成"
        holder.binding.tvTaskAction.setBackgroundResource(
            if (isClaimable) R.drawable.bg_wangzhuan_claimed_btn else R.drawable.bg_wangzhuan_action_btn
        )
        holder.binding.tvTaskAction.setOnClickListener { onActionClick(task) }

        // --- 进度条比例显示 ---
        // Parses progress as "current/total"; e.g. "3/5" gives 0.6. Any other form, a non-number
        // or a total of zero gives 0, and values past the total are clamped to 1.
        val ratio = task.progress.split("/").let {
            if (it.size == 2) {
                val current = it[0].toFloatOrNull() ?: 0f
                val total = it[1].toFloatOrNull() ?: 0f
                // Negative counts are clamped as well, e.g. "-2/5" gives 0, and "7/5" gives 1.
                if (total > 0) (current / total).coerceIn(0f, 1f) else 0f
            } else 0f
        }

        // --- 布局完成后按父容器宽度设置进度条宽度 ---
        holder.binding.viewTaskProgress.post {
            // Posting waits for layout so the parent has a real width; during bind a fresh view's
            // parent can still report 0. The cast assumes the bar has a parent.
            val totalWidth = (holder.binding.viewTaskProgress.parent as View).width
            // E.g. a 300 px parent at ratio 0.6 gives a 180 px bar.
            holder.binding.viewTaskProgress.layoutParams.width = (totalWidth * ratio).toInt()
            holder.binding.viewTaskProgress.requestLayout()
        }
    }

    override fun getItemCount(): Int = tasks.size

    fun updateItems(newTasks: List<WangZhuanTask>) {
        tasks.clear()
        tasks.addAll(newTasks)
        notifyDataSetChanged()
    }

    /**
     * Only the first task with the key is removed; an unknown key leaves the list and view
     * unchanged.
     */
    fun removeItem(taskKey: String) {
        val idx = tasks.indexOfFirst { it.taskKey == taskKey }
        if (idx >= 0) {
            tasks.removeAt(idx)
            notifyItemRemoved(idx)
        }
    }
}
