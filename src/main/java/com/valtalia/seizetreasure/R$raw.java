/*
 * Holds one raw resource ID, type byte 0x0e, entry index zero.
 */
package com.valtalia.seizetreasure;

public final class R$raw {
  public static final int picture_music=0x7f0e0000;

  private R$raw() {
  }
}
