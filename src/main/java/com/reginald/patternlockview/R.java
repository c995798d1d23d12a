package com.reginald.patternlockview;

public final class R {

    public static final class attr {
        public static final int lock_autoLink = 2130772323;
        public static final int lock_enableVibrate = 2130772312;
        public static final int lock_lineColor = 2130772318;
        public static final int lock_lineCorrectColor = 2130772319;
        public static final int lock_lineErrorColor = 2130772320;
        public static final int lock_lineWidth = 2130772321;
        public static final int lock_nodeCorrectSrc = 2130772316;
        public static final int lock_nodeErrorSrc = 2130772317;
        public static final int lock_nodeHighlightSrc = 2130772315;
        public static final int lock_nodeOnAnim = 2130772309;
        public static final int lock_nodeSize = 2130772308;
        public static final int lock_nodeSrc = 2130772314;
        public static final int lock_nodeTouchExpand = 2130772322;
        public static final int lock_padding = 2130772310;
        public static final int lock_size = 2130772307;
        public static final int lock_spacing = 2130772311;
        public static final int lock_vibrateTime = 2130772313;
    }

    public static final class styleable {
        public static final int[] PatternLockView = new int[]{2130772307, 2130772308, 2130772309, 2130772310, 2130772311, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320, 2130772321, 2130772322, 2130772323};
        public static final int PatternLockView_lock_autoLink = 16;
        public static final int PatternLockView_lock_enableVibrate = 5;
        public static final int PatternLockView_lock_lineColor = 11;
        public static final int PatternLockView_lock_lineCorrectColor = 12;
        public static final int PatternLockView_lock_lineErrorColor = 13;
        public static final int PatternLockView_lock_lineWidth = 14;
        public static final int PatternLockView_lock_nodeCorrectSrc = 9;
        public static final int PatternLockView_lock_nodeErrorSrc = 10;
        public static final int PatternLockView_lock_nodeHighlightSrc = 8;
        public static final int PatternLockView_lock_nodeOnAnim = 2;
        public static final int PatternLockView_lock_nodeSize = 1;
        public static final int PatternLockView_lock_nodeSrc = 7;
        public static final int PatternLockView_lock_nodeTouchExpand = 15;
        public static final int PatternLockView_lock_padding = 3;
        public static final int PatternLockView_lock_size = 0;
        public static final int PatternLockView_lock_spacing = 4;
        public static final int PatternLockView_lock_vibrateTime = 6;
    }
}
