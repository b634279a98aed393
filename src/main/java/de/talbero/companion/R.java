package de.talbero.companion;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int accent=0x7f060019;
    public static int iconBackground=0x7f0600b3;
    public static int splashscreen_background=0x7f0602eb;
    public static int white=0x7f060300;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_assets_png_dash=0x7f080055;
    public static int app_assets_png_flowers=0x7f080056;
    public static int app_assets_png_hand=0x7f080057;
    public static int app_assets_png_home_homebcakground=0x7f080058;
    public static int app_assets_png_insightscurve=0x7f080059;
    public static int app_assets_png_problemsolvingplan=0x7f08005a;
    public static int app_assets_png_squareboxdiagram=0x7f08005b;
    public static int app_assets_png_training_placeholders_lesson1=0x7f08005c;
    public static int app_assets_png_training_placeholders_lesson2=0x7f08005d;
    public static int app_assets_png_training_placeholders_lesson3=0x7f08005e;
    public static int app_assets_png_training_placeholders_lesson4=0x7f08005f;
    public static int app_assets_png_training_placeholders_lesson5=0x7f080060;
    public static int app_assets_png_training_placeholders_lesson6=0x7f080061;
    public static int app_assets_png_training_placeholders_lesson7=0x7f080062;
    public static int app_assets_png_training_placeholders_lesson8=0x7f080063;
    public static int app_assets_png_userplaceholder=0x7f080064;
    public static int ic_launcher_background=0x7f0800e5;
    public static int ic_launcher_foreground=0x7f0800e6;
    public static int ic_notification=0x7f0800ee;
    public static int ic_stat_name=0x7f0800ef;
    public static int node_modules_reactnativecalendars_src_calendar_img_next=0x7f080116;
    public static int node_modules_reactnativecalendars_src_calendar_img_previous=0x7f080117;
    public static int node_modules_reactnativecalendars_src_img_down=0x7f080118;
    public static int node_modules_reactnativecalendars_src_img_up=0x7f080119;
    public static int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon=0x7f08011a;
    public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f08011b;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f08011c;
    public static int rn_edit_text_material=0x7f08012d;
    public static int splashscreen=0x7f08012e;
    public static int splashscreen_image=0x7f08012f;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port=0x7f0b0038;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_round=0x7f0f0001;
    public static int ic_notification=0x7f0f0002;
    public static int splash_image=0x7f0f0003;
  }

  public static final class raw {
    private raw() {}

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather=0x7f110001;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons=0x7f110002;
  }

  public static final class string {
    private string() {}

    public static int ADMIN_API_URL=0x7f120000;
    public static int API_URL=0x7f120001;
    public static int APP_ICON_SET=0x7f120002;
    public static int APP_ID=0x7f120003;
    public static int APP_LINKS_DE=0x7f120004;
    public static int APP_LINKS_FR=0x7f120005;
    public static int APP_NAME=0x7f120006;
    public static int APP_SCHEME=0x7f120007;
    public static int BUNDLE_ID=0x7f120008;
    public static int DEEP_LINK_DE=0x7f120009;
    public static int DEEP_LINK_FR=0x7f12000a;
    public static int DYNAMIC_LINK=0x7f12000b;
    public static int ENVIRONMENT=0x7f12000c;
    public static int GROWTHBOOK_API_URL=0x7f12000d;
    public static int TALBERO_HEALTHCHECK=0x7f12000e;
    public static int TALBERO_WEBSITE_URL=0x7f12000f;
    public static int KEYCHAIN_SERVICE=0x7f120010;
    public static int LOGGER_LEVEL=0x7f120011;
    public static int LOGGER_SERVICES=0x7f120012;
    public static int LOKALISE_PROJECT_ID=0x7f120013;
    public static int MARKETING_VERSION=0x7f120014;
    public static int MOENGAGE_APP_ID=0x7f120015;
    public static int PATIENT_WEB_URL=0x7f120016;
    public static int PROVISIONING_PROFILE_DEBUG=0x7f120017;
    public static int PROVISIONING_PROFILE_RELEASE=0x7f120018;
    public static int SENTRY_DSN=0x7f120019;
    public static int STORE_LINK_APPLE=0x7f12001a;
    public static int STORE_LINK_GOOGLE=0x7f12001b;
    public static int SUPPORT_EMAIL=0x7f12001c;
    public static int SUPPORT_EMAIL_SUBJECT=0x7f12001d;
    public static int URL_PREFIXES=0x7f12001e;
    public static int URL_SCHEME=0x7f12001f;
    public static int URL_SCHEME_NAME=0x7f120020;
    public static int VALIDATION_PASSWORD_MIN=0x7f120021;
    public static int app_name=0x7f120040;
    public static int build_config_package=0x7f120046;
    public static int default_web_client_id=0x7f120086;
    public static int expo_splash_screen_resize_mode=0x7f1200bf;
    public static int expo_splash_screen_status_bar_translucent=0x7f1200c0;
    public static int firebase_database_url=0x7f1200d4;
    public static int gcm_defaultSenderId=0x7f1200d5;
    public static int google_api_key=0x7f1200d9;
    public static int google_app_id=0x7f1200da;
    public static int google_crash_reporting_api_key=0x7f1200db;
    public static int google_storage_bucket=0x7f1200dc;
    public static int project_id=0x7f120155;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=0x7f13000a;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config=0x7f150007;
  }
}
