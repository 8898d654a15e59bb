/*
 * Holds app-wide settings as mutable static fields: API endpoint strings, flags, and ad, share and
 * external-player values that other classes read and may reassign at runtime, such as isLiveApp
 * and packagenamePlayer, which SourcesAdapter reads on each source click.
 */
package com.dorraren.watchanimefree.constant;

public class Constant {
    public static String Url_Search = "http://api.anime.example/";
    public static String Url_Search_Off = "";
    /**
     * Ends with an empty page parameter, so a page number is appended directly; page 3 gives this
     * string followed by 3.
     */
    public static String Url_Latest = "http://api.anime.example/recent-episodes?page=";
    public static String Url_Latest_Off = "";
    public static String Url_Genres = "http://api.anime.example/genre/list";
    /**
     * These base strings end with a slash so an id or name can be concatenated straight onto them.
     */
    public static String Url_Genres_List = "http://api.anime.example/genre/";
    public static String Url_Detail_Anime = "http://api.anime.example/info/";
    public static String Url_Streaming = "http://api.anime.example/watch/";
    public static String Url_Movie = "http://api.anime.example/movies?page=1";
    public static String Url_Popular = "http://api.anime.example/popular";
    public static String Url_Trending = "http://api.anime.example/top-airing?page=1";
    public static int rowItem;
    /**
     * False by default, which sends SourcesAdapter clicks to the in-app PlayerActivity until
     * something sets it true.
     */
    public static boolean isLiveApp = false;
    public static boolean isMoveApp;
    public static boolean Val_Live = true;
    public static String Url_Val = "https://validate.example/validasi";
    public static String BaseJson = "https://config.example/dorraren.php";
    public static String myShare = "";
    public static String desBaru = "";
    public static String linkBaru = "";
    public static String pckgBaru = "";
    public static String judulBaru = "";
    public static String adBanner = "";
    public static String adNative = "";
    public static String adInter = "";
    public static String adOpen = "";
    public static int intInter;
    public static String meBanner = "";
    public static String meNative = "";
    public static String meInter = "";
    public static String decPlayer = "";
    public static String namePlayer = "";
    public static String packagenamePlayer = "";
    public static String urlPlayer = "";
}
