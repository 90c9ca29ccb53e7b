package com.zenlafen.basedevtool;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int logbox_black = 2131099729;
    public static int logbox_dark_grey = 2131099730;
    public static int logbox_grey = 2131099731;
    public static int logbox_red = 2131099732;
    public static int logbox_transparent = 2131099733;
    public static int logbox_white = 2131099734;
    public static int logbox_yellow = 2131099735;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int devtool_notification_background = 2131230818;
    public static int devtool_notification_close_circle = 2131230819;
    public static int devtool_notification_log_count_circle = 2131230820;
    public static int notification_cancel = 2131230926;
  }

  public static final class id {
    private id() {
    }

    public static int notification_button_cancel = 2131362034;
    public static int notification_container_layout = 2131362035;
    public static int notification_text_brief_log = 2131362038;
    public static int notification_text_log_count = 2131362039;
    public static int notification_view_log_count_circle = 2131362040;
  }

  public static final class layout {
    private layout() {
    }

    public static int devtool_logbox_notification = 2131558444;
  }
}
