package com.dorraren.watchanimefree;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
    public static int fade_in = 2130772013;
    public static int fade_out = 2130772014;
  }

  public static final class color {
    private color() {}
    public static int background = 2131099677;
    public static int black = 2131099682;
    public static int icon = 2131099802;
    public static int icon_bottom = 2131099803;
    public static int list = 2131099804;
    public static int list_genres = 2131099805;
    public static int orange = 2131100463;
    public static int purple_200 = 2131100472;
    public static int purple_500 = 2131100473;
    public static int purple_700 = 2131100474;
    public static int teal_200 = 2131100487;
    public static int teal_700 = 2131100488;
    public static int text = 2131100489;
    public static int text_hint = 2131100490;
    public static int text_white = 2131100491;
    public static int white = 2131100494;
  }

  public static final class drawable {
    private drawable() {}
    public static int black_gradient = 2131230845;
    public static int bottom_item = 2131230846;
    public static int ic_back = 2131230981;
    public static int ic_close = 2131230990;
    public static int ic_favorite = 2131230991;
    public static int ic_favorite_red = 2131230992;
    public static int ic_fullscreen = 2131230993;
    public static int ic_fullscreen_exit = 2131230994;
    public static int ic_genres = 2131230995;
    public static int ic_home = 2131230996;
    public static int ic_info = 2131230997;
    public static int ic_latest = 2131230999;
    public static int ic_launcher_background = 2131231000;
    public static int ic_launcher_foreground = 2131231001;
    public static int ic_noptv = 2131231009;
    public static int ic_play_circle = 2131231011;
    public static int ic_search = 2131231012;
    public static int ic_share = 2131231014;
    public static int no_result = 2131231076;
    public static int rounded_bg = 2131231129;
  }

  public static final class font {
    private font() {}
    public static int medium = 2131296256;
    public static int regular = 2131296257;
  }

  public static final class id {
    private id() {}
    public static int adBanner = 2131361863;
    public static int ad_advertiser = 2131361864;
    public static int ad_app_icon = 2131361865;
    public static int ad_body = 2131361866;
    public static int ad_call_to_action = 2131361867;
    public static int ad_choices_container = 2131361868;
    public static int ad_headline = 2131361869;
    public static int ad_media = 2131361870;
    public static int ad_price = 2131361871;
    public static int ad_stars = 2131361872;
    public static int ad_store = 2131361873;
    public static int ad_unit = 2131361874;
    public static int back = 2131361894;
    public static int back_button = 2131361895;
    public static int baru_des = 2131361897;
    public static int baru_judul = 2131361898;
    public static int bottomNavigationView = 2131361906;
    public static int date = 2131361970;
    public static int description = 2131361978;
    public static int empty = 2131362010;
    public static int exoplayer_view = 2131362067;
    public static int favorites = 2131362071;
    public static int fullscreen_button = 2131362090;
    public static int genres = 2131362092;
    public static int headFavContainer = 2131362102;
    public static int head_button = 2131362103;
    public static int head_fav = 2131362104;
    public static int head_genres = 2131362105;
    public static int head_share = 2131362106;
    public static int head_title = 2131362107;
    public static int home = 2131362111;
    public static int image = 2131362121;
    public static int image_head = 2131362122;
    public static int latest = 2131362139;
    public static int ly_data = 2131362151;
    public static int ly_head = 2131362152;
    public static int ly_native = 2131362153;
    public static int main = 2131362155;
    public static int movieRecyclerView = 2131362193;
    public static int movieTitle = 2131362194;
    public static int native_ad = 2131362219;
    public static int native_ad_body = 2131362220;
    public static int native_ad_call_to_action = 2131362221;
    public static int native_ad_container = 2131362222;
    public static int native_ad_icon = 2131362223;
    public static int native_ad_media = 2131362224;
    public static int native_ad_social_context = 2131362225;
    public static int native_ad_sponsored_label = 2131362226;
    public static int native_ad_title = 2131362227;
    public static int noptv_close = 2131362241;
    public static int noptv_dec = 2131362242;
    public static int noptv_download = 2131362243;
    public static int noptv_title = 2131362244;
    public static int page_title = 2131362280;
    public static int popularRecyclerView = 2131362292;
    public static int popularTitle = 2131362293;
    public static int progressBar = 2131362297;
    public static int recyclerView = 2131362303;
    public static int recyclerview = 2131362304;
    public static int refreshLayout = 2131362305;
    public static int search = 2131362324;
    public static int searchview = 2131362335;
    public static int shadowOverlay = 2131362339;
    public static int status = 2131362379;
    public static int subOrDub = 2131362383;
    public static int trendingRecyclerView = 2131362437;
    public static int trendingTitle = 2131362438;
    public static int tv_title = 2131362440;
    public static int type = 2131362450;
    public static int viewPager = 2131362458;
    public static int zoom_layout = 2131362479;
  }

  public static final class layout {
    private layout() {}
    public static int activity_detail = 2131558428;
    public static int activity_episodes = 2131558429;
    public static int activity_genres_list = 2131558430;
    public static int activity_home = 2131558431;
    public static int activity_main = 2131558432;
    public static int activity_player = 2131558433;
    public static int ad_unified = 2131558434;
    public static int bottom_sheet_noptv = 2131558436;
    public static int bottom_sheet_pindah = 2131558437;
    public static int bottom_sheet_strim = 2131558438;
    public static int exo_layout_view = 2131558457;
    public static int fragment_favorites = 2131558469;
    public static int fragment_genres = 2131558470;
    public static int fragment_home = 2131558471;
    public static int fragment_latest = 2131558472;
    public static int fragment_search = 2131558473;
    public static int item_favorites = 2131558486;
    public static int item_genres = 2131558487;
    public static int item_home = 2131558488;
    public static int item_latest = 2131558489;
    public static int item_search = 2131558490;
    public static int item_source = 2131558491;
    public static int lay_meta_native = 2131558492;
    public static int list_native = 2131558519;
  }

  public static final class menu {
    private menu() {}
    public static int bottom_nav_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;
    public static int ic_launcher_round = 2131755010;
  }

  public static final class string {
    private string() {}
    public static int app_id_admob = 2131951644;
    public static int app_name = 2131951645;
    public static int available_sources = 2131951647;
    public static int cancel = 2131951661;
    public static int cannot_be_empty = 2131951662;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951667;
    public static int confirm = 2131951686;
    public static int download = 2131951688;
    public static int episodes = 2131951689;
    public static int favorites = 2131951751;
    public static int gcm_defaultSenderId = 2131951753;
    public static int genres = 2131951754;
    public static int google_api_key = 2131951755;
    public static int google_app_id = 2131951756;
    public static int google_crash_reporting_api_key = 2131951757;
    public static int google_storage_bucket = 2131951758;
    public static int home = 2131951760;
    public static int latest = 2131951763;
    public static int message_exit = 2131951806;
    public static int movie = 2131951807;
    public static int no = 2131951873;
    public static int not_available = 2131951874;
    public static int please_wait = 2131951896;
    public static int populer = 2131951897;
    public static int privacy_policy = 2131951898;
    public static int project_id = 2131951899;
    public static int read_more = 2131951900;
    public static int search = 2131951908;
    public static int search_ = 2131951909;
    public static int share = 2131951914;
    public static int todo = 2131951918;
    public static int trending = 2131951919;
    public static int video_url_is_invalid = 2131951920;
    public static int watch = 2131951921;
    public static int yes = 2131951923;
    public static int you_may_also_like = 2131951924;
  }

  public static final class style {
    private style() {}
    public static int Base_Theme_AnimPro = 2132017227;
    public static int CustomTimePickerDialog = 2132017450;
    public static int ShapeAppearanceOverlay_App_CornerSize20Percent = 2132017582;
    public static int ShapeAppearanceOverlay_App_CornerSize4Percent = 2132017583;
    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132017584;
    public static int Theme_AnimPro = 2132017729;
    public static int Theme_AnimPro_AdAttribution = 2132017730;
    public static int Theme_App_Starting = 2132017731;
  }

  public static final class xml {
    private xml() {}
    public static int backup_rules = 2132148224;
    public static int data_extraction_rules = 2132148225;
  }
}
