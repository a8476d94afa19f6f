package com.dropdown.menu;

public final class R {
   public static final class anim {
      public static final int dd_mask_in = 2131034123;
      public static final int dd_mask_out = 2131034124;
      public static final int dd_menu_in = 2131034125;
      public static final int dd_menu_out = 2131034126;
   }

   public static final class attr {
      public static final int dividerColor = 2130772320;
      public static final int dividerHeight = 2130772328;
      public static final int maskColor = 2130772324;
      public static final int menuBackgroundColor = 2130772323;
      public static final int menuIconOrientation = 2130772329;
      public static final int menuSelectedIcon = 2130772326;
      public static final int menuTextSize = 2130772325;
      public static final int menuUnselectedIcon = 2130772327;
      public static final int textSelectedColor = 2130772321;
      public static final int textUnselectedColor = 2130772322;
      public static final int underlineColor = 2130772319;
   }

   public static final class color {
      public static final int drop_down_unselected = 2131624044;
      public static final int gray = 2131624050;
      public static final int mask_color = 2131624058;
   }

   public static final class drawable {
      public static final int bg_drop_down_menu = 2130837664;
   }

   public static final class id {
      public static final int bottom = 2131755127;
      public static final int left = 2131755132;
      public static final int menu_content = 2131756333;
      public static final int right = 2131755133;
      public static final int tab_menu = 2131756332;
      public static final int top = 2131755135;
      public static final int tv_tab = 2131756398;
   }

   public static final class layout {
      public static final int layout_menu = 2130968906;
      public static final int tab_item = 2130968950;
   }

   public static final class styleable {
      public static final int[] DropDownMenu = new int[]{2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329};
      public static final int DropDownMenu_dividerColor = 1;
      public static final int DropDownMenu_dividerHeight = 9;
      public static final int DropDownMenu_maskColor = 5;
      public static final int DropDownMenu_menuBackgroundColor = 4;
      public static final int DropDownMenu_menuIconOrientation = 10;
      public static final int DropDownMenu_menuSelectedIcon = 7;
      public static final int DropDownMenu_menuTextSize = 6;
      public static final int DropDownMenu_menuUnselectedIcon = 8;
      public static final int DropDownMenu_textSelectedColor = 2;
      public static final int DropDownMenu_textUnselectedColor = 3;
      public static final int DropDownMenu_underlineColor = 0;
   }
}
