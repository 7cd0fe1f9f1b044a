/*
 * Derives language codes from the device's default Locale. LocalLanguageCode reduces a Locale to a
 * bare language code. The exceptions are English in Canada or Great Britain, Chinese, and
 * Portuguese in Brazil, which keep a region or script. getAppWinDotNetLangID then looks that code
 * up in sLanguageCodeMap and falls back to the "en" entry. The remaining getters read single parts
 * of the default locale or its number format.
 */
package com.garmin.android.lib.base.system;

import androidx.annotation.Keep;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Keep
public class LanguageUtils {
    /**
     * LocalLanguageCode reads these fields at each call, but sLanguageCodeMap copies their values
     * once at class initialization, so reassigning one later makes the two disagree.
     */
    public static String ENGLISH_LANGUAGE_CODE                = "en";
    public static String CANADIAN_LANGUAGE_CODE               = "en-CA";
    public static String GREAT_BRITAIN_LANGUAGE_CODE          = "en-GB";
    public static String CHINESE_LANGUAGE_CODE                = "zh";
    public static String TRADITIONAL_CHINESE_LANG_CODE        = "zh-Hant";
    public static String SIMPLIFIED_CHINESE_LANG_CODE         = "zh-Hans";
    public static String BRAZILIAN_PORTUGUESE_LANG_CODE       = "pt-BR";

    public static String GREAT_BRITAIN_REGION = "GB";
    public static String CANADIAN_REGION      = "CA";
    public static String TRADITIONAL_CHINESE_SCRIPT = "Hant";

    public static String LocalLanguageCode(Locale locale) {
        String languageCode;
        String language = locale.getLanguage();

        // for English, Chinese, and Brazilian Portuguese use the full language code
        if (language.equals(ENGLISH_LANGUAGE_CODE)) {
            if (locale.getCountry().equals(CANADIAN_REGION)) {
                languageCode = CANADIAN_LANGUAGE_CODE;
            } else if (locale.getCountry().equals(GREAT_BRITAIN_REGION)) {
                languageCode = GREAT_BRITAIN_LANGUAGE_CODE;
            } else {
                languageCode = language;
            }
        } else if (language.equals(CHINESE_LANGUAGE_CODE)) {
            // A Chinese locale with no script, such as zh_TW built from language and country only,
            // has an empty script and lands on zh-Hans.
            if (locale.getScript().equals(TRADITIONAL_CHINESE_SCRIPT)) {
                languageCode = TRADITIONAL_CHINESE_LANG_CODE;
            } else {
                languageCode = SIMPLIFIED_CHINESE_LANG_CODE;
            }
        } else {
            // Checks for Portuguese with the two-letter country "BR", the form that
            // Locale.getCountry() usually returns.
            if (language.equals("pt") && locale.getCountry().equals("BR")) {
                languageCode = BRAZILIAN_PORTUGUESE_LANG_CODE;
            } else {
                // Other languages lose their region: fr_CA gives "fr" and es_MX gives "es".
                languageCode = language;
            }
        }

        return languageCode;
    }

    /**
     * Keys are outputs of LocalLanguageCode. Most map to themselves, while nb, pt and sv gain a
     * region; for example, "pt" becomes "pt-PT".
     */
    static final Map<String, String> sLanguageCodeMap = new HashMap<String, String>() {{
        put("en", "en");
        put(CANADIAN_LANGUAGE_CODE, CANADIAN_LANGUAGE_CODE);
        put(GREAT_BRITAIN_LANGUAGE_CODE, GREAT_BRITAIN_LANGUAGE_CODE);
        put("ar", "ar");
        put("bg", "bg");
        put(SIMPLIFIED_CHINESE_LANG_CODE, SIMPLIFIED_CHINESE_LANG_CODE);
        put(TRADITIONAL_CHINESE_LANG_CODE, TRADITIONAL_CHINESE_LANG_CODE);
        put("cs", "cs");
        put("da", "da");
        put("de", "de");
        put("el", "el");
        put("es", "es");
        put("fi", "fi");
        put("fr", "fr");
        put("he", "he");
        put("hu", "hu");
        put("hr", "hr");
        put("id", "id");
        put("it", "it");
        put("ja", "ja");
        put("ko", "ko");
        put("ms", "ms");
        put("nl", "nl");
        put("nb", "nb-NO");
        put("pl", "pl");
        put("pt", "pt-PT");
        put(BRAZILIAN_PORTUGUESE_LANG_CODE, BRAZILIAN_PORTUGUESE_LANG_CODE);
        put("ro", "ro");
        put("ru", "ru");
        put("sk", "sk");
        put("sl", "sl");
        put("sv", "sv-SE");
        put("th", "th");
        put("tr", "tr");
        put("uk", "uk");
        put("vi", "vi");
    }};

    public static String getAppWinDotNetLangID() {
        Locale current = Locale.getDefault();
        String countryIsoCode = LocalLanguageCode(current);

        Map<String, String> map = sLanguageCodeMap;

        // A code missing from the map, such as "ga", yields "en". en_US gives "en" directly, and
        // nb_NO gives "nb", then "nb-NO".
        return (map.containsKey(countryIsoCode)) ? map.get(countryIsoCode) : map.get("en");
    }

    public static char getDecimalSeparator() {
        // The no-argument DecimalFormat uses the default formatting locale, so this gives ','
        // under German and '.' under US English.
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();

        return symbols.getDecimalSeparator();
    }

    public static String getISO3166CountryCode() {
        // Returns an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    public static String getISO639LangCode() {
        String lang = Locale.getDefault().getLanguage();
        return lang;
    }

    public static String getPreferredLanguageCode() {
        // Locale.toString joins parts with underscores, for example "en_US", unlike the hyphenated
        // codes above.
        String languageCode = Locale.getDefault().toString();
        return languageCode;
    }

}
