package com.telrolio.galtalor;

/**
 * Color IDs. 2131099648 is 0x7F060000: package 0x7F, type 0x06, entry 0. The IDs have gaps, so
 * never derive one from another.
 */
public final class R$color {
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

  private R$color() {}
}
