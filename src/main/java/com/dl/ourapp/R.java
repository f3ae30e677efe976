package com.dl.ourapp;

/** Application resources */
public final class R {
  private R() {
  }
  public static final class drawable {
    public static final int ic_launcher_aicut = 2131231050;
    public static final int ic_launcher_camscanner = 2131231052;
    public static final int ic_launcher_catwallpaper = 2131231053;
    public static final int ic_launcher_colorpallet = 2131231054;
    public static final int ic_launcher_dailyquotes = 2131231055;
    public static final int ic_launcher_galaxywallpaper = 2131231057;
    public static final int ic_launcher_pdfreader = 2131231058;
    public static final int ic_launcher_photomotion = 2131231059;
    public static final int ic_launcher_timestamp = 2131231060;
    public static final int ic_launcher_videowallpaper = 2131231061;
    public static final int ic_launcher_walk = 2131231062;
    public static final int ic_launcher_zoro = 2131231063;
    private drawable() {
    }
  }

  public static final class id {
    public static final int imgIcon = 2131362218;
    public static final int recyclerView = 2131362490;
    public static final int toolbar = 2131362660;
    public static final int tvName = 2131362726;
    private id() {
    }
  }

  public static final class layout {
    public static final int activity_our_app = 2131558443;
    public static final int item_app = 2131558504;
    private layout() {
    }
  }
}
