/*
 * Picks language and locale codes for the device's default locale from a fixed lookup table. A
 * static block fills one shared map once at class load, keyed by lowercase "language",
 * "language-country" or "language-script" strings. getLocaleInfo then tries progressively looser
 * keys: exact region, then script, then bare language, then any key that starts with the language.
 * When nothing matches it logs an error and returns a new en-US record, so callers always get a
 * non-null result.
 */
package app.locale;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/*
 * Class to map the device's Locale to language and locale codes.
 */
public abstract class LocaleMapping
{
   /**
    * Tag passed to AppLogger for both the not-found error and the chosen-language message.
    */
   private static final String TAG = "a";
   
   /*
    * Class with fields for locale data.
    * This is basically just a tuple.
    */
   public static class LocaleInfo
   {
      public String languageCode;
      public String localeCode;

      /*
       * Constructor for LocaleInfo
       * @param languageCode The language code.
       * @param localeCode The locale code.
       */
      public LocaleInfo(String languageCode, String localeCode)
      {
         this.languageCode = languageCode;
         this.localeCode = localeCode;
      }
   }

   /**
    * Shared lookup table from lowercase locale keys to code pairs. getLocaleInfo returns these
    * stored instances directly, so changing a returned record's public fields changes the table
    * for every later lookup. A value need not echo its key: "en" maps to the en-GB pair, and
    * "pt-br" keeps language "pt" with locale "pt-BR".
    */
   private static Map LOCALE_INFOS = new HashMap();
   
   //Maps the device's locale keys to language and locale codes.
   static
   {
      LOCALE_INFOS.put("ar", new LocaleInfo("ar", "ar-AE"));
      LOCALE_INFOS.put("af", new LocaleInfo("af", "af-ZA"));
      LOCALE_INFOS.put("bg", new LocaleInfo("bg", "bg-BG"));
      LOCALE_INFOS.put("cs", new LocaleInfo("cs", "cs-CZ"));
      LOCALE_INFOS.put("da", new LocaleInfo("da", "da-DK"));
      LOCALE_INFOS.put("de", new LocaleInfo("de", "de-DE"));
      LOCALE_INFOS.put("el", new LocaleInfo("el", "el-GR"));
      LOCALE_INFOS.put("en", new LocaleInfo("en-GB", "en-GB"));
      LOCALE_INFOS.put("en-us", new LocaleInfo("en-US", "en-US"));
      LOCALE_INFOS.put("en-gb", new LocaleInfo("en-GB", "en-GB"));
      LOCALE_INFOS.put("es", new LocaleInfo("es", "es-ES"));
      LOCALE_INFOS.put("et", new LocaleInfo("et", "et-EE"));
      LOCALE_INFOS.put("fi", new LocaleInfo("fi", "fi-FI"));
      LOCALE_INFOS.put("fr", new LocaleInfo("fr", "fr-FR"));
      LOCALE_INFOS.put("hr", new LocaleInfo("hr", "hr-HR"));
      LOCALE_INFOS.put("hu", new LocaleInfo("hu", "hu-HU"));
      LOCALE_INFOS.put("id", new LocaleInfo("id", "id"));
      LOCALE_INFOS.put("is", new LocaleInfo("is", "is-IS"));
      LOCALE_INFOS.put("it", new LocaleInfo("it", "it-IT"));
      LOCALE_INFOS.put("ja", new LocaleInfo("ja", "ja-JP"));
      LOCALE_INFOS.put("ko", new LocaleInfo("ko", "ko"));
      LOCALE_INFOS.put("lv", new LocaleInfo("lv", "lv-LV"));
      LOCALE_INFOS.put("lt", new LocaleInfo("lt", "lt-LT"));
      LOCALE_INFOS.put("ms", new LocaleInfo("ms-my", "ms-MY"));
      LOCALE_INFOS.put("nb", new LocaleInfo("no-no", "nn-NO"));
      LOCALE_INFOS.put("nl", new LocaleInfo("nl", "nl-NL"));
      LOCALE_INFOS.put("pl", new LocaleInfo("pl", "pl-PL"));
      LOCALE_INFOS.put("pt", new LocaleInfo("pt", "pt-PT"));
      LOCALE_INFOS.put("pt-br", new LocaleInfo("pt", "pt-BR"));
      LOCALE_INFOS.put("ro", new LocaleInfo("ro", "ro-RO"));
      LOCALE_INFOS.put("ru", new LocaleInfo("ru", "ru-RU"));
      LOCALE_INFOS.put("sk", new LocaleInfo("sk", "sk-SK"));
      LOCALE_INFOS.put("sl", new LocaleInfo("sl", "sl-SL"));
      LOCALE_INFOS.put("sv", new LocaleInfo("sv", "sv-SE"));
      LOCALE_INFOS.put("th", new LocaleInfo("th", "th-TH"));
      LOCALE_INFOS.put("tr", new LocaleInfo("tr", "tr-TR"));
      LOCALE_INFOS.put("vi", new LocaleInfo("vi", "vi"));
      LOCALE_INFOS.put("zh-hans", new LocaleInfo("zh-cn", "zh-CN"));
      LOCALE_INFOS.put("zh-hant", new LocaleInfo("zh-tw", "zh-TW"));
   }

