/*
 * Plain RecyclerView adapter that draws the task list through data binding. setDatas replaces the
 * list and refreshes every row. setTypeNo chooses between the normal and new-user text and must be
 * set before rows bind, because onBindViewHolder calls equals on typeNo. Taps go to the
 * OnMissionClickListener passed to the constructor: the action button for tasks whose status is
 * 10, and a hint image shown only on task day-0002.
 */
package com.video.pets.coinearn.view.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.coinearn.model.TaskListResponseV1;
import com.video.pets.databinding.ItemMissionsBinding;
import com.video.pets.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 任务
 */
public class MissionsAdapter extends RecyclerView.Adapter<MissionsAdapter.ViewHolder> {
    public static final String NEW_PEOPLE_TYPE = "NEW_PEOPLE_TYPE";
    public static final String NORMAL_TYPE = "NORMAL_TYPE";
    /**
     * Held by reference; getItemCount treats null as an empty list.
     */
    private List<TaskListResponseV1.TaskModelListBean> datas;
    private String typeNo;

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    private OnMissionClickListener onMissionClickListener;

    public MissionsAdapter(OnMissionClickListener onMissionClickListener) {
        this.onMissionClickListener = onMissionClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMissionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_missions, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskListResponseV1.TaskModelListBean taskBean = datas.get(position);
        holder.binding.title.setText(taskBean.getTaskName());
        // A new listener is attached on every bind so that it captures this row's bean. Only
        // status 10 forwards the tap, so a status-20 task ignores clicks.
        holder.binding.startMission.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onMissionClickListener!=null&&taskBean.getStatus().equals("10"))
                    onMissionClickListener.onMissionClick(taskBean);
            }
        });
        // A status of 20 gets the gray background and the text 已完成. Status 10 and any other value
        // show the red background with the task's own action text.
        if(taskBean.getStatus().equals("10")){
            holder.binding.startMission.setBackgroundResource(R.drawable.bg_red_fff94269_16dp);
            holder.binding.startMission.setText(taskBean.getActionText());
        }else if(taskBean.getStatus().equals("20")){
            holder.binding.startMission.setBackgroundResource(R.drawable.bg_gray_d4_radius16);
            holder.binding.startMission.setText("已完成");
        }else {
            holder.binding.startMission.setBackgroundResource(R.drawable.bg_red_fff94269_16dp);
            holder.binding.startMission.setText(taskBean.getActionText());
        }

        String stepText = "";
        // The progress suffix appears only for multi-step tasks in normal mode; for example, 2 of
        // 5 steps gives (2/5).
        if(taskBean.getSteps()>1&&typeNo.equals(NORMAL_TYPE)){
            stepText = "("+taskBean.getCompleteSteps()+"/"+taskBean.getSteps()+")";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(taskBean.getTaskDesc());

        // The span colors only the reward number. It starts two characters after 奖励, which is that
        // marker's length, and covers as many characters as the reward's decimal form; a reward of
        // 50 colors the two characters 50.
        if (typeNo.equals(NORMAL_TYPE)) {
            builder.append("奖励").append(String.valueOf(taskBean.getStepReward())).append("个蛋挞脱口秀币").append(stepText);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F94269")),
                    builder.toString().indexOf("奖励")+2,builder.toString().indexOf("奖励")+String.valueOf(taskBean.getStepReward()).length()+2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (typeNo.equals(NEW_PEOPLE_TYPE)){
            // In new-user mode no 奖励 marker is appended, so the span position depends on that
            // marker appearing in the task description.
            builder.append("").append(String.valueOf(taskBean.getStepReward())).append("个蛋挞脱口秀币").append(stepText);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F94269")),
                    builder.toString().indexOf("奖励")+2,builder.toString().indexOf("奖励")+String.valueOf(taskBean.getStepReward()).length()+2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.binding.content.setText(builder);
        ImageLoaderUtils.displayImage(taskBean.getTaskIcon(), holder.binding.img);
        // Only task day-0002 shows the hint image. Every other row sets it to GONE, which also
        // resets the visibility left on a recycled holder.
        if (taskBean.getTaskNo().equals("day-0002")){
            holder.binding.hintImg.setVisibility(View.VISIBLE);
            holder.binding.hintImg.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onMissionClickListener!=null){
                        onMissionClickListener.onShowVideoDialog();
                    }
                }
            });
        }else {
            holder.binding.hintImg.setVisibility(View.GONE);
        }
        // Applies pending binding updates now, so the row is complete before RecyclerView measures
        // it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<TaskListResponseV1.TaskModelListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMissionsBinding binding;

        public ViewHolder(ItemMissionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks the host implements: a tap on an actionable task's button, and a tap on the hint
     * image.
     */
    public interface OnMissionClickListener {
        void onMissionClick(TaskListResponseV1.TaskModelListBean taskBean);
        void onShowVideoDialog();
    }
}
