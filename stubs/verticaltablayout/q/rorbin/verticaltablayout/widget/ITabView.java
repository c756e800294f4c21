package q.rorbin.verticaltablayout.widget;

/**
 * Stand-in for VerticalTabLayout's ITabView: what a tab shows (title; icon and badge are not
 * drawn by the stand-in).
 */
public interface ITabView {

    /**
     * This class is empty in this stub, unlike the library, where TabIcon and TabBadge have
     * builders for icon drawables and badge settings.
     */
    class TabIcon {
    }

    class TabBadge {
    }

    class TabTitle {
        private final String content;
        private final int colorSelected;
        private final int colorNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
        }

        public String getContent() {
            return content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFF49A0F5;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
