package com.telrolio.galtalor;

public final class R {
/**
 * Attribute IDs. Each value here must equal the entry at the same position in
 * R$styleable.SwitchView.
 */
public static final class attr {
  public static final int hasShadow = 2130969101;
  public static final int isOpened = 2130969186;
  public static final int offColor = 2130969450;
  public static final int offColorDark = 2130969451;
  public static final int primaryColor = 2130969499;
  public static final int primaryColorDark = 2130969500;
  public static final int ratioAspect = 2130969514;
  public static final int shadowColor = 2130969554;

  private attr() {}
}

/**
 * Color IDs. 2131099648 is 0x7F060000: package 0x7F, type 0x06, entry 0. The IDs have gaps, so
 * never derive one from another.
 */
public static final class color {
  public static final int _046585 = 2131099648;
  
  /**
   * Java names are case-sensitive, so this field and _04d252 are separate resources with separate
   * IDs. The same holds for _FF8500 and _ff8500.
   */
  public static final int _04D252 = 2131099649;
  
  public static final int _04d252 = 2131099650;
  
  public static final int _32D74B = 2131099651;
  
  public static final int _333333 = 2131099652;
  
  public static final int _3EE074 = 2131099653;
  
  public static final int _4DCEF9 = 2131099655;
  
  public static final int _666666 = 2131099656;
  
  public static final int _999999 = 2131099658;
  
  public static final int _A649E9 = 2131099659;
  
  public static final int _AAAAAA = 2131099660;
  
  public static final int _CCCCCC = 2131099661;
  
  public static final int _DFDFDF = 2131099662;
  
  public static final int _F23530 = 2131099663;
  
  public static final int _F2F2F2 = 2131099664;
  
  public static final int _F7F8FA = 2131099665;
  
  public static final int _FDCDC5 = 2131099666;
  
  public static final int _FF5452 = 2131099667;
  
  public static final int _FF8500 = 2131099668;
  
  public static final int _FFD633 = 2131099669;
  
  public static final int _FFFFFF = 2131099670;
  
  public static final int _ff8500 = 2131099671;
  
  public static final int transparent = 2131100282;

  private color() {}
}

/**
 * Drawable IDs. 2131230824 is 0x7F080068, and every entry here shares type byte 0x08.
 */
public static final class drawable {
  public static final int bell_ic_notice_small = 2131230824;
  
  public static final int bell_layer_seekbar = 2131230825;
  
  public static final int bell_progress_loading = 2131230826;
  
  public static final int bell_shape_seekbar_thumb = 2131230827;
  
  public static final int selector_alarm_record = 2131230903;

  private drawable() {}
}

/**
 * View IDs, all of type 0x09; 2131296340 is 0x7F090054. These are static final literals, so javac
 * copies them into calling classes. Changing one without recompiling those callers leaves them
 * with the old ID.
 */
public static final class id {
  public static final int alarm_no = 2131296340;
  
  public static final int alarm_record = 2131296341;
  
  public static final int alarm_record_point = 2131296342;
  
  public static final int all = 2131296345;
  
  public static final int checked_all = 2131296387;
  
  public static final int close = 2131296399;
  
  public static final int connect = 2131296404;
  
  public static final int connect_layout = 2131296405;
  
  public static final int connect_status = 2131296406;
  
  public static final int connect_status_img = 2131296407;
  
  public static final int connect_tip = 2131296408;
  
  public static final int content = 2131296411;
  
  public static final int content_layout = 2131296413;
  
  public static final int delete = 2131296429;
  
  public static final int delete_layout = 2131296430;
  
  public static final int device_info_layout = 2131296438;
  
  public static final int device_name = 2131296439;
  
  public static final int disconnect_img = 2131296447;
  
  public static final int dismiss = 2131296449;
  
  public static final int exit = 2131296475;
  
  public static final int info_light_blue = 2131296525;
  
  public static final int info_light_color = 2131296526;
  
  public static final int info_light_green = 2131296527;
  
  public static final int info_light_purple = 2131296528;
  
  public static final int info_light_red = 2131296529;
  
  public static final int info_light_yellow = 2131296530;
  
  public static final int info_sensitivity = 2131296531;
  
  public static final int info_tone = 2131296532;
  
  public static final int info_volume = 2131296533;
  
