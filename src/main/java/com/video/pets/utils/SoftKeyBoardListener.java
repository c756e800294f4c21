/*
 * Detects the soft keyboard opening and closing by measuring the visible height of an activity's
 * window on every global layout pass. setListener is the only way in: it builds an instance on the
 * activity's decor view and attaches the callback. Each new height is compared with a stored
 * baseline, and only a change of more than 200 pixels fires a callback, after which the new height
 * becomes the baseline.
 */
package com.video.pets.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardListener {
    //activity最外层的layout获得。
    private View rootView;
    //纪录根视图的显示高度
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    //在activity的根视图上监听布局变化
    private SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();
        //获取根视图可见区域的高度
        Rect r=new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = r.height();

        // Starting baseline; the zero check below covers a window that had not been measured yet.
        rootViewVisibleHeight=screenHeight;
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            //获取当前根视图在屏幕上显示的大小
            Rect r1=new Rect();
            rootView.getWindowVisibleDisplayFrame(r1);
            int visibleHeight = r1.height();

            System.out.println(""+visibleHeight);
            //尚未记录高度时，先记录当前高度
            if(rootViewVisibleHeight == 0){
                rootViewVisibleHeight=visibleHeight;
                return;
            }
            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if(rootViewVisibleHeight == visibleHeight){
                return;
            }
            //根视图显示高度变小超过200，可以看作软键盘显示了
            if(rootViewVisibleHeight-visibleHeight>200){
                if(onSoftKeyBoardChangeListener!=null){
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight-visibleHeight);
                }
                rootViewVisibleHeight=visibleHeight;
                return;
            }
            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if(visibleHeight-rootViewVisibleHeight>200){
                if(onSoftKeyBoardChangeListener!=null){
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight-rootViewVisibleHeight);
                }
                rootViewVisibleHeight=visibleHeight;
            }
        });
    }
    public interface OnSoftKeyBoardChangeListener{
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener){
        this.onSoftKeyBoardChangeListener=onSoftKeyBoardChangeListener;
    }

    /**
     * The new instance is not stored here; it stays alive through the layout listener registered
     * on the decor view.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener){
        SoftKeyBoardListener softKeyBoardListener=new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

}
