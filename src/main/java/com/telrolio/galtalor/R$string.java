package com.telrolio.galtalor;

/**
 * String IDs, type 0x11. galtalor_alarm_alarm is 2131820593, which is 0x7F110031, entry 0x31, so
 * entries in this class do not start at zero.
 */
public final class R$string {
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
  private R$string() {}
}