  public static final int item_alarm = 2131296541;
  
  public static final int item_audio_name = 2131296542;
  
  public static final int item_checked = 2131296543;
  
  public static final int item_color = 2131296544;
  
  public static final int item_connect_status = 2131296545;
  
  public static final int item_connect_status_img = 2131296546;
  
  public static final int item_date = 2131296547;
  
  public static final int item_delete = 2131296548;
  
  public static final int item_device_status = 2131296549;
  
  public static final int item_direction = 2131296550;
  
  public static final int item_distance = 2131296551;
  
  public static final int item_layout = 2131296552;
  
  public static final int item_light = 2131296553;
  
  public static final int item_logo = 2131296554;
  
  public static final int item_logo_layout = 2131296555;
  
  public static final int item_logo_light = 2131296556;
  
  public static final int item_name = 2131296557;
  
  public static final int item_no = 2131296558;
  
  public static final int item_record_arrow = 2131296559;
  
  public static final int item_record_detail = 2131296560;
  
  public static final int item_round_count = 2131296561;
  
  public static final int item_round_reset = 2131296562;
  
  public static final int item_select_status = 2131296563;
  
  public static final int item_sensitivity = 2131296564;
  
  public static final int item_serial = 2131296565;
  
  public static final int item_swipe = 2131296566;
  
  public static final int item_time = 2131296567;
  
  public static final int item_tone = 2131296568;
  
  /**
   * The value jumps from 2131296568 to 2131296570 here. This is one of several gaps, so the IDs
   * are not a dense range.
   */
  public static final int item_voltage = 2131296570;
  
  public static final int item_volume = 2131296571;
  
  public static final int item_volume_img = 2131296572;
  
  public static final int lamp = 2131296578;
  
  public static final int layout_connect = 2131296580;
  
  public static final int layout_guide = 2131296581;
  
  public static final int light_img = 2131296585;
  
  /**
   * light_num_1 to light_num_4 are consecutive here, 2131296586 to 2131296589. Regenerating
   * resources can shift them, so look each one up by name rather than as base plus index.
   */
  public static final int light_num_1 = 2131296586;
  
  public static final int light_num_2 = 2131296587;
  
  public static final int light_num_3 = 2131296588;
  
  public static final int light_num_4 = 2131296589;
  
  public static final int loading = 2131296600;
  
  public static final int manage = 2131296604;
  
  public static final int mute = 2131296664;
  
  public static final int mute_layout = 2131296665;
  
  public static final int overtime_tip = 2131296694;
  
  public static final int phone_alarm = 2131296709;
  
  /**
   * point_1 to point_7 run from 2131296711 to 2131296717. Arithmetic across them carries the same
   * risk as with light_num_*.
   */
  public static final int point_1 = 2131296711;
  
  public static final int point_2 = 2131296712;
  
  public static final int point_3 = 2131296713;
  
  public static final int point_4 = 2131296714;
  
  public static final int point_5 = 2131296715;
  
  public static final int point_6 = 2131296716;
  
  public static final int point_7 = 2131296717;
  
  /**
   * IDs follow the alphabetical order of the names, giving rb_four < rb_one < rb_three < rb_two.
   * Never compare or offset them as if the numeric order matched the suffix.
   */
  public static final int rb_four = 2131296727;
  
  public static final int rb_one = 2131296728;
  
  public static final int rb_three = 2131296729;
  
  public static final int rb_two = 2131296730;
  
  public static final int reconnect = 2131296731;
  
  public static final int reconnect_tip = 2131296732;
  
  public static final int recycler = 2131296734;
  
  public static final int rg_light = 2131296738;
  
  public static final int rg_no = 2131296739;
  
  public static final int search_layout = 2131296762;
  
  public static final int search_tip = 2131296766;
  
  public static final int seekbar = 2131296768;
  
  public static final int sensitivity_seekbar = 2131296772;
  
  public static final int setting = 2131296773;
  
  public static final int shock = 2131296776;
  
  public static final int silence = 2131296781;
  
  public static final int silence_half = 2131296782;
  
  public static final int sound_layout = 2131296792;
  
  public static final int tone_seekbar = 2131296861;
  
  public static final int viewPager = 2131296885;
  
  public static final int voltage_img = 2131296894;
  
  public static final int volume = 2131296895;
  
