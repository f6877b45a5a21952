package com.telrolio.galtalor;

public final class R$styleable {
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

  private R$styleable() {}
}
