package com.gavin.permission;

public final class R {
  private R() {}

  public static final class attr {
    public static final int coordinatorLayoutStyle=2130968723;
    public static final int font=2130968801;
    public static final int fontProviderAuthority=2130968803;
    public static final int fontProviderCerts=2130968804;
    public static final int fontProviderFetchStrategy=2130968805;
    public static final int fontProviderFetchTimeout=2130968806;
    public static final int fontProviderPackage=2130968807;
    public static final int fontProviderQuery=2130968808;
    public static final int fontStyle=2130968809;
    public static final int fontWeight=2130968810;
    public static final int keylines=2130968857;
    public static final int layout_anchor=2130968881;
    public static final int layout_anchorGravity=2130968882;
    public static final int layout_behavior=2130968883;
    public static final int layout_dodgeInsetEdges=2130968930;
    public static final int layout_insetEdge=2130968940;
    public static final int layout_keyline=2130968941;
    public static final int statusBarBackground=2130969159;

    private attr() {}
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=2131034112;

    private bool() {}
  }
  public static final class color {
    public static final int notification_action_color_filter=2131100027;
    public static final int notification_icon_bg_color=2131100028;
    public static final int notification_material_background_media_default_color=2131100029;
    public static final int primary_text_default_material_dark=2131100056;
    public static final int ripple_material_light=2131100130;
    public static final int secondary_text_default_material_dark=2131100134;
    public static final int secondary_text_default_material_light=2131100135;

    private color() {}
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=2131165343;
    public static final int compat_button_inset_vertical_material=2131165344;
    public static final int compat_button_padding_horizontal_material=2131165345;
    public static final int compat_button_padding_vertical_material=2131165346;
    public static final int compat_control_corner_material=2131165347;
    public static final int notification_action_icon_size=2131165432;
    public static final int notification_action_text_size=2131165433;
    public static final int notification_big_circle_margin=2131165434;
    public static final int notification_content_margin_start=2131165435;
    public static final int notification_large_icon_height=2131165436;
    public static final int notification_large_icon_width=2131165437;
    public static final int notification_main_column_padding_top=2131165438;
    public static final int notification_media_narrow_margin=2131165439;
    public static final int notification_right_icon_size=2131165440;
    public static final int notification_right_side_padding_top=2131165441;
    public static final int notification_small_icon_background_padding=2131165442;
    public static final int notification_small_icon_size_as_large=2131165443;
    public static final int notification_subtext_size=2131165444;
    public static final int notification_top_pad=2131165445;
    public static final int notification_top_pad_large_text=2131165446;

    private dimen() {}
  }
  public static final class drawable {
    public static final int notification_action_background=2131231843;
    public static final int notification_bg=2131231844;
    public static final int notification_bg_low=2131231845;
    public static final int notification_bg_low_normal=2131231846;
    public static final int notification_bg_low_pressed=2131231847;
    public static final int notification_bg_normal=2131231848;
    public static final int notification_bg_normal_pressed=2131231849;
    public static final int notification_icon_background=2131231850;
    public static final int notification_template_icon_bg=2131231851;
    public static final int notification_template_icon_low_bg=2131231852;
    public static final int notification_tile_bg=2131231853;
    public static final int notify_panel_notification_icon_bg=2131231854;

    private drawable() {}
  }
  public static final class id {
    public static final int action0=2131296282;
    public static final int action_container=2131296290;
    public static final int action_divider=2131296292;
    public static final int action_image=2131296293;
    public static final int action_text=2131296299;
    public static final int actions=2131296300;
    public static final int async=2131296328;
    public static final int blocking=2131296348;
    public static final int bottom=2131296350;
    public static final int cancel_action=2131296382;
    public static final int chronometer=2131296415;
    public static final int end=2131296510;
    public static final int end_padder=2131296511;
    public static final int forever=2131296642;
    public static final int icon=2131296674;
    public static final int icon_group=2131296675;
    public static final int info=2131296717;
    public static final int italic=2131296720;
    public static final int left=2131296960;
    public static final int line1=2131296964;
    public static final int line3=2131296965;
    public static final int media_actions=2131297246;
    public static final int none=2131297299;
    public static final int normal=2131297300;
    public static final int notification_background=2131297301;
    public static final int notification_main_column=2131297302;
    public static final int notification_main_column_container=2131297303;
    public static final int right=2131297677;
    public static final int right_icon=2131297679;
    public static final int right_side=2131297680;
    public static final int start=2131297985;
    public static final int status_bar_latest_event_content=2131297986;
    public static final int tag_transition_group=2131298022;
    public static final int text=2131298085;
    public static final int text2=2131298086;
    public static final int time=2131298099;
    public static final int title=2131298101;
    public static final int top=2131298118;

