/*
 * Identifies the two navigation graphs under type 0x0d; these values differ from the R$id
 * constants of the same names.
 */
package com.ralnenex.drone;

public final class R$navigation {
  private R$navigation() {
  }
  // aapt resource value: 0x7f0d0000

  public static final int nav_main_graph = 0x7f0d0000;

  // aapt resource value: 0x7f0d0001

  public static final int nav_ota_graph = 0x7f0d0001;
}
