package com.telrolio.galtalor;

/**
 * XML resource IDs. 2132017154 is 0x7F140002, which is type 0x14, entry 2.
 */
public final class R$xml {
  public static final int mute_widget_provider = 2132017154;

  private R$xml() {}
}
