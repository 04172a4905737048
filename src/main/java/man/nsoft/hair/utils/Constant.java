/*
 * Holds the fixed values shared across the app: a preferences name and key, font file names,
 * ordered arrays of drawable resource ids for hair styles, glasses, caps, tattoos, mustaches,
 * color swatches, filters, frames, mirrors and share icons, and label and font-size arrays. Every
 * value is set once at class initialization, and SAVED_IMG_PATH is the only one that queries the
 * device. Each entry is reached by its array position, so order is the contract: inserting or
 * removing an element shifts every later index. Some arrays come in pairs whose entries line up
 * index by index.
 */
package man.nsoft.hair.utils;

import android.os.Environment;

import man.nsoft.hair.R;

/**
 * Holds only static members, so every value is reached through the class name.
 */
public class Constant {

    /**
     * When used as a SharedPreferences name, every reader and writer has to pass this exact text,
     * since a different name opens a separate, empty store.
     */
    public static final String SHARED_PREFS = "ApplockPreferences";

    /**
     * Key text for a stored background position; renaming it leaves values saved under the old key
     * unread.
     */
    public static final String BACKGROUND_POSITION = "background_position";

    /**
     * Eight bare font file names with no folder, so a caller has to prefix the location it loads
     * them from; index 0 is "1.ttf" and index 7 is "8.ttf".
     */
    public static final String style[] = {"1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf"};

    /**
     * Hair overlay drawables in display order; because entries are reached by index, a resource's
     * suffix is not its position, e.g. index 3 holds hair1 and index 4 holds hair4.
     */
    public final static Integer HairStyle[] = {
            R.drawable.hair1, R.drawable.hair2, R.drawable.hair3, R.drawable.hair1,

            R.drawable.hair4, R.drawable.hair5, R.drawable.hair6, R.drawable.hair7,
            R.drawable.hair8, R.drawable.hair9,

            R.drawable.hair10, R.drawable.hair11, R.drawable.hair12, R.drawable.hair13,
            R.drawable.hair14,
            R.drawable.hair15,

            R.drawable.hair16, R.drawable.hair17, R.drawable.hair18, R.drawable.hair19,
            R.drawable.hair20,

            R.drawable.hair21, R.drawable.hair22, R.drawable.hair23,
            R.drawable.hair24, R.drawable.hair25,

            R.drawable.hair26, R.drawable.hair27, R.drawable.hair28,
            R.drawable.hair29, R.drawable.hair30, R.drawable.hair31,
            R.drawable.hair32, R.drawable.hair33, R.drawable.hair34, R.drawable.hair35, R.drawable.hair36,
            R.drawable.hair37, R.drawable.hair38, R.drawable.hair39,
            R.drawable.hair40,

            R.drawable.hair41, R.drawable.hair42, R.drawable.hair42,
            R.drawable.hair43, R.drawable.hair44, R.drawable.hair45, R.drawable.hair46,
            R.drawable.hair47, R.drawable.hair48, R.drawable.hair49,
            R.drawable.hair50,

            R.drawable.hair51, R.drawable.hair52, R.drawable.hair53,
            R.drawable.hair54, R.drawable.hair55,

            R.drawable.hair56, R.drawable.hair57, R.drawable.hair58,
            R.drawable.hair59, R.drawable.hair60,

            R.drawable.hair61, R.drawable.hair62, R.drawable.hair63,
            R.drawable.hair64, R.drawable.hair65,

            R.drawable.hair66, R.drawable.hair67, R.drawable.hair68,
            R.drawable.hair69, R.drawable.hair70,

    };
    /**
     * Glasses overlays; index 0 is the unsuffixed galss drawable, so index n holds galss_n up to
     * index 7, after which the sequence jumps and index 8 holds galss_9.
     */
    public final static Integer Glass[] = {
            R.drawable.galss, R.drawable.galss_1, R.drawable.galss_2,
            R.drawable.galss_3, R.drawable.galss_4, R.drawable.galss_5, R.drawable.galss_6,
            R.drawable.galss_7, R.drawable.galss_9,

            R.drawable.galss_10, R.drawable.galss_11, R.drawable.galss_12, R.drawable.galss_13,
            R.drawable.galss_14,

            R.drawable.galss_15, R.drawable.galss_16, R.drawable.galss_17, R.drawable.galss_18, R.drawable.galss_19,
            R.drawable.galss_20,

            R.drawable.galss_22, R.drawable.galss_23, R.drawable.galss_24, R.drawable.galss_25, R.drawable.galss_26,
            R.drawable.galss_27,

            R.drawable.galss_28, R.drawable.galss_29, R.drawable.galss_30, R.drawable.galss_32, R.drawable.galss_33,

            R.drawable.galss_34, R.drawable.galss_35, R.drawable.galss_36, R.drawable.galss_37,
            R.drawable.galss_38,

            R.drawable.galss_39, R.drawable.galss_40, R.drawable.galss_41, R.drawable.galss_42, R.drawable.galss_43,

            R.drawable.galss_44, R.drawable.galss_45, R.drawable.galss_46, R.drawable.galss_47,

            R.drawable.galss_48, R.drawable.galss_49, R.drawable.galss_50, R.drawable.galss_51,
            R.drawable.galss_52,
            R.drawable.galss_53, R.drawable.galss_54, R.drawable.galss_55, R.drawable.galss_56,
    };
    /**
     * Cap overlays cap_1 through cap_73 in unbroken order, so index i holds cap_(i+1), e.g. index
     * 0 is cap_1 and index 72 is cap_73; valid indices are 0 to 72.
     */
    public final static Integer Cap[] = {
            R.drawable.cap_1,
            R.drawable.cap_2, R.drawable.cap_3, R.drawable.cap_4,
            R.drawable.cap_5, R.drawable.cap_6, R.drawable.cap_7, R.drawable.cap_8,
            R.drawable.cap_9, R.drawable.cap_10,


            R.drawable.cap_11, R.drawable.cap_12, R.drawable.cap_13,
            R.drawable.cap_14, R.drawable.cap_15,

            R.drawable.cap_16, R.drawable.cap_17, R.drawable.cap_18, R.drawable.cap_19, R.drawable.cap_20,
            R.drawable.cap_21,

            R.drawable.cap_22, R.drawable.cap_23, R.drawable.cap_24, R.drawable.cap_25, R.drawable.cap_26,
            R.drawable.cap_27, R.drawable.cap_28,
            R.drawable.cap_29, R.drawable.cap_30,

            R.drawable.cap_31, R.drawable.cap_32, R.drawable.cap_33, R.drawable.cap_34, R.drawable.cap_35,
            R.drawable.cap_36,


            R.drawable.cap_37, R.drawable.cap_38, R.drawable.cap_39, R.drawable.cap_40, R.drawable.cap_41,
            R.drawable.cap_42,

            R.drawable.cap_43, R.drawable.cap_44, R.drawable.cap_45, R.drawable.cap_46, R.drawable.cap_47,
            R.drawable.cap_48,
            R.drawable.cap_49, R.drawable.cap_50, R.drawable.cap_51, R.drawable.cap_52, R.drawable.cap_53,
            R.drawable.cap_54,

            R.drawable.cap_55, R.drawable.cap_56, R.drawable.cap_57, R.drawable.cap_58, R.drawable.cap_59,
            R.drawable.cap_60,
            R.drawable.cap_61, R.drawable.cap_62, R.drawable.cap_63, R.drawable.cap_64, R.drawable.cap_65,
            R.drawable.cap_66,
            R.drawable.cap_67, R.drawable.cap_68, R.drawable.cap_69, R.drawable.cap_70, R.drawable.cap_71,
            R.drawable.cap_72, R.drawable.cap_73,
    };

