/*
 * A title bar widget that reads styled attributes (icons, texts, height), inflates its layout into
 * itself and wires up a back button, two menu buttons, a title with an optional subtitle, a bottom
 * line and two containers for views supplied by the caller. The public setters then change those
 * same inflated children. Each button's icon and text setters read each other's stored state
 * (backText, backIconDrawable, menuText, menuIconDrawable and the second-menu pair) to choose
 * drawable padding and visibility. onClick routes clicks on the back button and the first menu
 * button first to an optional specific listener and then to the combined listener. Each
 * setVisibility call in the class is followed by a matching VdsAgent.onSetViewVisibility report.
 */
package com.zallevik.tigerobo.tigerobobaselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.R;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;

/**
 * Comm TitleBar View
 */
public class CommTitleBarView extends FrameLayout implements View.OnClickListener {

    /**
     * @describe 返回
     **/
    private TextView backView;

    /**
     * @describe 菜单
     **/
    private TextView menuView;
    /**
     * Second menu button; its icon and text setters use menuDrawablePadding, while the first menu
     * button uses menuRightDrawablePadding.
     */
    private TextView menuView2;

    /**
     * @describe 底部横线
     **/
    private View bottomLine;

    /**
     * Assigned near the end of initView, after the menu setup, which is why setTitleBarText and
     * initView check it for null.
     */
    private TextView mTitleView;
    private TextView mSubTitleView;

    /**
     * Inner layout that carries the background colour and the optional fixed height; getRootView
     * returns it and setBackgroundColor recolours it.
     */
    private RelativeLayout rootView;
    /**
     * Read by setBackIcon to choose drawable padding; stays null until setBackText is called.
     */
    private CharSequence backText;//返回的文本
    /**
     * @describe 返回按钮图标
     **/
    private Drawable backIconDrawable;

    /**
     * Read from the titleText attribute; null when that attribute is absent.
     */
    private CharSequence titleText;

    /**
     * @describe 菜单按钮图标
     **/
    private Drawable menuIconDrawable;
    /**
     * Read from the attributes before any icon is applied, so setMenuIcon already sees it during
     * initView when choosing padding.
     */
    private CharSequence menuText;

    /**
     * State for the second menu button, read by setMenuText2 and setMenuIcon2 to pick padding.
     */
    private Drawable menuIconDrawable2;
    private CharSequence menuText2;

    /**
     * Looked up with the same id as rootView, so both fields refer to one layout.
     */
    private RelativeLayout skinTitlebarRoot;

    /**
     * Combined listener; onClick calls it after the specific back or menu listener, so both fire
     * when both are set.
     */
    private CommTitleBarListener commTitleBarListener;
    /**
     * @describe 菜单监听事件
     **/
    private CommTitleBarMenuListener commTitleBarMenuListener;
    /**
     * Back-only listener, called before commTitleBarListener.backListener.
     */
    private CommTitleBarBackListener commTitleBarBackListener;

    private Resources mResources;
    private Context mContext;

    /**
     * Both stay zero until initView sets them to dp2px(10) and dp2px(8); the icon setters called
     * later in initView depend on that order.
     */
    private int menuDrawablePadding = 0;
    private int menuRightDrawablePadding = 0;

    /**
     * Each constructor calls initView, so every child lookup is done before any public setter can
     * run.
     */
    public CommTitleBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public CommTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    /**
     * 设置 commTitleBarListener
     *
     * @param commTitleBarListener
     */
    public void setCommTitleBarListener(CommTitleBarListener commTitleBarListener) {
        this.commTitleBarListener = commTitleBarListener;
    }

    public void setCommTitleBarMenuListener(CommTitleBarMenuListener commTitleBarMenuListener) {
        this.commTitleBarMenuListener = commTitleBarMenuListener;
    }

    public void setCommTitleBarBackListener(CommTitleBarBackListener commTitleBarBackListener) {
        this.commTitleBarBackListener = commTitleBarBackListener;
    }


