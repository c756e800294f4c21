/*
 * Shows one group of tasks as a title, an optional rules link and a non-scrolling list of missions
 * rendered by MissionsAdapter. display fills the title, the adapter's type number and its items
 * from a TaskListResponseV1, showing the rules link only for today's group. Mission clicks and
 * video-dialog requests come back from the adapter through this view's listener methods. Those
 * events and rules clicks are passed on to the TaskCallBack set with setTaskCallBack, and until
 * one is set they are dropped.
 */
package com.video.pets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;
import com.video.pets.coinearn.model.TaskListResponseV1;
import com.video.pets.coinearn.view.adapter.MissionsAdapter;

/**
 * @Description : 任务view
 */

public class TaskView extends RelativeLayout implements MissionsAdapter.OnMissionClickListener {
    private TextView title;
    private TextView rule;
    private RecyclerView recyclerView;
    private MissionsAdapter adapter;
    private TaskCallBack taskCallBack;

    public TaskView(Context context) {
        this(context, null);
    }

    public TaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_task, this);
        title = findViewById(R.id.title);
        rule = findViewById(R.id.rules);
        recyclerView = findViewById(R.id.task_recyclerView);
        // Vertical scrolling is turned off on the layout manager so the list does not consume
        // drags and the surrounding container scrolls instead.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter reports clicks back to this view, which implements its listener interface.
        adapter = new MissionsAdapter(this);
        recyclerView.setAdapter(adapter);

        rule.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before forwarding it.
                VdsAgent.onClick(this, v);
                if (taskCallBack != null) {
                    taskCallBack.onRuleClick();
                }
            }
        });
    }

    public void display(TaskListResponseV1 model, boolean isToday) {
        // A null model leaves whatever was displayed before unchanged.
        if (model != null) {
            title.setText(model.getTypeName());
            adapter.setTypeNo(model.getTypeNo());
            if (isToday) {
                rule.setVisibility(VISIBLE);
                // Each visibility change is also reported to the GrowingIO agent.
                VdsAgent.onSetViewVisibility(rule, VISIBLE);
            } else {
                rule.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rule, View.GONE);
            }
            adapter.setDatas(model.getTaskModelList());
        }
    }

    @Override
    public void onMissionClick(TaskListResponseV1.TaskModelListBean bean) {
        if (taskCallBack != null) {
            taskCallBack.onMissionClick(bean);
        }
    }

    @Override
    public void onShowVideoDialog() {
        if (taskCallBack != null) {
            taskCallBack.onShowVideoDialog();
        }
    }

    public interface TaskCallBack {
        void onMissionClick(TaskListResponseV1.TaskModelListBean bean);

        void onShowVideoDialog();

        void onRuleClick();
    }

    public void setTaskCallBack(TaskCallBack taskCallBack) {
        // Can be set or replaced at any time, because each forwarder reads this field only when
        // its event arrives.
        this.taskCallBack = taskCallBack;
    }
}
