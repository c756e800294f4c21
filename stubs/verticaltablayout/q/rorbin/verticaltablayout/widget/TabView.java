package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for VerticalTabLayout's TabView: one tab showing its title, coloured by selection.
 */
public class TabView extends FrameLayout implements ITabView, Checkable {

    private final TextView titleView;
    private TabTitle title = new TabTitle.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * In the library, TabView is abstract and QTabView draws the tab; in this stub TabView itself
     * is concrete and shows the title.
     */
    public TabView setTitle(TabTitle title) {
        if (title != null) {
            this.title = title;
        }
        titleView.setText(this.title.getContent());
        refresh();
        return this;
    }

    public TabTitle getTitle() {
        return title;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void refresh() {
        titleView.setTextColor(checked ? title.getColorSelected() : title.getColorNormal());
    }
}
