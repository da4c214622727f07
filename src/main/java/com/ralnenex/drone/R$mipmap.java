/*
 * Gives the mipmap ic_logo the identifier 0x7f0c0000, which is type 0x0c, entry 0.
 */
package com.ralnenex.drone;

public final class R$mipmap {
  private R$mipmap() {
  }
  // aapt resource value: 0x7f0c0000

  public static final int ic_logo = 0x7f0c0000;
}
