package com.raltaren.superlistview.superlistview;

public final class R {
    public static final class styleable {
        public static final int[] superlistview = new int[]{2130772364, 2130772365, 2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377};
        public static final int superlistview_superlv__empty = 1;
        public static final int superlistview_superlv__listClipToPadding = 6;
        public static final int superlistview_superlv__listDivider = 4;
        public static final int superlistview_superlv__listDividerHeight = 5;
        public static final int superlistview_superlv__listPadding = 7;
        public static final int superlistview_superlv__listPaddingBottom = 9;
        public static final int superlistview_superlv__listPaddingLeft = 10;
        public static final int superlistview_superlv__listPaddingRight = 11;
        public static final int superlistview_superlv__listPaddingTop = 8;
        public static final int superlistview_superlv__listSelector = 0;
        public static final int superlistview_superlv__moreProgress = 2;
        public static final int superlistview_superlv__progress = 3;
        public static final int superlistview_superlv__scrollbarStyle = 12;
        public static final int superlistview_superlv_mainLayoutID = 13;
        public static final int[] supergridview = new int[]{2130772361, 2130772362, 2130772363};
        public static final int supergridview_supergv__columns = 0;
        public static final int supergridview_supergv__horizontalSpacing = 2;
        public static final int supergridview_supergv__verticalSpacing = 1;
    }

    public static final class id {
        public static final int empty = 2131558815;
        public static final int insideInset = 2131558492;
        public static final int insideOverlay = 2131558493;
        public static final int more_progress = 2131558816;
        public static final int outsideInset = 2131558494;
        public static final int outsideOverlay = 2131558495;
        public static final int ptr_layout = 2131558814;
    }

    public static final class layout {
        public static final int view_more_progress = 2130968697;
        public static final int view_progress = 2130968700;
        public static final int view_progress_gridview = 2130968701;
        public static final int view_progress_listview = 2130968702;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837628;
    }

    public static final class string {
        public static final int app_name = 2131165238;
    }

    public static final class attr {
        public static final int supergv__columns = 2130772361;
        public static final int supergv__horizontalSpacing = 2130772363;
        public static final int supergv__verticalSpacing = 2130772362;
        public static final int superlv__empty = 2130772365;
        public static final int superlv__listClipToPadding = 2130772370;
        public static final int superlv__listDivider = 2130772368;
        public static final int superlv__listDividerHeight = 2130772369;
        public static final int superlv__listPadding = 2130772371;
        public static final int superlv__listPaddingBottom = 2130772373;
        public static final int superlv__listPaddingLeft = 2130772374;
        public static final int superlv__listPaddingRight = 2130772375;
        public static final int superlv__listPaddingTop = 2130772372;
        public static final int superlv__listSelector = 2130772364;
        public static final int superlv__moreProgress = 2130772366;
        public static final int superlv__progress = 2130772367;
        public static final int superlv__scrollbarStyle = 2130772376;
        public static final int superlv_mainLayoutID = 2130772377;
    }
}
