package com.dalsarix.adapter;

public final class R {

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131558408;
        public static final int tag_adapter_helper = 2131558412;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230894;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230895;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230896;
    }

    public static final class attr {
        public static final int layoutManager = 2130772226;
        public static final int reverseLayout = 2130772228;
        public static final int spanCount = 2130772227;
        public static final int stackFromEnd = 2130772229;
    }

    public static final class styleable {
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
