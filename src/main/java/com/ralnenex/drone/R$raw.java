/*
 * Gives the raw resource advertisement the identifier 0x7f0f0000, which is type 0x0f, entry 0.
 */
package com.ralnenex.drone;

public final class R$raw {
  private R$raw() {
  }
  // aapt resource value: 0x7f0f0000

  public static final int advertisement = 0x7f0f0000;
}