  public static final int volume_img = 2131296896;
  
  public static final int volume_seekbar = 2131296897;
  
  public static final int volume_switch = 2131296898;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private id() {}
}

/**
 * Layout IDs, type 0x0C. 2131492892 is 0x7F0C001C, entry 0x1C. The IDs jump from 2131492894 to
 * 2131492918 and from 2131492932 to 2131493019, so index arithmetic over layouts yields wrong IDs.
 */
public static final class layout {
  public static final int activity_alarm_record_index = 2131492892;
  
  public static final int activity_galtalor_control = 2131492893;
  
  public static final int activity_galtalor_setting = 2131492894;
  
  public static final int dialog_galtalor_connect = 2131492918;
  
  public static final int fragment_alarm_record = 2131492919;
  
  public static final int fragment_all_alarm_record = 2131492920;
  
  public static final int fragment_audio_choose = 2131492921;
  
  public static final int fragment_transmitter_info = 2131492922;
  
  public static final int item_alarm_record_head = 2131492923;
  
  public static final int item_alarm_record_one = 2131492924;
  
  public static final int item_alarm_record_two = 2131492925;
  
  public static final int item_audio_choose = 2131492926;
  
  public static final int item_audio_setting = 2131492927;
  
  public static final int item_burglar_alarm = 2131492928;
  
  public static final int layout_alarm_record_empty = 2131492929;
  
  public static final int layout_galtalor_empty = 2131492930;
  
  public static final int layout_galtalor_guide = 2131492931;
  
  public static final int layout_widget = 2131492932;
  
  public static final int view_galtalor_subsection_seekbar = 2131493019;

  private layout() {}
}

/**
 * Mipmap IDs, type 0x0E, starting at 2131623936 (0x7F0E0000, entry 0). The block has no gaps up to
 * ic_launcher at 2131624033, entry 0x61, which makes 98 entries in a row.
 */
public static final class mipmap {
  public static final int bell_choose_audio_checked = 2131623936;
  
  public static final int bell_choose_audio_normal = 2131623937;
  
  public static final int bell_ic_alarm_arrow = 2131623938;
  
  public static final int bell_ic_alarm_light_blue = 2131623939;
  
  public static final int bell_ic_alarm_light_green = 2131623940;
  
  public static final int bell_ic_alarm_light_purple = 2131623941;
  
  public static final int bell_ic_alarm_light_red = 2131623942;
  
  public static final int bell_ic_alarm_light_yellow = 2131623943;
  
  public static final int bell_ic_alarm_record = 2131623944;
  
  public static final int bell_ic_alarm_record_checked = 2131623945;
  
  public static final int bell_ic_alarm_record_un_checked = 2131623946;
  
  public static final int bell_ic_alarm_round = 2131623947;
  
  public static final int bell_ic_alarm_round_reset = 2131623948;
  
  public static final int bell_ic_alarm_setting = 2131623949;
  
  public static final int bell_ic_alarm_terminal = 2131623950;
  
  public static final int bell_ic_back_black = 2131623951;
  
  public static final int bell_ic_back_white = 2131623952;
  
  public static final int bell_ic_badge = 2131623953;
  
  public static final int bell_ic_battery = 2131623954;
  
  public static final int bell_ic_battery_charge = 2131623955;
  
  public static final int bell_ic_battery_charge_full = 2131623956;
  
  /**
   * bell_ic_battery_voltage_0 to _5 are consecutive, 2131623957 to 2131623962, so level 3 sits at
   * base plus 3, which is 2131623960. Level 6 would land on 2131623963, which is
   * bell_ic_bell_silence_half. A new name that sorts between them would shift every later level.
   */
  public static final int bell_ic_battery_voltage_0 = 2131623957;
  
  public static final int bell_ic_battery_voltage_1 = 2131623958;
  
  public static final int bell_ic_battery_voltage_2 = 2131623959;
  
  public static final int bell_ic_battery_voltage_3 = 2131623960;
  
  public static final int bell_ic_battery_voltage_4 = 2131623961;
  
  public static final int bell_ic_battery_voltage_5 = 2131623962;
  
  public static final int bell_ic_bell_silence_half = 2131623963;
  
  public static final int bell_ic_bluetooth_close = 2131623964;
  
