package com.dalvirio.lib;

public  final class R {

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131755029;
        public static final int listview_load = 2131757211;
        public static final int listview_load_pb = 2131757212;
        public static final int listview_load_tv = 2131757213;
        public static final int load_data_ll = 2131757214;
        public static final int load_data_pb = 2131757215;
        public static final int load_data_tv = 2131757216;
    }

    public static final class layout {
        public static final int dalvirio_xz_listview_load = 2130969183;
        public static final int dalvirio_xz_rv_load_data = 2130969184;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427662;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131427663;
        public static final int item_touch_helper_swipe_escape_velocity = 2131427664;
    }

    public static final class attr {
        public static final int layoutManager = 2130772508;
        public static final int reverseLayout = 2130772510;
        public static final int spanCount = 2130772509;
        public static final int stackFromEnd = 2130772511;
    }

    public static final class styleable {
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772508, 2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