    /**
     * Tattoo overlays tatoo_1 to tatoo_81 in unbroken order: index i holds tatoo_(i+1), giving
     * valid indices 0 to 80.
     */
    public static final Integer Tatoo[] = {
            R.drawable.tatoo_1,
            R.drawable.tatoo_2, R.drawable.tatoo_3, R.drawable.tatoo_4,
            R.drawable.tatoo_5, R.drawable.tatoo_6, R.drawable.tatoo_7,

            R.drawable.tatoo_8, R.drawable.tatoo_9, R.drawable.tatoo_10, R.drawable.tatoo_11,
            R.drawable.tatoo_12, R.drawable.tatoo_13,

            R.drawable.tatoo_14, R.drawable.tatoo_15, R.drawable.tatoo_16, R.drawable.tatoo_17,
            R.drawable.tatoo_18, R.drawable.tatoo_19,

            R.drawable.tatoo_20, R.drawable.tatoo_21,
            R.drawable.tatoo_22, R.drawable.tatoo_23, R.drawable.tatoo_24, R.drawable.tatoo_25,
            R.drawable.tatoo_26, R.drawable.tatoo_27,

            R.drawable.tatoo_28, R.drawable.tatoo_29, R.drawable.tatoo_30, R.drawable.tatoo_31,
            R.drawable.tatoo_32, R.drawable.tatoo_33,

            R.drawable.tatoo_34, R.drawable.tatoo_35,
            R.drawable.tatoo_36, R.drawable.tatoo_37, R.drawable.tatoo_38, R.drawable.tatoo_39,
            R.drawable.tatoo_40,

            R.drawable.tatoo_41, R.drawable.tatoo_42,
            R.drawable.tatoo_43, R.drawable.tatoo_44, R.drawable.tatoo_45, R.drawable.tatoo_46,
            R.drawable.tatoo_47,
            R.drawable.tatoo_48, R.drawable.tatoo_49,
            R.drawable.tatoo_50, R.drawable.tatoo_51, R.drawable.tatoo_52, R.drawable.tatoo_53,
            R.drawable.tatoo_54,
            R.drawable.tatoo_55, R.drawable.tatoo_56,
            R.drawable.tatoo_57, R.drawable.tatoo_58, R.drawable.tatoo_59, R.drawable.tatoo_60,
            R.drawable.tatoo_61,
            R.drawable.tatoo_62, R.drawable.tatoo_63,
            R.drawable.tatoo_64, R.drawable.tatoo_65, R.drawable.tatoo_66, R.drawable.tatoo_67,
            R.drawable.tatoo_68,
            R.drawable.tatoo_69, R.drawable.tatoo_70,
            R.drawable.tatoo_71, R.drawable.tatoo_72, R.drawable.tatoo_73, R.drawable.tatoo_74,
            R.drawable.tatoo_75,
            R.drawable.tatoo_76, R.drawable.tatoo_77,
            R.drawable.tatoo_78, R.drawable.tatoo_79, R.drawable.tatoo_80, R.drawable.tatoo_81

    };