  public static final int bell_ic_bluetooth_open = 2131623965;
  
  public static final int bell_ic_close = 2131623966;
  
  public static final int bell_ic_connection_disconnected = 2131623967;
  
  public static final int bell_ic_connection_ok = 2131623968;
  
  public static final int bell_ic_connection_unstable = 2131623969;
  
  public static final int bell_ic_direction_back = 2131623970;
  
  public static final int bell_ic_direction_front = 2131623971;
  
  public static final int bell_ic_disconnected = 2131623972;
  
  public static final int bell_ic_exit = 2131623973;
  
  public static final int bell_ic_group = 2131623974;
  
  public static final int bell_ic_light = 2131623975;
  
  /**
   * Each color's _normal and _selected icons sit next to each other; blue is 2131623976 and
   * 2131623977. bell_ic_light_normal falls between green and purple, not ahead of blue.
   */
  public static final int bell_ic_light_blue_normal = 2131623976;
  
  public static final int bell_ic_light_blue_selected = 2131623977;
  
  public static final int bell_ic_light_green_normal = 2131623978;
  
  public static final int bell_ic_light_green_selected = 2131623979;
  
  public static final int bell_ic_light_normal = 2131623980;
  
  public static final int bell_ic_light_purple_normal = 2131623981;
  
  public static final int bell_ic_light_purple_selected = 2131623982;
  
  public static final int bell_ic_light_red_normal = 2131623983;
  
  public static final int bell_ic_light_red_selected = 2131623984;
  
  public static final int bell_ic_light_small_blue = 2131623985;
  
  public static final int bell_ic_light_small_green = 2131623986;
  
  public static final int bell_ic_light_small_purple = 2131623987;
  
  public static final int bell_ic_light_small_red = 2131623988;
  
  public static final int bell_ic_light_small_yellow = 2131623989;
  
  public static final int bell_ic_light_yellow_normal = 2131623990;
  
  public static final int bell_ic_light_yellow_selected = 2131623991;
  
  public static final int bell_ic_list_empty = 2131623992;
  
  /**
   * The notification bell, receiver, transmitter and logo groups each list their colors
   * alphabetically. Receiver adds white and transmitter adds empty but has no purple, so one color
   * index cannot be shared across these groups.
   */
  public static final int bell_ic_notification_bell_blue = 2131623993;
  
  public static final int bell_ic_notification_bell_green = 2131623994;
  
  public static final int bell_ic_notification_bell_purple = 2131623995;
  
  public static final int bell_ic_notification_bell_red = 2131623996;
  
  public static final int bell_ic_notification_bell_yellow = 2131623997;
  
  public static final int bell_ic_phone_alarm = 2131623998;
  
  public static final int bell_ic_receiver_light_blue = 2131623999;
  
  public static final int bell_ic_receiver_light_green = 2131624000;
  
  public static final int bell_ic_receiver_light_purple = 2131624001;
  
  public static final int bell_ic_receiver_light_red = 2131624002;
  
  public static final int bell_ic_receiver_light_white = 2131624003;
  
  public static final int bell_ic_receiver_light_yellow = 2131624004;
  
  public static final int bell_ic_receiver_terminal = 2131624005;
  
  public static final int bell_ic_record_empty = 2131624006;
  
  public static final int bell_ic_scan_loading = 2131624007;
  
  public static final int bell_ic_sensitivity = 2131624008;
  
  /**
   * The serial icons sort as four, one, three, two, so their IDs do not follow the numeric suffix.
   */
  public static final int bell_ic_serial_four = 2131624009;
  
  public static final int bell_ic_serial_one = 2131624010;
  
  public static final int bell_ic_serial_three = 2131624011;
  
  public static final int bell_ic_serial_two = 2131624012;
  
  public static final int bell_ic_setting_arrow = 2131624013;
  
  public static final int bell_ic_tone = 2131624014;
  
  public static final int bell_ic_transmitter_blue = 2131624015;
  
  public static final int bell_ic_transmitter_empty = 2131624016;
  
  public static final int bell_ic_transmitter_green = 2131624017;
  
  public static final int bell_ic_transmitter_red = 2131624018;
  
  public static final int bell_ic_transmitter_yellow = 2131624019;
  
  public static final int bell_ic_voice = 2131624020;
  
  public static final int bell_ic_voice_mute = 2131624021;
  
