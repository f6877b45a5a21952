package com.telrolio.galtalor;

/**
 * Attribute IDs. Each value here must equal the entry at the same position in
 * R$styleable.SwitchView.
 */
public final class R$attr {
  public static final int hasShadow = 2130969101;
  public static final int isOpened = 2130969186;
  public static final int offColor = 2130969450;
  public static final int offColorDark = 2130969451;
  public static final int primaryColor = 2130969499;
  public static final int primaryColorDark = 2130969500;
  public static final int ratioAspect = 2130969514;
  public static final int shadowColor = 2130969554;

  private R$attr() {}
}
