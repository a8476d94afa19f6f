package com.support.map;

public final class R {
   public static final class layout {
      public static final int text_bubble = 2130968952;
   }

   public static final class string {
      public static final int app_name = 2131361903;
   }

   public static final class style {
      public static final int Bubble_TextAppearance_Dark = 2131427547;
      public static final int Bubble_TextAppearance_Light = 2131427548;
      public static final int ClusterIcon_TextAppearance = 2131427549;
   }

   public static final class id {
      public static final int text = 2131756360;
   }
}