    /**
     * @describe 标题栏按钮的点击事件的回调接口
     **/
    public interface CommTitleBarListener {
        /**
         * Called from onClick for the back button, after any CommTitleBarBackListener.
         */
        public void backListener(View view);
        /**
         * Called only for the first menu button; clicks on the second menu button never reach it.
         */
        public void menuListener(View view);
    }

public interface CommTitleBarBackListener {
    public void backListener(View view);

}

    public interface CommTitleBarMenuListener {
        public void menuListener(View view);

    }

    @Override
    public void dispatchWindowVisibilityChanged(int visibility) {
        super.dispatchWindowVisibilityChanged(visibility);

    }

    /**
     * Set as this view's tag in initView.
     */
    public static final String COMM_TITLE_BAR_TAG = "comm_titlebar";
    /**
     * Defaults to false, and initView runs from the constructor before setHideBack can be called,
     * so construction takes the default-icon branch unless backIconRes is given.
     */
    private boolean isHideBack;
    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        mResources = mContext.getResources();
        // A missing attribute falls back to -1 for resource ids, null for texts and 0 for the
        // height, and the code below treats those values as not set.
        TypedArray t = mContext.obtainStyledAttributes(attrs, R.styleable.CommTitleBarView);
        int backImage = t.getResourceId(R.styleable.CommTitleBarView_backIconRes, -1);
        int menuImage = t.getResourceId(R.styleable.CommTitleBarView_menuIconRes, -1);
        int menuImage2 = t.getResourceId(R.styleable.CommTitleBarView_menuIconRes2, -1);
        titleText = t.getText(R.styleable.CommTitleBarView_titleText);
        menuText = t.getText(R.styleable.CommTitleBarView_menuText);
        menuText2 = t.getText(R.styleable.CommTitleBarView_menuText2);
        // getDimension returns pixels as a float and the cast truncates it, e.g. 48.7 becomes 48.
        int height = (int) t.getDimension(R.styleable.CommTitleBarView_titleBarViewHeight, 0);
        // Must come after all the reads, because the TypedArray cannot be used once it has been
        // recycled.
        t.recycle();//释放TypedArray资源

        setTag(COMM_TITLE_BAR_TAG);
        // Inflates with this view as parent and attaches the result, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.comm_view_titlebar, this);