    /**
     * Color resource ids stored as decimal text by String.valueOf, not color values; turning an
     * entry into a usable color takes Integer.parseInt followed by a color lookup through
     * Resources or ContextCompat.
     */
    public static String[] Color_effect = {
            String.valueOf(R.color.red),
            String.valueOf(R.color.black),
            String.valueOf(R.color.transparent),
            String.valueOf(R.color.start_back),
            String.valueOf(R.color.color_red),
            String.valueOf(R.color.color_pink),
            String.valueOf(R.color.color_blue),
            String.valueOf(R.color.color_amber),
            String.valueOf(R.color.color_blue_grey),
            String.valueOf(R.color.color_brown), String.valueOf(R.color.color_cyan), String.valueOf(R.color.color_deep_orange), String.valueOf(R.color.color_light_green), String.valueOf(R.color.color_yellow),
            String.valueOf(R.color.color_teal),
            String.valueOf(R.color.color_grey), String.valueOf(R.color.color_lime),
            String.valueOf(R.color.color_orange),
            String.valueOf(R.color.colorAccent),
            String.valueOf(R.color.colorPrimary),
            String.valueOf(R.color.colorPrimaryDark),
            String.valueOf(R.color.color_blue_grey),
    };

    /**
     * Mustache overlays; index i holds mustachi(i+1) for indices 0 to 5, then the sequence jumps,
     * so index 6 holds mustachi8 and the last index holds mustachi36.
     */
    public final static Integer Mustache[] = {
            R.drawable.mustachi1, R.drawable.mustachi2,
            R.drawable.mustachi3, R.drawable.mustachi4, R.drawable.mustachi5, R.drawable.mustachi6,
            R.drawable.mustachi8, R.drawable.mustachi9,

            R.drawable.mustachi10, R.drawable.mustachi11, R.drawable.mustachi12, R.drawable.mustachi13,
            R.drawable.mustachi14,
            R.drawable.mustachi15,

            R.drawable.mustachi16, R.drawable.mustachi17, R.drawable.mustachi18, R.drawable.mustachi19,
            R.drawable.mustachi20,

            R.drawable.mustachi21, R.drawable.mustachi22, R.drawable.mustachi23,
            R.drawable.mustachi24, R.drawable.mustachi25,

            R.drawable.mustachi26, R.drawable.mustachi27, R.drawable.mustachi28,
            R.drawable.mustachi29, R.drawable.mustachi30, R.drawable.mustachi31,
            R.drawable.mustachi32, R.drawable.mustachi33, R.drawable.mustachi34,
            R.drawable.mustachi35, R.drawable.mustachi36
    };

    /**
     * Eleven swatch drawables: hair_color at index 0 followed by color_1 to color_10, so index n
     * holds color_n for n from 1 to 10.
     */
    public final static Integer ColorPlate[] = {
            R.drawable.hair_color, R.drawable.color_1,
            R.drawable.color_2, R.drawable.color_3,
            R.drawable.color_4, R.drawable.color_5,
            R.drawable.color_6, R.drawable.color_7,
            R.drawable.color_8, R.drawable.color_9,
            R.drawable.color_10
    };