   /*
    * Gets the best available locale info record given the current settings of the device.
    * @return LocaleInfo The matching locale info.
    */   
   public static LocaleInfo getLocaleInfo()
   {
      Locale locale = Locale.getDefault();
      String language = locale.getLanguage();
      String country = locale.getCountry();
      String scriptKey = locale.getScript();

      // Country is lowercased to match the table's keys, so English in the US gives "en-us" and
      // Portuguese in Brazil gives "pt-br".
      String localeKey = language + "-" + country.toLowerCase();
      // Reuses scriptKey for the language-script form, so a Chinese locale with script Hans and
      // country CN misses "zh-cn" on the first lookup but hits "zh-hans" on the second.
      scriptKey = language + "-" + scriptKey.toLowerCase();
      
      // With no country, both keys collapse to the bare language, which also drops any script;
      // Chinese with script Hant but no country therefore falls through to the prefix search.
      if (country.isEmpty())
      {
         localeKey = language;
         scriptKey = localeKey;
      }

      LocaleInfo info = null;
      if (LOCALE_INFOS.containsKey(localeKey))
         info = (LocaleInfo)LOCALE_INFOS.get(localeKey);
      
      else if (LOCALE_INFOS.containsKey(scriptKey))
         info = (LocaleInfo)LOCALE_INFOS.get(scriptKey);
      
      else if (LOCALE_INFOS.containsKey(language))
         info = (LocaleInfo)LOCALE_INFOS.get(language);
      
      else
      {
         
         Set keys = LOCALE_INFOS.keySet();
         String key;
         
         // HashMap iteration order is unspecified, so when several keys share the prefix, as
         // "zh-hans" and "zh-hant" do for language "zh", which one is picked is not fixed.
         for (Iterator iter = keys.iterator(); iter.hasNext();)
         {
            key = (String)iter.next();
            if(key.startsWith(language))
            {
               info = (LocaleInfo)LOCALE_INFOS.get(key);
               break;
            }
         }       
         
         //For cases where language is specified with a region code: aa-bb, also check keys starting with aa
         if(info == null && language.contains("-"))
         {
            String[] langParts = language.split("-");
            for (Iterator iter = keys.iterator(); iter.hasNext();)
            {
               key = (String)iter.next();
               if(key.startsWith(langParts[0].toLowerCase()))
               {
                  info = (LocaleInfo)LOCALE_INFOS.get(key);
                  break;
               }
            }            
         }
         
         // Reached only when both prefix searches fail; the fallback is a fresh object rather than
         // a table entry, and the logged message names localeKey, not just the language.
         if (info == null)
         {
            String error = "Could not find language codes for language: " + localeKey;
            AppLogger.error(TAG, error);
            
            //Fall back to a default
            info = new LocaleInfo("en-US", "en-US");
         }
         
      }
      
      // Runs on every path, so each call logs the language code of the record it returns.
      AppLogger.error(TAG, "Settled on language " + info.languageCode);

      return info;

   }

   
}
