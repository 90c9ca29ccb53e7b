package com.zenlafen.v8so;

public final class R {
  private R() {}
}