    /**
     * Preview thumbnails for eleven filters; iv_filter_default sits last at index 10 rather than
     * first, so index 0 is the gray-scale preview.
     */
    public final static Integer filterImages[] = {
            R.drawable.iv_filter_gray_scale,
            R.drawable.iv_filter_invert,
            R.drawable.iv_filter_rgb,
            R.drawable.iv_filter_sepia,
            R.drawable.iv_filter_black_white,
            R.drawable.iv_filter_bright,
            R.drawable.iv_filter_vintag,
            R.drawable.iv_filter_kodachrore,
            R.drawable.iv_filter_technicolor,
            R.drawable.iv_filter_saturation,
            R.drawable.iv_filter_default
    };

    /**
     * Fourteen small frame thumbnails lined up with previewImagesFrame: index 0 is default_frame
     * in both, and index 1 is s_frame0 here and frame0 there. Adding or removing a frame here
     * without the same change there breaks the pairing.
     */
    public final static Integer singleImagesFrame[] = {
            R.drawable.default_frame,
            R.drawable.s_frame0, R.drawable.s_frame2, R.drawable.s_frame7,
            R.drawable.s_frame9, R.drawable.s_frame11, R.drawable.s_frame12,
            R.drawable.s_frame13, R.drawable.s_frame23, R.drawable.s_frame24,
            R.drawable.s_frame26, R.drawable.s_frame28, R.drawable.s_frame33,
            R.drawable.s_frame40
    };

    /**
     * Full frame drawables paired by index with singleImagesFrame, e.g. index 13 is frame40 here
     * and s_frame40 there; both arrays hold 14 entries.
     */
    public final static Integer previewImagesFrame[] = {
            R.drawable.default_frame,
            R.drawable.frame0,
            R.drawable.frame2,
            R.drawable.frame7,
            R.drawable.frame9,
            R.drawable.frame11,
            R.drawable.frame12,
            R.drawable.frame13,
            R.drawable.frame23,
            R.drawable.frame24,
            R.drawable.frame26,
            R.drawable.frame28,
            R.drawable.frame33,
            R.drawable.frame40,

    };

    /**
     * Six mirror previews aligned with mirrorText: index 0 pairs iv_filter_default with "No
     * Effect", and index 3 pairs mirror3 with "Right".
     */
    public final static Integer mirrorImages[] = {
            R.drawable.iv_filter_default,
            R.drawable.mirror1,
            R.drawable.mirror2,
            R.drawable.mirror3,
            R.drawable.mirror4,
            R.drawable.mirror5
    };

    /**
     * Labels for mirrorImages by position; both arrays have to keep length 6 and the same order
     * for each label to describe its image.
     */
    public final static String mirrorText[] = {
            "No Effect",
            "Up",
            "Down",
            "Right",
            "Left",
            "water"
    };

    /**
     * Built once when Constant is first loaded by joining the external storage root's path with
     * "/Man Style/"; the trailing slash lets a file name be appended directly. Later changes to
     * the storage root are not picked up.
     */
    public final static String SAVED_IMG_PATH = Environment.getExternalStorageDirectory()
            + "/Man Style/";

    /**
     * Five sharing icons in fixed order, from iv_whatsapp at index 0 to iv_instagram at index 4,
     * so a position maps to one share target.
     */
    public final static Integer grid1Images[] = {
            R.drawable.iv_whatsapp,
            R.drawable.iv_facebook,
            R.drawable.iv_gmail,
            R.drawable.iv_twitter,
            R.drawable.iv_instagram
    };

    /**
     * Single-entry brush list; index 0, circle_eraser, is the only valid index.
     */
    public final static Integer gridBrush[] = {
            R.drawable.circle_eraser
    };

    /**
     * Seven editing-tool labels, "Crop" at index 0 through "Frame" at index 6; any mapping from a
     * chosen position to a tool depends on this order.
     */
    public final static String toolText[] = {
            "Crop",
            "Rotate",
            "Sticker",
            "Doodle",
            "Text",
            "Mirror",
            "Frame"
    };

    /**
     * Seventeen ascending sizes as plain ints with no unit attached: steps of 2 from 14 to 28,
     * then 32, 35 and 38, then steps of 2 again up to 50. For example, index 0 is 14, index 10 is
     * 38 and index 16 is 50.
     */
    public static final int fontSize[] = {
            14,
            16,
            18,
            20,
            22,
            24,
            26,
            28,
            32,
            35,
            38,
            40, 42, 44, 46, 48, 50

    };


}