        rootView = findViewById(R.id.comm_titlebar_root);
        bottomLine = findViewById(R.id.comm_titlebar_buttom_line);
        // Set directly on rootView, which is also where the overridden setBackgroundColor writes.
        rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Only an explicit nonzero titleBarViewHeight replaces the height set in the layout.
        if (height != 0) {
            LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
            layoutParams.height = height;
            rootView.setLayoutParams(layoutParams);
        }
        bottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.listview_line_1));

        mCustomCenterViewContainer = findViewById(R.id.comm_custom_center_layout);
        mCustomViewContainer = findViewById(R.id.comm_custom_layout);

        backView = findViewById(R.id.comm_titlebar_back);
        skinTitlebarRoot = findViewById(R.id.comm_titlebar_root);

        // Must run before the icon setters below, which read these paddings.
        menuDrawablePadding = ConvertUtils.dp2px(10);
        menuRightDrawablePadding = ConvertUtils.dp2px(8);

        menuView = findViewById(R.id.comm_collect_titlebar_menu_tv);
        menuView2 = findViewById(R.id.comm_titlebar_menu2);

        // All three buttons share this class's onClick, which dispatches on the view id.
        backView.setOnClickListener(this);
        menuView.setOnClickListener(this);
        menuView2.setOnClickListener(this);
        // Returning true consumes every touch event, so the view's own click detection never runs.
        // The click is fired here by performClick on ACTION_UP, wherever the finger lifts.
        // ACTION_CANCEL releases the pressed state without a click. Every other action,
        // ACTION_DOWN and ACTION_MOVE included, keeps the view pressed.
        menuView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    menuView.setPressed(false);

                    menuView.performClick();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    menuView.setPressed(false);
                } else {
                    menuView.setPressed(true);

                }

                return true;
            }
        });
        // Same pressed-state handling as menuView; performClick leads to the menu2 branch of
        // onClick.
        menuView2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    menuView2.setPressed(false);
                    menuView2.performClick();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    menuView2.setPressed(false);
                } else {
                    menuView2.setPressed(true);

                }

                return true;
            }
        });

        // -1 is the getResourceId default, meaning no backIconRes attribute was given.
        if (backImage != -1) {
            setBackIcon(backImage);
        } else {
            // isHideBack is still false during construction, so the comm_back icon is loaded and
            // setBackIcon stores it in backIconDrawable for a later setHideBack(false).
            if (!isHideBack) {
                backIconDrawable = mResources.getDrawable(R.mipmap.comm_back);
                setBackIcon(backIconDrawable);
            } else {
                hideBackButton();
            }

        }

        // Both return at once on -1, so a missing attribute leaves that menu button as the layout
        // defines it.
        setMenuIcon(menuImage);
        setMenuIcon2(menuImage2);

        // Text is applied after the icon; setMenuText then picks padding again using the icon
        // stored by setMenuIcon, and it forces the button visible.
        if (menuText != null) {
            setMenuText(menuText);
        }

        if (menuText2 != null) {
            setMenuText2(menuText2);
        }

        mTitleView = findViewById(R.id.comm_titlebar_title);

        // Without a titleText attribute the title keeps whatever text the layout gives it.
        if (mTitleView != null && titleText != null) {
            mTitleView.setText(titleText);
        }

        mSubTitleView = findViewById(R.id.comm_titlebar_sub_title);
    }

    public RelativeLayout getSkinTitlebarRoot() {
        return skinTitlebarRoot;
    }

    /**
     * Showing the button again reuses backIconDrawable; if that is null, setBackIcon(null) keeps
     * the button only when it has text.
     */
    public void setHideBack(boolean isHideBack) {
        this.isHideBack = isHideBack;
        if (isHideBack) {
            hideBackButton();
        } else {
            setBackIcon(backIconDrawable);
        }
    }

    /**
     * 返回按钮设置图标
     *
     * @param backImage
     */
    public void setBackIcon(int backImage) {
        // -1 matches the attribute default and is ignored, so the current icon stays.
        if (backImage == -1) return;
        setBackIcon(getResources().getDrawable(backImage));
    }

    /**
     * 返回按钮设置图标
     *
     * @param drawable
     */
    public void setBackIcon(Drawable drawable) {
        // The icon goes in the right-hand slot, so it is drawn after the text.
        if (drawable != null) {
            backView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Both branches give dp2px(10), because menuDrawablePadding holds that value.
            if (this.backText == null || "".equals(this.backText)) {
                backView.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
            } else {
                backView.setCompoundDrawablePadding(menuDrawablePadding);
            }
            backView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backView, View.VISIBLE);
        } else {
            // Null removes every compound drawable; the button stays visible only if
            // StringUtils.isEmpty reports that its text is not empty, e.g. after
            // setBackText("Back").
            backView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            int visibility = StringUtils.isEmpty(backView.getText().toString()) ? View.GONE:View.VISIBLE;
            backView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(backView, visibility);
        }
        // Stored even when null; setBackText and setHideBack(false) read it later.
        this.backIconDrawable = drawable;
    }

    /**
     * 设置返回按钮的文字
     *
     * @param text
     */
    public void setBackText(CharSequence text) {
        this.backText = text;
        backView.setText(text);
        // Text-to-icon padding applies only when both exist, e.g. text "Back" with no icon gives
        // 0.
        if (this.backText == null || "".equals(this.backText) || backIconDrawable == null) {
            backView.setCompoundDrawablePadding(0);
        } else {
            backView.setCompoundDrawablePadding(menuDrawablePadding);
        }

        // Replaces all padding with a 20dp left inset and zero on the other sides.
        backView.setPadding(ConvertUtils.dp2px(20), 0, 0, 0);
        // The button is shown unconditionally, even when the text is null or empty.
        backView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(backView, View.VISIBLE);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * 隐藏返回按钮
     */
    public void hideBackButton() {
        backView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(backView, View.GONE);
    }

    /**
     * 菜单按钮设置图标
     *
     * @param menuImage
     */
    public void setMenuIcon(int menuImage) {
        // Same -1 rule as setBackIcon(int).
        if (menuImage == -1) return;
        setMenuIcon(getResources().getDrawable(menuImage));
    }

    public void setMenuIcon2(int menuImage) {
        if (menuImage == -1) return;
        setMenuIcon2(getResources().getDrawable(menuImage));
    }

    /**
     * 菜单按钮设置图标
     *
     * @param drawable
     */
    public void setMenuIcon(Drawable drawable) {
        if (drawable != null) {
            // The icon goes in the right-hand slot, after the text.
            menuView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // An icon with no text gets no drawable padding and a 5dp right inset; setMenuText
            // does not change this inset later.
            if (this.menuText == null || "".equals(this.menuText)) {
                menuView.setCompoundDrawablePadding(0);
                menuView.setPadding(0, 0, ConvertUtils.dp2px(5), 0);
            } else {
                menuView.setCompoundDrawablePadding(menuRightDrawablePadding);
            }

            // With an icon the text is 14sp; the null branch sets it back to 16sp.
            menuView.setTextSize(14);
            menuView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(menuView, View.VISIBLE);
        } else {
            menuView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            menuView.setTextSize(16);
            // Without an icon the button is GONE when StringUtils.isEmpty reports its text empty,
            // e.g. text "".
            int visibility = StringUtils.isEmpty(menuView.getText().toString()) ? View.GONE:View.VISIBLE;
            menuView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(menuView, visibility);
        }
        this.menuIconDrawable = drawable;
    }

    /**
     * 菜单按钮设置图标
     *
     * @param drawable
     */
    public void setMenuIconTheme(Drawable drawable) {
        // Same drawable, padding and text-size rules as setMenuIcon, but visibility and view
        // padding are left untouched, so it can restyle a hidden button without showing it.
        if (drawable != null) {
            menuView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            if (this.menuText == null || "".equals(this.menuText)) {
                menuView.setCompoundDrawablePadding(0);
            } else {
                menuView.setCompoundDrawablePadding(menuRightDrawablePadding);
            }

            menuView.setTextSize(14);
        } else {
            menuView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            menuView.setTextSize(16);
        }
        this.menuIconDrawable = drawable;
    }

    /**
     * 菜单按钮2设置图标
     *
     * @param drawable
     */
    public void setMenuIcon2(Drawable drawable) {
        if (drawable != null) {
            menuView2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // The second menu button uses the 10dp menuDrawablePadding, not the 8dp used by the
            // first.
            if (this.menuText2 == null || "".equals(this.menuText2)) {
                menuView2.setCompoundDrawablePadding(0);
            } else {
                menuView2.setCompoundDrawablePadding(menuDrawablePadding);
            }

            menuView2.setTextSize(14);
            menuView2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(menuView2, View.VISIBLE);
        } else {
            menuView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            menuView2.setTextSize(16);
            int visibility = StringUtils.isEmpty(menuView2.getText().toString()) ? View.GONE:View.VISIBLE;
            menuView2.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(menuView2, visibility);
        }
        this.menuIconDrawable2 = drawable;
    }

    /**
     * 菜单按钮2设置图标
     *
     * @param drawable
     */
    public void setMenuIcon2Theme(Drawable drawable) {
        // Like setMenuIcon2 but leaves visibility untouched; with null, the text becomes 17sp
        // instead of the 16sp that setMenuIcon2 sets.
        if (drawable != null) {
            menuView2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            if (this.menuText2 == null || "".equals(this.menuText2)) {
                menuView2.setCompoundDrawablePadding(0);
            } else {
                menuView2.setCompoundDrawablePadding(menuDrawablePadding);
            }

            menuView2.setTextSize(14);
        } else {
            menuView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            menuView2.setTextSize(17);
        }
        this.menuIconDrawable2 = drawable;
    }

    /**
     * 菜单按钮设置文字
     *
     * @param menuText
     */
    public void setMenuText(CharSequence menuText) {
        this.menuText = menuText;
        menuView.setText(menuText);
        // The 8dp padding applies only with both text and an icon, e.g. text "Share" plus an icon;
        // the button is shown even when the text is null.
        if (this.menuText == null || "".equals(this.menuText) || menuIconDrawable == null) {
            menuView.setCompoundDrawablePadding(0);
        } else {
            menuView.setCompoundDrawablePadding(menuRightDrawablePadding);
        }
        menuView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(menuView, View.VISIBLE);
    }

    /**
     * 菜单按钮2设置文字
     *
     * @param menuText
     */
    public void setMenuText2(CharSequence menuText) {
        this.menuText2 = menuText;
        menuView2.setText(menuText);
        // The 10dp padding applies only when the second button has both text and an icon; the
        // button is then shown in every case.
        if (this.menuText2 == null || "".equals(this.menuText2) || menuIconDrawable2 == null) {
            menuView2.setCompoundDrawablePadding(0);
        } else {
            menuView2.setCompoundDrawablePadding(menuDrawablePadding);
        }

        menuView2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(menuView2, View.VISIBLE);
    }

    /**
     * 菜单按钮是否显示
     */
    public void setMenuVisible(int visible) {
        // Takes View.VISIBLE, INVISIBLE or GONE directly; a later setMenuText or setMenuIcon call
        // may change it again.
        menuView.setVisibility(visible);
        VdsAgent.onSetViewVisibility(menuView, visible);
    }

    /**
     * 菜单按钮2是否显示
     */
    public void setMenu2Visible(int visible) {
        menuView2.setVisibility(visible);
        VdsAgent.onSetViewVisibility(menuView2, visible);
    }

    public void setMenuEnabled(boolean enabled) {
        menuView.setEnabled(enabled);
    }

    public void setMenu2Enabled(boolean enabled) {
        menuView2.setEnabled(enabled);
    }

    public boolean isMenuEnabled() {
        return menuView.isEnabled();
    }

    public boolean isMenu2Enabled() {
        return menuView2.isEnabled();
    }

    public void setMenuSelected(boolean selected) {
        menuView.setSelected(selected);
    }

    public void setMenu2Selected(boolean selected) {
        menuView2.setSelected(selected);
    }

    public boolean isMenuSelected() {
        return menuView.isSelected();
    }

    public boolean isMenu2Selected() {
        return menuView2.isSelected();
    }

    public void setTitleBarText(String t) {
        // A null string is ignored and does not clear the title.
        if (mTitleView != null && t != null) {
            mTitleView.setText(t);
        }
    }

    /**
     * 设置titleBar底部横线是否可见
     *
     * @param visibility 显示状态
     */
    public void setButtomLineVisibility(int visibility) {
        // Looked up by id on each call; it is the same view held in bottomLine.
        View line = findViewById(R.id.comm_titlebar_buttom_line);
        line.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(line, visibility);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before dispatching it.
        VdsAgent.onClick(this, v);
        int i = v.getId();
        // The specific listener runs first, then the combined one; either may be null.
        if (i == R.id.comm_titlebar_back) {
            if (commTitleBarBackListener != null) {
                commTitleBarBackListener.backListener(v);
            }
            if (commTitleBarListener != null) {
                commTitleBarListener.backListener(v);
            }

        } else if (i == R.id.comm_collect_titlebar_menu_tv) {
            if (commTitleBarMenuListener != null) {
                commTitleBarMenuListener.menuListener(v);
            }
            if (commTitleBarListener != null) {
                commTitleBarListener.menuListener(v);
            }

        } else if (i == R.id.comm_titlebar_menu2) {
            // 菜单按钮2的点击不回调任何监听
        }
    }

    private View mCustomView;
    private FrameLayout mCustomViewContainer;
    private FrameLayout mCustomCenterViewContainer;

    /**
     * 设置自定义TitleBar View
     *
     * @param view
     */
    public void setCustomView(View view) {
        // The view fills the container in both directions.
        setCustomView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setCustomView(View mCustomView, FrameLayout.LayoutParams params) {
        // Any previous custom view is removed, so the container holds at most one child; adding a
        // view does not make it visible, which showCustomView does.
        if (mCustomViewContainer != null) {
            if (mCustomViewContainer.getChildCount() > 0) {
                mCustomViewContainer.removeAllViews();
            }
            mCustomViewContainer.addView(mCustomView, params);
            // Recorded only when the container exists, so getCustomView returns null if the layout
            // has no comm_custom_layout.
            this.mCustomView = mCustomView;
        }


    }

    public void setCustomCenterView(View view, FrameLayout.LayoutParams params) {
        if (mCustomCenterViewContainer != null) {
            if (mCustomCenterViewContainer.getChildCount() > 0) {
                mCustomCenterViewContainer.removeAllViews();
            }
            // Unlike setCustomView, the added view is not kept in a field.
            mCustomCenterViewContainer.addView(view, params);
        }

    }

    public void showCustomCenterView() {
        mCustomCenterViewContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mCustomCenterViewContainer, View.VISIBLE);
        // INVISIBLE keeps the title's space in the layout, so the bar does not reflow when
        // switching.
        mTitleView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTitleView, View.INVISIBLE);
    }

    /**
     * Shows the title again even if showCustomView is still in effect, because both pairs toggle
     * the same mTitleView.
     */
    public void hideCustomCenterView() {
        mCustomCenterViewContainer.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mCustomCenterViewContainer, View.INVISIBLE);
        mTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTitleView, View.VISIBLE);
    }

    /**
     * Overrides View.getRootView, which normally returns the topmost view of the hierarchy;
     * callers get the inner layout instead.
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    public View getBottomLine() {
        return bottomLine;
    }

    /**
     * 获取自定义TitleBar View
     *
     * @return View
     */
    public View getCustomView() {
        return mCustomView;
    }

    /**
     * 显示自定义TitleBar View
     */
    public void showCustomView() {
        mCustomViewContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mCustomViewContainer, View.VISIBLE);
        mTitleView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTitleView, View.INVISIBLE);
    }

    /**
     * 隐藏自定义TitleBar View
     */
    public void hideCustomView() {
        mCustomViewContainer.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mCustomViewContainer, View.INVISIBLE);
        mTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTitleView, View.VISIBLE);
    }

    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setTitleTextSize(int size) {
        // The int goes through TextView.setTextSize in sp; a later setSubTitle call overwrites it
        // with 20 or 16.
        mTitleView.setTextSize(size);
    }

    public void setMenuTextColor(int color) {
        menuView.setTextColor(color);
    }

    public void setBackTextColor(int color) {
        backView.setTextColor(color);
    }

    public void setSubTitle(String subTitle) {
        // An empty subtitle (per StringUtils.isEmpty) is hidden and the title grows to 20sp;
        // otherwise the title becomes 16sp and the subtitle is shown.
        if (StringUtils.isEmpty(subTitle)) {
            mSubTitleView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSubTitleView, GONE);
            mTitleView.setTextSize(20);
        } else {
            mTitleView.setTextSize(16);
            mSubTitleView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSubTitleView, VISIBLE);
            mSubTitleView.setText(subTitle);
        }
    }

    /**
     * Redirected to rootView, so this frame's own background is left unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
    }

    public TextView getMenuView() {
        // Looked up by id on each call; it returns the same view as menuView.
        return findViewById(R.id.comm_collect_titlebar_menu_tv);
    }

}