  public static final int bell_ic_widget_silence_half = 2131624022;
  
  public static final int bell_ic_widget_silence_off = 2131624023;
  
  public static final int bell_ic_widget_silence_on = 2131624024;
  
  public static final int bell_logo_light_blue = 2131624025;
  
  public static final int bell_logo_light_green = 2131624026;
  
  public static final int bell_logo_light_purple = 2131624027;
  
  public static final int bell_logo_light_red = 2131624028;
  
  public static final int bell_logo_light_yellow = 2131624029;
  
  public static final int bell_weight_alarm = 2131624030;
  
  public static final int bell_weight_logo = 2131624031;
  
  public static final int bell_widget_preview = 2131624032;
  
  public static final int ic_launcher = 2131624033;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private mipmap() {}
}

/**
 * Raw resource IDs, type 0x10; beep is 2131755008, which is 0x7F100000. tone1 to tone7 are
 * consecutive, 2131755023 to 2131755029, and the named sounds sort before them.
 */
public static final class raw {
  public static final int beep = 2131755008;
  
  public static final int bird = 2131755009;
  
  public static final int chirp = 2131755010;
  
  public static final int cockatoo = 2131755011;
  
  public static final int cricket = 2131755012;
  
  public static final int crow = 2131755013;
  
  public static final int dong = 2131755014;
  
  public static final int drop_back = 2131755015;
  
  public static final int frog = 2131755016;
  
  public static final int laser = 2131755017;
  
  public static final int laugh = 2131755018;
  
  public static final int owl = 2131755019;
  
  public static final int piano = 2131755020;
  
  public static final int sheep = 2131755021;
  
  public static final int squeak = 2131755022;
  
  public static final int tone1 = 2131755023;
  
  public static final int tone2 = 2131755024;
  
  public static final int tone3 = 2131755025;
  
  public static final int tone4 = 2131755026;
  
  public static final int tone5 = 2131755027;
  
  public static final int tone6 = 2131755028;
  
  public static final int tone7 = 2131755029;

  private raw() {}
}

/**
 * String IDs, type 0x11. galtalor_alarm_alarm is 2131820593, which is 0x7F110031, entry 0x31, so
 * entries in this class do not start at zero.
 */
public static final class string {
  public static final int galtalor_alarm_alarm = 2131820593;
  
  public static final int galtalor_alarm_all = 2131820594;
  
  public static final int galtalor_alarm_manage = 2131820595;
  
  public static final int galtalor_alarm_manage_exit = 2131820596;
  
  /**
   * galtalor_alarm_no_1 to _4 are consecutive, 2131820597 to 2131820600, so index n maps to base plus
   * n minus 1; for example, 3 gives 2131820599. An index of 0 lands on galtalor_alarm_manage_exit,
   * and 5 lands on galtalor_alarm_notify_message.
   */
  public static final int galtalor_alarm_no_1 = 2131820597;
  
  public static final int galtalor_alarm_no_2 = 2131820598;
  
  public static final int galtalor_alarm_no_3 = 2131820599;
  
  public static final int galtalor_alarm_no_4 = 2131820600;
  
  public static final int galtalor_alarm_notify_message = 2131820601;
  
  public static final int galtalor_alarm_notify_title = 2131820602;
  
  public static final int galtalor_alarm_record = 2131820603;
  
  public static final int galtalor_cancel = 2131820604;
  
  public static final int galtalor_connect = 2131820605;
  
  public static final int galtalor_connect_alarm = 2131820606;
  
  public static final int galtalor_connecting = 2131820607;
  
  public static final int galtalor_delete = 2131820608;
  
  public static final int galtalor_delete_alarm_message = 2131820609;
  
  public static final int galtalor_delete_alarm_title = 2131820610;
  
  public static final int galtalor_deleted = 2131820611;
  
  public static final int galtalor_deselect_all = 2131820612;
  
  /**
   * The three connection strings sit next to each other in the order disconnected, ok, unstable.
   * The bell_ic_connection_* icons follow the same order.
   */
  public static final int galtalor_device_connection_disconnected = 2131820613;
  
  public static final int galtalor_device_connection_ok = 2131820614;
  
  public static final int galtalor_device_connection_unstable = 2131820615;
  
  public static final int galtalor_dialog_negative = 2131820616;
  
