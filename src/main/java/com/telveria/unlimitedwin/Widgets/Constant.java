/*
 * Holds the fixed feed locations the app fetches: one JSON address for each video category or
 * language, plus the base address for the trending interface. The fields are public static and not
 * final, so any code can reassign them at runtime, and every reader then sees the change.
 */
package com.telveria.unlimitedwin.Widgets;

public class Constant {
        /**
         * Spaces are already written as %20, so these strings are used as URLs exactly as they are
         * and must stay encoded when edited.
         */
        public static  String EngVideo="http://www.videofeed.example/app/Video%20Category/English%20Video/English%20All%20Video.json";
        public static  String PunjabiVideo="http://www.videofeed.example/app/Video%20Category/Punjabi%20Video/Punjabi%20All%20Video.json";
        public static  String KannadVideo="http://www.videofeed.example/app/Video%20Category/Kannad%20Video/Kannad%20All%20Video.json";
        public static  String GujVideo="http://www.videofeed.example/app/Video%20Category/Gujarati%20Video/Gujarati%20All%20Video.json";
        public static  String TamilVideo="http://www.videofeed.example/app/Video%20Category/Tamil%20Video/Tamil%20All%20Video.json";
        public static  String MorningVideo="http://www.videofeed.example/app/Video%20Category/Good%20Morning%20Video/Good%20Morning%20Video.json";
        public static  String NightVideo="http://www.videofeed.example/app/Video%20Category/Good%20Night%20Video/Good%20Night%20Video.json";
        public static  String BirthVideo="http://www.videofeed.example/app/Video%20Category/Happy%20Birthday%20Video/Happy%20Birthday%20Video.json";
        /**
         * Unlike the others, this points at one festival's file rather than an all-videos file.
         */
        public static  String FestivalVideo="http://www.videofeed.example/app/Video%20Category/Festival%20Video/Janmashtami%20Video%20Status.json";


    public static String AllVideo = "http://www.videofeed.example/app/Video%20Category/Hindi%20Video/Hindi%20All%20Video.json";
    public static String MahadevVideo = "http://www.videofeed.example/app/Video%20Category/Mahadev%20Video/Mahadev%20Status%20Video.json";

    /**
     * Base URL of Utils.ApiInterface (the trending feed). Retrofit needs the trailing slash.
     */
    public static String TrendingApi = "http://api.videofeed.example/";

    }
