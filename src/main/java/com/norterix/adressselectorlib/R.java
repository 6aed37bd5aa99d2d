package com.norterix.adressselectorlib;

public final class R {
	public static final class attr {
		public static final int layoutManager = 0x7f0400c2;
		public static final int reverseLayout = 0x7f04014d;
		public static final int spanCount = 0x7f040186;
		public static final int stackFromEnd = 0x7f0401b0;
	}
	public static final class color {
		public static final int black_333333 = 0x7f06004b;
		public static final int green_11B57C = 0x7f06010a;
		public static final int line_DDDDDD = 0x7f06011f;
	}
	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ad;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ae;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700af;
	}
	public static final class id {
		public static final int item_address_img = 0x7f0901d0;
		public static final int item_address_tv = 0x7f0901d1;
		public static final int item_touch_helper_previous_elevation = 0x7f09024b;
	}
	public static final class layout {
		public static final int item_address = 0x7f0b00b0;
	}
	public static final class mipmap {
		public static final int icon_address_arrow_selected = 0x7f0d0013;
	}
	public static final class string {
		public static final int app_name = 0x7f0f002a;
	}
	public static final class styleable {
		  public static final int[] RecyclerView = {
		    0x10100c4, 0x10100f1, 0x7f0400c2, 0x7f04014d,
		    0x7f040186, 0x7f0401b0
		  };
		  public static final int RecyclerView_android_descendantFocusability = 1;
		  public static final int RecyclerView_android_orientation = 0;
		  public static final int RecyclerView_layoutManager = 2;
		  public static final int RecyclerView_reverseLayout = 3;
		  public static final int RecyclerView_spanCount = 4;
		  public static final int RecyclerView_stackFromEnd = 5;
		}
}