  public static final int galtalor_dialog_positive = 2131820617;
  
  public static final int galtalor_disconnect = 2131820618;
  
  public static final int galtalor_exit = 2131820619;
  
  public static final int galtalor_failed_to_command = 2131820620;
  
  public static final int galtalor_flash_light = 2131820621;
  
  public static final int galtalor_follow_alarm_setting = 2131820622;
  
  public static final int galtalor_in_the_range_of_use = 2131820623;
  
  public static final int galtalor_last_connected_one = 2131820624;
  
  public static final int galtalor_level_mm = 2131820625;
  
  public static final int galtalor_light = 2131820626;
  
  /**
   * The light color names run blue, green, purple, red, yellow in alphabetical order, the same
   * order as the mipmap light icons. The two ranges start from different bases.
   */
  public static final int galtalor_light_blue = 2131820627;
  
  public static final int galtalor_light_green = 2131820628;
  
  public static final int galtalor_light_purple = 2131820629;
  
  public static final int galtalor_light_red = 2131820630;
  
  public static final int galtalor_light_yellow = 2131820631;
  
  public static final int galtalor_name = 2131820632;
  
  public static final int galtalor_no_connect_device = 2131820633;
  
  public static final int galtalor_no_device_found = 2131820634;
  
  public static final int galtalor_no_permission_location = 2131820635;
  
  public static final int galtalor_no_permission_notice = 2131820636;
  
  public static final int galtalor_no_permission_tip = 2131820637;
  
  public static final int galtalor_no_record = 2131820638;
  
  public static final int galtalor_notification = 2131820639;
  
  public static final int galtalor_notification_sound = 2131820640;
  
  public static final int galtalor_number_alar_powered_off = 2131820641;
  
  public static final int galtalor_number_alar_unpaired = 2131820642;
  
  public static final int galtalor_open_power = 2131820643;
  
  public static final int galtalor_re_connection = 2131820644;
  
  public static final int galtalor_reconnect = 2131820645;
  
  public static final int galtalor_reconnecting_device = 2131820646;
  
  public static final int galtalor_reminder_by_mobile_phone = 2131820647;
  
  public static final int galtalor_reset_start = 2131820648;
  
  public static final int galtalor_reset_start_success = 2131820649;
  
  public static final int galtalor_searching = 2131820650;
  
  public static final int galtalor_select_all = 2131820651;
  
  public static final int galtalor_sensitivity = 2131820652;
  
  public static final int galtalor_setting = 2131820653;
  
  public static final int galtalor_silence = 2131820654;
  
  public static final int galtalor_start_new_round = 2131820655;
  
  public static final int galtalor_switch_on_alarm = 2131820656;
  
  public static final int galtalor_tone = 2131820657;
  
  public static final int galtalor_tone_type = 2131820658;
  
  public static final int galtalor_vibration = 2131820659;
  
  public static final int galtalor_view_details = 2131820660;
  
  public static final int galtalor_volume = 2131820661;
  
  public static final int galtalor_volume_db = 2131820662;
  
  public static final int galtalor_widget_mute = 2131820663;
  
  public static final int galtalor_will_be_reset = 2131820664;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private string() {}
}

public static final class styleable {
  /**
   * This array holds the R$attr IDs in the same order. Each SwitchView_* constant is an index into
   * it; for example, SwitchView_ratioAspect is 6 and selects 2130969514.
   */
  public static final int[] SwitchView = new int[] { 2130969101, 2130969186, 2130969450, 2130969451, 2130969499, 2130969500, 2130969514, 2130969554 };
  
  public static final int SwitchView_hasShadow = 0;
  
  public static final int SwitchView_isOpened = 1;
  
  public static final int SwitchView_offColor = 2;
  
  public static final int SwitchView_offColorDark = 3;
  
  public static final int SwitchView_primaryColor = 4;
  
  public static final int SwitchView_primaryColorDark = 5;
  
  public static final int SwitchView_ratioAspect = 6;
  
  public static final int SwitchView_shadowColor = 7;

  private styleable() {}
}

/**
 * XML resource IDs. 2132017154 is 0x7F140002, which is type 0x14, entry 2.
 */
public static final class xml {
  public static final int mute_widget_provider = 2132017154;

  private xml() {}
}

}