    private id() {}
  }
  public static final class integer {
    public static final int cancel_button_image_alpha=2131361799;
    public static final int status_bar_notification_info_maxnum=2131361817;

    private integer() {}
  }
  public static final class layout {
    public static final int notification_action=2131427877;
    public static final int notification_action_tombstone=2131427878;
    public static final int notification_media_action=2131427879;
    public static final int notification_media_cancel_action=2131427880;
    public static final int notification_template_big_media=2131427881;
    public static final int notification_template_big_media_custom=2131427882;
    public static final int notification_template_big_media_narrow=2131427883;
    public static final int notification_template_big_media_narrow_custom=2131427884;
    public static final int notification_template_custom_big=2131427885;
    public static final int notification_template_icon_group=2131427886;
    public static final int notification_template_lines_media=2131427887;
    public static final int notification_template_media=2131427888;
    public static final int notification_template_media_custom=2131427889;
    public static final int notification_template_part_chronometer=2131427890;
    public static final int notification_template_part_time=2131427891;

    private layout() {}
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow=2131628088;
    public static final int alert;
    public static final int camera;
    public static final int cancel;
    public static final int change_system_setting;
    public static final int endShowMessage;
    public static final int location;
    public static final int phone;
    public static final int save;
    public static final int showOpen;
    public static final int toSetting;

    static {
      alert=2131624012;
      camera=2131624175;
      cancel=2131624177;
      change_system_setting=2131624973;
      endShowMessage=2131626237;
      location=2131626863;
      phone=2131627428;
      save=2131627945;
      showOpen=2131628057;
      toSetting=2131628138;
    }

    private string() {}
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification=2131689757;
    public static final int TextAppearance_Compat_Notification_Info=2131689758;
    public static final int TextAppearance_Compat_Notification_Info_Media=2131689759;
    public static final int TextAppearance_Compat_Notification_Line2=2131689760;
    public static final int TextAppearance_Compat_Notification_Line2_Media=2131689761;
    public static final int TextAppearance_Compat_Notification_Media=2131689762;
    public static final int TextAppearance_Compat_Notification_Time=2131689763;
    public static final int TextAppearance_Compat_Notification_Time_Media=2131689764;
    public static final int TextAppearance_Compat_Notification_Title=2131689765;
    public static final int TextAppearance_Compat_Notification_Title_Media=2131689766;
    public static final int Widget_Compat_NotificationActionContainer=2131689884;
    public static final int Widget_Compat_NotificationActionText=2131689885;
    public static final int Widget_Support_CoordinatorLayout=2131689897;

    private style() {}
  }
  public static final class styleable {
    public static final int[] CoordinatorLayout={
      2130968857, 2130969159
    };
    public static final int CoordinatorLayout_keylines=0;
    public static final int CoordinatorLayout_statusBarBackground=1;
    public static final int[] CoordinatorLayout_Layout={
      16842931, 2130968881, 2130968882, 2130968883,
      2130968930, 2130968940, 2130968941
    };
    public static final int CoordinatorLayout_Layout_android_layout_gravity=0;
    public static final int CoordinatorLayout_Layout_layout_anchor=1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=2;
    public static final int CoordinatorLayout_Layout_layout_behavior=3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge=5;
    public static final int CoordinatorLayout_Layout_layout_keyline=6;
    public static final int[] FontFamily={
      2130968803, 2130968804, 2130968805, 2130968806,
      2130968807, 2130968808
    };
    public static final int[] FontFamilyFont={
      16844082, 16844083, 16844095, 2130968801,
      2130968809, 2130968810
    };
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderCerts=1;
    public static final int FontFamily_fontProviderFetchStrategy=2;
    public static final int FontFamily_fontProviderFetchTimeout=3;
    public static final int FontFamily_fontProviderPackage=4;
    public static final int FontFamily_fontProviderQuery=5;
    public static final int FontFamilyFont_android_font=0;
    public static final int FontFamilyFont_android_fontWeight=1;
    public static final int FontFamilyFont_android_fontStyle=2;
    public static final int FontFamilyFont_font=3;
    public static final int FontFamilyFont_fontStyle=4;
    public static final int FontFamilyFont_fontWeight=5;

    private styleable() {}
  }
}
